/*
 * Carries one received mDNS message from the MessagePump that read it to its listeners, with the
 * pump as the event source.
 */
package com.ibm.nex.core.mdns;

import java.util.EventObject;

/**
 * An mDNS message the {@link MessagePump} received.
 */
public class MessageEvent extends EventObject
{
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
