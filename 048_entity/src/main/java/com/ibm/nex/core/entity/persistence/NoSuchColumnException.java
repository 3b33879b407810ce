/*
 * Unchecked exception offering message, cause, both or neither, so it needs no throws clause.
 */
package com.ibm.nex.core.entity.persistence;

/**
 * Unchecked.
 */
public class NoSuchColumnException extends RuntimeException {

	/**
	 * A fixed value keeps serialized instances readable while the class stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	public NoSuchColumnException() {
		super();
	}

	public NoSuchColumnException(String message, Throwable cause) {
		super(message, cause);
	}

	public NoSuchColumnException(String message) {
		super(message);
	}

	public NoSuchColumnException(Throwable cause) {
		super(cause);
	}

}
