/*
 * Checks ConnectionManager, which keeps a list of connections for each connection descriptor.
 * Adding a connection registers its descriptor on first use, and removing the last connection for
 * a descriptor drops that descriptor from the list. Lookups for an unknown descriptor return null
 * rather than an empty list. The tests also pin that adding the same connection twice, or removing
 * one that is absent, changes nothing.
 */
package com.ibm.nex.informix.connectivity.internal;

import java.sql.Connection;
import java.util.List;

import junit.framework.TestCase;

/**
 * Unit tests for the {@link ConnectionManager} type.
 * 
 */
public class ConnectionManagerTest extends TestCase {

	// The plug-ins copyright
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2011";
	
	/**
	 * Tests the adding of connections.
	 */
	public void testAddConnection() {
		ConnectionManager connectionManager = new ConnectionManager();
		// A fresh manager must return a non-null, empty descriptor list, so callers can iterate
		// over it without a null check.
		List<ConnectionDescriptor> connectionDescriptors = connectionManager.getConnectionDescriptors();
		assertNotNull(connectionDescriptors);
		assertTrue(connectionDescriptors.isEmpty());
		
		ConnectionDescriptor connectionDescriptor = new ConnectionDescriptor("localhost", 9088, "sysmaster", "ol_informix1170", "johndoe", "secret");
		assertFalse(connectionManager.hasConnection(connectionDescriptor));
		// Before any add, getConnections returns null, not an empty list, so callers must check
		// for null.
		assertNull(connectionManager.getConnections(connectionDescriptor));
		MockConnection connection = new MockConnection();
		// The first add for a descriptor creates its entry. After that, the descriptor is listed
		// and hasConnection turns true.
		connectionManager.addConnection(connectionDescriptor, connection);

		connectionDescriptors = connectionManager.getConnectionDescriptors();
		assertEquals(1, connectionDescriptors.size());
		assertTrue(connectionDescriptors.contains(connectionDescriptor));
		assertTrue(connectionManager.hasConnection(connectionDescriptor));
		List<Connection> connections = connectionManager.getConnections(connectionDescriptor);
		assertNotNull(connections);
		assertEquals(1, connections.size());
	}
	
	/**
	 * Tests idempotency of same connection additions.
	 */
	public void testAddIdempotency() {
		ConnectionManager connectionManager = new ConnectionManager();
		
		ConnectionDescriptor connectionDescriptor = new ConnectionDescriptor("localhost", 9088, "sysmaster", "ol_informix1170", "johndoe", "secret");
		MockConnection connection = new MockConnection();
		connectionManager.addConnection(connectionDescriptor, connection);
		// The same connection object added twice under the same descriptor must be kept only once,
		// so both the descriptor list and the connection list stay at size 1.
		connectionManager.addConnection(connectionDescriptor, connection);

		assertTrue(connectionManager.hasConnection(connectionDescriptor));
		List<ConnectionDescriptor> connectionDescriptors = connectionManager.getConnectionDescriptors();
		assertNotNull(connectionDescriptors);
		assertEquals(1, connectionDescriptors.size());

		List<Connection> connections = connectionManager.getConnections(connectionDescriptor);
		assertNotNull(connections);
		assertEquals(1, connections.size());
	}
	
	/**
	 * Tests the removal of connections.
	 */
	public void testRemoveConnection() {
		ConnectionManager connectionManager = new ConnectionManager();

		ConnectionDescriptor connectionDescriptor = new ConnectionDescriptor("localhost", 9088, "sysmaster", "ol_informix1170", "johndoe", "secret");
		MockConnection connection = new MockConnection();
		connectionManager.addConnection(connectionDescriptor, connection);
		assertTrue(connectionManager.hasConnection(connectionDescriptor));
		assertNotNull(connectionManager.getConnections(connectionDescriptor));
		// Removing the only connection must drop the descriptor entirely: the list empties,
		// hasConnection turns false and getConnections goes back to null.
		connectionManager.removeConnection(connectionDescriptor, connection);
		List<ConnectionDescriptor> connectionDescriptors = connectionManager.getConnectionDescriptors();
		assertNotNull(connectionDescriptors);
		assertTrue(connectionDescriptors.isEmpty());
		assertFalse(connectionManager.hasConnection(connectionDescriptor));
		assertNull(connectionManager.getConnections(connectionDescriptor));
	}
	
	/**
	 * Tests idempotency of same connection removals.
	 */
	public void testRemoveIdempotency() {
		ConnectionManager connectionManager = new ConnectionManager();

		ConnectionDescriptor connectionDescriptor = new ConnectionDescriptor("localhost", 9088, "sysmaster", "ol_informix1170", "johndoe", "secret");
		MockConnection connection = new MockConnection();
		connectionManager.addConnection(connectionDescriptor, connection);
		
		assertTrue(connectionManager.hasConnection(connectionDescriptor));
		List<ConnectionDescriptor> connectionDescriptors = connectionManager.getConnectionDescriptors();
		assertNotNull(connectionDescriptors);
		assertEquals(1, connectionDescriptors.size());
		List<Connection> connections = connectionManager.getConnections(connectionDescriptor);
		assertNotNull(connections);
		assertEquals(1, connections.size());
		
		// A second, distinct connection under the same descriptor grows the connection list to 2,
		// while the descriptor list stays at 1.
		connection = new MockConnection();
		connectionManager.addConnection(connectionDescriptor, connection);
		
		connectionDescriptors = connectionManager.getConnectionDescriptors();
		assertEquals(1, connectionDescriptors.size());
		connections = connectionManager.getConnections(connectionDescriptor);
		assertEquals(2, connections.size());
		
		// The second connection is removed twice, and the repeat must do nothing. The first
		// connection and its descriptor stay in place, so the counts end at 1 descriptor and 1
		// connection.
		connectionManager.removeConnection(connectionDescriptor, connection);
		connectionManager.removeConnection(connectionDescriptor, connection);

		connectionDescriptors = connectionManager.getConnectionDescriptors();
		assertEquals(1, connectionDescriptors.size());
		connections = connectionManager.getConnections(connectionDescriptor);
		assertEquals(1, connections.size());
	}
}
