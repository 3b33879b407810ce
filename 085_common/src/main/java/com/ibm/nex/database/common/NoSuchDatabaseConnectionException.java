package com.ibm.nex.database.common;

/**
 * Thrown when no database connection has the name asked for. Unchecked: the design directory
 * explorer catches it around calls that declare nothing.
 */
public class NoSuchDatabaseConnectionException extends RuntimeException {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable as long as the fields stay the
	 * same.
	 */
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
