/*
 * Checked exception for monitoring failures that carries a message ID, built from a prefix and a
 * number, plus one argument, and delegates entirely to ErrorCodeException.
 */
package com.ibm.nex.service.monitoring;

import com.ibm.nex.core.error.ErrorCodeException;

public class ServiceMonitoringException extends ErrorCodeException {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";
	
	private static final long serialVersionUID = 1621166884403816037L;

	/**
	 * Form used when wrapping a lower-level failure, so that the failure is kept as the cause.
	 */
	public ServiceMonitoringException(String messageIdPrefix, int messageIdNumber,
			String argument, Throwable cause) {
		super(messageIdPrefix, messageIdNumber, argument, cause);
	}

	public ServiceMonitoringException(String messageIdPrefix, int messageIdNumber,
			String argument) {
		super(messageIdPrefix, messageIdNumber, argument);
	}

}
