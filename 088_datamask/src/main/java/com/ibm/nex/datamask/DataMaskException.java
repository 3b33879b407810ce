package com.ibm.nex.datamask;

import com.ibm.nex.core.error.Severity;

import java.text.MessageFormat;

/**
 * <p>
 * Thrown when a data mask provider or context cannot do what was asked. Carries
 * the error code of the masking messages, an optional severity and the
 * arguments that fill the message's <code>{0}</code>-style placeholders.
 * </p>
 */
public class DataMaskException extends Exception {

	private static final long serialVersionUID = -3571018693546520714L;

	/** The error code used when none was given. */
	public static final int NO_ERROR_CODE = -1;

	private int errorCode = NO_ERROR_CODE;

	private Severity severity;

	private String[] arguments;

	/**
	 * Constructs a new {@link DataMaskException} with the specified error code,
	 * severity, arguments, message, and cause.
	 */
	public DataMaskException(int errorCode, Severity severity, String[] arguments, String message, Throwable cause) {
		// The message is formatted before it reaches Throwable, so getMessage returns the filled
		// text and the raw arguments stay in getArguments.
		super(format(message, arguments), cause);
		this.errorCode = errorCode;
		this.severity = severity;
		this.arguments = arguments;
	}

	/**
	 * Constructs a new {@link DataMaskException} with the specified error code,
	 * arguments, message, and cause.
	 */
	public DataMaskException(int errorCode, String[] arguments, String message, Throwable cause) {
		this(errorCode, null, arguments, message, cause);
	}

	/**
	 * Constructs a new {@link DataMaskException} with the specified error code,
	 * arguments, and message.
	 */
	public DataMaskException(int errorCode, String[] arguments, String message) {
		this(errorCode, null, arguments, message, null);
	}

	/**
	 * Constructs a new {@link DataMaskException} with the specified message.
	 */
	public DataMaskException(String message) {
		// Error code stays NO_ERROR_CODE, and severity and arguments stay null.
		super(message);
	}

	/**
	 * Constructs a new {@link DataMaskException} wrapping the specified cause.
	 */
	public DataMaskException(Throwable cause) {
		super(cause);
	}

	public int getErrorCode() {
		return errorCode;
	}

	public Severity getSeverity() {
		return severity;
	}

	public String[] getArguments() {
		return arguments;
	}

	private static String format(String message, String[] arguments) {
		if (message == null || arguments == null || arguments.length == 0) {
			return message;
		}
		// MessageFormat reads a single quote as the start of a quoted part, so quotes in messages
		// with arguments must be doubled. Example: "Cannot assign a {1} result to {0}." with
		// {"java.lang.Integer", "String"} gives "Cannot assign a String result to
		// java.lang.Integer."
		return MessageFormat.format(message, (Object[]) arguments);
	}
}
