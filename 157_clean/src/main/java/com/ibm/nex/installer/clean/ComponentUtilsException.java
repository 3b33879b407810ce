package com.ibm.nex.installer.clean;

/**
 * ComponentUtilsException is thrown when an error occurs in ComponentUtils.
 */
public class ComponentUtilsException extends Exception implements ConfigConstants {

	/**
	 * Fixed at 1; change it only if the serialized form of this exception changes in a way older
	 * readers cannot accept.
	 */
	private static final long serialVersionUID = 1L;
    
    /**
     * Not referenced by the exception itself; it only carries a notice string.
     */
    public static final String COPYRIGHT = 
        "(c) Copyright Northwind Labs 2008, 2013";

	public ComponentUtilsException() {
		super();
	}

	/**
	 * @param message
	 *            the detail message
	 * @param cause
	 *            the original exception
	 */
	public ComponentUtilsException(String message, Throwable cause) {
		// The only constructors that keep a cause; the utilities above pass only message text.
		super( message, cause );
	}

	/**
	 * @param message
	 *            the detail message
	 */
	public ComponentUtilsException(String message) {
		super(message);
	}

	/**
	 * @param cause
	 *            the original exception
	 */
	public ComponentUtilsException(Throwable cause) {
		super(cause);
	}

}
