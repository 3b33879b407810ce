/*
 * Checks that DefaultDatagramService validates its arguments and builds senders and receivers. For
 * each kind it expects an IllegalArgumentException for a null address, a loopback address and a
 * port out of range. A successful call must return an object that reports the group and port it
 * was given; the test then closes it. IPv4 and IPv6 cases return early, and so pass, when the base
 * class reports that family disabled. Each test builds its own service, so no state carries over
 * between tests.
 */
package com.ibm.nex.core.datagram;

import java.net.InetAddress;

public class DefaultDatagramServiceTest extends AbstractDatagramTest {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";
		
	/**
	 * Runs with no family check, because a null address needs no network support to be rejected.
	 */
	public void testCreateSenderNullAddress() {
		DefaultDatagramService service = new DefaultDatagramService();
		
		try {
			service.createSender(null, 4444);
			// fail throws AssertionFailedError, which the catch for IllegalArgumentException does
			// not swallow, so accepting the bad value fails the test.
			fail("DefaultDatagramService failed to reject null address");
		} catch (IllegalArgumentException e) {
			// Success
		}
	}

	public void testCreateSenderNonMulticastIPv4Address() throws Exception {
		if (isIpv4Disabled()) {
			System.out.printf("Skipping testCreateSenderNonMulticastIPv4Address as IPv4 tests are disabled.\n");
			return;
		}

		DefaultDatagramService service = new DefaultDatagramService();
		
		try {
			service.createSender(InetAddress.getByName("127.0.0.1"), 4444);
			fail("DefaultDatagramService failed to reject non-multicast address");
		} catch (IllegalArgumentException e) {
			// Success
		}
	}
	
	/**
	 * ::1 is the IPv6 loopback address and does not start with ff, the IPv6 multicast prefix, so
	 * it must be refused.
	 */
	public void testCreateSenderNonMulticastIPv6Address() throws Exception {
		if (isIpv6Disabled()) {
			System.out.printf("Skipping testCreateSenderNonMulticastIPv6Address as IPv6 tests are disabled.\n");
			return;
		}

		DefaultDatagramService service = new DefaultDatagramService();
		
		try {
			service.createSender(InetAddress.getByName("::1"), 4444);
			fail("DefaultDatagramService failed to reject non-multicast address");
		} catch (IllegalArgumentException e) {
			// Success
		}
	}
	
	/**
	 * Uses a valid multicast group so that only the port can cause the rejection. -1 is below zero
	 * and 100000 is above 65535, the largest UDP port. Each bound gets its own try block so both
	 * are checked.
	 */
	public void testCreateSenderInvalidPort() throws Exception {
		if (isIpv4Disabled()) {
			System.out.printf("Skipping testCreateSenderInvalidPort as IPv4 tests are disabled.\n");
			return;
		}

		DefaultDatagramService service = new DefaultDatagramService();
		
		try {
			service.createSender(InetAddress.getByName("230.0.0.1"), -1);
			fail("DefaultDatagramService failed to reject invalid port");
		} catch (IllegalArgumentException e) {
			// Success
		}
		
		try {
			service.createSender(InetAddress.getByName("230.0.0.1"), 100000);
			fail("DefaultDatagramService failed to reject invalid port");
		} catch (IllegalArgumentException e) {
			// Success
		}
	}

	public void testCreateSenderForIPv4Address() throws Exception {
		if (isIpv4Disabled()) {
			System.out.printf("Skipping testCreateSenderForIPv4Address as IPv4 tests are disabled.\n");
			return;
		}
		
		DefaultDatagramService service = new DefaultDatagramService();
		
		Sender sender = service.createSender(InetAddress.getByName("230.0.0.1"), 4444);
		
		assertNotNull(sender);
		assertTrue(sender.getAddress().isMulticastAddress());
		assertEquals("230.0.0.1", sender.getAddress().getHostAddress());
		assertEquals(4444, sender.getPort());
		assertTrue(sender.getAddress().isMulticastAddress());
		
		sender.close();
	}
	
	/**
	 * ff11:0:0:0:0:0:0:1 begins with ff, so it is multicast. Java writes IPv6 host addresses
	 * without zero compression, which is why the expected string keeps all eight groups.
	 */
	public void testCreateSenderForIPv6Address() throws Exception {
		if (isIpv6Disabled()) {
			System.out.printf("Skipping testCreateSenderForIPv6Address as IPv6 tests are disabled.\n");
			return;
		}
		
		DefaultDatagramService service = new DefaultDatagramService();
		
		Sender sender = service.createSender(InetAddress.getByName("ff11:0:0:0:0:0:0:1"), 4444);
		
		assertNotNull(sender);
		assertTrue(sender.getAddress().isMulticastAddress());
		assertEquals("ff11:0:0:0:0:0:0:1", sender.getAddress().getHostAddress());
		assertEquals(4444, sender.getPort());
		assertTrue(sender.getAddress().isMulticastAddress());
		
		sender.close();
	}
	
