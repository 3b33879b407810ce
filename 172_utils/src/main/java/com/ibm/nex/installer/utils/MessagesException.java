package com.ibm.nex.installer.utils;

/**
 * Messages Exception class displays exception messages associated with the Messages class 
 *  
 */
public class MessagesException extends Exception  implements ConfigConstants{

	/**
	 * Fixed serialization version for the exception.
	 */
	private static final long serialVersionUID = 1L;
	public static final String COPYRIGHT = "\u00a9 Copyright Sample Vendor 2008, 2009";
	
	/**
	 * Default Constructor
	 */
	public MessagesException() {
	}// end Constructor

	public MessagesException(String message, Throwable cause) {
		super(message, cause);
	}// end Constructor

	public MessagesException(String message) {
		super(message);
	}// end Constructor

	public MessagesException(Throwable cause) {
		super(cause);
	}// end Constructor
	
}// end MessagesException
