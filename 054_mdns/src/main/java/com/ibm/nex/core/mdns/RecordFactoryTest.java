/*
 * Exercises RecordFactory, which builds question and resource records from plain values. For each
 * factory method the test first checks that a null or empty name and a null, empty or wrong-family
 * payload raise IllegalArgumentException. It then checks that a valid call yields a record whose
 * type code is set by the method while the name, class and TTL arguments come back unchanged. Each
 * test creates its own factory, so no state carries over between tests.
 */
package com.ibm.nex.core.mdns;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

import junit.framework.TestCase;

public class RecordFactoryTest extends TestCase {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
	
	public void testCreateQuestion() {
		RecordFactory factory = new RecordFactory();
		
		try {
			factory.createQuestion(null, 1, 1);
			fail("RecordFactory failed to reject null name");
		}
		catch (IllegalArgumentException exception) {
			// Expected
		}

		try {
			factory.createQuestion("", 1, 1);
			fail("RecordFactory failed to reject empty name");
		}
		catch (IllegalArgumentException exception) {
			// Expected
		}
		
		Question question = factory.createQuestion("appletv.local", 1, 1);
		
		assertNotNull(question);
		
		assertEquals("appletv.local", question.getName());
		assertEquals(1, question.getType());
		assertEquals(1, question.getClazz());
	}
	
	public void testCreateA() throws Exception {
		RecordFactory factory = new RecordFactory();
		
		// InetAddress.getByAddress returns an Inet4Address for a 4-byte array and an Inet6Address
		// for a 16-byte one, which is how the wrong-family cases are built.
		byte[] ipv4 = new byte[4];
		byte[] ipv6 = new byte[16];
		
		try {
			factory.createA(null, 1, 4500, InetAddress.getByAddress(ipv4));
			fail("RecordFactory failed to reject null name");
		}
		catch (IllegalArgumentException exception) {
			// Expected
		}
		
		try {
			factory.createA("", 1, 4500, InetAddress.getByAddress(ipv4));
			fail("RecordFactory failed to reject empty name");
		}
		catch (IllegalArgumentException exception) {
			// Expected
		}
		
		try {
			factory.createA("appletv.local", 1, 4500, null);
			fail("RecordFactory failed to reject null address");
		}
		catch (IllegalArgumentException exception) {
			// Expected
		}
		
		try {
			// A 16-byte address must be refused by the A method even though it is a valid
			// InetAddress.
			factory.createA("appletv.local", 1, 4500, InetAddress.getByAddress(ipv6));
			fail("RecordFactory failed to reject IPv6 address");
		}
		catch (IllegalArgumentException exception) {
			// Expected
		}
		
		// The second argument is the class, as getClazz shows; the type 1 is set by the method,
		// not passed in.
		ResourceRecord resourceRecord = factory.createA("appletv.local", 1, 4500, InetAddress.getByAddress(ipv4));
		
		assertNotNull(resourceRecord);
		
		assertEquals("appletv.local", resourceRecord.getName());
		assertEquals(1, resourceRecord.getType());
		assertEquals(1, resourceRecord.getClazz());
		assertEquals(4500, resourceRecord.getTTL());
		assertTrue(resourceRecord.getAddress() instanceof Inet4Address);
	}
	
