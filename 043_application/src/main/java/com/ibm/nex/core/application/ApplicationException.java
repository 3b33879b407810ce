package com.ibm.nex.core.application;

/**
 * An application could not handle its command line or run.
 */
public class ApplicationException 
	extends Exception 
{
	private static final long serialVersionUID = 1L;

	/**
	 * AbstractApplication.execute logs the message of this exception and returns STATUS_FAILED.
	 */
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
