/*
 * Signals a failure in service execution management, carrying a message ID made of a prefix and an
 * int number through the ErrorCodeException base, such as the codes in
 * ServiceExecutionManagementErrorCodes.
 */
package com.ibm.nex.service.execution.management.api;

import com.ibm.nex.core.error.ErrorCodeException;

/**
 *  Exception class when execution management service has an issue
 */
public class ServiceExecutionManagerException extends ErrorCodeException {

	/** The copyright statement */
	public static final String COPYRIGHT =
			"\ufffd Copyright Example Vendor 2011"; //$NON-NLS-1$

	private static final long serialVersionUID = 1621166884403816037L;

	/**
	 * Wraps another ErrorCodeException whole by handing it to the base constructor.
	 */
	public ServiceExecutionManagerException(ErrorCodeException cause) {
		super(cause);
	}

	public ServiceExecutionManagerException(String messageIdPrefix,
			int messageIdNumber, String message, Throwable cause) {
		super(messageIdPrefix, messageIdNumber, message, cause);
	}

	public ServiceExecutionManagerException(String messageIdPrefix,
			int messageIdNumber) {
		super(messageIdPrefix, messageIdNumber);
	}
}
