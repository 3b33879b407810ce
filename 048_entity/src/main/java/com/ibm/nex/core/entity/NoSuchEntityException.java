/*
 * Unchecked exception with the four standard constructors, so callers need no throws clause.
 */
package com.ibm.nex.core.entity;

/**
 * Unchecked.
 */
public class NoSuchEntityException extends RuntimeException {

	/**
	 * A fixed value keeps serialized instances readable while the class stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	public NoSuchEntityException() {
		super();
	}

	public NoSuchEntityException(String message, Throwable cause) {
		super(message, cause);
	}

	public NoSuchEntityException(String message) {
		super(message);
	}

	public NoSuchEntityException(Throwable cause) {
		super(cause);
	}

}
