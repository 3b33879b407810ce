package com.ibm.nex.core.util.logging;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.error.Activator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>
 * Provides common logging functions
 * </p>
 * <p>
 * This is a limited wrapper of the Apache Commons Logging
 * class. Although the full interface is not exposed, the
 * official <a
 * href="http://commons.apache.org/logging/api/index.html?org/apache/commons
 * /logging/Log.html">Apache Commons Logging JavaDocs</a> should be followed.
 * </p>
 */
public class AbstractLoggable {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2007, 2008, 2009";
	
	private static final int ERROR_CODE_NOT_FOUND = 1004;

	private Log log;

	/**
	 * Constructs this logging object.
	 */
	public AbstractLoggable() {
		log = LogFactory.getLog(this.getClass());
	}

	/**
	 * Constructs this logging object.
	 * 
	 * @param classToLog
	 *            Class to log
	 */
	protected AbstractLoggable(Class<?> classToLog) {
		log = LogFactory.getLog(classToLog);
	}

	/**
	 * Constructs this logging object.
	 * 
	 * @param logger
	 *            Logger to use
	 */
	protected AbstractLoggable(String logger) {
		log = LogFactory.getLog(logger);
	}

	/**
	 * Returns the underlying Log initialized.
	 */
	protected Log getLog() {
		return log;
	}

	/**
	 * Checks if trace-level logging is enabled.
	 * 
	 * @return <code>true</code> if trace-level logging is enabled.
	 */
	protected boolean isTraceEnabled() {
		return log.isTraceEnabled();
	}

	/**
	 * Checks if debug-level logging is enabled.
	 * 
	 * @return <code>true</code> if debug-level logging is enabled
	 */
	protected boolean isDebugEnabled() {
		return log.isDebugEnabled();
	}

	/**
	 * Checks if info-level logging is enabled.
	 * 
	 * @return <code>true</code> if info-level logging is enabled
	 */
	protected boolean isInfoEnabled() {
		return log.isInfoEnabled();
	}

	/**
	 * Checks if warn-level logging is enabled.
	 * 
	 * @return <code>true</code> if warn-level logging is enabled
	 */
	protected boolean isWarnEnabled() {
		return log.isWarnEnabled();
	}

	/**
	 * Checks if error-level logging is enabled.
	 * 
	 * @return <code>true</code> if error-level logging is enabled
	 */
	protected boolean isErrorEnabled() {
		return log.isErrorEnabled();
	}

	/**
	 * Checks if fatal-level logging is enabled.
	 * 
	 * @return <code>true</code> if fatal-level logging is enabled
	 */
	protected boolean isFatalEnabled() {
		return log.isFatalEnabled();
	}

	/**
	 * Logs to the trace-level log.
	 * <P>
	 * If message logged, the message will be formatted in either a message
	 * format or a printf
	 * 
	 * String format is assumed unless the message string contains a placeholder
	 * (e.g "{3}"). If so, the String will be assumed to be in the message
	 * format.
	 * </P>
	 * <P>
	 * If a {@link Throwable} is added as the only additional argument to the
	 * log caller, the {@link Throwable} is logged.
	 * </P>
	 * 
	 * @param message
	 *            Log message to create or additional argument (or a
	 *            <code>toString()</code> version of the object if it isn't a
	 *            String). If a {@link Throwable} is as only additional argument
	 *            to the log caller, the {@link Throwable} is logged.
	 * @param arguments
	 *            Additional arguments to logged.
	 */
	protected void trace(String message, Object... arguments) {
		// Returns before any formatting so a disabled level costs nothing, not even building the
		// message string.
		if (!isTraceEnabled()) {
			return;
		}
		// Only a single Throwable argument is passed as the exception; a Throwable among several
		// arguments is formatted like any other value.
		if ((arguments != null) && (arguments.length == 1)
				&& (arguments[0] instanceof Throwable)) {
			log.trace(message, ((Throwable) arguments[0]));
		} else {
			log.trace(format(message, arguments));
		}
	}

