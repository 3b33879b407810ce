/*
 * A checked exception whose four constructors each pass their message, cause or both straight to
 * the matching Exception constructor.
 */
package com.ibm.nex.runservice.tool;

public class RunServiceException extends Exception {

	public static final String COPYRIGHT = "\ufffd Copyright Example Software 2008, 2009"; //$NON-NLS-1$

	private static final long serialVersionUID = -8194834734363892695L;

	public RunServiceException() {
	}

	public RunServiceException(String message, Throwable cause) {
		super(message, cause);
	}

	public RunServiceException(String message) {
		super(message);
	}

	public RunServiceException(Throwable cause) {
		super(cause);
	}

}
