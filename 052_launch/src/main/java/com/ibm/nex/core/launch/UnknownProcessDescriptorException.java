/*
 * Raised by DefaultLauncher.start when no descriptor is registered under the given name; it takes
 * no argument, so the name is not carried.
 */
package com.ibm.nex.core.launch;

/**
 * UnknownProcessDescriptorException
 *
 */
public class UnknownProcessDescriptorException extends LauncherException {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	
	private static final long serialVersionUID = -6353955102395707215L;

	/**
	 * Constructor.
	 * 
	 */
	public UnknownProcessDescriptorException(String messageIdPrefix, int messageIdNumber) {
		super(messageIdPrefix, messageIdNumber);
	}
}
