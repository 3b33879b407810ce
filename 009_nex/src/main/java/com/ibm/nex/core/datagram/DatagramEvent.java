/*
 * Carries one received datagram from the Receiver that got it, which is the event source, to that
 * receiver's listeners.
 */
package com.ibm.nex.core.datagram;

import java.net.InetAddress;
import java.util.EventObject;

/**
 * A datagram received: the sender's address and port, and the data.
 */
public class DatagramEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private final InetAddress address;

	private final int port;

	private final byte[] data;

	public DatagramEvent(Receiver source, InetAddress address, int port, byte[] data) {
		super(source);
		this.address = address;
		this.port = port;
		this.data = data;
	}

	public InetAddress getAddress() {
		return address;
	}

	public int getPort() {
		return port;
	}

	/**
	 * Returns the array the event holds, so a listener that changes it changes what later
	 * listeners see.
	 */
	public byte[] getData() {
		return data;
	}
}
