/*
 * A ServiceOutputException for an output that does not exist, built from a message prefix, a
 * message number and one or more arguments. Callers can catch it apart from other output failures.
 */
package com.ibm.nex.service.output;

/**
 * Thrown when a service execution has no such output.
 */
public class NoSuchServiceOutputException extends ServiceOutputException {

	private static final long serialVersionUID = 1L;

	public NoSuchServiceOutputException(String messageIdPrefix, int messageIdNumber, String[] arguments) {
		super(messageIdPrefix, messageIdNumber, arguments);
	}

	public NoSuchServiceOutputException(String messageIdPrefix, int messageIdNumber, String argument) {
		super(messageIdPrefix, messageIdNumber, argument);
	}
}
