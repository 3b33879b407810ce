/*
 * Unchecked exception that adds no fields or behavior. Each of its four constructors forwards the
 * message and cause to RuntimeException, so it can be thrown without a throws clause.
 */
package com.ibm.nex.core.entity.persistence;

public class NoSuchReplacementValueException extends RuntimeException {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	private static final long serialVersionUID = -679931290995197447L;

	public NoSuchReplacementValueException() {
		super();
	}

	public NoSuchReplacementValueException(String message, Throwable cause) {
		super(message, cause);
	}

	public NoSuchReplacementValueException(String message) {
		super(message);
	}

	public NoSuchReplacementValueException(Throwable cause) {
		super(cause);
	}
}
