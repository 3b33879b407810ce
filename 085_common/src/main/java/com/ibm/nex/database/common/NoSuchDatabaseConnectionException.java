package com.ibm.nex.database.common;

/**
 * Thrown when no database connection has the name asked for.
 */
public class NoSuchDatabaseConnectionException extends Exception {

	private static final long serialVersionUID = 1L;

	public NoSuchDatabaseConnectionException() {
		super();
	}

	public NoSuchDatabaseConnectionException(String message) {
		super(message);
	}

	public NoSuchDatabaseConnectionException(String message, Throwable cause) {
		super(message, cause);
	}
}
