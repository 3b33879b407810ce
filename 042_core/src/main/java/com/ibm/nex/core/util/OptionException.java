package com.ibm.nex.core.util;

/**
 * The command line arguments do not fit the options of a {@link CommandLine}.
 */
public class OptionException extends Exception {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	private static final long serialVersionUID = 1L;

	public OptionException() {
	}

	public OptionException(String message) {
		super(message);
	}

	public OptionException(String message, Throwable cause) {
		super(message, cause);
	}

	public OptionException(Throwable cause) {
		super(cause);
	}
}
