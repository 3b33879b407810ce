/*
 * Error-code exception for repository failures. Each constructor hands its values on to
 * ErrorCodeException, taking either a single argument or an array, with or without a cause, or
 * copying another error-code exception.
 */
package com.ibm.nex.rr.component;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.error.Severity;

/**
 * Exception thrown from the repository provider.
 */
public class RepositoryException extends ErrorCodeException {

	private static final long serialVersionUID = -6350514620357286129L;

	public RepositoryException(ErrorCodeException errorCodeException) {
		super(errorCodeException);
	}

	public RepositoryException(int errorCode, Severity severity,
			String argument, String description, Throwable cause) {
		super(errorCode, severity, argument, description, cause);
	}

	public RepositoryException(int errorCode, Severity severity,
			String argument, String description) {
		super(errorCode, severity, argument, description);
	}

	public RepositoryException(int errorCode, Severity severity,
			String[] arguments, String description, Throwable cause) {
		super(errorCode, severity, arguments, description, cause);
	}

	public RepositoryException(int errorCode, Severity severity,
			String[] arguments, String description) {
		super(errorCode, severity, arguments, description);
	}

	/**
	 * Pairs a new error code and description with the error code exception
	 * that caused it.
	 */
	public RepositoryException(int errorCode, String description,
			ErrorCodeException errorCodeException) {
		// The cast decides which overload the null arguments match. No severity is given here, and
		// the wrapped exception is passed as the final constructor argument.
		super(errorCode, (String[]) null, description, errorCodeException);
	}
}
