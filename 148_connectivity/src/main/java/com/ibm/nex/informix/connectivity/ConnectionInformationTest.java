/*
 * Checks that ConnectionInformation works as a plain mutable holder for six connection settings:
 * host, port, database name, server, user name and password. The tests pin its defaults and its
 * getter and setter round trips. They also require that equals and hashCode take every one of the
 * six fields into account, so any change to the field set must keep all three in step.
 */
package com.ibm.nex.informix.connectivity;

import junit.framework.TestCase;

/**
 * Unit tests for the {@link ConnectionInformation} type.
 * 
 */
public class ConnectionInformationTest extends TestCase {
	
	// The plug-ins copyright
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2011";

	/**
	 * Tests the default values.
	 */
	public void testDefaults() {
		// The no-argument constructor is expected to leave every object field null and the port at
		// 0, the int default.
		ConnectionInformation connectionInformation = new ConnectionInformation();
		assertNull(connectionInformation.getHost());
		assertEquals(0, connectionInformation.getPort());
		assertNull(connectionInformation.getDatabaseName());
		assertNull(connectionInformation.getServer());
		assertNull(connectionInformation.getUserName());
		assertNull(connectionInformation.getPassword());
	}
	
	/**
	 * Tests all values.
	 */
	public void testValues() {
		// The six-argument constructor takes its values in the order host, port, database name,
		// server, user name, password. Swapping two string arguments would still compile, so these
		// asserts are what catch a change in that order.
		ConnectionInformation connectionInformation = new ConnectionInformation("localhost", 9088, "sysmaster", "ol_informix1170", "johndoe", "secret");
		assertEquals("localhost", connectionInformation.getHost());
		assertEquals(9088, connectionInformation.getPort());
		assertEquals("sysmaster", connectionInformation.getDatabaseName());
		assertEquals("ol_informix1170", connectionInformation.getServer());
		assertEquals("johndoe", connectionInformation.getUserName());
		assertEquals("secret", connectionInformation.getPassword());
		
		// Each setter is checked right after the constructor values are read, so a setter that
		// wrote to the wrong field would show up as a mismatch here.
		connectionInformation.setHost("10.0.0.1");
		assertEquals("10.0.0.1", connectionInformation.getHost());
		connectionInformation.setPort(12345);
		assertEquals(12345, connectionInformation.getPort());
		connectionInformation.setDatabaseName("optim");
		assertEquals("optim", connectionInformation.getDatabaseName());
		connectionInformation.setServer("other_server");
		assertEquals("other_server", connectionInformation.getServer());
		connectionInformation.setUserName("janedoe");
		assertEquals("janedoe", connectionInformation.getUserName());
		connectionInformation.setPassword("public");
		assertEquals("public", connectionInformation.getPassword());
	}
	
	/**
	 * Tests equality.
	 */
	public void testEquality() {
		ConnectionInformation connectionInformation1 = new ConnectionInformation();
		// equals must return false for null rather than throw, and it must be reflexive.
		assertFalse(connectionInformation1.equals(null));
		assertTrue(connectionInformation1.equals(connectionInformation1));

		// Two default instances, whose string fields are all null, must compare equal both ways,
		// so the equality check has to treat two nulls as equal.
		ConnectionInformation connectionInformation2 = new ConnectionInformation();
		assertTrue(connectionInformation1.equals(connectionInformation2));
		assertTrue(connectionInformation2.equals(connectionInformation1));
		
		// Fields are changed one at a time on one side and then matched on the other. Each
		// mismatch step proves that the field takes part in equals, and each match step proves
		// equality returns once all fields agree. Asserting both directions checks symmetry when
		// one side holds null and the other holds a value.
		connectionInformation1.setHost("localhost");
		assertFalse(connectionInformation1.equals(connectionInformation2));
		assertFalse(connectionInformation2.equals(connectionInformation1));

		connectionInformation2.setHost("localhost");
		assertTrue(connectionInformation1.equals(connectionInformation2));
		assertTrue(connectionInformation2.equals(connectionInformation1));
	
		connectionInformation1.setPort(9088);
		assertFalse(connectionInformation1.equals(connectionInformation2));
		assertFalse(connectionInformation2.equals(connectionInformation1));

		connectionInformation2.setPort(9088);
		assertTrue(connectionInformation1.equals(connectionInformation2));
		assertTrue(connectionInformation2.equals(connectionInformation1));
		
		connectionInformation1.setDatabaseName("sysmaster");
		assertFalse(connectionInformation1.equals(connectionInformation2));
		assertFalse(connectionInformation2.equals(connectionInformation1));

		connectionInformation2.setDatabaseName("sysmaster");
		assertTrue(connectionInformation1.equals(connectionInformation2));
		assertTrue(connectionInformation2.equals(connectionInformation1));

		connectionInformation1.setServer("ol_informix1170");
		assertFalse(connectionInformation1.equals(connectionInformation2));
		assertFalse(connectionInformation2.equals(connectionInformation1));

		connectionInformation2.setServer("ol_informix1170");
		assertTrue(connectionInformation1.equals(connectionInformation2));
		assertTrue(connectionInformation2.equals(connectionInformation1));
		
		connectionInformation1.setUserName("johndoe");
		assertFalse(connectionInformation1.equals(connectionInformation2));
		assertFalse(connectionInformation2.equals(connectionInformation1));

		connectionInformation2.setUserName("johndoe");
		assertTrue(connectionInformation1.equals(connectionInformation2));
		assertTrue(connectionInformation2.equals(connectionInformation1));
		
		connectionInformation1.setPassword("secret");
		assertFalse(connectionInformation1.equals(connectionInformation2));
		assertFalse(connectionInformation2.equals(connectionInformation1));

		connectionInformation2.setPassword("secret");
		assertTrue(connectionInformation1.equals(connectionInformation2));
		assertTrue(connectionInformation2.equals(connectionInformation1));
	}
	
	/**
	 * Tests the hash code.
	 */
	public void testHashCode() {
		ConnectionInformation connectionInformation1 = new ConnectionInformation();
		// The test requires a non-zero hash even for an all-default instance, whose fields are
		// null or 0, so the hash cannot be built from the field values alone with a zero start.
		assertTrue(connectionInformation1.hashCode() != 0);
		ConnectionInformation connectionInformation2 = new ConnectionInformation("localhost", 9088, "sysmaster", "ol_informix1170", "johndoe", "secret");
		assertTrue(connectionInformation2.hashCode() != 0);
		assertTrue(connectionInformation1.hashCode() != connectionInformation2.hashCode());
		
		connectionInformation1.setHost("localhost");
		connectionInformation1.setPort(9088);
		connectionInformation1.setDatabaseName("sysmaster");
		connectionInformation1.setServer("ol_informix1170");
		connectionInformation1.setUserName("johndoe");
		connectionInformation1.setPassword("secret");
		
		// After the six setters give instance 1 the same values as instance 2, the two hashes must
		// match, as equal objects require.
		assertEquals(connectionInformation1.hashCode(), connectionInformation2.hashCode());
	}
}
