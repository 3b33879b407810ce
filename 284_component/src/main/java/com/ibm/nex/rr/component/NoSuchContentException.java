package com.ibm.nex.rr.component;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.error.Severity;

/**
 * Thrown when requested repository content cannot be found; it adds no state and every constructor
 * passes its arguments unchanged to RepositoryException.
 */
public class NoSuchContentException extends RepositoryException {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009, 2010, 2011";

	/**
	 * The serial version UID.
	 */
	private static final long serialVersionUID = 4589038712904574699L;

	/**
	 * Constructs a NoSuchContentException with the specified error code
	 * exception.
	 * 
	 * @param errorCodeException
	 *            The error code exception.
	 */
	public NoSuchContentException(ErrorCodeException errorCodeException) {
		// Wraps an existing error code exception, so the code and severity already carried by it
		// are kept.
		super(errorCodeException);
	}

	/**
	 * Constructs a NoSuchContentException with the specified error code,
	 * severity, argument, description and cause.
	 * 
	 * @param errorCode
	 *            The error code.
	 * @param severity
	 *            The severity of error.
	 * @param argument
	 *            The error argument.
	 * @param description
	 *            The description.
	 * @param cause
	 *            The cause.
	 */
	public NoSuchContentException(int errorCode, Severity severity,
			String argument, String description, Throwable cause) {
		// The single argument form is for messages that take one substitution value; the cause is
		// kept for the exception chain.
		super(errorCode, severity, argument, description, cause);
	}

	/**
	 * Constructs a NoSuchContentException with the specified error code,
	 * severity, argument and description.
	 * 
	 * @param errorCode
	 *            The error code.
	 * @param severity
	 *            The severity of error.
	 * @param argument
	 *            The error argument.
	 * @param description
	 *            The description.
	 */
	public NoSuchContentException(int errorCode, Severity severity,
			String argument, String description) {
		super(errorCode, severity, argument, description);
	}

	/**
	 * Constructs a NoSuchContentException with the specified error code,
	 * severity, arguments, description and cause.
	 * 
	 * @param errorCode
	 *            The error code.
	 * @param severity
	 *            The severity of error.
	 * @param arguments
	 *            The error arguments.
	 * @param description
	 *            The description.
	 * @param cause
	 *            The cause.
	 */
	public NoSuchContentException(int errorCode, Severity severity,
			String[] arguments, String description, Throwable cause) {
		// The array form is for messages that take several substitution values.
		super(errorCode, severity, arguments, description, cause);
	}

	/**
	 * Constructs a NoSuchContentException with the specified error code,
	 * severity, arguments and description.
	 * 
	 * @param errorCode
	 *            The error code.
	 * @param severity
	 *            The severity of error.
	 * @param arguments
	 *            The error arguments.
	 * @param description
	 *            The description.
	 */
	public NoSuchContentException(int errorCode, Severity severity,
			String[] arguments, String description) {
		super(errorCode, severity, arguments, description);
	}

	/**
	 * Constructs a NoSuchContentException with the specified error code,
	 * description and error code exception.
	 * 
	 * @param errorCode
	 *            The error code.
	 * @param description
	 *            The description.
	 * @param errorCodeException
	 *            The error code exception.
	 */
	public NoSuchContentException(int errorCode, String description,
			ErrorCodeException errorCodeException) {
		// Pairs a new error code and description with an existing error code exception that
		// triggered it.
		super(errorCode, description, errorCodeException);
	}

}
