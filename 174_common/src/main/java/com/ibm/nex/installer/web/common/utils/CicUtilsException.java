package com.ibm.nex.installer.web.common.utils;

/**
 * Thrown by CicUtils when the agent data it is asked about is missing or invalid.
 */
public class CicUtilsException extends Exception {

	/**
	 * Fixed id for the Serializable contract every Exception carries.
	 */
	private static final long serialVersionUID = 1L;

	public CicUtilsException(String message) {
		super(message);
	}
}
