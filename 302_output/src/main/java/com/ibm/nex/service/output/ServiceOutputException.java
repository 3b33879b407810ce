package com.ibm.nex.service.output;

import com.ibm.nex.core.error.ErrorCodeException;

/**
 * Thrown when the output of a service execution cannot be read or removed.
 */
public class ServiceOutputException extends ErrorCodeException {

	private static final long serialVersionUID = 1L;

	/**
	 * The prefix and number name the message, such as IOQRT 4270; the arguments travel with it.
	 */
	public ServiceOutputException(String messageIdPrefix, int messageIdNumber, String[] arguments) {
		super(messageIdPrefix, messageIdNumber, arguments);
	}

	public ServiceOutputException(String messageIdPrefix, int messageIdNumber, String argument) {
		super(messageIdPrefix, messageIdNumber, argument);
	}
}
