package com.ibm.nex.core.xca.packet;

import com.ibm.nex.core.xca.internal.ByteArrayBuilder;
import com.ibm.nex.core.xca.internal.ByteArrayParser;

import junit.framework.TestCase;

/**
 * Tests the methods of the {@link Packet0600} class.
 */
public class Packet0600Test extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012";

	/**
	 * Tests that the default values for {@link Packet0600} are correct.
	 */
	public void testDefaults() {
		// A packet with no payload is only its header: five two-byte fields (length, id, version,
		// reserved, formatting technique), so 5 x 2 = 10 bytes.
		Packet0600 packet = new Packet0600();
		assertEquals((short) 10, packet.getPacketLength());
		assertEquals((short) 10, packet.getLength());
		assertEquals((short) 0x0600, packet.getId());
		assertEquals((short) 0, packet.getVersion());
		assertEquals((short) 0, packet.getReserved());
		assertEquals((short) 0, packet.getFormattingTechnique());
	}

	/**
	 * Tests that {@link Packet0600} can be created from an array of bytes,
	 * without a payload.
	 */
	public void testFromBytesWithoutPayload() {

		// The array is exactly the header size, so fromBytes sees nothing past the formatting
		// technique and must leave the payload empty.
		byte bytes[] = new byte[10];
		ByteArrayBuilder builder = new ByteArrayBuilder(bytes, 0, bytes.length);
		// The fields are appended in wire order: length, id, version, reserved, formatting
		// technique. fromBytes reads them back in that same order.
		builder.append((short) 10);
		builder.append((short) 0x0600);
		builder.append((short) 0);
		builder.append((short) 0);
		builder.append((short) 2);

		Packet0600 packet = new Packet0600();
		packet.fromBytes(bytes);

		assertEquals((short) 10, packet.getLength());
		assertEquals((short) 0x0600, packet.getId());
		assertEquals((short) 0, packet.getVersion());
		assertEquals((short) 0, packet.getReserved());
		assertEquals((short) 2, packet.getFormattingTechnique());
	}

	/**
	 * Tests that {@link Packet0600} can be created from an array of bytes, with
	 * a payload.
	 */
	public void testFromBytesWithPayload() {

		// The array holds the 10-byte header plus a 10-byte payload, so the length field must be
		// 20, not the payload size.
		byte bytes[] = new byte[20];
		ByteArrayBuilder builder = new ByteArrayBuilder(bytes, 0, bytes.length);
		builder.append((short) 20);
		builder.append((short) 0x0600);
		builder.append((short) 0);
		builder.append((short) 0);
		builder.append((short) 2);
		// The payload is ten zero bytes. Only its length is checked below, not its contents.
		builder.append(new byte[10]);

		Packet0600 packet = new Packet0600();
		packet.fromBytes(bytes);

		assertEquals((short) 20, packet.getLength());
		assertEquals((short) 0x0600, packet.getId());
		assertEquals((short) 0, packet.getVersion());
		assertEquals((short) 0, packet.getReserved());
		assertEquals((short) 2, packet.getFormattingTechnique());
		// Any bytes after the 10-byte header become the payload: 20 - 10 = 10.
		byte[] payload = packet.getPayload();
		assertNotNull(payload);
		assertEquals(10, payload.length);
	}

	/**
	 * Tests that {@link Packet0600} can write itself to an array of bytes,
	 * without a payload.
	 */
	public void testToBytesWithoutPayload() {

		Packet0600 packet = new Packet0600();
		packet.setFormattingTechnique((short) 2);
		byte[] bytes = packet.toBytes();

		assertNotNull(bytes);
		// With no payload set, toBytes writes just the 10-byte header.
		assertEquals(10, bytes.length);

		ByteArrayParser parser = new ByteArrayParser(bytes, 0, bytes.length);
		assertEquals((short) 10, parser.parseShort());
		assertEquals((short) 0x0600, parser.parseShort());
		assertEquals((short) 0, parser.parseShort());
		assertEquals((short) 0, parser.parseShort());
		// The formatting technique set above must come back as the fifth short of the header.
		assertEquals((short) 2, parser.parseShort());
	}

	/**
	 * Tests that {@link Packet0600} can write itself to an array of bytes, with
	 * a payload.
	 */
	public void testToBytesWithPayload() {

		Packet0600 packet = new Packet0600();
		packet.setFormattingTechnique((short) 2);
		packet.setPayload(new byte[10]);
		byte[] bytes = packet.toBytes();

		assertNotNull(bytes);
		// The output is the header plus the payload: 10 + 10 = 20 bytes. The leading length field
		// must agree with this.
		assertEquals(20, bytes.length);

		ByteArrayParser parser = new ByteArrayParser(bytes, 0, bytes.length);
		assertEquals((short) 20, parser.parseShort());
		assertEquals((short) 0x0600, parser.parseShort());
		assertEquals((short) 0, parser.parseShort());
		assertEquals((short) 0, parser.parseShort());
		assertEquals((short) 2, parser.parseShort());
		// This consumes the 10 payload bytes that follow the header. It has no assertion, so it
		// checks only that those bytes can be read.
		parser.parseBytes(10);
	}

	/**
	 * Tests that the {@link Packet0600} can be printed to a stream.
	 */
	public void testDump() {

		Packet0600 packet = new Packet0600();
		packet.setPayload(new byte[] { 1, 2, 3, 4 });
		packet.setFormattingTechnique((short) 2);
		// Output goes to standard out and nothing is asserted, so this test fails only if dump
		// throws.
		packet.dump(System.out, true);
	}
}
