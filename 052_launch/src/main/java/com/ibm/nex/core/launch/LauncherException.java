/*
 * Base checked exception for launcher failures, adding nothing to ErrorCodeException: each
 * constructor forwards its arguments unchanged. It offers two forms, a message id built from a
 * prefix and number with an optional argument and cause, and an int code with Severity, argument
 * array, message and optional cause.
 */
package com.ibm.nex.core.launch;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.error.Severity;

/**
 * LauncherException
 *
 */
public class LauncherException extends ErrorCodeException {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	
	private static final long serialVersionUID = -7194416346778429395L;

	/**
	 * Constructor.
	 * 
	 */
	public LauncherException(String messageIdPrefix, int messageIdNumber,
			String argument, Throwable cause) {
		// The prefix-and-number constructors are the ones DefaultLauncher and both subclasses
		// call.
		super(messageIdPrefix, messageIdNumber, argument, cause);
	}

	/**
	 * Constructor.
	 * 
	 */
	public LauncherException(String messageIdPrefix, int messageIdNumber) {
		super(messageIdPrefix, messageIdNumber);
	}

	/**
	 * Constructor.
	 * 
	 */
	public LauncherException(String messageIdPrefix, int messageIdNumber, String argument) {
		super(messageIdPrefix, messageIdNumber, argument);
	}

	/**
	 * Constructor.
	 * 
	 */
	public LauncherException(String messageIdPrefix, int messageIdNumber, Throwable cause) {
		super(messageIdPrefix, messageIdNumber, cause);
	}

	/**
	 * Creates a launcher exception with an error code of the older int-code form.
	 */
	public LauncherException(int code, Severity severity, String[] arguments, String message, Throwable cause) {
		super(code, severity, arguments, message, cause);
	}

	/**
	 * Same as the form above, without a cause.
	 */
	public LauncherException(int code, Severity severity, String[] arguments, String message) {
		super(code, severity, arguments, message);
	}

}
