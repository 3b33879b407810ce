/*
 * Unchecked exception whose constructors pass the message, the cause, or both directly to
 * RuntimeException, so callers need not catch it or declare it.
 */
package com.ibm.nex.core.entity.persistence;

public class NonUniqueTableException extends RuntimeException {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	private static final long serialVersionUID = 454264286210429814L;

	public NonUniqueTableException() {
		super();
	}

	public NonUniqueTableException(String message, Throwable cause) {
		super(message, cause);
	}

	public NonUniqueTableException(String message) {
		super(message);
	}

	public NonUniqueTableException(Throwable cause) {
		super(cause);
	}
}
