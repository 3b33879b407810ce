package com.ibm.nex.odpp;

public class ODPPException extends RuntimeException {
	
	public static final String COPYRIGHT = 
		"\ufffd Copyright IBM Corp. 2012";

	/**
	 * The serial version UID
	 */
	private static final long serialVersionUID = -567584599900762801L;
	
	/**
	 * Stays zero unless a constructor taking a code is used.
	 */
	private int code;

	/**
	 * @param message
	 * @param code
	 * @param cause
	 */
	public ODPPException(String message, int code, Throwable cause) {
		super(message, cause);
		this.code = code;
	}

	/**
	 * @param message
	 */
	public ODPPException(String message) {
		super(message);
	}
	
	/**
	 * @param message
	 * @param code
	 */
	public ODPPException(String message, int code) {
		super(message);
		this.code = code;
	}

	/**
	 * @param message
	 * @param cause
	 */
	public ODPPException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * @param cause
	 */
	public ODPPException(Throwable cause) {
		super(cause);
	}

	/**
	 * Zero when no code was supplied, which is indistinguishable from an explicit code of zero.
	 */
	public int getCode() {
		return code;
	}

}
