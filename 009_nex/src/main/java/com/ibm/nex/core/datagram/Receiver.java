package com.ibm.nex.core.datagram;

import com.ibm.nex.core.lifecycle.Lifecycle;

import java.net.InetAddress;

/**
 * Receives the datagrams of a multicast group and hands them to its listeners.
 */
public interface Receiver extends Lifecycle {

	public InetAddress getAddress();

	public int getPort();

	/**
	 * The multicast time-to-live passed to DatagramService.createReceiver.
	 */
	public int getTimeToLive();

	public void addDatagramListener(DatagramListener listener);

	public void removeDatagramListener(DatagramListener listener);

	/**
	 * Closes the receiver; closing it again does nothing.
	 */
	public void close();
}
