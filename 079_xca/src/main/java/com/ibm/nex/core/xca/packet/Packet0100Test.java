/*
 * Tests Packet0100, whose 40-byte header adds seven fields after the 8-byte base header:
 * transmission time, set id, element id, service flags, original length, payload type and
 * compression technique. Raw buffers built with ByteArrayBuilder check that fromBytes decodes each
 * field. Packets filled through setters check that toBytes writes the fields in the same order,
 * with and without a trailing 10-byte payload. Further tests fix which single service-flag bit
 * makes each of isOnly, isFirst, isMiddle and isLast true, and testDump prints a filled packet.
 */
package com.ibm.nex.core.xca.packet;

import com.ibm.nex.core.xca.XCAHelper;
import com.ibm.nex.core.xca.internal.ByteArrayBuilder;
import com.ibm.nex.core.xca.internal.ByteArrayParser;

import junit.framework.TestCase;

public class Packet0100Test extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	public void testDefaults() {
		Packet0100 packet = new Packet0100();
		
		// 40 bytes is 8 for the base header, 8 each for time and set id, 4 each for element id,
		// flags and original length, and 2 each for payload type and compression technique.
		assertEquals((short) 40, packet.getPacketLength());
		assertEquals((short) 40, packet.getLength());
		assertEquals((short) 0x100, packet.getId());
		assertEquals((short) 0, packet.getVersion());
		assertEquals((short) 0, packet.getReserved());
		
