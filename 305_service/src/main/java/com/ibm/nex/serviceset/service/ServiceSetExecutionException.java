/*
 * Carries an error code of the service set services, built either from an existing
 * ErrorCodeException or from a message prefix, number and arguments, with an optional cause.
 */
package com.ibm.nex.serviceset.service;

import com.ibm.nex.core.error.ErrorCodeException;

/**
 * Thrown when a service set cannot be started, run or stopped.
 */
public class ServiceSetExecutionException extends ErrorCodeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Wraps an error raised elsewhere, passing it to the matching parent constructor.
	 */
	public ServiceSetExecutionException(ErrorCodeException errorCodeException) {
		super(errorCodeException);
	}

	public ServiceSetExecutionException(String messageIdPrefix, int messageIdNumber, String[] arguments, Throwable cause) {
		super(messageIdPrefix, messageIdNumber, arguments, cause);
	}

	public ServiceSetExecutionException(String messageIdPrefix, int messageIdNumber, String[] arguments) {
		super(messageIdPrefix, messageIdNumber, arguments);
	}
}
