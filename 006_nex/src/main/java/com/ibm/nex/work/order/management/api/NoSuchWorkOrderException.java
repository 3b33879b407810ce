package com.ibm.nex.work.order.management.api;

/**
 * Thrown when no work order, or no run of one, has the given id.
 */
public class NoSuchWorkOrderException extends WorkOrderException {

	private static final long serialVersionUID = 1L;

	public NoSuchWorkOrderException(String messageIdPrefix, int messageIdNumber, String argument) {
		super(messageIdPrefix, messageIdNumber, argument);
	}

	/**
	 * For messages that take no argument.
	 */
	public NoSuchWorkOrderException(String messageIdPrefix, int messageIdNumber) {
		super(messageIdPrefix, messageIdNumber);
	}
}
