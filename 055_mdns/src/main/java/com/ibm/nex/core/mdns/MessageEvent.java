package com.ibm.nex.core.mdns;

import java.util.EventObject;

/**
 * An mDNS message the {@link MessagePump} received.
 */
public class MessageEvent extends EventObject
{
	public static final String COPYRIGHT =
			"\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	private static final long serialVersionUID = 1L;

	private final Message message;

	public MessageEvent(MessagePump source, Message message)
	{
		super(source);
		this.message = message;
	}

	public Message getMessage()
	{
		return message;
	}
}
