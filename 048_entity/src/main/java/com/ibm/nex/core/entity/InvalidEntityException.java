/*
 * Unchecked exception with the four usual constructors, so it can be thrown without a throws
 * clause.
 */
package com.ibm.nex.core.entity;

/**
 * Unchecked.
 */
public class InvalidEntityException extends RuntimeException {

	/**
	 * A fixed value keeps serialized instances readable while the class stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	public InvalidEntityException() {
		super();
	}

	public InvalidEntityException(String message, Throwable cause) {
		super(message, cause);
	}

	public InvalidEntityException(String message) {
		super(message);
	}

	public InvalidEntityException(Throwable cause) {
		super(cause);
	}

}
