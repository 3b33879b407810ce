/*
 * Unchecked exception offering message, cause, both or neither, so it needs no throws clause.
 */
package com.ibm.nex.core.entity;

/**
 * Unchecked.
 */
public class NoSuchAttributeException extends RuntimeException {

	/**
	 * A fixed value keeps serialized instances readable while the class stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	public NoSuchAttributeException() {
		super();
	}

	public NoSuchAttributeException(String message, Throwable cause) {
		super(message, cause);
	}

	public NoSuchAttributeException(String message) {
		super(message);
	}

	public NoSuchAttributeException(Throwable cause) {
		super(cause);
	}

}
