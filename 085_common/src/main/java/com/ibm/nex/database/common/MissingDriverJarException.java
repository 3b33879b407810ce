package com.ibm.nex.database.common;

/**
 * Thrown when the JDBC driver jars a connection needs are not at hand.
 */
public class MissingDriverJarException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Checked, so callers of createConnection and createIConnection must handle or declare it.
	 */
	public MissingDriverJarException() {
		super();
	}

	public MissingDriverJarException(String message) {
		super(message);
	}

	public MissingDriverJarException(String message, Throwable cause) {
		super(message, cause);
	}
}
