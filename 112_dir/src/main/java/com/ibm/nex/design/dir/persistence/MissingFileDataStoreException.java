package com.ibm.nex.design.dir.persistence;

/**
 * Thrown when a design directory object cannot be used because the file data store it names cannot be found.
 */
public class MissingFileDataStoreException extends Exception {

	private static final long serialVersionUID = 1L;

	public MissingFileDataStoreException(String message) {
		super(message);
	}

	/**
	 * Use this form when a lookup failed underneath, so the original error stays attached as the
	 * cause.
	 */
	public MissingFileDataStoreException(String message, Throwable cause) {
		super(message, cause);
	}

}
