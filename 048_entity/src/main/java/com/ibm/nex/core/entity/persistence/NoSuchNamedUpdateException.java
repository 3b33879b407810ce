/*
 * Unchecked exception. Its constructors only forward the message, the cause, or both to
 * RuntimeException, so methods that throw it need not declare it.
 */
package com.ibm.nex.core.entity.persistence;

public class NoSuchNamedUpdateException extends RuntimeException {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	private static final long serialVersionUID = -68770594708218421L;

	public NoSuchNamedUpdateException() {
		super();
	}

	public NoSuchNamedUpdateException(String message, Throwable cause) {
		super(message, cause);
	}

	public NoSuchNamedUpdateException(String message) {
		super(message);
	}

	public NoSuchNamedUpdateException(Throwable cause) {
		super(cause);
	}
}
