package com.ibm.nex.core.rest;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.error.Severity;

/**
 * The <code>RestException</code> class represents a REST exception.
 *
 */
public class RestException extends ErrorCodeException {

	/**
	 * Keep this value fixed so that serialized instances stay compatible across builds.
	 */
	private static final long	serialVersionUID	= -626066907684452053L;
	
	/**
	 * The copyright notice.
	 */
	public static final String COPYRIGHT = "© Copyright Acme Holdings 2008, 2009, 2010, 2011";

	/**
	 * Constructs a new REST exception by wrapping the specified
	 * <code>ErrorCodeException</code>.
	 * 
	 * @param cause
	 *            The <code>ErrorCodeException</code> that is being wrapped.
	 */
	public RestException(ErrorCodeException cause) {
		// Wraps another ErrorCodeException; message handling is left to the superclass.
		super(cause);
	}

	/**
	 * Constructs a new REST exception with the specified error code.
	 * 
	 * @param messageIdPrefix
	 *            The message prefix for the error code.
	 * @param messageIdNumber
	 *            The message number for the error message.
	 */
	public RestException(String messageIdPrefix, int messageIdNumber) {
		// Prefix and number together identify the message. For example, "IOQRT" with 3010 is
		// thrown when a MIME part has no Content-Type.
		super(messageIdPrefix, messageIdNumber);
	}

	/**
	 * Constructs a new REST exception with the specified error code and
	 * arguments.
	 * 
	 * @param messageIdPrefix
	 *            The message prefix for the error code.
	 * @param messageIdNumber
	 *            The message number for the error message.
	 * @param args
	 *            The error message arguments.
	 */
	public RestException(String messageIdPrefix, int messageIdNumber, String[] args) {
		// Use the array form when the message takes more than one argument.
		super(messageIdPrefix, messageIdNumber, args);
	}

	/**
	 * Constructs a new REST exception with the specified error code and
	 * argument.
	 * 
	 * @param messageIdPrefix
	 *            The message prefix for the error code.
	 * @param messageIdNumber
	 *            The message number for the error message.
	 * @param arg
	 *            The error message argument.
	 */
	public RestException(String messageIdPrefix, int messageIdNumber, String arg) {
		// Single-argument form, used for the rejected content type or the duplicate Content-ID.
		super(messageIdPrefix, messageIdNumber, arg);
	}

	/**
	 * Constructs a new REST exception with the specified error code and cause.
	 * 
	 * @param messageIdPrefix
	 *            The message prefix for the error code.
	 * @param messageIdNumber
	 *            The message number for the error message.
	 * @param cause
	 *            The nested throwable.
	 */
	public RestException(String messageIdPrefix, int messageIdNumber, Throwable cause) {
		// Keeps the underlying failure as the cause, alongside the message identifier.
		super(messageIdPrefix, messageIdNumber, cause);
	}

	/**
	 * Constructs a new REST exception with the specified error code, argument
	 * and cause.
	 * 
	 * @param messageIdPrefix
	 *            The message prefix for the error code.
	 * @param messageIdNumber
	 *            The message number for the error message.
	 * @param arg
	 *            The error message argument.
	 * @param cause
	 *            The nested throwable.
	 */
	public RestException(String messageIdPrefix, int messageIdNumber, String arg, Throwable cause) {
		super(messageIdPrefix, messageIdNumber, arg, cause);
	}

	/**
	 * Constructs a new REST exception with the specified error code, arguments
	 * and cause.
	 * 
	 * @param messageIdPrefix
	 *            The message prefix for the error code.
	 * @param messageIdNumber
	 *            The message number for the error message.
	 * @param args
	 *            The error message arguments as an array of <code>String</code>
	 *            objects.
	 * @param cause
	 *            The nested throwable.
	 */
	public RestException(String messageIdPrefix, int messageIdNumber, String[] args, Throwable cause) {
		super(messageIdPrefix, messageIdNumber, args, cause);
	}

	/**
	 * Constructs a new REST exception with the specified severity and error
	 * message.
	 * 
	 * @param severity
	 *            The exception severity.
	 * @param message
	 *            The error message.
	 */
	public RestException(Severity severity, String message) {
		// Takes the message text directly instead of a prefix and number.
		super(severity, message);
	}

	/**
	 * Constructs a new REST exception with the specified severity, error
	 * message and arguments.
	 * 
	 * @param severity
	 *            The exception severity.
	 * @param message
	 *            The error message.
	 * @param args
	 *            The error message arguments.
	 */
	public RestException(Severity severity, String message, String[] args) {
		super(severity, message, args);
	}

	/**
	 * Constructs a new RestException with an error code of the older int-code form (see
	 * {@link ErrorCodeException#ErrorCodeException(int, Severity, String[], String, Throwable)}).
	 */
	public RestException(int code, Severity severity, String[] args, String message, Throwable cause) {
		super(code, severity, args, message, cause);
	}

}
