/*
 * Checks ConnectionDescriptor, which is built from the six connection settings in its constructor
 * and then only read. Besides the getters, it checks the JDBC URL the descriptor derives from
 * those settings, and that equals and hashCode depend on field values rather than on object
 * identity.
 */
package com.ibm.nex.informix.connectivity.internal;

import junit.framework.TestCase;

/**
 * Unit tests for the {@link ConnectionDescriptor} type.
 * 
 */
public class ConnectionDescriptorTest extends TestCase {

	// The plug-ins copyright
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2011";
	
	/**
	 * Tests values retrieved from accessors.
	 */
	public void testValues() {
		ConnectionDescriptor connectionDescriptor = new ConnectionDescriptor("localhost", 9088, "sysmaster", "ol_informix1170", "johndoe", "secret"); 
		assertEquals("localhost", connectionDescriptor.getHost());
		assertEquals(9088, connectionDescriptor.getPort());
		assertEquals("sysmaster", connectionDescriptor.getDatabaseName());
		assertEquals("ol_informix1170", connectionDescriptor.getServer());
		assertEquals("johndoe", connectionDescriptor.getUserName());
		assertEquals("secret", connectionDescriptor.getPassword());
	}
	
	/**
	 * Tests the URL construction.
	 */
	public void testURL() {
		ConnectionDescriptor connectionDescriptor = new ConnectionDescriptor("localhost", 9088, "sysmaster", "ol_informix1170", "johndoe", "secret"); 
		assertEquals("jdbc:informix-sqli://localhost:9088/sysmaster:INFORMIXSERVER=ol_informix1170;DELIMIDENT=y;", connectionDescriptor.getUrl());
	}
	
	/**
	 * Tests the hash code.
	 */
	public void testHashCode() {
		ConnectionDescriptor connectionDescriptor1 = new ConnectionDescriptor("localhost", 9088, "sysmaster", "ol_informix1170", "johndoe", "secret");
		// A non-zero hash for a fully populated descriptor, and equal hashes for two separately
		// built descriptors with the same values, show that the hash comes from the field values.
		assertTrue(connectionDescriptor1.hashCode() != 0);
		ConnectionDescriptor connectionDescriptor2 = new ConnectionDescriptor("localhost", 9088, "sysmaster", "ol_informix1170", "johndoe", "secret");
		assertTrue(connectionDescriptor1.hashCode() == connectionDescriptor2.hashCode());
		// Descriptor 3 differs only in user name and password, so these asserts show that the
		// credentials take part in hashCode and equals.
		ConnectionDescriptor connectionDescriptor3 = new ConnectionDescriptor("localhost", 9088, "sysmaster", "ol_informix1170", "janedoe", "public");
		assertTrue(connectionDescriptor1.hashCode() != connectionDescriptor3.hashCode());
	}
	
	/**
	 * Tests equality.
	 */
	public void testEquals() {
		ConnectionDescriptor connectionDescriptor1 = new ConnectionDescriptor("localhost", 9088, "sysmaster", "ol_informix1170", "johndoe", "secret");
		assertTrue(connectionDescriptor1.equals(connectionDescriptor1));
		ConnectionDescriptor connectionDescriptor2 = new ConnectionDescriptor("localhost", 9088, "sysmaster", "ol_informix1170", "johndoe", "secret");
		assertTrue(connectionDescriptor1.equals(connectionDescriptor2));
		assertTrue(connectionDescriptor2.equals(connectionDescriptor1));
		ConnectionDescriptor connectionDescriptor3 = new ConnectionDescriptor("localhost", 9088, "sysmaster", "ol_informix1170", "janedoe", "public");
		assertFalse(connectionDescriptor1.equals(connectionDescriptor3));
		assertFalse(connectionDescriptor3.equals(connectionDescriptor1));
	}
}
