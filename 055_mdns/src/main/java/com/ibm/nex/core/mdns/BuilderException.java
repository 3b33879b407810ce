package com.ibm.nex.core.mdns;

/**
 * The {@link Builder} cannot encode a message.
 */
public class BuilderException extends RuntimeException
{
	private static final long serialVersionUID = 1L;

	/**
	 * Unchecked, so encoding methods need not declare it.
	 */
	public BuilderException(String message)
	{
		super(message);
	}

	public BuilderException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
