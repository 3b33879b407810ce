package com.ibm.nex.database.common;

/**
 * Thrown when a database connection is created under a name that is already in use.
 */
public class DuplicateDatabaseConnectionException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public DuplicateDatabaseConnectionException() {
		super();
	}

	public DuplicateDatabaseConnectionException(String message) {
		super(message);
	}

	public DuplicateDatabaseConnectionException(String message, Throwable cause) {
		super(message, cause);
	}
}
