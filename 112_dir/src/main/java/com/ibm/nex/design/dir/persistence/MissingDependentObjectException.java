package com.ibm.nex.design.dir.persistence;

/**
 * Thrown when a design directory object cannot be used because an object it depends on is missing.
 */
public class MissingDependentObjectException extends Exception {

	private static final long serialVersionUID = 1L;

	public MissingDependentObjectException(String message) {
		super(message);
	}

	/**
	 * Keeps the failure that led here as the cause, so its stack trace stays with this exception.
	 */
	public MissingDependentObjectException(String message, Throwable cause) {
		super(message, cause);
	}

}
