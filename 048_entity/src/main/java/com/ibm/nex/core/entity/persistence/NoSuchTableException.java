/*
 * Unchecked exception whose four constructors each pass an optional message and cause straight to
 * RuntimeException, so throwers need not declare it.
 */
package com.ibm.nex.core.entity.persistence;

/**
 * Unchecked.
 */
public class NoSuchTableException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public NoSuchTableException() {
		super();
	}

	public NoSuchTableException(String message, Throwable cause) {
		super(message, cause);
	}

	public NoSuchTableException(String message) {
		super(message);
	}

	public NoSuchTableException(Throwable cause) {
		super(cause);
	}

}
