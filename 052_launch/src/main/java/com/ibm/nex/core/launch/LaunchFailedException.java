/*
 * Raised by DefaultLauncher.start when ProcessBuilder.start throws an IOException; the descriptor
 * name is its message argument and the IOException its cause.
 */
package com.ibm.nex.core.launch;

/**
 * LaunchFailedException
 *
 */
public class LaunchFailedException extends LauncherException {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	
	private static final long serialVersionUID = 5154271374189735428L;

	/**
	 * Constructor.
	 * 
	 */
	public LaunchFailedException(String messageIdPrefix, int messageIdNumber,
			String argument, Throwable cause) {
		super(messageIdPrefix, messageIdNumber, argument, cause);
	}
}
