package com.ibm.nex.core.rest.client;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.error.Severity;
import com.ibm.nex.core.rest.RestException;

/**
 * An exception type that is thrown by classes on the client side of OSEE REST
 * communications.
 */
public class HttpClientException extends RestException {

	/**
	 * The serial version UID.
	 */
	private static final long serialVersionUID = 6028972145881571939L;
	/**
	 * The constructors below only delegate to RestException, so the error code, severity, message
	 * key and arguments are kept and resolved there, not in this class.
	 */
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2008, 2009, 2010, 2011"; //$NON-NLS-1$

	/**
	 * Constructor
	 */
	public HttpClientException(ErrorCodeException cause) {
		// Wraps an existing coded error so its code and message carry over to the client side
		// unchanged.
		super(cause);
	}

	/**
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.rest.RestException#RestException(int,
	 *      com.ibm.nex.core.error.Severity, java.lang.String,
	 *      java.lang.String, java.lang.Throwable)
	 */
	public HttpClientException(int errorCode, Severity severity,
			String message, String messageKey, Throwable cause) {
		// Both a literal message and a message key are given here; callers use this form when the
		// text is already known.
		super(errorCode, severity, message, messageKey, cause);
	}

	/**
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.rest.RestException#RestException(int,
	 *      com.ibm.nex.core.error.Severity, java.lang.String,
	 *      java.lang.String)
	 */
	public HttpClientException(int errorCode, Severity severity,
			String message, String messageKey) {
		super(errorCode, severity, message, messageKey);
	}

	/**
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.rest.RestException#RestException(int,
	 *      com.ibm.nex.core.error.Severity, java.lang.String[],
	 *      java.lang.String, java.lang.Throwable)
	 */
	public HttpClientException(int errorCode, Severity severity,
			String[] arguments, String messageKey, Throwable cause) {
		// Arguments fill the placeholders of the message looked up by the message key.
		super(errorCode, severity, arguments, messageKey, cause);
	}

	/**
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.rest.RestException#RestException(int,
	 *      com.ibm.nex.core.error.Severity, java.lang.String[],
	 *      java.lang.String)
	 */
	public HttpClientException(int errorCode, Severity severity,
			String[] arguments, String messageKey) {
		super(errorCode, severity, arguments, messageKey);
	}

	/**
	 * Constructor
	 */
	public HttpClientException(int errorCode, String message, String messageKey,
			Throwable cause) {
		// This form takes no severity, so the one chosen by RestException applies.
		super(errorCode, message, messageKey, cause);
	}

	/**
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.rest.RestException#RestException(int,
	 *      java.lang.String, java.lang.Throwable)
	 */
	public HttpClientException(int errorCode, String messageKey,
			Throwable cause) {
		super(errorCode, messageKey, cause);
	}

	/**
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.rest.RestException#RestException(int,
	 *      java.lang.String)
	 */
	public HttpClientException(int errorCode, String messageKey) {
		super(errorCode, messageKey);
	}

	/**
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.rest.RestException#RestException(int,
	 *      java.lang.String[], java.lang.String, java.lang.Throwable)
	 */
	public HttpClientException(int errorCode, String[] arguments,
			String messageKey, Throwable cause) {
		super(errorCode, arguments, messageKey, cause);
	}

	/**
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.rest.RestException#RestException(int,
	 *      java.lang.String[], java.lang.Throwable)
	 */
	public HttpClientException(int errorCode, String[] arguments,
			Throwable cause) {
		super(errorCode, arguments, cause);
	}

	/**
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.rest.RestException#RestException(int,
	 *      java.lang.String[])
	 */
	public HttpClientException(int errorCode, String[] arguments) {
		super(errorCode, arguments);
	}

	/**
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.rest.RestException#RestException(int,
	 *      java.lang.Throwable)
	 */
	public HttpClientException(int errorCode, Throwable cause) {
		super(errorCode, cause);
	}

	/**
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.rest.RestException#RestException(int)
	 */
	public HttpClientException(int errorCode) {
		// With only a code the message comes from the code alone, with no arguments to fill in.
		super(errorCode);
	}
}