	/**
	 * Logs to the debug-level log.
	 * 
	 * <P>
	 * String format is assumed unless the message string contains a placeholder
	 * (e.g "{3}"). If so, the String will be assumed to be in the message
	 * format.
	 * </P>
	 * <P>
	 * If a {@link Throwable} is added as the only additional argument to the
	 * log caller, the {@link Throwable} is logged.
	 * </P>
	 * 
	 * @param message
	 *            Log message to log or additional argument (or a
	 *            <code>toString()</code> version of the object if it isn't a
	 *            String
	 * @param arguments
	 *            Additional arguments to logged.
	 */
	protected void debug(String message, Object... arguments) {
		if (!isDebugEnabled()) {
			return;
		}
		if ((arguments != null) && (arguments.length == 1)
				&& (arguments[0] instanceof Throwable)) {
			log.debug(message, ((Throwable) arguments[0]));
		} else {
			log.debug(format(message, arguments));
		}
	}

	/**
	 * Logs to the info-level log.
	 * 
	 * <P>
	 * String format is assumed unless the message string contains a placeholder
	 * (e.g "{3}"). If so, the String will be assumed to be in the message
	 * format.
	 * </P>
	 * <P>
	 * If a {@link Throwable} is added as the only additional argument to the
	 * log caller, the {@link Throwable} is logged.
	 * </P>
	 * 
	 * @param message
	 *            Log message to log or additional argument (or a
	 *            <code>toString()</code> version of the object if it isn't a
	 *            String
	 * @param arguments
	 *            Additional arguments to logged.
	 */
	protected void info(String message, Object... arguments) {
		if (!isInfoEnabled()) {
			return;
		}
		if ((arguments != null) && (arguments.length == 1)
				&& (arguments[0] instanceof Throwable)) {
			log.info(message, ((Throwable) arguments[0]));
		} else {
			log.info(format(message, arguments));
		}
	}

	/**
	 * Displays an info level message
	 * 
	 * @param errorCode
	 *            The error code to use to load a message
	 * @param message
	 *            The message to display if the error code cannot be found
	 * @param arguments
	 *            The arguments needed to format the message
	 */
	protected void info(int errorCode, String message, String... arguments) {
		// This gate checks error level, not info level, so these coded messages are dropped
		// whenever error logging is off even if info is on.
		if (!isErrorEnabled()) {
			return;
		}

		// A null lookup result means the code is unknown; the fallback message is then formatted
		// with the same arguments.
		String ditaMessage = Activator.getDefault().getMessageManager()
				.getMessage(errorCode, arguments);
		if (ditaMessage == null) {
			// Logs the missing-code notice through the same coded path; if code 1004 is itself
			// unknown this recurses without end.
			info(ERROR_CODE_NOT_FOUND,
					"Error Code %d not known.  Unknown error.",
					new String[] { String.valueOf(errorCode) });
			// The String[] arguments bind to the Object... parameter, so the fallback text is
			// formatted with them.
			info(message, arguments);
		} else {
			info(ditaMessage);
		}
	}

	/**
	 * Logs to the warn-level log.
	 * 
	 * <P>
	 * String format is assumed unless the message string contains a placeholder
	 * (e.g "{3}"). If so, the String will be assumed to be in the message
	 * format.
	 * </P>
	 * <P>
	 * If a {@link Throwable} is added as the only additional argument to the
	 * log caller, the {@link Throwable} is logged.
	 * </P>
	 * 
	 * @param message
	 *            Log message to log or additional argument (or a
	 *            <code>toString()</code> version of the object if it isn't a
	 *            String
	 * @param arguments
	 *            Additional arguments to logged.
	 */
	protected void warn(String message, Object... arguments) {
		if (!isWarnEnabled()) {
			return;
		}
		if ((arguments != null) && (arguments.length == 1)
				&& (arguments[0] instanceof Throwable)) {
			log.warn(message, ((Throwable) arguments[0]));
		} else {
			log.warn(format(message, arguments));
		}
	}

