package com.ibm.nex.datamask;

import com.ibm.nex.core.lifecycle.AbstractLifecycle;

/**
 * <p>
 * The base of the data mask providers: a lifecycle whose <code>doInit</code>
 * and <code>doDestroy</code> the providers fill in, masking with data through
 * {@link #mask(String, DataMaskContext)}, and validation against the context's
 * regular expression.
 * </p>
 */
public abstract class AbstractDataMaskProvider extends AbstractLifecycle implements DataMaskProvider {

	/**
	 * The prefix of the runtime messages, which hold the data mask error codes.
	 */
	private static final String MESSAGE_ID_PREFIX = "IOQRT"; //$NON-NLS-1$

	public AbstractDataMaskProvider() {
		super();
	}

	/**
	 * Masks the value and replaces each occurrence of it in the data by the
	 * masked value.
	 */
	public MaskWithDataResult mask(String value, String data, DataMaskContext context) throws DataMaskException {
		String replacement = mask(value, context);
		String replaced = data;
		// An empty value is skipped because String.replace("", x) inserts x around every
		// character: "ab".replace("", "X") gives "XaXbX". With a null replacement, the data is
		// returned unchanged.
		if (data != null && value != null && value.length() > 0 && replacement != null) {
			// Replaces every literal occurrence; the value is not read as a regular expression.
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
		// matches() requires the whole value to match: "\d{3}" accepts "123" but not "1234".
		return context.getPattern().matcher(value).matches();
	}

	/**
	 * Logs an error of the data mask messages by its code.
	 */
	protected void error(int errorCode, String message, String... arguments) {
		// Adds the shared prefix, so providers pass only the numeric code.
		error(MESSAGE_ID_PREFIX, errorCode, message, arguments);
	}
}
