/*
 * Checks that a listener which removes itself inside messageReceived does not keep the message
 * from the listener registered after it. Two identical datagrams go to the pump: the first reaches
 * both listeners, the second only the one that stayed, giving "[once, always, always]".
 */
package com.ibm.nex.core.mdns;

import static org.junit.Assert.assertEquals;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.ibm.nex.core.datagram.DatagramEvent;
import com.ibm.nex.core.datagram.DefaultReceiver;

/**
 * Delivery of a received mDNS message to the listeners of the pump.
 */
public class MessagePumpTest {

	@Test
	public void aListenerThatRemovesItselfDoesNotKeepTheMessageFromTheListenersAfterIt() {
		final MessagePump pump = new MessagePump();
		final List<String> calls = new ArrayList<String>();
		pump.addMessageListener(new MessageListener() {
			public void messageReceived(MessageEvent event) {
				calls.add("once");
				pump.removeMessageListener(this);
			}
		});
		pump.addMessageListener(new MessageListener() {
			public void messageReceived(MessageEvent event) {
				calls.add("always");
			}
		});
		// An empty query: id 1 and all counts 0.
		byte[] data = new byte[] { 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
		// The receiver only serves as the source of the events; the datagrams are handed to the
		// pump directly through datagramReceived.
		DefaultReceiver receiver = new DefaultReceiver(InetAddress.getLoopbackAddress(), 5353, 255);

		pump.datagramReceived(new DatagramEvent(receiver, InetAddress.getLoopbackAddress(), 5353, data));
		pump.datagramReceived(new DatagramEvent(receiver, InetAddress.getLoopbackAddress(), 5353, data));

		assertEquals("[once, always, always]", calls.toString());
	}
}
