/*
 * Validates a multicast group address and a port, then builds and initializes a sender or receiver
 * for them. Callers therefore get an object that has already been through init rather than one
 * that was only constructed.
 */
package com.ibm.nex.core.datagram;

import java.net.InetAddress;

public class DefaultDatagramService implements DatagramService {

	public static final String COPYRIGHT = "© Copyright Example Vendor 2011";

	@Override
	public Sender createSender(InetAddress address, int port) {
		if (address == null) {
			throw new IllegalArgumentException("The argument 'address' is null");
		}
		// Unicast addresses are rejected for both senders and receivers, before any socket is
		// opened.
		if (!address.isMulticastAddress()) {
			throw new IllegalArgumentException(
					"The argument 'address' (" + address.getHostAddress() + ") does not denote a multicast address");
		}
		// The range is 0 to 65535 inclusive, so -1 or 65536 throws here.
		if (port < 0 || port > 65535) {
			throw new IllegalArgumentException(
					"The argument 'port' (" + port + ") does not denote a valid port");
		}
		DefaultSender sender = new DefaultSender(address, port);
		sender.init();
		return sender;
	}

	@Override
	public Receiver createReceiver(InetAddress address, int port, int timeToLive) {
		if (address == null) {
			throw new IllegalArgumentException("The argument 'address' is null");
		}
		if (!address.isMulticastAddress()) {
			throw new IllegalArgumentException(
					"The argument 'address' (" + address.getHostAddress() + ") does not denote a multicast address");
		}
		if (port < 0 || port > 65535) {
			throw new IllegalArgumentException(
					"The argument 'port' (" + port + ") does not denote a valid port");
		}
		DefaultReceiver receiver = new DefaultReceiver(address, port, timeToLive);
		receiver.init();
		return receiver;
	}

}
