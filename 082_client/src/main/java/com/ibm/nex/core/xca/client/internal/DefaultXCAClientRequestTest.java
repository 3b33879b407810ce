/*
 * Checks DefaultXCAClientRequest with three JUnit cases, each on its own new instance, so no state
 * passes between them. The cases cover the state of a new request, the rejection of null by two
 * setters, and the order in which getPackets returns added packets.
 */
package com.ibm.nex.core.xca.client.internal;

import com.ibm.nex.core.xca.client.RequestProcessing;
import com.ibm.nex.core.xca.packet.Packet;
import com.ibm.nex.core.xca.packet.Packet0120;
import com.ibm.nex.core.xca.packet.Packet0706;

import java.util.List;

import junit.framework.TestCase;

/**
 * This class tests the capabilities of the
 * {@link DefaultXCAClientRequest} class
 */
public class DefaultXCAClientRequestTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2012";

	public void testDefaults() {
		DefaultXCAClientRequest request = new DefaultXCAClientRequest();
		
		// assertSame compares by identity, so the default must be the IMMEDIATE constant itself.
		assertSame(RequestProcessing.IMMEDIATE, request.getRequestProcessing());
		assertNull(request.getPayloadType());
		assertFalse(request.hasPackets());
	}
	
	public void testArgumentValidation() {
		DefaultXCAClientRequest request = new DefaultXCAClientRequest();
		
		// Each setter gets its own try block, so the second check still runs after the first
		// passes. fail throws an AssertionFailedError, which this IllegalArgumentException catch
		// does not swallow.
		try {
			request.setRequestProcessing(null);
			fail("DefaultXCAClientRequest failed to reject null request processing options");
		} catch (IllegalArgumentException e) {
			// allow
		}
		
		try {
			request.setPayloadType(null);
			fail("DefaultXCAClientRequest failed to reject null payload type");
		} catch (IllegalArgumentException e) {
			// allow
		}
	}
	
	public void testPackets() {
		DefaultXCAClientRequest request = new DefaultXCAClientRequest();
		request.addPacket(new Packet0120());
		request.addPacket(new Packet0706());
		
		List<Packet> packets = request.getPackets();
		assertNotNull(packets);
		// After two adds the list must hold exactly two packets, with the first added at index 0
		// and the second at index 1.
		assertEquals(2, packets.size());
		assertTrue(packets.get(0) instanceof Packet0120);
		assertTrue(packets.get(1) instanceof Packet0706);
	}
	
}
