package com.ibm.nex.database.common;

/**
 * Thrown for a database vendor and version that no connection template supports.
 */
public class UnsupportedVendorVersionException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Checked: createConnection and createIConnection both declare it for callers to handle.
	 */
	public UnsupportedVendorVersionException() {
		super();
	}

	public UnsupportedVendorVersionException(String message) {
		super(message);
	}

	public UnsupportedVendorVersionException(String message, Throwable cause) {
		super(message, cause);
	}
}
