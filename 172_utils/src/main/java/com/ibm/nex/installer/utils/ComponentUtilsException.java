package com.ibm.nex.installer.utils;

/**
 * This class provides exception support when working with components
 *         <p>
 *         </p>
 * 
 * 
 */
public class ComponentUtilsException extends Exception implements ConfigConstants
{
	/**
	 * Fixed at 1 so the serialized form is always read as the same class version.
	 */
	private static final long serialVersionUID = 1L;

	public static final String COPYRIGHT = "\u00a9 Copyright Example Corp. 2008, 2009";

	/**
	 * Constructor
	 */
	public ComponentUtilsException()
	{
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param message
	 *            message can be retrieved by the method Throwable.getMessage()
	 * @param cause
	 *            cause can be retrieved by the method Throwable.getCause()
	 */
	public ComponentUtilsException(String message, Throwable cause)
	{
		// Keeps the original exception available through getCause.
		super(message, cause);
	}

	/**
	 * Constructor
	 * 
	 * @param message
	 *            message can be retrieved by the method Throwable.getMessage()
	 */
	public ComponentUtilsException(String message)
	{
		super(message);
	}

	/**
	 * Constructor
	 * 
	 * @param cause
	 *            cause can be retrieved by the method Throwable.getCause()
	 */
	public ComponentUtilsException(Throwable cause)
	{
		super(cause);
	}

}