		assertEquals(0L, packet.getTransmissionTime());
		assertEquals(0L, packet.getSetId());
		assertEquals(0, packet.getElementId());
		assertEquals(0, packet.getServiceFlags());
		assertEquals(0, packet.getOriginalLength());
		assertEquals((short) 0, packet.getPayloadType());
		assertEquals((short) 0, packet.getCompressionTechnique());
	}

	public void testFromBytesWithoutPayload() {
		byte[] bytes = new byte[40];
			
		ByteArrayBuilder builder = new ByteArrayBuilder(bytes, 0, bytes.length);
		
		// The short casts, the L suffix and the plain ints choose each append's width. Four shorts
		// (8), two longs (16), three ints (12) and two shorts (4) add up to exactly 40, so the
		// buffer is full at the end.
		builder.append((short) 40);
		builder.append((short) 0x100);
		builder.append((short) 0);
		builder.append((short) 0);
		// The time is read once and kept, so the same value can be compared after decoding.
		long time = XCAHelper.getCurrentTime();
		builder.append(time);
		builder.append(4L);
		builder.append(1);
		// Bit 27 is the service flag that testIsOnly expects to make isOnly true.
		builder.append(1 << 27);
		builder.append(50000);
		builder.append((short) 2);
		builder.append((short) 1);
		
		Packet0100 packet = new Packet0100();
		packet.fromBytes(bytes);
				
		assertEquals((short) 40, packet.getLength());
		assertEquals((short) 0x100, packet.getId());
		assertEquals((short) 0, packet.getVersion());
		assertEquals((short) 0, packet.getReserved());
		assertEquals(time, packet.getTransmissionTime());
		assertEquals(4L, packet.getSetId());
		assertEquals(1, packet.getElementId());
		assertEquals(1 << 27, packet.getServiceFlags());
		assertEquals(50000, packet.getOriginalLength());
		assertEquals((short) 2, packet.getPayloadType());
		assertEquals((short) 1, packet.getCompressionTechnique());
		
	}

	public void testFromBytesWithPayload() {
		byte[] bytes = new byte[40 + 10];
			
		ByteArrayBuilder builder = new ByteArrayBuilder(bytes, 0, bytes.length);
		
		// The length field counts the whole packet, header plus payload, which gives 50 here.
		builder.append((short) (40 + 10));
		builder.append((short) 0x100);
		builder.append((short) 0);
		builder.append((short) 0);
		long time = XCAHelper.getCurrentTime();
		builder.append(time);
		builder.append(4L);
		builder.append(1);
		builder.append(1 << 27);
		builder.append(50000);
		builder.append((short) 2);
		builder.append((short) 1);
		// The payload follows the 40-byte header directly, and getPayload is expected to return
		// exactly these 10 bytes.
		builder.append(new byte[10]);
		
		Packet0100 packet = new Packet0100();
		packet.fromBytes(bytes);
				
		// The cast applies only to 40, so the expected value is the int 50, and the short length
		// is widened to compare with it.
		assertEquals((short) 40 + 10, packet.getLength());
		assertEquals((short) 0x100, packet.getId());
		assertEquals((short) 0, packet.getVersion());
		assertEquals((short) 0, packet.getReserved());
		assertEquals(time, packet.getTransmissionTime());
		assertEquals(4L, packet.getSetId());
		assertEquals(1, packet.getElementId());
		assertEquals(1 << 27, packet.getServiceFlags());
		assertEquals(50000, packet.getOriginalLength());
		assertEquals((short) 2, packet.getPayloadType());
		assertEquals((short) 1, packet.getCompressionTechnique());
		
		byte[] payload = packet.getPayload();
		
		assertNotNull(payload);
		assertEquals(10, payload.length);
	}
	
	public void testToBytesWithoutPayload() {
		Packet0100 packet = new Packet0100();

		// Length and id are never set in this test. The assertions below rely on the constructor
		// defaults of 40 and 0x100.
		long time = XCAHelper.getCurrentTime();
		
		packet.setTransmissionTime(time);
		packet.setSetId(4L);
		packet.setElementId(1);
		packet.setServiceFlags(1 << 27);
		packet.setOriginalLength(50000);
		packet.setPayloadType((short) 2);
		packet.setCompressionTechnique((short) 1);
		
		byte[] bytes = packet.toBytes();
		
		assertNotNull(bytes);		
		assertEquals(40, bytes.length);
		
		ByteArrayParser parser = new ByteArrayParser(bytes, 0, bytes.length);
		assertEquals((short) 40, parser.parseShort());
		assertEquals((short) 0x100, parser.parseShort());
		assertEquals((short) 0, parser.parseShort());
		assertEquals((short) 0, parser.parseShort());
		assertEquals(time, parser.parseLong());
		assertEquals(4L, parser.parseLong());
		assertEquals(1, parser.parseInt());
		assertEquals(1 << 27, parser.parseInt());
		assertEquals(50000, parser.parseInt());
		assertEquals((short) 2, parser.parseShort());
		assertEquals((short) 1, parser.parseShort());
	}
	
	public void testToBytesWithPayload() {
		Packet0100 packet = new Packet0100();

		long time = XCAHelper.getCurrentTime();
		
		packet.setTransmissionTime(time);
		packet.setSetId(4L);
		packet.setElementId(1);
		packet.setServiceFlags(1 << 27);
		packet.setOriginalLength(50000);
		packet.setPayloadType((short) 2);
		packet.setCompressionTechnique((short) 1);
		// The length is not set by hand, so the test expects setting a payload to raise the
		// encoded length to 50 on its own.
		packet.setPayload(new byte[10]);
		
		byte[] bytes = packet.toBytes();
		
		assertNotNull(bytes);		
		assertEquals(40 + 10, bytes.length);
		
		ByteArrayParser parser = new ByteArrayParser(bytes, 0, bytes.length);
		assertEquals((short) 40 + 10, parser.parseShort());
		assertEquals((short) 0x100, parser.parseShort());
		assertEquals((short) 0, parser.parseShort());
		assertEquals((short) 0, parser.parseShort());
		assertEquals(time, parser.parseLong());
		assertEquals(4L, parser.parseLong());
		assertEquals(1, parser.parseInt());
		assertEquals(1 << 27, parser.parseInt());
		assertEquals(50000, parser.parseInt());
		assertEquals((short) 2, parser.parseShort());
		assertEquals((short) 1, parser.parseShort());
		// Reading the 10 payload bytes after the 40 header bytes uses up the 50-byte buffer
		// exactly.
		parser.parseBytes(10);
	}

	/**
	 * Bits 27, 28, 29 and 30 stand for only, first, middle and last in that order in these tests.
	 * Each setServiceFlags call here gives a value with a single bit, so each predicate is checked
	 * against one bit at a time.
	 */
	public void testIsOnly() {
		Packet0100 packet = new Packet0100();
		packet.setServiceFlags(1 << 27);
		
		assertTrue(packet.isOnly());
		
		packet.setServiceFlags(1 << 28);
		
		assertFalse(packet.isOnly());
		
		packet.setServiceFlags(1 << 29);
		
		assertFalse(packet.isOnly());
		
		packet.setServiceFlags(1 << 30);
		
		assertFalse(packet.isOnly());
	}

	public void testIsFirst() {
		Packet0100 packet = new Packet0100();
		packet.setServiceFlags(1 << 27);
		
		assertFalse(packet.isFirst());
		
		packet.setServiceFlags(1 << 28);
		
		assertTrue(packet.isFirst());
		
		packet.setServiceFlags(1 << 29);
		
		assertFalse(packet.isFirst());
		
		packet.setServiceFlags(1 << 30);
		
		assertFalse(packet.isFirst());
	}

	public void testIsMiddle() {
		Packet0100 packet = new Packet0100();
		packet.setServiceFlags(1 << 27);
		
		assertFalse(packet.isMiddle());
		
		packet.setServiceFlags(1 << 28);
		
		assertFalse(packet.isMiddle());
		
		packet.setServiceFlags(1 << 29);
		
		assertTrue(packet.isMiddle());
		
		packet.setServiceFlags(1 << 30);
		
		assertFalse(packet.isMiddle());
	}

	public void testIsLast() {
		Packet0100 packet = new Packet0100();
		packet.setServiceFlags(1 << 27);
		
		assertFalse(packet.isLast());
		
		packet.setServiceFlags(1 << 28);
		
		assertFalse(packet.isLast());
		
		packet.setServiceFlags(1 << 29);
		
		assertFalse(packet.isLast());
		
		packet.setServiceFlags(1 << 30);
		
		assertTrue(packet.isLast());
	}

	/**
	 * isFirstOrOnly is expected to be true for bit 27 or bit 28 and false for bits 29 and 30.
	 */
	public void testIsFirstOrOnly() {
		Packet0100 packet = new Packet0100();
		packet.setServiceFlags(1 << 27);
		
		assertTrue(packet.isFirstOrOnly());
		
		packet.setServiceFlags(1 << 28);
		
		assertTrue(packet.isFirstOrOnly());
		
		packet.setServiceFlags(1 << 29);
		
		assertFalse(packet.isFirstOrOnly());
		
		packet.setServiceFlags(1 << 30);
		
		assertFalse(packet.isFirstOrOnly());
	}

	/**
	 * isOnlyOrLast is expected to be true for bit 27 or bit 30 and false for the first and middle
	 * bits.
	 */
	public void testIsOnlyOrLast() {
		Packet0100 packet = new Packet0100();
		packet.setServiceFlags(1 << 27);
		
		assertTrue(packet.isOnlyOrLast());
		
		packet.setServiceFlags(1 << 28);
		
		assertFalse(packet.isOnlyOrLast());
		
		packet.setServiceFlags(1 << 29);
		
		assertFalse(packet.isOnlyOrLast());
	
		packet.setServiceFlags(1 << 30);
		
		assertTrue(packet.isOnlyOrLast());
	}

	public void testDump() {
		Packet0100 packet = new Packet0100();
		packet.setTransmissionTime(XCAHelper.getCurrentTime());
		packet.setSetId(4L);
		packet.setElementId(1);
		// addServiceFlags is called twice to put both bit 27 and bit 0 into the flags, while the
		// tests above use setServiceFlags with one bit each.
		packet.addServiceFlags(1 << 27);
		packet.addServiceFlags(1);
		// An original length of 4 matches the size of the four-byte payload set below.
		packet.setOriginalLength(4);
		packet.setPayloadType((short) 8);
		packet.setCompressionTechnique((short) 1);
		packet.setPayload(new byte[] { 0x1, 0x2, 0x3, 0x4 });
		// dump writes to standard output and nothing is asserted, so this test fails only if dump
		// throws.
		packet.dump(System.out, true);
	}
}