	/**
	 * The third argument stays 255 in every receiver case, so only the address or port varies
	 * between tests.
	 */
	public void testCreateReceiverNullAddress() {
		DefaultDatagramService service = new DefaultDatagramService();
		
		try {
			service.createReceiver(null, 4444, 255);
			fail("DefaultDatagramService failed to reject null address");
		} catch (IllegalArgumentException e) {
			// Success
		}
	}

	/**
	 * The receiver factory must apply the same multicast check as the sender factory, here with
	 * IPv4 loopback.
	 */
	public void testCreateReceiverNonMulticastIPv4Address() throws Exception {
		if (isIpv4Disabled()) {
			System.out.printf("Skipping testCreateReceiverNonMulticastIPv4Address as IPv4 tests are disabled.\n");
			return;
		}

		DefaultDatagramService service = new DefaultDatagramService();
		
		try {
			service.createReceiver(InetAddress.getByName("127.0.0.1"), 4444, 255);
			fail("DefaultDatagramService failed to reject non-multicast address");
		} catch (IllegalArgumentException e) {
			// Success
		}
	}
	
	/**
	 * IPv6 loopback must be rejected by the receiver factory too.
	 */
	public void testCreateReceiverNonMulticastIPv6Address() throws Exception {
		if (isIpv6Disabled()) {
			System.out.printf("Skipping testCreateReceiverNonMulticastIPv6Address as IPv6 tests are disabled.\n");
			return;
		}

		DefaultDatagramService service = new DefaultDatagramService();
		
		try {
			service.createReceiver(InetAddress.getByName("::1"), 4444, 255);
			fail("DefaultDatagramService failed to reject non-multicast address");
		} catch (IllegalArgumentException e) {
			// Success
		}
	}
	
	/**
	 * Same port bounds as the sender test: -1 and 100000 on a valid group must each be refused.
	 */
	public void testCreateReceiverInvalidPort() throws Exception {
		if (isIpv4Disabled()) {
			System.out.printf("Skipping testCreateReceiverInvalidPort as IPv4 tests are disabled.\n");
			return;
		}

		DefaultDatagramService service = new DefaultDatagramService();
		
		try {
			service.createReceiver(InetAddress.getByName("230.0.0.1"), -1, 255);
			fail("DefaultDatagramService failed to reject invalid port");
		} catch (IllegalArgumentException e) {
			// Success
		}
		
		try {
			service.createReceiver(InetAddress.getByName("230.0.0.1"), 100000, 255);
			fail("DefaultDatagramService failed to reject invalid port");
		} catch (IllegalArgumentException e) {
			// Success
		}
	}
	
	/**
	 * On success the receiver must report the group and port it was created with.
	 */
	public void testCreateReceiverForIPv4Address() throws Exception {
		if (isIpv4Disabled()) {
			System.out.printf("Skipping testCreateReceiverForIPv4Address as IPv4 tests are disabled.\n");
			return;
		}
		
		DefaultDatagramService service = new DefaultDatagramService();
		
		Receiver receiver = service.createReceiver(InetAddress.getByName("230.0.0.1"), 4444, 255);
		
		assertNotNull(receiver);
		assertTrue(receiver.getAddress().isMulticastAddress());
		assertEquals("230.0.0.1", receiver.getAddress().getHostAddress());
		assertEquals(4444, receiver.getPort());
		assertTrue(receiver.getAddress().isMulticastAddress());
		
		receiver.close();
	}

	/**
	 * IPv6 counterpart of the receiver success case, with the same uncompressed address string.
	 */
	public void testCreateReceiverForIPv6Address() throws Exception {
		if (isIpv6Disabled()) {
			System.out.printf("Skipping testCreateReceiverForIPv6Address as IPv6 tests are disabled.\n");
			return;
		}
		
		DefaultDatagramService service = new DefaultDatagramService();
		
		Receiver receiver = service.createReceiver(InetAddress.getByName("ff11:0:0:0:0:0:0:1"), 4444, 255);
		
		assertNotNull(receiver);
		assertTrue(receiver.getAddress().isMulticastAddress());
		assertEquals("ff11:0:0:0:0:0:0:1", receiver.getAddress().getHostAddress());
		assertEquals(4444, receiver.getPort());
		assertTrue(receiver.getAddress().isMulticastAddress());
		
		receiver.close();
	}

}
