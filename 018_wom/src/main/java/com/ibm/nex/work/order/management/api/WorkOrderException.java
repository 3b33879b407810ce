/*
 * Carries a work order failure as a message identifier, made of a prefix and a number, with
 * optional arguments and cause. Each constructor hands its arguments unchanged to the
 * ErrorCodeException constructor of the same shape.
 */
package com.ibm.nex.work.order.management.api;

import com.ibm.nex.core.error.ErrorCodeException;

/**
 * Thrown when a work order cannot be added, changed, read, removed or run.
 */
public class WorkOrderException extends ErrorCodeException {

	/**
	 * Kept fixed so serialized forms of this class stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Builds this exception from an existing error-code exception by handing it to the superclass
	 * constructor.
	 */
	public WorkOrderException(ErrorCodeException errorCodeException) {
		super(errorCodeException);
	}

	public WorkOrderException(String messageIdPrefix, int messageIdNumber, String argument, Throwable cause) {
		super(messageIdPrefix, messageIdNumber, argument, cause);
	}

	public WorkOrderException(String messageIdPrefix, int messageIdNumber, String[] arguments) {
		super(messageIdPrefix, messageIdNumber, arguments);
	}

	public WorkOrderException(String messageIdPrefix, int messageIdNumber, String argument) {
		super(messageIdPrefix, messageIdNumber, argument);
	}

	public WorkOrderException(String messageIdPrefix, int messageIdNumber, Throwable cause) {
		super(messageIdPrefix, messageIdNumber, cause);
	}

	public WorkOrderException(String messageIdPrefix, int messageIdNumber) {
		super(messageIdPrefix, messageIdNumber);
	}
}
