package com.ibm.nex.serviceset.service;

import com.ibm.nex.core.error.ErrorCodeException;

/**
 * Thrown when the instances of service sets cannot be read or purged.
 */
public class ServiceSetMonitoringException extends ErrorCodeException {

	/**
	 * Changing this breaks reading instances serialized with the old value.
	 */
	private static final long serialVersionUID = 1L;

	public ServiceSetMonitoringException(String messageIdPrefix, int messageIdNumber, String[] arguments, Throwable cause) {
		super(messageIdPrefix, messageIdNumber, arguments, cause);
	}

	/**
	 * For failures whose message takes no arguments.
	 */
	public ServiceSetMonitoringException(String messageIdPrefix, int messageIdNumber, Throwable cause) {
		super(messageIdPrefix, messageIdNumber, cause);
	}
}
