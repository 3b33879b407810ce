package com.ibm.nex.core.rest.client;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.error.Severity;
import com.ibm.nex.core.rest.RestException;

/**
 * An <code>HttpClientException</code> is thrown when any HTTP or user error
 * occurs on the HTTP client. <code>HttpClientExceptions</code> to provide
 * information to developers, administrators, and users concerning the
 * cause and solution to a failure.
 */
public class HttpClientException extends RestException {
	private static final long serialVersionUID = 6028972145881571939L;
	public static final String COPYRIGHT = "© Copyright Example Holdings 2008, 2009, 2010, 2011";

	/**
	 * Construct an instance of {@link HttpClientException}
	 * 
	 * @param cause the cause
	 */
	public HttpClientException(ErrorCodeException cause) {
		super(cause);
	}

	/**
	 * Construct an instance of {@link HttpClientException}
	 * 
	 * @param prefix the error ID prefix
	 * @param code the error code
	 */
	public HttpClientException(String prefix, int code) {
		super(prefix, code);
	}

	/**
	 * Construct an instance of {@link HttpClientException}
	 * 
	 * @param prefix the error ID prefix
	 * @param code the error code
	 * @param arguments the error arguments
	 */
	public HttpClientException(String prefix, int code, String[] arguments) {
		super(prefix, code, arguments);
	}

	/**
	 * Construct an instance of {@link HttpClientException}
	 * 
	 * @param prefix the error ID prefix
	 * @param code the error code
	 * @param argument the error argument
	 */
	public HttpClientException(String prefix, int code, String argument) {
		super(prefix, code, argument);
	}

	/**
	 * Construct an instance of {@link HttpClientException}
	 * 
	 * @param prefix the error ID prefix
	 * @param code the error code
	 * @param cause the cause
	 */
	public HttpClientException(String prefix, int code, Throwable cause) {
		super(prefix, code, cause);
	}

	/**
	 * Construct an instance of {@link HttpClientException}
	 * 
	 * @param prefix the error ID prefix
	 * @param code the error code
	 * @param argument the error argument
	 * @param cause the cause
	 */
	public HttpClientException(String prefix, int code, String argument,
			Throwable cause) {
		super(prefix, code, argument, cause);
	}

	/**
	 * Construct an instance of {@link HttpClientException}
	 * 
	 * @param severity the severity
	 * @param message the message
	 */
	public HttpClientException(Severity severity, String message) {
		super(severity, message);
	}

	/**
	 * Construct an instance of {@link HttpClientException} with an error code
	 * of the older int-code form
	 * 
	 * @param code the error code
	 * @param severity the severity
	 * @param arguments the error arguments
	 * @param message the message
	 * @param cause the cause
	 */
	public HttpClientException(int code, Severity severity, String[] arguments, String message, Throwable cause) {
		super(code, severity, arguments, message, cause);
	}

	public HttpClientException(int code, Severity severity, String[] arguments, String message) {
		super(code, severity, arguments, message, null);
	}

	/**
	 * Construct an instance of {@link HttpClientException}
	 * 
	 * @param response the {@link HttpClientResponse}
	 */
	public HttpClientException(HttpClientResponse response) {
		// Throws NullPointerException for a null response. The prefix and code are applied only
		// when the server sent a prefix; otherwise the exception carries just the message and
		// arguments.
		super(Severity.ERROR, response.getErrorMessage(), response.getErrorArguments());
		if (response.getErrorPrefix() != null) {
			initialize(response.getErrorPrefix(), response.getErrorCode(), response.getErrorArguments()); 
		}
	}
    
}
