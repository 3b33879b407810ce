package com.ibm.nex.core.application;

/**
 * An application could not handle its command line or run.
 */
public class ApplicationException 
	extends Exception 
{
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	private static final long serialVersionUID = 1L;

	public ApplicationException(String message)
	{
		super(message);
	}

	public ApplicationException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public ApplicationException(Throwable cause)
	{
		super(cause);
	}
}