	/**
	 * Displays a warning message
	 * 
	 * @param errorCode
	 *            The error code to use to load a message
	 * @param message
	 *            The message to display if the error code cannot be found
	 * @param arguments
	 *            The arguments needed to format the message
	 */
	protected void warn(int errorCode, String message, String... arguments) {

		// Gated on error level like the other coded overloads, not on warn level.
		if (!isErrorEnabled()) {
			return;
		}

		String ditaMessage = Activator.getDefault().getMessageManager()
				.getMessage(errorCode, arguments);
		if (ditaMessage == null) {
			// If code 1004 has no message either, this call recurses until the stack overflows.
			warn(ERROR_CODE_NOT_FOUND,
					"Error Code %d not known.  Unknown error.",
					new String[] { String.valueOf(errorCode) });
			warn(message, arguments);
		} else {
			warn(ditaMessage);
		}

	}

	/**
	 * Logs to the error-level log.
	 * 
	 * <P>
	 * String format is assumed unless the message string contains a placeholder
	 * (e.g "{3}"). If so, the String will be assumed to be in the message
	 * format.
	 * </P>
	 * <P>
	 * If a {@link Throwable} is added as the only additional argument to the
	 * log caller, the {@link Throwable} is logged.
	 * </P>
	 * 
	 * @param message
	 *            Log message to log or additional argument (or a
	 *            <code>toString()</code> version of the object if it isn't a
	 *            String
	 * @param arguments
	 *            Additional arguments to logged.
	 */
	protected void error(String message, Object... arguments) {
		if (!isErrorEnabled()) {
			return;
		}
		if ((arguments != null) && (arguments.length == 1)
				&& (arguments[0] instanceof Throwable)) {
			log.error(message, ((Throwable) arguments[0]));
		} else {
			log.error(format(message, arguments));
		}
	}
	
	/**
	 * Displays an error message
	 * 
	 * @param errorCode The error code to use to load a message
	 * @param message The message to display if the error code cannot be found
	 * @param arguments The arguments needed to format the message
	 */
	protected void error(int errorCode, String message, String... arguments) {

		if (!isErrorEnabled()) {
			return;
		}

		String ditaMessage = Activator.getDefault().getMessageManager()
				.getMessage(errorCode, arguments);
		if (ditaMessage == null) {
			// If code 1004 has no message either, this call recurses until the stack overflows.
			error(ERROR_CODE_NOT_FOUND,
					"Error Code %d not known.  Unknown error.",
					new String[] { String.valueOf(errorCode) });
			error(message, arguments);
		} else {
			error(ditaMessage);
		}

	}
	

	/**
	 * Logs to the fatal-level log.
	 * 
	 * <P>
	 * String format is assumed unless the message string contains a placeholder
	 * (e.g "{3}"). If so, the String will be assumed to be in the message
	 * format.
	 * </P>
	 * <P>
	 * If a {@link Throwable} is added as the only additional argument to the
	 * log caller, the {@link Throwable} is logged.
	 * </P>
	 * 
	 * @param message
	 *            Log message to log or additional argument (or a
	 *            <code>toString()</code> version of the object if it isn't a
	 *            String
	 * @param arguments
	 *            Additional arguments to logged.
	 */
	protected void fatal(String message, Object... arguments) {
		if (!isFatalEnabled()) {
			return;
		}
		if ((arguments != null) && (arguments.length == 1)
				&& (arguments[0] instanceof Throwable)) {
			log.fatal(message, ((Throwable) arguments[0]));
		} else {
			log.fatal(format(message, arguments));
		}
	}
	
