package com.ibm.nex.datamask;

import java.text.MessageFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>
 * The base of the data mask providers: initialization and destruction hooks,
 * masking with data through {@link #mask(String, DataMaskContext)}, validation
 * against the context's regular expression, and logging.
 * </p>
 */
public abstract class AbstractDataMaskProvider implements DataMaskProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	private final Log log = LogFactory.getLog(getClass());

	private boolean initialized = false;

	public AbstractDataMaskProvider() {
	}

	/**
	 * Initializes the provider once; later calls do nothing until
	 * {@link #destroy()}.
	 */
	public void init() {
		if (!initialized) {
			doInit();
			initialized = true;
		}
	}

	/**
	 * Releases what the provider holds.
	 */
	public void destroy() {
		if (initialized) {
			doDestroy();
			initialized = false;
		}
	}

	protected abstract void doInit();

	protected abstract void doDestroy();

	/**
	 * Masks the value and replaces each occurrence of it in the data by the
	 * masked value.
	 */
	public MaskWithDataResult mask(String value, String data, DataMaskContext context) throws DataMaskException {
		String replacement = mask(value, context);
		String replaced = data;
		if (data != null && value != null && value.length() > 0 && replacement != null) {
			replaced = data.replace(value, replacement);
		}
		return new DefaultMaskWithDataResult(replacement, replaced);
	}

	/**
	 * A value is valid if it is not <code>null</code> and matches the context's
	 * regular expression, if the context has one.
	 */
	public boolean validate(String value, DataMaskContext context) throws DataMaskException {
		if (value == null) {
			return false;
		}
		if (context == null || context.getPattern() == null) {
			return true;
		}
		return context.getPattern().matcher(value).matches();
	}

	protected boolean isDebugEnabled() {
		return log.isDebugEnabled();
	}

	protected void debug(String message, Object... arguments) {
		if (log.isDebugEnabled()) {
			log.debug(format(message, arguments));
		}
	}

	protected void info(String message, Object... arguments) {
		if (log.isInfoEnabled()) {
			log.info(format(message, arguments));
		}
	}

	protected void warn(String message, Object... arguments) {
		log.warn(format(message, arguments));
	}

	protected void error(String message, Object... arguments) {
		log.error(format(message, arguments));
	}

	/**
	 * Logs an error of the data mask messages with its code.
	 */
	protected void error(int errorCode, String message, String... arguments) {
		log.error(errorCode + ": " + format(message, (Object[]) arguments));
	}

	protected void entering(String className, String methodName, Object... arguments) {
		if (log.isTraceEnabled()) {
			log.trace("Entering " + className + "." + methodName + argumentList(arguments));
		}
	}

	protected void exiting(String className, String methodName, Object... arguments) {
		if (log.isTraceEnabled()) {
			log.trace("Exiting " + className + "." + methodName + argumentList(arguments));
		}
	}

	private static String argumentList(Object[] arguments) {
		StringBuilder builder = new StringBuilder("(");
		for (int i = 0; arguments != null && i < arguments.length; i++) {
			builder.append(i > 0 ? ", " : "").append(arguments[i]);
		}
		return builder.append(')').toString();
	}

	private static String format(String message, Object[] arguments) {
		if (message == null || arguments == null || arguments.length == 0) {
			return message;
		}
		return MessageFormat.format(message, arguments);
	}
}
