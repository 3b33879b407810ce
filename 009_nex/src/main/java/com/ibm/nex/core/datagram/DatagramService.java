package com.ibm.nex.core.datagram;

import java.net.InetAddress;

/**
 * Creates senders and receivers of multicast datagrams.
 */
public interface DatagramService {

	/**
	 * @return an initialized sender to the multicast group and port
	 */
	public Sender createSender(InetAddress address, int port);

	/**
	 * @return an initialized receiver that has joined the multicast group on the port
	 */
	public Receiver createReceiver(InetAddress address, int port, int timeToLive);
}
