package com.ibm.nex.service.instance.management.api;

/**
 * This class represents a requested service instance that does not exist.
 * 
 */
public class NoSuchServiceInstanceException extends
		ServiceInstanceManagementException {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	private static final long serialVersionUID = 1955262922825335244L;

	/**
	 * Takes only the message id and argument form, with no cause, so the failure is reported by
	 * message id and argument alone.
	 */
	public NoSuchServiceInstanceException(String messageIdPrefix,
			int messageIdNumber, String argument) {
		super(messageIdPrefix, messageIdNumber, argument);
	}

}
