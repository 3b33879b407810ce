/*
 * Checks DefaultXCAClientResponse the same way, each case on a new instance. A new response must
 * have no payload type, packets or reply, and null payload type and null reply must both be
 * rejected. Packets must also come back in the order they were added.
 */
package com.ibm.nex.core.xca.client.internal;

import com.ibm.nex.core.xca.packet.Packet;
import com.ibm.nex.core.xca.packet.Packet0120;
import com.ibm.nex.core.xca.packet.Packet0706;

import java.util.List;

import junit.framework.TestCase;

/**
 * This class tests the capabilities of the {@link DefaultXCAClientResponse}
 * class
 */
public class DefaultXCAClientResponseTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2012";

	public void testDefaults() {
		DefaultXCAClientResponse response = new DefaultXCAClientResponse();

		assertNull(response.getPayloadType());
		assertFalse(response.hasPackets());
		assertNull(response.getReply());
	}

	public void testArgumentValidation() {
		DefaultXCAClientResponse response = new DefaultXCAClientResponse();

		// Each setter is tried separately, and only IllegalArgumentException counts as rejection;
		// any other exception errors the test.
		try {
			response.setPayloadType(null);
			fail("DefaultXCAClientResponse failed to reject null payload type");
		} catch (IllegalArgumentException e) {
			// allow
		}

		try {
			response.setReply(null);
			fail("DefaultXCAClientResponse failed to reject null reply");
		} catch (IllegalArgumentException e) {
			// allow
		}
	}

	public void testPackets() {
		DefaultXCAClientResponse response = new DefaultXCAClientResponse();
		response.addPacket(new Packet0120());
		response.addPacket(new Packet0706());

		List<Packet> packets = response.getPackets();
		assertNotNull(packets);
		// Two adds must give a size of two in insertion order.
		assertEquals(2, packets.size());
		assertTrue(packets.get(0) instanceof Packet0120);
		assertTrue(packets.get(1) instanceof Packet0706);
	}

}
