package com.ibm.nex.core.mdns;

/**
 * The data given to the {@link Parser} is not a valid mDNS message.
 */
public class ParserException extends RuntimeException
{
	private static final long serialVersionUID = 1L;

	/**
	 * Unchecked, so callers of the parser need not declare it.
	 */
	public ParserException(String message)
	{
		super(message);
	}

	public ParserException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
