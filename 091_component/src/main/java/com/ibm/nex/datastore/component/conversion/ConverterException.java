package com.ibm.nex.datastore.component.conversion;

/**
 * An <code>Exception</code> that is thrown when a converter representation is
 * unable to convert from one representation to another.
 */
public class ConverterException extends Exception {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/ConverterException.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";

	/**
	 * The serial version UID of this object.
	 */
	private static final long serialVersionUID = 8097885815245518284L;

	/**
	 * Creates an instance of <code>ConverterException</code>.
	 */
	public ConverterException() {
		// Creates an exception with no message and no cause.
		super();
	}

	/**
	 * Creates an instance of <code>ConverterException</code> with the provided
	 * message and cause.
	 * 
	 * @param message
	 *            The message to associate with this instance.
	 * @param cause
	 *            The cause to associate with this instance.
	 */
	public ConverterException(String message, Throwable cause) {
		// Keeps the original failure as the cause so its stack trace stays reachable.
		super(message, cause);
	}

	/**
	 * Creates an instance of <code>ConverterException</code> with the provided
	 * message.
	 * 
	 * @param message
	 *            The message to associate with this instance.
	 */
	public ConverterException(String message) {
		// Used for rejected input where there is no underlying exception.
		super(message);
	}

	/**
	 * Creates an instance of <code>ConverterException</code> with the provided
	 * cause.
	 * 
	 * @param cause
	 *            The cause to associate with this instance.
	 */
	public ConverterException(Throwable cause) {
		// The message is taken from the cause.
		super(cause);
	}

}
