package com.ibm.nex.core.mdns;

import com.ibm.nex.core.datagram.DatagramEvent;
import com.ibm.nex.core.datagram.DatagramListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns received datagrams into parsed mDNS messages and hands each one to every registered
 * message listener.
 */
public class MessagePump implements DatagramListener
{

	// -------------------------------------------------------------------------
	// Public class properties
	// -------------------------------------------------------------------------

	public static final String COPYRIGHT =
			"\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	// -------------------------------------------------------------------------
	// Private instance fields
	// -------------------------------------------------------------------------

	/*
	 * The list of message listeners
	 */
	private List<MessageListener> listeners;

	// -------------------------------------------------------------------------
	// Constructors
	// -------------------------------------------------------------------------

	/*
	 * Creates a message pump
	 */
	public MessagePump()
	{
		this.listeners = new ArrayList<MessageListener>();
	}

	// -------------------------------------------------------------------------
	// Public instance methods
	// -------------------------------------------------------------------------

	/**
	 * Registers an mDNS message event listener with this message pump
	 * 
	 * @param listener
	 *            An mDNS message listener
	 */
	public void addMessageListener(
			MessageListener listener
			)
	{
		// Ignore null listeners
		if (listener == null)
		{
			return;
		}

		// Registration and delivery lock the same list, so a listener cannot be added while a
		// message is being delivered.
		synchronized (this.listeners)
		{
			// A listener already registered is not added twice, so it receives each message only
			// once.
			if (!this.listeners.contains(listener))
			{
				this.listeners.add(listener);
			}
		}
	}

	/**
	 * Unregisters a message listener from this message pump
	 * 
	 * @param listener
	 *            The listener to unregister
	 */
	public void removeMessageListener(
			MessageListener listener
			)
	{
		// Ignore null listeners
		if (listener == null)
		{
			return;
		}

		synchronized (this.listeners)
		{
			if (this.listeners.contains(listener))
			{
				this.listeners.remove(listener);
			}
		}
	}

	// -------------------------------------------------------------------------
	// Implementation of interface DatagramListener
	// -------------------------------------------------------------------------

	/**
	 * Indicates that a datagram has been received by the communication endpoint
	 */
	public void datagramReceived(
			DatagramEvent event
			)
	{
		// Datagrams that cannot be parsed, including those under 12 bytes, are dropped without
		// telling any listener.
		byte[] data = event.getData();
		Parser parser = new Parser(data);

		try
		{
			Message message = parser.parse();
			pump(message);
		}
		catch (IllegalArgumentException illegalArgumentException)
		{
			// Ignore the message (invalid mDNS message)
		}
		catch (Throwable throwable)
		{
			// Ignore the message (unhandled error in implementation)
		}
	}

	// -------------------------------------------------------------------------
	// Private instance methods
	// -------------------------------------------------------------------------

	/*
	 * Delivers mDNS messages to the listeners registered with this message pump
	 */
	private void pump(
			Message message
			)
	{
		// Listeners are called while the lock is held, so a listener that registers or removes a
		// listener from another thread during delivery will wait until delivery ends.
		synchronized (this.listeners)
		{
			if (this.listeners.isEmpty())
			{
				return;
			}

			// One event object is shared by all listeners of a message, so a listener that changes
			// the message changes what later listeners see.
			MessageEvent event = new MessageEvent(this, message);

			for (MessageListener listener : new ArrayList<MessageListener>(this.listeners))
			{
				try
				{
					// A failing listener does not stop delivery to the listeners after it.
					listener.messageReceived(event);
				}
				catch (Throwable throwable)
				{
					// Ignore errors raised by a listener
				}
			}
		}
	}
}
