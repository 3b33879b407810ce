/*
 * Unchecked exception. Its four constructors pass the message, the cause, or both straight to
 * RuntimeException, so methods that throw it need no throws clause.
 */
package com.ibm.nex.core.entity.persistence;

public class NoSuchForeignKeyException extends RuntimeException {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	private static final long serialVersionUID = -9016798970398223186L;

	public NoSuchForeignKeyException() {
		super();
	}

	public NoSuchForeignKeyException(String message, Throwable cause) {
		super(message, cause);
	}

	public NoSuchForeignKeyException(String message) {
		super(message);
	}

	public NoSuchForeignKeyException(Throwable cause) {
		super(cause);
	}
}
