package com.ibm.nex.core.rest.client;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.error.Severity;

/**
 * An exception that indicates that a resource that the client most likely expected
 * to be there was not found.
 */ 
public class ResourceNotFoundException extends HttpClientException {

	/**
	 * A subclass of HttpClientException, so a catch of that type also catches this one, and a
	 * handler for this case must come first.
	 */
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * The serial version UID.
	 */
	private static final long serialVersionUID = -4014988571650287331L;

	/**
	 * Constructor
	 */
	public ResourceNotFoundException(ErrorCodeException cause) {
		// Every constructor passes its arguments straight up; this class adds no state, only a
		// more specific type for callers to catch.
		super(cause);
	}

	/**
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.rest.RestException#RestException(int,
	 *      com.ibm.nex.core.error.Severity, java.lang.String,
	 *      java.lang.String, java.lang.Throwable)
	 */
	public ResourceNotFoundException(int errorCode, Severity severity,
			String message, String messageKey, Throwable cause) {
		// Severity, message and key are stored by RestException exactly as for any other client
		// error.
		super(errorCode, severity, message, messageKey, cause);
	}

	/**
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.rest.RestException#RestException(int,
	 *      com.ibm.nex.core.error.Severity, java.lang.String,
	 *      java.lang.String)
	 */
	public ResourceNotFoundException(int errorCode, Severity severity,
			String message, String messageKey) {
		super(errorCode, severity, message, messageKey);
	}

	/**
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.rest.RestException#RestException(int,
	 *      com.ibm.nex.core.error.Severity, java.lang.String[],
	 *      java.lang.String, java.lang.Throwable)
	 */
	public ResourceNotFoundException(int errorCode, Severity severity,
			String[] arguments, String messageKey, Throwable cause) {
		super(errorCode, severity, arguments, messageKey, cause);
	}

	/**
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.rest.RestException#RestException(int,
	 *      com.ibm.nex.core.error.Severity, java.lang.String[],
	 *      java.lang.String)
	 */
	public ResourceNotFoundException(int errorCode, Severity severity,
			String[] arguments, String messageKey) {
		super(errorCode, severity, arguments, messageKey);
	}

	/**
	 * Constructor
	 */
	public ResourceNotFoundException(int errorCode, String message, String messageKey,
			Throwable cause) {
		super(errorCode, message, messageKey, cause);
	}

	/**
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.rest.RestException#RestException(int,
	 *      java.lang.String, java.lang.Throwable)
	 */
	public ResourceNotFoundException(int errorCode, String messageKey,
			Throwable cause) {
		super(errorCode, messageKey, cause);
	}

	/**
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.rest.RestException#RestException(int,
	 *      java.lang.String)
	 */
	public ResourceNotFoundException(int errorCode, String messageKey) {
		// The message key is resolved by RestException; an unknown key is handled there.
		super(errorCode, messageKey);
	}

	/**
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.rest.RestException#RestException(int,
	 *      java.lang.String[], java.lang.String, java.lang.Throwable)
	 */
	public ResourceNotFoundException(int errorCode, String[] arguments,
			String messageKey, Throwable cause) {
		super(errorCode, arguments, messageKey, cause);
	}

	/**
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.rest.RestException#RestException(int,
	 *      java.lang.String[], java.lang.Throwable)
	 */
	public ResourceNotFoundException(int errorCode, String[] arguments,
			Throwable cause) {
		super(errorCode, arguments, cause);
	}

	/**
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.rest.RestException#RestException(int,
	 *      java.lang.String[])
	 */
	public ResourceNotFoundException(int errorCode, String[] arguments) {
		super(errorCode, arguments);
	}

	/**
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.rest.RestException#RestException(int,
	 *      java.lang.Throwable)
	 */
	public ResourceNotFoundException(int errorCode, Throwable cause) {
		super(errorCode, cause);
	}

	/**
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.rest.RestException#RestException(int)
	 */
	public ResourceNotFoundException(int errorCode) {
		// Only the error code is kept, so any message text must come from the code.
		super(errorCode);
	}
}
