/*
 * Checks HeartBeatListenerManager, which routes heartbeat results for a connection descriptor to
 * listeners. A listener is registered either for one descriptor or, without a descriptor, for
 * every descriptor. fireConnectionHeartBeat builds a HeartBeatEvent from the descriptor's six
 * settings plus a success flag and an error code, and hands it to each matching listener. The
 * tests pin that a listener registered both ways gets each event once, that repeated or null
 * registrations cause no error, and that removal stops delivery.
 */
package com.ibm.nex.informix.connectivity.internal;

import com.ibm.nex.informix.connectivity.HeartBeatEvent;

import java.util.List;

import junit.framework.TestCase;

/**
 * Unit tests for the {@link HeartBeatListenerManager} class.
 * 
 */
public class HeartBeatListenerManagerTest extends TestCase {

	// The plug-ins copyright
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2011";
	
	/**
	 * Tests the retrieval of connection descriptors from the manager.
	 */
	public void testConnectionDescriptors() {
		MockConnectionFactory connectionFactory = new MockConnectionFactory();
		HeartBeatListenerManager listenerManager = new HeartBeatListenerManager(connectionFactory);
		MockHeartBeatListener listener = new MockHeartBeatListener();
		ConnectionDescriptor connectionDescriptor1 = new ConnectionDescriptor("localhost", 9088, "sysmaster", "ol_informix1170", "johndoe", "secret");
		listenerManager.addHeartBeatListener(connectionDescriptor1, listener);
		// Descriptor 2 differs from descriptor 1 only in host, which is enough to make them
		// separate keys. The same listener registered under both yields two listed descriptors.
		ConnectionDescriptor connectionDescriptor2 = new ConnectionDescriptor("10.0.0.1", 9088, "sysmaster", "ol_informix1170", "johndoe", "secret");
		listenerManager.addHeartBeatListener(connectionDescriptor2, listener);
		List<ConnectionDescriptor> connectionDescriptors = listenerManager.getConnectionDescriptors();
		assertNotNull(connectionDescriptors);
		assertEquals(2, connectionDescriptors.size());
		assertTrue(connectionDescriptors.contains(connectionDescriptor1));
		assertTrue(connectionDescriptors.contains(connectionDescriptor2));
		
		// Removing the listener from each descriptor leaves that descriptor with no listeners. The
		// test requires it then drops out of the list, giving an empty but non-null list.
		listenerManager.removeHeartBeatListener(connectionDescriptor1, listener);
		listenerManager.removeHeartBeatListener(connectionDescriptor2, listener);
		connectionDescriptors = listenerManager.getConnectionDescriptors();
		assertNotNull(connectionDescriptors);
		assertTrue(connectionDescriptors.isEmpty());
	}
	
	/**
	 * Tests firing events to a listener registered against the connection
	 * descriptor.
	 */
	public void testSpecificConnection() {
		MockConnectionFactory connectionFactory = new MockConnectionFactory();
		HeartBeatListenerManager listenerManager = new HeartBeatListenerManager(connectionFactory);
		
		ConnectionDescriptor connectionDescriptor = new ConnectionDescriptor("localhost", 9088, "sysmaster", "ol_informix1170", "johndoe", "secret");
		
		MockHeartBeatListener listener = new MockHeartBeatListener();
		listenerManager.addHeartBeatListener(connectionDescriptor, listener);
		assertTrue(listener.getEvents().isEmpty());
		
		// The event must copy all six descriptor settings and carry the success flag false and the
		// error code 42 exactly as passed.
		listenerManager.fireConnectionHeartBeat(connectionDescriptor, false, 42);
		assertEquals(1, listener.getEvents().size());
		HeartBeatEvent event = listener.getEvents().get(0);
		assertEquals("localhost", event.getHost());
		assertEquals(9088, event.getPort());
		assertEquals("sysmaster", event.getDatabaseName());
		assertEquals("ol_informix1170", event.getServer());
		assertEquals("johndoe", event.getUserName());
		assertEquals("secret", event.getPassword());
		assertFalse(event.isSuccess());
		assertEquals(42, event.getErrorCode());
		
		connectionDescriptor = new ConnectionDescriptor("10.0.0.1", 9088, "sysmaster", "ol_informix1170", "johndoe", "secret");
		// A heartbeat for a descriptor with no listener of its own reaches nobody, so the count
		// stays at 1.
		listenerManager.fireConnectionHeartBeat(connectionDescriptor, true, 0);
		assertEquals(1, listener.getEvents().size());

		// A new descriptor equal in value to the registered one is used for removal, so listeners
		// are looked up by descriptor equality, not by object identity. After removal, a fresh
		// heartbeat adds no event.
		connectionDescriptor = new ConnectionDescriptor("localhost", 9088, "sysmaster", "ol_informix1170", "johndoe", "secret");
		listenerManager.removeHeartBeatListener(connectionDescriptor, listener);
		listenerManager.fireConnectionHeartBeat(connectionDescriptor, false, 42);
		assertEquals(1, listener.getEvents().size());
	}
	
