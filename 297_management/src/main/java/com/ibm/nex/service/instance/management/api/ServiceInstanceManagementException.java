package com.ibm.nex.service.instance.management.api;

import com.ibm.nex.core.error.ErrorCodeException;

/**
 * An exception type representing an error managing service instance
 * 
 */
public class ServiceInstanceManagementException extends ErrorCodeException {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	private static final long serialVersionUID = 8149441025274519432L;

	/**
	 * Create an instance
	 * 
	 * @param e
	 */
	public ServiceInstanceManagementException(ErrorCodeException e) {
		// Wraps an existing ErrorCodeException so that callers declaring only this type can still
		// pass it on.
		super(e);
	}

	/**
	 * Create an instance
	 * 
	 * @param messageIdPrefix
	 * @param messageIdNumber
	 * @param argument
	 * @param cause
	 */
	public ServiceInstanceManagementException(String messageIdPrefix,
			int messageIdNumber, String argument, Throwable cause) {
		// Full form. The message id is built from prefix plus number, and argument fills the
		// message text.
		super(messageIdPrefix, messageIdNumber, argument, cause);
	}

	/**
	 * Create an instance
	 * 
	 * @param messageIdPrefix
	 * @param messageIdNumber
	 * @param argument
	 */
	public ServiceInstanceManagementException(String messageIdPrefix,
			int messageIdNumber, String argument) {
		super(messageIdPrefix, messageIdNumber, argument);
	}

	/**
	 * Create an instance
	 * 
	 * @param messageIdPrefix
	 * @param messageIdNumber
	 * @param cause
	 */
	public ServiceInstanceManagementException(String messageIdPrefix,
			int messageIdNumber, Throwable cause) {
		// Use when the message needs no argument but the original failure must be kept as the
		// cause.
		super(messageIdPrefix, messageIdNumber, cause);
	}

	/**
	 * Create an instance
	 * 
	 * @param messageIdPrefix
	 * @param messageIdNumber
	 */
	public ServiceInstanceManagementException(String messageIdPrefix,
			int messageIdNumber) {
		// Message id only, with no argument and no cause.
		super(messageIdPrefix, messageIdNumber);
	}

}