	public void testCreateAAAA() throws Exception {
		RecordFactory factory = new RecordFactory();
		
		byte[] ipv4 = new byte[4];
		byte[] ipv6 = new byte[16];
		
		try {
			factory.createAAAA(null, 1, 4500, InetAddress.getByAddress(ipv6));
			fail("RecordFactory failed to reject null name");
		}
		catch (IllegalArgumentException exception) {
			// Expected
		}
		
		try {
			factory.createAAAA("", 1, 4500, InetAddress.getByAddress(ipv6));
			fail("RecordFactory failed to reject empty name");
		}
		catch (IllegalArgumentException exception) {
			// Expected
		}
		
		try {
			factory.createAAAA("appletv.local", 1, 4500, null);
			fail("RecordFactory failed to reject null address");
		}
		catch (IllegalArgumentException exception) {
			// Expected
		}
		
		try {
			factory.createAAAA("appletv.local", 1, 4500, InetAddress.getByAddress(ipv4));
			fail("RecordFactory failed to reject IPv4 address");
		}
		catch (IllegalArgumentException exception) {
			// Expected
		}
		
		ResourceRecord resourceRecord = factory.createAAAA("appletv.local", 1, 4500, InetAddress.getByAddress(ipv6));
		
		assertNotNull(resourceRecord);
		
		assertEquals("appletv.local", resourceRecord.getName());
		// createAAAA sets the type to 28 on its own.
		assertEquals(28, resourceRecord.getType());
		assertEquals(1, resourceRecord.getClazz());
		assertEquals(4500, resourceRecord.getTTL());
		assertTrue(resourceRecord.getAddress() instanceof Inet6Address);
	}
	
	public void testCreateTXT() throws Exception {
		RecordFactory factory = new RecordFactory();
		
		Map<String, String> text = new HashMap<String, String>();
		text.put("k1", "v1");
		text.put("k2", "v2");
		
		try {
			factory.createTXT(null, 1, 4500, text);
			fail("RecordFactory failed to reject null name");
		}
		catch (IllegalArgumentException exception) {
			// Expected
		}
		
		try {
			factory.createTXT("", 1, 4500, text);
			fail("RecordFactory failed to reject empty name");
		}
		catch (IllegalArgumentException exception) {
			// Expected
		}
		
		try {
			factory.createTXT("appletv.local", 1, 4500, null);
			fail("RecordFactory failed to reject null text");
		}
		catch (IllegalArgumentException exception) {
			// Expected
		}
		
		try {
			// An empty map is refused just like null, so the factory will not build a TXT record
			// with no entries.
			factory.createTXT("appletv.local", 1, 4500, new HashMap<String, String>());
			fail("RecordFactory failed to reject empty text");
		}
		catch (IllegalArgumentException exception) {
			// Expected
		}
		
		ResourceRecord resourceRecord = factory.createTXT("appletv.local", 1, 4500, text);
		
		assertNotNull(resourceRecord);
		
		assertEquals("appletv.local", resourceRecord.getName());
		assertEquals(16, resourceRecord.getType());
		assertEquals(1, resourceRecord.getClazz());
		assertEquals(4500, resourceRecord.getTTL());
		// assertSame shows the record keeps the caller's map instance rather than a copy, so later
		// changes to the map show through the record.
		assertSame(text, resourceRecord.getText());
	}
	
	public void testCreatePTR() throws Exception {
		RecordFactory factory = new RecordFactory();
		
		try {
			factory.createPTR(null, 1, 4500, "mytv.local");
			fail("RecordFactory failed to reject null name");
		}
		catch (IllegalArgumentException exception) {
			// Expected
		}
		
		try {
			factory.createPTR("", 1, 4500, "mytv.local");
			fail("RecordFactory failed to reject empty name");
		}
		catch (IllegalArgumentException exception) {
			// Expected
		}
		
		try {
			factory.createPTR("appletv.local", 1, 4500, null);
			fail("RecordFactory failed to reject null destination");
		}
		catch (IllegalArgumentException exception) {
			// Expected
		}
		
		try {
			factory.createPTR("appletv.local", 1, 4500, "");
			fail("RecordFactory failed to reject empty destination");
		}
		catch (IllegalArgumentException exception) {
			// Expected
		}
		
		ResourceRecord resourceRecord = factory.createPTR("appletv.local", 1, 4500, "mytv.local");
		
		assertNotNull(resourceRecord);
		
		assertEquals("appletv.local", resourceRecord.getName());
		// PTR records get type 12; the destination string is returned by getDestination as given.
		assertEquals(12, resourceRecord.getType());
		assertEquals(1, resourceRecord.getClazz());
		assertEquals(4500, resourceRecord.getTTL());
		assertEquals("mytv.local", resourceRecord.getDestination());
	}
	
}