	/**
	 * Displays a fatal message
	 * 
	 * @param errorCode The error code to use to load a message
	 * @param message The message to display if the error code cannot be found
	 * @param arguments The arguments needed to format the message
	 */
	protected void fatal(int errorCode, String message, String... arguments) {

		// Gated on error level rather than fatal level, unlike fatal(String, Object...).
		if (!isErrorEnabled()) {
			return;
		}

		String ditaMessage = Activator.getDefault().getMessageManager()
				.getMessage(errorCode, arguments);
		if (ditaMessage == null) {
			// If code 1004 has no message either, this call recurses until the stack overflows.
			fatal(ERROR_CODE_NOT_FOUND,
					"Error Code %d not known.  Unknown error.",
					new String[] { String.valueOf(errorCode) });
			fatal(message, arguments);
		} else {
			fatal(ditaMessage);
		}

	}

	/**
	 * Log entering a method
	 * 
	 * @param clazz
	 * @param methodName
	 * @param arguments
	 */
	protected void entering(Class<?> clazz, String methodName,
			Object... arguments) {
		entering(clazz.getName(), methodName, arguments);
	}

	/**
	 * Log entering a method
	 * 
	 * @param className
	 * @param methodName
	 * @param arguments
	 */
	protected void entering(String className, String methodName,
			Object... arguments) {

		if (!isTraceEnabled()) {
			return;
		}
		// Output looks like "Entering a.B#run(1,x)"; the parentheses are left off when there are
		// no arguments.
		StringBuilder builder = new StringBuilder();
		builder.append("Entering ");
		builder.append(className);
		builder.append('#');
		builder.append(methodName);
		if ((arguments != null) && (arguments.length > 0)) {
			builder.append('(');
			for (int i = 0; i < arguments.length; i++) {
				if (i > 0) {
					builder.append(',');
				}
				// Appending an Object uses String.valueOf, so null arguments print as "null".
				builder.append(arguments[i]);
			}
			builder.append(')');
		}
		log.trace(builder.toString());
	}

	/**
	 * Log exiting a method
	 * 
	 * @param clazz
	 * @param methodName
	 * @param arguments
	 */
	protected void exiting(Class<?> clazz, String methodName,
			Object... arguments) {
		exiting(clazz.getName(), methodName, arguments);
	}

	/**
	 * Log exiting a method
	 * 
	 * @param className
	 * @param methodName
	 * @param arguments
	 */
	protected void exiting(String className, String methodName,
			Object... arguments) {

		if (!isTraceEnabled()) {
			return;
		}
		StringBuilder builder = new StringBuilder();
		builder.append("Exiting ");
		builder.append(className);
		builder.append('#');
		builder.append(methodName);
		if ((arguments != null) && (arguments.length > 0)) {
			builder.append('(');
			for (int i = 0; i < arguments.length; i++) {
				if (i > 0) {
					builder.append(',');
				}
				builder.append(arguments[i]);
			}
			builder.append(')');
		}
		log.trace(builder.toString());
	}

	/**
	 * Picks a formatter by syntax; with no arguments the message is returned as is, so a literal
	 * "%" or "{" is safe there.
	 */
	private String format(String message, Object... arguments) {
		if (message == null) {
			return "null";
		}
		if ((arguments == null) || (arguments.length == 0)) {
			return message;
		}
		/*
		 * Look to see if there is something like "{2". If so, assume that the
		 * message format syntax is being used.
		 */
		boolean messageFormatting = false;
		// Only "{0" through "{9" are checked, so a message whose only placeholder is "{10}" or
		// higher goes to String.format instead.
		for (int i = 0; i < 10; i++) {
			if (messageFormatting) {
				/*
				 * Keep going
				 */
				continue;
			}
			// "{1" also matches inside "{12}", so any placeholder starting with a digit 0 to 9
			// triggers message formatting.
			String placeHolder = String.format("{%d", i);
			if (message.indexOf(placeHolder) != -1) {
				messageFormatting = true;
			}
		}
		/*
		 * If message formatting, then use the ICU message format; otherwise
		 * use printf-style formatting.
		 */
		if (messageFormatting) {
			return MessageFormat.format(message, arguments);
		} else {
			// A mismatch between "%" specifiers and the arguments throws at this point, out of the
			// logging call.
			return String.format(message, arguments);
		}
	}
}
