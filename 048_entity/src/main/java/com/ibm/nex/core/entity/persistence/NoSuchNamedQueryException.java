/*
 * Unchecked exception with no state of its own. Each constructor hands the message and cause to
 * RuntimeException unchanged, so callers may throw it without declaring it.
 */
package com.ibm.nex.core.entity.persistence;

public class NoSuchNamedQueryException extends RuntimeException {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	private static final long serialVersionUID = -68770594708218421L;

	public NoSuchNamedQueryException() {
		super();
	}

	public NoSuchNamedQueryException(String message, Throwable cause) {
		super(message, cause);
	}

	public NoSuchNamedQueryException(String message) {
		super(message);
	}

	public NoSuchNamedQueryException(Throwable cause) {
		super(cause);
	}
}
