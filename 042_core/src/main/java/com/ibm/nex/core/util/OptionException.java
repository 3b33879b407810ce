package com.ibm.nex.core.util;

/**
 * The command line arguments do not fit the options of a {@link CommandLine}.
 */
public class OptionException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Thrown while the arguments are processed. AbstractApplication logs its message, followed by
	 * the usage.
	 */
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
