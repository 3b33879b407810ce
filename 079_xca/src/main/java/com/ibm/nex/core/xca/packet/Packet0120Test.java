/*
 * Tests Packet0120, whose 10-byte header is the 8-byte base header plus a formatting-technique
 * short, the same layout as MockPayloadPacket but with id 0x120. Buffers built with
 * ByteArrayBuilder check that fromBytes decodes the header and any payload after it. Output from
 * toBytes is parsed back field by field, with and without a 10-byte payload. testDump prints a
 * packet to standard output without any assertions.
 */
package com.ibm.nex.core.xca.packet;

import com.ibm.nex.core.xca.internal.ByteArrayBuilder;
import com.ibm.nex.core.xca.internal.ByteArrayParser;

import junit.framework.TestCase;

public class Packet0120Test extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	public void testDefaults() {
		Packet0120 packet = new Packet0120();
		
		assertEquals((short) 10, packet.getPacketLength());
		assertEquals((short) 10, packet.getLength());
		assertEquals((short) 0x120, packet.getId());
		assertEquals((short) 0, packet.getVersion());
		assertEquals((short) 0, packet.getReserved());
	}

	public void testFromBytesWithoutPayload() {
		// The buffer is exactly the size of the header, so no payload bytes follow the five
		// shorts.
		byte[] bytes = new byte[10];
		
		ByteArrayBuilder builder = new ByteArrayBuilder(bytes, 0, bytes.length);
		
		builder.append((short) 10);
		builder.append((short) 0x120);
		builder.append((short) 0);
		builder.append((short) 0);
		builder.append((short) 2);
		
		Packet0120 packet = new Packet0120();
		packet.fromBytes(bytes);
				
		assertEquals((short) 10, packet.getLength());
		assertEquals((short) 0x120, packet.getId());
		assertEquals((short) 0, packet.getVersion());
		assertEquals((short) 0, packet.getReserved());
		assertEquals((short) 2, packet.getFormattingTechnique());				
	}

	public void testFromBytesWithPayload() {
		byte[] bytes = new byte[20];
			
		ByteArrayBuilder builder = new ByteArrayBuilder(bytes, 0, bytes.length);
		
		// The length field covers header and payload: 10 + 10 = 20, matching the buffer size.
		builder.append((short) 20);
		builder.append((short) 0x120);
		builder.append((short) 0);
		builder.append((short) 0);
		builder.append((short) 2);
		// The payload follows the formatting-technique short directly and is expected back from
		// getPayload as 10 bytes.
		builder.append(new byte[10]);
		
		Packet0120 packet = new Packet0120();
		packet.fromBytes(bytes);
				
		assertEquals((short) 20, packet.getLength());
		assertEquals((short) 0x120, packet.getId());
		assertEquals((short) 0, packet.getVersion());
		assertEquals((short) 0, packet.getReserved());
		assertEquals((short) 2, packet.getFormattingTechnique());
		
		byte[] payload = packet.getPayload();
		
		assertNotNull(payload);
		assertEquals(10, payload.length);
	}
	
	public void testToBytesWithoutPayload() {
		Packet0120 packet = new Packet0120();
		
		// Only the formatting technique is set. Length, id, version and reserved come from the
		// constructor defaults that the parser checks below.
		packet.setFormattingTechnique((short) 2);
		
		byte[] bytes = packet.toBytes();
		
		assertNotNull(bytes);		
		assertEquals(10, bytes.length);
		
		ByteArrayParser parser = new ByteArrayParser(bytes, 0, bytes.length);
		assertEquals((short) 10, parser.parseShort());
		assertEquals((short) 0x120, parser.parseShort());
		assertEquals((short) 0, parser.parseShort());
		assertEquals((short) 0, parser.parseShort());
		assertEquals((short) 2, parser.parseShort());
		
	}
	
	public void testToBytesWithPayload() {
		Packet0120 packet = new Packet0120();
		
		packet.setFormattingTechnique((short) 2);
		// The length is not set by hand, so toBytes is expected to produce 20 bytes with a length
		// field of 20 once the payload is present.
		packet.setPayload(new byte[10]);
		
		byte[] bytes = packet.toBytes();
		
		assertNotNull(bytes);		
		assertEquals(20, bytes.length);
		
		ByteArrayParser parser = new ByteArrayParser(bytes, 0, bytes.length);
		assertEquals((short) 20, parser.parseShort());
		assertEquals((short) 0x120, parser.parseShort());
		assertEquals((short) 0, parser.parseShort());
		assertEquals((short) 0, parser.parseShort());
		assertEquals((short) 2, parser.parseShort());
		// Reading the 10 payload bytes after the 10 header bytes uses up the 20-byte buffer
		// exactly.
		parser.parseBytes(10);
	}
	
	public void testDump() {
		Packet0120 packet = new Packet0120();
		packet.setPayload(new byte[] { 0x1, 0x2, 0x3, 0x4 });
		packet.setFormattingTechnique((short) 2);
		// Nothing is asserted here; the test checks only that dump runs without throwing on a
		// packet with a four-byte payload.
		packet.dump(System.out, true);
	}
}
