package com.ibm.nex.core.mdns;

/**
 * The {@link Builder} cannot encode a message.
 */
public class BuilderException extends RuntimeException
{
	public static final String COPYRIGHT =
			"\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	private static final long serialVersionUID = 1L;

	public BuilderException(String message)
	{
		super(message);
	}

	public BuilderException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
