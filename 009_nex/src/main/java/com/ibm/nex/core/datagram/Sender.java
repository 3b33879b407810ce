package com.ibm.nex.core.datagram;

import com.ibm.nex.core.lifecycle.Lifecycle;

import java.io.IOException;
import java.net.InetAddress;

/**
 * Sends datagrams to a multicast group.
 */
public interface Sender extends Lifecycle {

	public InetAddress getAddress();

	public int getPort();

	public void send(byte[] data) throws IOException;

	/**
	 * Sends only the length bytes that start at offset in the array.
	 */
	public void send(byte[] data, int offset, int length) throws IOException;

	/**
	 * Closes the sender; closing it again does nothing.
	 */
	public void close();
}