	/**
	 * Tests firing events to a listener registered against any connection
	 * descriptor.
	 */
	public void testAnyConnection() {
		MockConnectionFactory connectionFactory = new MockConnectionFactory();
		HeartBeatListenerManager listenerManager = new HeartBeatListenerManager(connectionFactory);
		
		MockHeartBeatListener listener = new MockHeartBeatListener();
		// Registering without a descriptor subscribes the listener to heartbeats for any
		// descriptor.
		listenerManager.addHeartBeatListener(listener);
		assertTrue(listener.getEvents().isEmpty());
		
		ConnectionDescriptor connectionDescriptor = new ConnectionDescriptor("localhost", 9088, "sysmaster", "ol_informix1170", "johndoe", "secret");
		listenerManager.fireConnectionHeartBeat(connectionDescriptor, false, 42);
		assertEquals(1, listener.getEvents().size());
		HeartBeatEvent event = listener.getEvents().get(0);
		assertEquals("localhost", event.getHost());
		assertEquals(9088, event.getPort());
		assertEquals("sysmaster", event.getDatabaseName());
		assertEquals("ol_informix1170", event.getServer());
		assertEquals("johndoe", event.getUserName());
		assertEquals("secret", event.getPassword());
		assertFalse(event.isSuccess());
		assertEquals(42, event.getErrorCode());
		
		connectionDescriptor = new ConnectionDescriptor("10.0.0.1", 9088, "sysmaster", "ol_informix1170", "johndoe", "secret");
		listenerManager.fireConnectionHeartBeat(connectionDescriptor, true, 0);
		assertEquals(2, listener.getEvents().size());
		event = listener.getEvents().get(1);
		assertEquals("10.0.0.1", event.getHost());
		assertEquals(9088, event.getPort());
		assertEquals("sysmaster", event.getDatabaseName());
		assertEquals("ol_informix1170", event.getServer());
		assertEquals("johndoe", event.getUserName());
		assertEquals("secret", event.getPassword());
		assertTrue(event.isSuccess());
		assertEquals(0, event.getErrorCode());
		
		// Removing the descriptor-less registration stops delivery for all descriptors, so the
		// count stays at 2.
		listenerManager.removeHeartBeatListener(listener);
		listenerManager.fireConnectionHeartBeat(connectionDescriptor, true, 0);
		assertEquals(2, listener.getEvents().size());
	}
	
	/**
	 * Tests removal of duplicate events.
	 */
	public void testDuplicationRemoval() {
		MockConnectionFactory connectionFactory = new MockConnectionFactory();
		HeartBeatListenerManager listenerManager = new HeartBeatListenerManager(connectionFactory);
		
		ConnectionDescriptor connectionDescriptor = new ConnectionDescriptor("localhost", 9088, "sysmaster", "ol_informix1170", "johndoe", "secret");
		
		MockHeartBeatListener listener = new MockHeartBeatListener();
		// The same listener is registered both for the descriptor and for all descriptors. One
		// heartbeat must still produce one event, so matching listeners are merged without
		// duplicates before they are notified.
		listenerManager.addHeartBeatListener(connectionDescriptor, listener);
		listenerManager.addHeartBeatListener(listener);
		listenerManager.fireConnectionHeartBeat(connectionDescriptor, false, 42);
		assertEquals(1, listener.getEvents().size());
		
		connectionDescriptor = new ConnectionDescriptor("10.0.0.1", 9088, "sysmaster", "ol_informix1170", "johndoe", "secret");
		// For another descriptor only the all-descriptor registration applies, which adds exactly
		// one event for a total of 2.
		listenerManager.fireConnectionHeartBeat(connectionDescriptor, true, 0);
		assertEquals(2, listener.getEvents().size());
	}
	
	/**
	 * Tests idempotency of same listener additions and removals.
	 */
	public void testIdempotency() {
		MockConnectionFactory connectionFactory = new MockConnectionFactory();
		HeartBeatListenerManager listenerManager = new HeartBeatListenerManager(connectionFactory);
		
		ConnectionDescriptor connectionDescriptor = new ConnectionDescriptor("localhost", 9088, "sysmaster", "ol_informix1170", "johndoe", "secret");
		
		MockHeartBeatListener listener = new MockHeartBeatListener();
		// A null listener must be accepted without error and must not be notified. Adding the same
		// listener twice for one descriptor still yields one event per heartbeat.
		listenerManager.addHeartBeatListener(connectionDescriptor, null);
		listenerManager.addHeartBeatListener(connectionDescriptor, listener);
		listenerManager.addHeartBeatListener(connectionDescriptor, listener);
		
		listenerManager.fireConnectionHeartBeat(connectionDescriptor, false, 42);
		assertEquals(1, listener.getEvents().size());
		
		// Removing null must also cause no error. After the real listener is removed, the next
		// heartbeat adds nothing, leaving the count at 1.
		listenerManager.removeHeartBeatListener(connectionDescriptor, null);
		listenerManager.removeHeartBeatListener(connectionDescriptor, listener);
		listenerManager.fireConnectionHeartBeat(connectionDescriptor, false, 42);
		assertEquals(1, listener.getEvents().size());
	}	
}
