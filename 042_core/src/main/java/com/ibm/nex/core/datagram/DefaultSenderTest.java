/*
 * Exercises DefaultSender. A sender is built for a group and port, and init() is called before any
 * send or close. Argument tests expect IllegalArgumentException for null data and for offset and
 * length pairs that fall outside the array. The live tests join the group with a MulticastSocket
 * on the same port, send two bytes, and check that exactly those bytes arrive. Every test is
 * skipped when its address family is disabled; live ones are also skipped when datagrams are
 * disabled.
 */
package com.ibm.nex.core.datagram;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;

public class DefaultSenderTest extends AbstractDatagramTest { 

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";
	
	/**
	 * A second close on an already closed sender must complete without throwing anything.
	 */
	public void testCloseIdempotency() throws Exception {		
		if (isIpv4Disabled()) {
			System.out.printf("Skipping testCloseIdempotency as IPv4 tests are disabled.\n");
			return;
		}
		
		DefaultSender sender = new DefaultSender(InetAddress.getByName("230.0.0.1"), 4444);
		sender.init();
		
		sender.close();
		 
		try {
			sender.close();
		} catch (Throwable e) {
			fail("DefaultSender failed unexpectedly on second close");
		}
	}
	
	/**
	 * Null must be refused in both overloads, even in the ranged form with offset 0 and length 0,
	 * where no byte would be read.
	 */
	public void testSendNullData() throws Exception {		
		if (isIpv4Disabled()) {
			System.out.printf("Skipping testSendNullData as IPv4 tests are disabled.\n");
			return;
		}

		DefaultSender sender = new DefaultSender(InetAddress.getByName("230.0.0.1"), 4444);
		sender.init();
		
		try {
			sender.send(null);
			fail("DefaultSender failed to reject null data");
		} catch (IllegalArgumentException e) {
			// Success
		}
		
		try {
			sender.send(null, 0, 0);
			fail("DefaultSender failed to reject null data");
		} catch (IllegalArgumentException e) {
			// Success
		}
		
		sender.close();
	}
	
	/**
	 * With a 2-byte array, offset -1 is negative. Offset 2 is one past the last index, 1, so both
	 * calls must be rejected.
	 */
	public void testSendInvalidOffset() throws Exception {		
		if (isIpv4Disabled()) {
			System.out.printf("Skipping testSendInvalidOffset as IPv4 tests are disabled.\n");
			return;
		}

		DefaultSender sender = new DefaultSender(InetAddress.getByName("230.0.0.1"), 4444);
		sender.init();
		
		byte[] data = { 4, 2 };
		
		try {
			sender.send(data, -1, 2);
			fail("DefaultSender failed to reject negative offset");
		} catch (IllegalArgumentException e) {
			// Success
		}

		try {
			sender.send(data, 2, 2);
			fail("DefaultSender failed to reject offset beyond data length");
		} catch (IllegalArgumentException e) {
			// Success
		}

		sender.close();
	}

	/**
	 * Length -1 at a valid offset 0 must be rejected.
	 */
	public void testSendInvalidLength() throws Exception {		
		if (isIpv4Disabled()) {
			System.out.printf("Skipping testSendInvalidLength as IPv4 tests are disabled.\n");
			return;
		}
		
		DefaultSender sender = new DefaultSender(InetAddress.getByName("230.0.0.1"), 4444);
		sender.init();
		
		byte[] data = { 4, 2 };
		
		try {
			sender.send(data, 0, -1);
			fail("DefaultSender failed to reject negative length");
		} catch (IllegalArgumentException e) {
			// Success
		}

		sender.close();
	}

	/**
	 * Offset 0 plus length 4 gives an end of 4, past the array's 2 bytes, so the call must be
	 * rejected.
	 */
	public void testSendInvalidOffsetPlusLength() throws Exception {		
		if (isIpv4Disabled()) {
			System.out.printf("Skipping testSendInvalidOffsetPlusLength as IPv4 tests are disabled.\n");
			return;
		}
		
		DefaultSender sender = new DefaultSender(InetAddress.getByName("230.0.0.1"), 4444);
		sender.init();
		
		byte[] data = { 4, 2 };
		
		try {
			sender.send(data, 0, 4);
			fail("DefaultSender failed to reject offset + length beyond data length");
		} catch (IllegalArgumentException e) {
			// Success
		}
		
		sender.close();
	}
	
	public void testSendOnIPv4() throws Exception {		
		if (isIpv4Disabled()) {
			System.out.printf("Skipping testSendOnIPv4 as IPv4 tests are disabled.\n");
			return;
		}
		
		if (isDatagramsDisabled()) {
			System.out.printf("Skipping testSendOnIPv4 as datagram tests are disabled.\n");
			return;
		}

		// The receiving socket binds the port the sender targets and joins the group before the
		// send, so the datagram is delivered to it.
		MulticastSocket socket = new MulticastSocket(4444);
		
		socket.setTimeToLive(255);
		
		InetAddress address = InetAddress.getByName("230.0.0.1");
		
		socket.joinGroup(address);
		
		// With a 5000 ms timeout, receive throws SocketTimeoutException instead of blocking
		// forever if nothing arrives.
		socket.setSoTimeout(5000);
		
		// The 16-byte buffer is larger than the 2-byte payload. getLength then reports 2, and only
		// buffer[0] and buffer[1] are compared.
		byte[] buffer = new byte[16];
		
		DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
		
		DefaultSender sender = new DefaultSender(InetAddress.getByName("230.0.0.1"), 4444);
		sender.init();
		
		byte[] data = { 4, 2 };
		
		// The whole-array overload is used here, while the IPv6 test uses the ranged form with 0
		// and data.length, so both overloads are exercised.
		sender.send(data);

		socket.receive(packet);
		
		assertEquals(2, packet.getLength());
		assertEquals((byte) 4, buffer[0]);
		assertEquals((byte) 2, buffer[1]);
		
		// The group is left and the socket closed before the sender is closed.
		socket.leaveGroup(address);
		socket.close();
		
		sender.close();
	}

	public void testSendOnIPv6() throws Exception {		
		if (isIpv6Disabled()) {
			System.out.printf("Skipping testSendOnIPv6 as IPv6 tests are disabled.\n");
			return;
		}
		
		if (isDatagramsDisabled()) {
			System.out.printf("Skipping testSendOnIPv6 as datagram tests are disabled.\n");
			return;
		}

		String disabled = System.getProperty("com.ibm.nex.core.datagram.disabled", "false");
		
		if (disabled.equalsIgnoreCase("true")) {
			System.out.printf("Skipping testSendOnIPv6 as actual datagram send/receive has been disabled.\n");
			return;
		}
		
		MulticastSocket socket = new MulticastSocket(4444);
		
		socket.setTimeToLive(255);
		
		InetAddress address = InetAddress.getByName("ff11:0:0:0:0:0:0:1");
		
		socket.joinGroup(address);
		
		socket.setSoTimeout(5000);
		
		byte[] buffer = new byte[16];
		
		DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
		
		DefaultSender sender = new DefaultSender(InetAddress.getByName("ff11:0:0:0:0:0:0:1"), 4444);
		sender.init();
		
		byte[] data = { 4, 2 };
		
		// The ranged form covering the full array must deliver the same two bytes as the
		// whole-array form.
		sender.send(data, 0, data.length);

		socket.receive(packet);
		
		assertEquals(2, packet.getLength());
		assertEquals((byte) 4, buffer[0]);
		assertEquals((byte) 2, buffer[1]);
		
		socket.leaveGroup(address);
		socket.close();
		
		sender.close();
	}
}
