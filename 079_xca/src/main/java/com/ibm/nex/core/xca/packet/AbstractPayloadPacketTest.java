/*
 * Tests AbstractPayloadPacket through MockPayloadPacket, whose 10-byte header is the 8-byte base
 * header followed by a formatting-technique short. The tests check the defaults, decoding of a
 * hand-built header and encoding back to the same five shorts in the same order.
 */
package com.ibm.nex.core.xca.packet;

import com.ibm.nex.core.xca.internal.ByteArrayBuilder;
import com.ibm.nex.core.xca.internal.ByteArrayParser;

import junit.framework.TestCase;

public class AbstractPayloadPacketTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	public void testDefaults() {
		MockPayloadPacket packet = new MockPayloadPacket();
		
		// 10 bytes is the base header of 8 plus 2 for the formatting technique, which defaults to
		// 0.
		assertEquals((short) 10, packet.getPacketLength());
		assertEquals((short) 10, packet.getLength());
		assertEquals((short) 0x4321, packet.getId());
		assertEquals((short) 0, packet.getVersion());
		assertEquals((short) 0, packet.getReserved());
		assertEquals((short) 0, packet.getFormattingTechnique());
	}
	
	public void testFromBytes() {
		byte[] bytes = new byte[10];
			
		ByteArrayBuilder builder = new ByteArrayBuilder(bytes, 0, bytes.length);
		
		builder.append((short) 10);
		builder.append((short) 0x4321);
		builder.append((short) 0);
		builder.append((short) 0);
		// The formatting technique is the fifth short, written straight after reserved. The value
		// 2 is not a default, so the assertion below shows that the field was really decoded.
		builder.append((short) 2);
		
		MockPayloadPacket packet = new MockPayloadPacket();
		packet.fromBytes(bytes);
				
		assertEquals((short) 10, packet.getLength());
		assertEquals((short) 0x4321, packet.getId());
		assertEquals((short) 0, packet.getVersion());
		assertEquals((short) 0, packet.getReserved());
		assertEquals((short) 2, packet.getFormattingTechnique());
	}

	public void testToBytes() {
		MockPayloadPacket packet = new MockPayloadPacket();
		packet.setLength((short) 10);
		packet.setId((short) 0x4321);
		packet.setVersion((short) 0);
		packet.setReserved((short) 0);
		packet.setFormattingTechnique((short) 2);
		
		byte[] bytes = packet.toBytes();
		
		assertNotNull(bytes);		
		assertEquals(10, bytes.length);
		
		// The five shorts must come back in the same order they were built in fromBytes.
		ByteArrayParser parser = new ByteArrayParser(bytes, 0, bytes.length);
		assertEquals((short) 10, parser.parseShort());
		assertEquals((short) 0x4321, parser.parseShort());
		assertEquals((short) 0, parser.parseShort());
		assertEquals((short) 0, parser.parseShort());
		assertEquals((short) 2, parser.parseShort());
	}
}
