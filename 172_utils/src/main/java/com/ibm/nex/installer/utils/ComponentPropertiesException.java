package com.ibm.nex.installer.utils;

/**
 * This is the single checked exception that ComponentProperties raises for missing, empty or
 * invalid input and for use before load. It carries a localized message text.
 */
public class ComponentPropertiesException extends Exception implements ConfigConstants
{

	/**
	 * Serial Version UID for this class
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Copyright notice.
	 */
	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Creates a new ComponentPropertiesException instance with a default message.
	 */
	public ComponentPropertiesException() 
	{
		super();
	}

	/**
	 * Creates a new ComponentPropertiesException instance with a specified message 
	 * string and specified cause string.
	 *
	 * @param message A description of the exception.
	 * @param cause The cause of the exception.
	 */
	public ComponentPropertiesException(String message, Throwable cause) 
	{
		super(message, cause);
	}

	/**
	 * Creates a new ComponentPropertiesException instance with a specified message 
	 * string.
	 *
	 * @param message A description of the exception.
	 */
	public ComponentPropertiesException(String message) 
	{
		super(message);
	}

	/**
	 * Creates a new ComponentPropertiesException instance with a specified throwable
	 * cause.
	 *
	 * @param cause The cause of the exception.
	 */
	public ComponentPropertiesException(Throwable cause) 
	{
		super(cause);
	}

}
