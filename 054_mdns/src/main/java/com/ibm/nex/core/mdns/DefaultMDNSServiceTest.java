package com.ibm.nex.core.mdns;

import com.ibm.nex.core.datagram.DefaultDatagramService;
import com.ibm.nex.core.datagram.Receiver;
import com.ibm.nex.core.datagram.Sender;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import junit.framework.TestCase;

public class DefaultMDNSServiceTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012";

	/**
	 * Tests argument validation.
	 * 
	 * @throws Exception
	 */
	public void testArgumentValidation() throws Exception {

		DefaultDatagramService datagramService = new DefaultDatagramService();
		DefaultMDNSService mDNService = new DefaultMDNSService();
		// Every test wires the datagram service into the mDNS service before init and calls
		// destroy at the end.
		mDNService.setDatagramService(datagramService);

		mDNService.init();

		// Test register service
		ServiceInformation serviceInformation = null;

		// Rejection is the passing path: the IllegalArgumentException is swallowed, and reaching
		// fail() means the check was missing.
		try {
			mDNService.registerService(serviceInformation);
			fail("DefaultMDNSService failed to reject null service information");
		} catch (IllegalArgumentException e) {
		}

		serviceInformation = new ServiceInformation();

		try {
			mDNService.registerService(serviceInformation);
			fail("DefaultMDNSService failed to reject service information with null name");
		} catch (IllegalArgumentException e) {
		}

		// The object is fixed one field at a time, so each call fails on the next rule only: name,
		// then local, then a non-zero TTL, then addresses.
		serviceInformation.setName("_optim._designer._udp.local");
		serviceInformation.setLocal(false);

		try {
			mDNService.registerService(serviceInformation);
			fail("DefaultMDNSService failed to reject non-local service information");
		} catch (IllegalArgumentException e) {
		}

		serviceInformation.setLocal(true);
		serviceInformation.setTTL(0);

		try {
			mDNService.registerService(serviceInformation);
			fail("DefaultMDNSService failed to reject service information with zero TTL");
		} catch (IllegalArgumentException e) {
		}

		serviceInformation.setTTL(120);

		try {
			mDNService.registerService(serviceInformation);
			fail("DefaultMDNSService failed to reject service information with null addresses");
		} catch (IllegalArgumentException e) {
		}

		// An empty list is refused just like a null one, so registration needs at least one
		// address.
		serviceInformation.setAddresses(new ArrayList<InetAddress>());

		try {
			mDNService.registerService(serviceInformation);
			fail("DefaultMDNSService failed to reject service information with empty addresses");
		} catch (IllegalArgumentException e) {
		}

		// Test unregister services

		serviceInformation = null;

		try {
			mDNService.unregisterService(serviceInformation);
			fail("DefaultMDNSService failed to reject null service information");
		} catch (IllegalArgumentException e) {
		}

		serviceInformation = new ServiceInformation();

		try {
			mDNService.unregisterService(serviceInformation);
			fail("DefaultMDNSService failed to reject service information with null name");
		} catch (IllegalArgumentException e) {
		}

		serviceInformation.setName("_optim._designer._udp.local");
		serviceInformation.setLocal(false);

		try {
			mDNService.registerService(serviceInformation);
			fail("DefaultMDNSService failed to reject non-local service information");
		} catch (IllegalArgumentException e) {
		}

		// The String cast selects the name-based overload of unregisterService; a bare null would
		// match both overloads and not compile.
		try {
			mDNService.unregisterService((String) null);
			fail("DefaultMDNSService failed to reject null name");
		} catch (IllegalArgumentException e) {
		}

		// Test has service

		try {
			mDNService.hasService(null);
			fail("DefaultMDNSService failed to reject null name");
		} catch (IllegalArgumentException e) {
		}

		// Test get service

		try {
			mDNService.getService(null);
			fail("DefaultMDNSService failed to reject null name");
		} catch (IllegalArgumentException e) {
		}

		// Test discover service

		try {
			mDNService.discoverService(null, 1000);
			fail("DefaultMDNSService failed to reject null name");
		} catch (IllegalArgumentException e) {
		}

		// A negative timeout is refused; whether a timeout of zero is accepted is not covered
		// here.
		try {
			mDNService.discoverService("_dd._optim._udp.local", -1000);
			fail("DefaultMDNSService failed to reject negative timeout");
		} catch (IllegalArgumentException e) {
		}

		mDNService.destroy();
	}

	/**
	 * Tests local service registration.
	 * 
	 * @throws Exception
	 */
	public void testLocalServiceRegistration() throws Exception {

		DefaultDatagramService datagramService = new DefaultDatagramService();
		DefaultMDNSService mDNService = new DefaultMDNSService();

		mDNService.setDatagramService(datagramService);

		mDNService.init();

		// The consumer listener is attached before registerService so it receives the events that
		// registration raises for this name.
		MockServiceConsumerListener serviceConsumerListener = new MockServiceConsumerListener();
		mDNService.addServiceConsumerListener("_dd._optim._udp.local",
				serviceConsumerListener);

		MockMessageListener messageListener = new MockMessageListener();

		// The pump is attached before registration so the announcement packets multicast on the
		// mDNS group are captured.
		Receiver receiver = datagramService.createReceiver(
				InetAddress.getByName("224.0.0.251"), 5353, 255);
		MessagePump messagePump = new MessagePump();
		messagePump.addMessageListener(messageListener);
		receiver.addDatagramListener(messagePump);

		// Before registration, lookups of an unknown name return false and null rather than
		// throwing.
		assertFalse(mDNService.hasService("_dd._optim._udp.local"));
		assertNull(mDNService.getService("_dd._optim._udp.local"));

		List<InetAddress> addresses = new ArrayList<InetAddress>();
		addresses.add(InetAddress.getByName("230.0.0.1"));

		Map<String, String> text = new HashMap<String, String>();
		text.put("version", "9.1.0");

		List<Pointer> pointers = new ArrayList<Pointer>();
		// Pointer arguments are name, TTL 120, class 1 and destination, matching the PTR
		// assertions further down.
		pointers.add(new Pointer("_services._dns-sd._udp.local", 120, 1,
				"_dd._optim._udp.local"));

		// The name, TTL 120 and port 4444 reappear in the SRV answer, the address list in the A
		// additional, the text map in the TXT answer and the pointers in the PTR answer.
		ServiceInformation serviceInformation = new ServiceInformation(
				"_dd._optim._udp.local", 120, 4444, null, addresses, text,
				pointers);

		mDNService.registerService(serviceInformation);

		// Registration is visible right away through hasService and getService, without waiting
		// for network traffic.
		assertTrue(mDNService.hasService("_dd._optim._udp.local"));
		assertNotNull(mDNService.getService("_dd._optim._udp.local"));

		// Two consumer events are expected; the size assertion below is what actually enforces the
		// count.
		serviceConsumerListener.waitForEvents(2, 5000);

		receiver.removeDatagramListener(messagePump);
		messagePump.removeMessageListener(messageListener);

		receiver.close();

		mDNService.removeServiceConsumerListener("_dd._optim._udp.local",
				serviceConsumerListener);

		List<ServiceEvent> events = serviceConsumerListener.getEvents();
		assertEquals(2, events.size());

		for (ServiceEvent event : events) {
			assertEquals("_dd._optim._udp.local", event.getName());
		}

		// The order matters: the type 3 event must come before the type 4 event.
		assertEquals(3, events.get(0).getType());
		assertEquals(4, events.get(1).getType());

		List<MessageEvent> messageEvents = messageListener.getEvents();
		assertFalse(messageEvents.isEmpty());

		boolean gotIt = false;

		// Other traffic on the group may also be captured, so only the first message whose SRV
		// answer names this service is checked.
		for (MessageEvent messageEvent : messageEvents) {
			Message message = messageEvent.getMessage();
			// 33 is the SRV record type
			ResourceRecord srvAnswer = message.getAnswer(33);

			if (srvAnswer == null) {
				continue;
			}

			String name = srvAnswer.getName();

			if (!name.equals("_dd._optim._udp.local")) {
				continue;
			}

			gotIt = true;

			// 32769 is 0x8001, class IN with the mDNS cache-flush bit set; priority and weight are
			// 0 because the constructor was given none.
			assertEquals(32769, srvAnswer.getClazz());
			assertEquals(120, srvAnswer.getTTL());
			assertEquals(0, srvAnswer.getPriority());
			assertEquals(0, srvAnswer.getWeight());
			assertEquals(4444, srvAnswer.getPort());

			// Type 16 is TXT; its key/value text decodes back to the map that was registered.
			ResourceRecord txtAnswer = message.getAnswer(16);
			assertNotNull(txtAnswer);
			assertEquals("_dd._optim._udp.local", txtAnswer.getName());

			text = txtAnswer.getText();
			assertEquals("9.1.0", text.get("version"));

			// Type 12 is PTR; its class 1 is plain IN without the cache-flush bit, as the Pointer
			// was built.
			ResourceRecord ptrAnswer = message.getAnswer(12);
			assertNotNull(ptrAnswer);
			assertEquals("_services._dns-sd._udp.local", ptrAnswer.getName());
			assertEquals(120, ptrAnswer.getTTL());
			assertEquals(1, ptrAnswer.getClazz());
			assertEquals("_dd._optim._udp.local", ptrAnswer.getDestination());

			ResourceRecord aAdditional = message
					.getAdditional(1);
			assertNotNull(aAdditional);
			InetAddress address = aAdditional.getAddress();
			assertEquals("230.0.0.1", address.getHostName());

			break;
		}

		// gotIt ensures that at least one captured packet held the expected SRV answer.
		assertTrue(gotIt);

		mDNService.destroy();
	}

	/**
	 * Tests local service unregistration.
	 * 
	 * @throws Exception
	 */
	public void testLocalServiceUnregistration() throws Exception {

		DefaultDatagramService datagramService = new DefaultDatagramService();
		DefaultMDNSService mDNService = new DefaultMDNSService();

		mDNService.setDatagramService(datagramService);

		mDNService.init();

		// Here the information is built through setters rather than the constructor, with
		// priority, weight and port set explicitly.
		ServiceInformation serviceInformation = new ServiceInformation();
		serviceInformation.setName("_dd._optim._udp.local");
		serviceInformation.setLocal(true);
		serviceInformation.setTTL(120);

		serviceInformation.setPriority(0);
		serviceInformation.setWeight(0);
		serviceInformation.setPort(4444);

		List<InetAddress> addresses = new ArrayList<InetAddress>();
		addresses.add(InetAddress.getByName("230.0.0.1"));
		serviceInformation.setAddresses(addresses);

		Map<String, String> text = new HashMap<String, String>();
		text.put("version", "9.1.0");
		serviceInformation.setText(text);

		MockServiceConsumerListener serviceConsumerListener = new MockServiceConsumerListener();
		mDNService.addServiceConsumerListener("_dd._optim._udp.local",
				serviceConsumerListener);

		MockMessageListener messageListener = new MockMessageListener();

		Receiver receiver = datagramService.createReceiver(
				InetAddress.getByName("224.0.0.251"), 5353, 255);
		MessagePump messagePump = new MessagePump();
		messagePump.addMessageListener(messageListener);
		receiver.addDatagramListener(messagePump);

		mDNService.registerService(serviceInformation);

		assertTrue(mDNService.hasService("_dd._optim._udp.local"));
		assertNotNull(mDNService.getService("_dd._optim._udp.local"));

		// Both listeners are waited on and then cleared, so the assertions below see only what
		// unregistration produced.
		serviceConsumerListener.waitForEvents(2, 5000);
		messageListener.waitForEvents(1, 5000);

		serviceConsumerListener.clear();
		messageListener.clear();

		mDNService.unregisterService("_dd._optim._udp.local");

		// Removal is visible right away through hasService and getService.
		assertFalse(mDNService.hasService("_dd._optim._udp.local"));
		assertNull(mDNService.getService("_dd._optim._udp.local"));

		serviceConsumerListener.waitForEvents(1, 5000);
		messageListener.waitForEvents(1, 5000);

		receiver.removeDatagramListener(messagePump);
		messagePump.removeMessageListener(messageListener);

		receiver.close();

		mDNService.removeServiceConsumerListener("_dd._optim._udp.local",
				serviceConsumerListener);

		List<ServiceEvent> events = serviceConsumerListener.getEvents();
		assertFalse(events.isEmpty());

		boolean gotIt = false;

		for (ServiceEvent event : events) {
			// Only type 5 events for this name count; events of other types are skipped.
			if (event.getType() != 5) {
				continue;
			}

			String name = event.getName();

			if (name.equals("_dd._optim._udp.local")) {
				gotIt = true;
				break;
			}
		}

		assertTrue(gotIt);

		List<MessageEvent> messageEvents = messageListener.getEvents();
		assertFalse(messageEvents.isEmpty());

		gotIt = false;

		// The withdrawal shows on the wire as a PTR answer for the service with TTL 0, the mDNS
		// way of telling caches to drop a record.
		for (MessageEvent messageEvent : messageEvents) {
			Message message = messageEvent.getMessage();
			ResourceRecord ptrAnswer = message.getAnswer(12);

			if (ptrAnswer == null) {
				continue;
			}

			String destination = ptrAnswer.getDestination();

			if (destination.equals("_dd._optim._udp.local")) {
				gotIt = true;

				assertEquals(1, ptrAnswer.getClazz());
				assertEquals(0, ptrAnswer.getTTL());

				break;
			}
		}

		assertTrue(gotIt);

		mDNService.destroy();
	}

	/**
	 * Tests remote service registration.
	 * 
	 * @throws Exception
	 */
	public void testRemoteServiceRegistration() throws Exception {

		DefaultDatagramService datagramService = new DefaultDatagramService();

		DefaultMDNSService mDNService = new DefaultMDNSService();

		mDNService.setDatagramService(datagramService);

		mDNService.init();

		MockServiceConsumerListener serviceConsumerListener = new MockServiceConsumerListener();
		mDNService.addServiceConsumerListener("_dd._optim._udp.local",
				serviceConsumerListener);

		// The sender targets the same mDNS group and port, so the service's own receiver sees this
		// packet as coming from another host.
		Sender sender = datagramService.createSender(
				InetAddress.getByName("224.0.0.251"), 5353);

		RecordFactory recordFactory = new RecordFactory();

		Message message = new Message();
		message.setId(0);
		// 33792 is 0x8400, a DNS response with the authoritative-answer bit set.
		message.setFlags(33792);
		// The SRV values (class 32769, TTL 120, port 4444) mirror what the local test asserts; its
		// target host is resolved by the A additional below.
		message.getAnswers().add(
				recordFactory.createSRV("_dd._optim._udp.local", 32769, 120, 0,
						0, 4444, "servhost.local"));
		message.getAnswers().add(
				recordFactory.createPTR("_services._dns-sd._udp.local", 1, 120,
						"_dd._optim._udp.local"));
		message.getAdditionals().add(
				recordFactory.createA("servhost.local", 32769, 120,
						InetAddress.getByName("230.0.0.1")));

		// Builder turns the message into the payload that sender.send transmits.
		Builder builder = new Builder(message);

		sender.send(builder.build());

		// The packet alone must produce a type 3 event for the name, with no local registerService
		// call.
		serviceConsumerListener.waitForEvents(1, 5000);

		List<ServiceEvent> events = serviceConsumerListener.getEvents();
		assertFalse(events.isEmpty());

		boolean gotIt = false;

		for (ServiceEvent event : events) {
			if (event.getType() != 3) {
				continue;
			}

			String name = event.getName();

			if (name.equals("_dd._optim._udp.local")) {
				gotIt = true;
				break;
			}
		}

		assertTrue(gotIt);

		// Discovery returns the information learned from the received packet; its single pointer
		// matches the PTR record that was sent.
		ServiceInformation serviceInformation = mDNService.discoverService(
				"_dd._optim._udp.local", 2000);
		assertNotNull(serviceInformation);

		List<Pointer> pointers = serviceInformation.getPointers();
		assertNotNull(pointers);
		assertEquals(1, pointers.size());

		Pointer pointer = pointers.get(0);
		assertEquals("_services._dns-sd._udp.local", pointer.getName());
		assertEquals(120, pointer.getTTL());
		assertEquals(1, pointer.getClazz());
		assertEquals("_dd._optim._udp.local", pointer.getDestination());

		// A service learned from the network is also reported by hasService and getService.
		assertTrue(mDNService.hasService("_dd._optim._udp.local"));
		assertNotNull(mDNService.getService("_dd._optim._udp.local"));

		mDNService.destroy();
	}
}
