/*
 * Exercises DefaultReceiver directly. A receiver is built for a multicast group and port, then
 * init() is called before close or listener use. One test closes it twice. The live tests send ten
 * datagrams from a plain DatagramSocket while a MockDatagramListener records what the receiver
 * passes on. Live tests need both their family flag and the datagram flag clear.
 */
package com.ibm.nex.core.datagram;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.List;

public class DefaultReceiverTest extends AbstractDatagramTest { 

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";
	
	/**
	 * Catching Throwable makes any error or exception from the second close count as a failure,
	 * not only checked ones.
	 */
	public void testCloseIdempotency() throws Exception {		
		if (isIpv4Disabled()) {
			System.out.printf("Skipping testCloseIdempotency as IPv4 tests are disabled.\n");
			return;
		}
		
		DefaultReceiver receiver = new DefaultReceiver(InetAddress.getByName("230.0.0.1"), 4444, 255);
		receiver.init();
		
		receiver.close();
		 
		try {
			receiver.close();
		} catch (Throwable e) {
			fail("DefaultReceiver failed unexpectedly on second close");
		}
	}
	
		
	public void testReceiveOnIPv4() throws Exception {		
		if (isIpv4Disabled()) {
			System.out.printf("Skipping testReceiveOnIPv4 as IPv4 tests are disabled.\n");
			return;
		}
		
		if (isDatagramsDisabled()) {
			System.out.printf("Skipping testReceiveOnIPv4 as datagram tests are disabled.\n");
			return;
		}

		// The receiver is started before any datagram goes out, because multicast packets sent
		// before a socket is listening on the group are not queued for it.
		DefaultReceiver receiver = new DefaultReceiver(InetAddress.getByName("230.0.0.1"), 4444, 255);
		receiver.init();
		
		MockDatagramListener listener = new MockDatagramListener();
		receiver.addDatagramListener(listener);
		
		// An unbound socket on an ephemeral port is enough, since sending to a multicast group
		// needs no join.
		DatagramSocket socket = new DatagramSocket();
		
		InetAddress address = InetAddress.getByName("230.0.0.1");
		
		for (int i = 0; i < 10; i++) {
			// The first byte varies with i, from 0 to 9, but only bytes 1 and 2 are asserted, so
			// arrival order is not checked.
			byte[] data = { (byte) i, 4, 2 };
			
			DatagramPacket packet = new DatagramPacket(data, data.length, address, 4444);
			
			socket.send(packet);
			
			// The 250 ms pause per packet, about 2.5 s for ten, gives each datagram time to reach
			// the listener before it is detached. If a datagram arrives late, the count drops
			// below 10 and the test fails.
			Thread.sleep(250);
		}
		
		receiver.removeDatagramListener(listener);
		receiver.close();
	
		// The list is read only after the listener is detached and the receiver closed.
		List<DatagramEvent> events = listener.getEvents();
		
		assertEquals(10, events.size());
		
		for (DatagramEvent event : events) {
			// Each event must name this receiver as its source and carry a non-null address.
			assertSame(receiver, event.getSource());
			assertNotNull(event.getAddress());
			
			byte[] data = event.getData();
			assertEquals(3, data.length);
			assertEquals((byte) 4, data[1]);
			assertEquals((byte) 2, data[2]);
		}
	}

	/**
	 * IPv6 mirror of the IPv4 receive test, using the ff11 group on the same port.
	 */
	public void testReceiveOnIPv6() throws Exception {		
		if (isIpv6Disabled()) {
			System.out.printf("Skipping testReceiveOnIPv6 as IPv6 tests are disabled.\n");
			return;
		}
		
		if (isDatagramsDisabled()) {
			System.out.printf("Skipping testReceiveOnIPv6 as datagram tests are disabled.\n");
			return;
		}

		DefaultReceiver receiver = new DefaultReceiver(InetAddress.getByName("ff11:0:0:0:0:0:0:1"), 4444, 255);
		receiver.init();
		
		MockDatagramListener listener = new MockDatagramListener();
		receiver.addDatagramListener(listener);
		
		DatagramSocket socket = new DatagramSocket();
		
		InetAddress address = InetAddress.getByName("ff11:0:0:0:0:0:0:1");
		
		for (int i = 0; i < 10; i++) {
			byte[] data = { (byte) i, 4, 2 };
			
			DatagramPacket packet = new DatagramPacket(data, data.length, address, 4444);
			
			socket.send(packet);
			
			Thread.sleep(250);
		}
		
		receiver.removeDatagramListener(listener);
		receiver.close();
	
		List<DatagramEvent> events = listener.getEvents();
		
		assertEquals(10, events.size());
		
		for (DatagramEvent event : events) {
			assertSame(receiver, event.getSource());
			assertNotNull(event.getAddress());
			
			byte[] data = event.getData();
			assertEquals(3, data.length);
			assertEquals((byte) 4, data[1]);
			assertEquals((byte) 2, data[2]);
		}
	}
}
