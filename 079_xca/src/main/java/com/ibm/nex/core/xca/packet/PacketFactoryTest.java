/*
 * Tests the packet factory end to end: sorting ids into reserved and valid, checking lengths and
 * headers, mapping an id to a packet class, parsing one packet from a byte buffer, splitting a
 * buffer that holds several packets, and turning a packet list back into bytes. Each test creates
 * its own factory and writes its input by hand with ByteArrayBuilder. Every hand-built packet has
 * a short length at offset 0 and a short id at offset 2, followed by two zero shorts and the
 * remaining fields. The last three tests use message objects from Tests as payloads, so their
 * buffer sizes come from each packet's getLength rather than from fixed numbers.
 */
package com.ibm.nex.core.xca.packet;

import com.ibm.nex.core.xca.XCAHelper;
import com.ibm.nex.core.xca.internal.ByteArrayBuilder;
import com.ibm.nex.core.xca.proto.Tests;

import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

/**
 * JUnit 3 style test case: each public method whose name starts with test runs as a separate test,
 * and no test shares a factory or buffer with another.
 */
public class PacketFactoryTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	/**
	 * Reserved ids here are 0x0000, ids in the 0x02xx and 0x04xx blocks, 0x0d00 and 0xffff; the
	 * ids the factory builds packets for, such as 0x0100, 0x0120, 0x0706 and their odd partners,
	 * must not be reserved.
	 */
	public void testIsReservedPacketId() {
		PacketFactory factory = new PacketFactory();
		assertTrue(factory.isReservedPacketId((short) 0x0000));
		assertTrue(factory.isReservedPacketId((short) 0x0200));
		assertTrue(factory.isReservedPacketId((short) 0x0288));
		assertTrue(factory.isReservedPacketId((short) 0x02ff));
		assertTrue(factory.isReservedPacketId((short) 0x0400));
		assertTrue(factory.isReservedPacketId((short) 0x0488));
		assertTrue(factory.isReservedPacketId((short) 0x04ff));
		assertTrue(factory.isReservedPacketId((short) 0x0d00));
		// The cast turns 0xffff into the short value -1, so this also checks how a negative id is
		// classified.
		assertTrue(factory.isReservedPacketId((short) 0xffff));
		// The false cases are the same six ids that testIsValidPacketId accepts, so the two checks
		// are tested to agree on this set.
		assertFalse(factory.isReservedPacketId((short) 0x0100));
		assertFalse(factory.isReservedPacketId((short) 0x0101));
		assertFalse(factory.isReservedPacketId((short) 0x0120));
		assertFalse(factory.isReservedPacketId((short) 0x0121));
		assertFalse(factory.isReservedPacketId((short) 0x0706));
		assertFalse(factory.isReservedPacketId((short) 0x0707));
	}

	/**
	 * Only accepted ids are asserted; no id is asserted to be invalid.
	 */
	public void testIsValidPacketId() {
		PacketFactory factory = new PacketFactory();
		assertTrue(factory.isValidPacketId((short) 0x0100));
		assertTrue(factory.isValidPacketId((short) 0x0101));
		assertTrue(factory.isValidPacketId((short) 0x0120));
		assertTrue(factory.isValidPacketId((short) 0x0121));
		assertTrue(factory.isValidPacketId((short) 0x0706));
		assertTrue(factory.isValidPacketId((short) 0x0707));
	}
	
	/**
	 * The asserts fix the accepted range only loosely: 7 fails and 10 passes, so the minimum is
	 * between 8 and 10; 40 passes and 32764 fails, so the maximum is between 40 and 32763.
	 */
	public void testIsValidPacketLength() {
		PacketFactory factory = new PacketFactory();
		// The expression is -42, so a negative length must be rejected.
		assertFalse(factory.isValidPacketLength((short) (0 - 42)));
		assertFalse(factory.isValidPacketLength((short) 0));
		assertFalse(factory.isValidPacketLength((short) 1));
		assertFalse(factory.isValidPacketLength((short) 7));
		assertTrue(factory.isValidPacketLength((short) 40));
		assertTrue(factory.isValidPacketLength((short) 10));
		assertTrue(factory.isValidPacketLength((short) 10));
		// Lengths near the top of the short range fail, including 32767, which is Short.MAX_VALUE.
		assertFalse(factory.isValidPacketLength((short) 32764));
		assertFalse(factory.isValidPacketLength((short) 32767));
	}
	
	/**
	 * Builds one 40-byte header step by step and checks it after each write, so each assert tests
	 * the field just changed, with all earlier writes still in place.
	 */
	public void testIsValidPacketHeader() {
		PacketFactory factory = new PacketFactory();
		
		// A new array is all zeros, so both the length and the id read as 0 and the header fails.
		byte [] bytes = new byte[40];
		assertFalse(factory.isValidPacketHeader(bytes, 0, bytes.length));
		
		// Offset 0 holds the length; 4 is below the minimum shown in testIsValidPacketLength.
		ByteArrayBuilder.buildShort((short) 4, bytes, 0);
		assertFalse(factory.isValidPacketHeader(bytes, 0, bytes.length));
		
		// 32767 is also outside the accepted length range, and it is larger than the 40 bytes
		// passed in.
		ByteArrayBuilder.buildShort((short) 32767, bytes, 0);
		assertFalse(factory.isValidPacketHeader(bytes, 0, bytes.length));
		
		// The length now equals the region size, but the id at offset 2 is still 0x0000, a
		// reserved id, so the header is still invalid.
		ByteArrayBuilder.buildShort((short) 40, bytes, 0);
		assertFalse(factory.isValidPacketHeader(bytes, 0, bytes.length));
		
		// 0x0288 is reserved, so a correct length alone does not make the header valid.
		ByteArrayBuilder.buildShort((short) 0x0288, bytes, 2);
		assertFalse(factory.isValidPacketHeader(bytes, 0, bytes.length));
		
		// 0x0100 is a valid id; with length 40 at offset 0 the header is accepted.
		ByteArrayBuilder.buildShort((short) 0x0100, bytes, 2);
		// Offset 4 is already zero from when the array was created; the write makes the expected
		// value explicit. No other value there is tested.
		ByteArrayBuilder.buildShort((short) 0, bytes, 4);
		assertTrue(factory.isValidPacketHeader(bytes, 0, bytes.length));
	}
	
	/**
	 * Each even id and the odd id after it map to the same class; for example, 0x0100 and 0x0101
	 * both give Packet0100. An id with no mapping, such as 0x1234, gives null instead of an
	 * exception.
	 */
	public void testCreatePacketFromId() {
		PacketFactory factory = new PacketFactory();		
		assertNull(factory.createPacket((short) 0x1234));
		assertTrue(factory.createPacket((short) 0x0100) instanceof Packet0100);
		assertTrue(factory.createPacket((short) 0x0101) instanceof Packet0100);
		assertTrue(factory.createPacket((short) 0x0120) instanceof Packet0120);
		assertTrue(factory.createPacket((short) 0x0121) instanceof Packet0120);
		assertTrue(factory.createPacket((short) 0x0706) instanceof Packet0706);
		assertTrue(factory.createPacket((short) 0x0707) instanceof Packet0706);
	}
	
	/**
	 * Parses a packet with id 0x0100 and then one with id 0x0101 from the same 40-byte array,
	 * checking that both become Packet0100 and keep the length and id written to them.
	 */
	public void testCreatePacket0100WithoutPayload() {
		PacketFactory factory = new PacketFactory();

		byte [] bytes = new byte[40];
		
		ByteArrayBuilder builder = new ByteArrayBuilder(bytes, 0, bytes.length);
		// The first short is the total packet length and equals the array size, so the header
		// passes the length check.
		builder.append((short) 40);
		builder.append((short) 0x0100);
		// The two shorts after the id are zero here, as in every hand-built packet in this class.
		builder.append((short) 0);
		builder.append((short) 0);
		// The fields from here on fill the rest of the body; the asserts check only the class, the
		// length and the id, not these values.
		builder.append(XCAHelper.getCurrentTime());
		builder.append(4L);
		builder.append(1);
		builder.append(0x08000000);
		builder.append(50000);
		builder.append((short) 2);
		builder.append((short) 1);
		
		Packet packet0100 = factory.createPacket(bytes, 0, bytes.length);
		assertTrue(packet0100 instanceof Packet0100);
		// The length and id read back are the values written at offsets 0 and 2: 40 and 0x0100.
		assertEquals(40, packet0100.getLength());
		assertEquals(0x0100, packet0100.getId());
		
		// A new builder starts again at offset 0 and overwrites the earlier bytes in place; only
		// the id changes, to the odd partner 0x0101.
		builder = new ByteArrayBuilder(bytes, 0, bytes.length);
		builder.append((short) 40);
		builder.append((short) 0x0101);
		builder.append((short) 0);
		builder.append((short) 0);
		builder.append(XCAHelper.getCurrentTime());
		builder.append(4L);
		builder.append(1);
		builder.append(0x08000000);
		builder.append(50000);
		builder.append((short) 2);
		builder.append((short) 1);
		
		Packet packet0101 = factory.createPacket(bytes, 0, bytes.length);
		// The odd id gives the same class, but getId still returns 0x0101 and not the even base
		// id.
		assertTrue(packet0101 instanceof Packet0100);
		assertEquals(40, packet0101.getLength());
		assertEquals(0x0101, packet0101.getId());		
	}

	/**
	 * Like the previous test, but the length is 50: the same fields plus ten trailing payload
	 * bytes, so a packet longer than its fixed fields is accepted.
	 */
	public void testCreatePacket0100WithPayload () {
		PacketFactory factory = new PacketFactory();

		byte [] bytes = new byte[50];
		
		ByteArrayBuilder builder = new ByteArrayBuilder(bytes, 0, bytes.length);
		builder.append((short) 50);
		builder.append((short) 0x0100);
		builder.append((short) 0);
		builder.append((short) 0);
		builder.append(XCAHelper.getCurrentTime());
		builder.append(4L);
		builder.append(1);
		builder.append(0x08000000);
		builder.append(50000);
		builder.append((short) 2);
		builder.append((short) 1);
		// The ten-byte array is all zeros, so the trailing payload is ten zero bytes.
		builder.append(new byte [10]);
		
		Packet packet0100 = factory.createPacket(bytes, 0, bytes.length);
		assertTrue(packet0100 instanceof Packet0100);
		assertEquals(50, packet0100.getLength());
		assertEquals(0x0100, packet0100.getId());
		
		// This second build does not append the ten bytes again; the end of the array keeps the
		// zeros from the first build, so length 50 still matches the buffer.
		builder = new ByteArrayBuilder(bytes, 0, bytes.length);
		builder.append((short) 50);
		builder.append((short) 0x0101);
		builder.append((short) 0);
		builder.append((short) 0);
		builder.append(XCAHelper.getCurrentTime());
		builder.append(4L);
		builder.append(1);
		builder.append(0x08000000);
		builder.append(50000);
		builder.append((short) 2);
		builder.append((short) 1);
		
		Packet packet0101 = factory.createPacket(bytes, 0, bytes.length);
		assertTrue(packet0101 instanceof Packet0100);
		assertEquals(50, packet0101.getLength());
		assertEquals(0x0101, packet0101.getId());		
	}
	
	/**
	 * This family uses five shorts: length, id, two zero shorts and one more short. Offsets 0, 2
	 * and 4 in testIsValidPacketHeader show a short takes two bytes, so ten bytes make a whole
	 * packet, matching the length of 10.
	 */
	public void testCreatePacket0120WithoutPayload () {
		PacketFactory factory = new PacketFactory();

		byte [] bytes = new byte[10];
		
		ByteArrayBuilder builder = new ByteArrayBuilder(bytes, 0, bytes.length);
		builder.append((short) 10);
		builder.append((short) 0x0120);
		builder.append((short) 0);
		builder.append((short) 0);
		// The fifth short is 2 in every ten-byte packet in this class; no assert checks it.
		builder.append((short) 2);
		
		Packet packet0120 = factory.createPacket(bytes, 0, bytes.length);
		assertTrue(packet0120 instanceof Packet0120);
		assertEquals(10, packet0120.getLength());
		assertEquals(0x0120, packet0120.getId());
		
		builder = new ByteArrayBuilder(bytes, 0, bytes.length);
		builder.append((short) 10);
		builder.append((short) 0x0121);
		builder.append((short) 0);
		builder.append((short) 0);
		builder.append((short) 2);
		
		Packet packet0121 = factory.createPacket(bytes, 0, bytes.length);
		assertTrue(packet0121 instanceof Packet0120);
		assertEquals(10, packet0121.getLength());
		assertEquals(0x0121, packet0121.getId());		
	}

	/**
	 * Twenty bytes: the ten-byte layout from the previous test plus ten zero payload bytes, with
	 * the length field set to 20 to cover them.
	 */
	public void testCreatePacket0120WithPayload () {
		PacketFactory factory = new PacketFactory();

		byte [] bytes = new byte[20];
		
		ByteArrayBuilder builder = new ByteArrayBuilder(bytes, 0, bytes.length);
		builder.append((short) 20);
		builder.append((short) 0x0120);
		builder.append((short) 0);
		builder.append((short) 0);
		builder.append((short) 2);
		builder.append(new byte [10]);
		
		Packet packet0120 = factory.createPacket(bytes, 0, bytes.length);
		assertTrue(packet0120 instanceof Packet0120);
		assertEquals(20, packet0120.getLength());
		assertEquals(0x0120, packet0120.getId());
		
		// Unlike testCreatePacket0100WithPayload, this second build appends the ten payload bytes
		// again, so both packets are written in full.
		builder = new ByteArrayBuilder(bytes, 0, bytes.length);
		builder.append((short) 20);
		builder.append((short) 0x0121);
		builder.append((short) 0);
		builder.append((short) 0);
		builder.append((short) 2);
		builder.append(new byte [10]);
		
		Packet packet0121 = factory.createPacket(bytes, 0, bytes.length);
		assertTrue(packet0121 instanceof Packet0120);
		assertEquals(20, packet0121.getLength());
		assertEquals(0x0121, packet0121.getId());		
	}
	
	/**
	 * Same ten-byte layout; ids 0x0600 and 0x0601 must both give Packet0600, so the even/odd
	 * pairing holds outside the ids checked in testCreatePacketFromId.
	 */
	public void testCreatePacket0600WithoutPayload () {
		PacketFactory factory = new PacketFactory();

		byte [] bytes = new byte[10];
		
		ByteArrayBuilder builder = new ByteArrayBuilder(bytes, 0, bytes.length);
		builder.append((short) 10);
		builder.append((short) 0x0600);
		builder.append((short) 0);
		builder.append((short) 0);
		builder.append((short) 2);
		
		Packet packet0600 = factory.createPacket(bytes, 0, bytes.length);
		assertTrue(packet0600 instanceof Packet0600);
		assertEquals(10, packet0600.getLength());
		assertEquals(0x0600, packet0600.getId());
		
		builder = new ByteArrayBuilder(bytes, 0, bytes.length);
		builder.append((short) 10);
		builder.append((short) 0x0601);
		builder.append((short) 0);
		builder.append((short) 0);
		builder.append((short) 2);
		
		// The odd partner shares the class but keeps its own id, 0x0601.
		Packet packet601 = factory.createPacket(bytes, 0, bytes.length);
		assertTrue(packet601 instanceof Packet0600);
		assertEquals(10, packet601.getLength());
		assertEquals(0x0601, packet601.getId());		
	}


	/**
	 * Payload version of the 0x0600 test: length 20 covers the ten layout bytes plus ten zero
	 * bytes.
	 */
	public void testCreatePacket0600WithPayload () {
		PacketFactory factory = new PacketFactory();

		byte [] bytes = new byte[20];
		
		ByteArrayBuilder builder = new ByteArrayBuilder(bytes, 0, bytes.length);
		builder.append((short) 20);
		builder.append((short) 0x0600);
		builder.append((short) 0);
		builder.append((short) 0);
		builder.append((short) 2);
		builder.append(new byte [10]);
		
		Packet packet0600 = factory.createPacket(bytes, 0, bytes.length);
		assertTrue(packet0600 instanceof Packet0600);
		assertEquals(20, packet0600.getLength());
		assertEquals(0x0600, packet0600.getId());
		
		builder = new ByteArrayBuilder(bytes, 0, bytes.length);
		builder.append((short) 20);
		builder.append((short) 0x0601);
		builder.append((short) 0);
		builder.append((short) 0);
		builder.append((short) 2);
		builder.append(new byte [10]);
		
		Packet packet601 = factory.createPacket(bytes, 0, bytes.length);
		assertTrue(packet601 instanceof Packet0600);
		assertEquals(20, packet601.getLength());
		assertEquals(0x0601, packet601.getId());		
	}

	/**
	 * 0x0700 and its partner 0x0701 must both give Packet0700, with the ten-byte layout.
	 */
	public void testCreatePacket0700WithoutPayload () {
		PacketFactory factory = new PacketFactory();

		byte [] bytes = new byte[10];
		
		ByteArrayBuilder builder = new ByteArrayBuilder(bytes, 0, bytes.length);
		builder.append((short) 10);
		builder.append((short) 0x0700);
		builder.append((short) 0);
		builder.append((short) 0);
		builder.append((short) 2);
		
		Packet packet0700 = factory.createPacket(bytes, 0, bytes.length);
		assertTrue(packet0700 instanceof Packet0700);
		assertEquals(10, packet0700.getLength());
		assertEquals(0x0700, packet0700.getId());
		
		builder = new ByteArrayBuilder(bytes, 0, bytes.length);
		builder.append((short) 10);
		builder.append((short) 0x0701);
		builder.append((short) 0);
		builder.append((short) 0);
		builder.append((short) 2);
		
		Packet packet701 = factory.createPacket(bytes, 0, bytes.length);
		assertTrue(packet701 instanceof Packet0700);
		assertEquals(10, packet701.getLength());
		assertEquals(0x0701, packet701.getId());		
	}
	
	/**
	 * Payload version for 0x0700: the packet is 20 bytes long, and the second build rewrites all
	 * of them.
	 */
	public void testCreatePacket0700WithPayload() {
		PacketFactory factory = new PacketFactory();

		byte [] bytes = new byte[20];
		
		ByteArrayBuilder builder = new ByteArrayBuilder(bytes, 0, bytes.length);
		builder.append((short) 20);
		builder.append((short) 0x0700);
		builder.append((short) 0);
		builder.append((short) 0);
		builder.append((short) 2);
		builder.append(new byte [10]);
		
		Packet packet0700 = factory.createPacket(bytes, 0, bytes.length);
		assertTrue(packet0700 instanceof Packet0700);
		assertEquals(20, packet0700.getLength());
		assertEquals(0x0700, packet0700.getId());
		
		builder = new ByteArrayBuilder(bytes, 0, bytes.length);
		builder.append((short) 20);
		builder.append((short) 0x0701);
		builder.append((short) 0);
		builder.append((short) 0);
		builder.append((short) 2);
		builder.append(new byte [10]);
		
		Packet packet701 = factory.createPacket(bytes, 0, bytes.length);
		assertTrue(packet701 instanceof Packet0700);
		assertEquals(20, packet701.getLength());
		assertEquals(0x0701, packet701.getId());		
	}

	/**
	 * 0x0702 and 0x0703 give Packet0702, not Packet0700, so each pair in the 0x07xx range gets its
	 * own class.
	 */
	public void testCreatePacket0702WithoutPayload () {
		PacketFactory factory = new PacketFactory();

		byte [] bytes = new byte[10];
		
		ByteArrayBuilder builder = new ByteArrayBuilder(bytes, 0, bytes.length);
		builder.append((short) 10);
		builder.append((short) 0x0702);
		builder.append((short) 0);
		builder.append((short) 0);
		builder.append((short) 2);
		
		Packet packet0702 = factory.createPacket(bytes, 0, bytes.length);
		assertTrue(packet0702 instanceof Packet0702);
		assertEquals(10, packet0702.getLength());
		assertEquals(0x0702, packet0702.getId());
		
		builder = new ByteArrayBuilder(bytes, 0, bytes.length);
		builder.append((short) 10);
		builder.append((short) 0x0703);
		builder.append((short) 0);
		builder.append((short) 0);
		builder.append((short) 2);
		
		Packet packet703 = factory.createPacket(bytes, 0, bytes.length);
		assertTrue(packet703 instanceof Packet0702);
		assertEquals(10, packet703.getLength());
		assertEquals(0x0703, packet703.getId());		
	}
	
	/**
	 * Payload version for the 0x0702 pair, with the same 20-byte layout as the other payload
	 * tests.
	 */
	public void testCreatePacket0702WithPayload() {
		PacketFactory factory = new PacketFactory();

		byte [] bytes = new byte[20];
		
		ByteArrayBuilder builder = new ByteArrayBuilder(bytes, 0, bytes.length);
		builder.append((short) 20);
		builder.append((short) 0x0702);
		builder.append((short) 0);
		builder.append((short) 0);
		builder.append((short) 2);
		builder.append(new byte [10]);
		
		Packet packet0702 = factory.createPacket(bytes, 0, bytes.length);
		assertTrue(packet0702 instanceof Packet0702);
		assertEquals(20, packet0702.getLength());
		assertEquals(0x0702, packet0702.getId());
		
		builder = new ByteArrayBuilder(bytes, 0, bytes.length);
		builder.append((short) 20);
		builder.append((short) 0x0703);
		builder.append((short) 0);
		builder.append((short) 0);
		builder.append((short) 2);
		builder.append(new byte [10]);
		
		Packet packet703 = factory.createPacket(bytes, 0, bytes.length);
		assertTrue(packet703 instanceof Packet0702);
		assertEquals(20, packet703.getLength());
		assertEquals(0x0703, packet703.getId());		
	}


	/**
	 * 0x0704 and 0x0705 must both give Packet0704.
	 */
	public void testCreatePacket0704WithoutPayload () {
		PacketFactory factory = new PacketFactory();

		byte [] bytes = new byte[10];
		
		ByteArrayBuilder builder = new ByteArrayBuilder(bytes, 0, bytes.length);
		builder.append((short) 10);
		builder.append((short) 0x0704);
		builder.append((short) 0);
		builder.append((short) 0);
		builder.append((short) 2);
		
		Packet packet0704 = factory.createPacket(bytes, 0, bytes.length);
		assertTrue(packet0704 instanceof Packet0704);
		assertEquals(10, packet0704.getLength());
		assertEquals(0x0704, packet0704.getId());
		
		builder = new ByteArrayBuilder(bytes, 0, bytes.length);
		builder.append((short) 10);
		builder.append((short) 0x0705);
		builder.append((short) 0);
		builder.append((short) 0);
		builder.append((short) 2);
		
		Packet packet705 = factory.createPacket(bytes, 0, bytes.length);
		assertTrue(packet705 instanceof Packet0704);
		assertEquals(10, packet705.getLength());
		assertEquals(0x0705, packet705.getId());		
	}
	
	/**
	 * Payload version for the 0x0704 pair; the odd id 0x0705 must still give Packet0704.
	 */
	public void testCreatePacket0704WithPayload() {
		PacketFactory factory = new PacketFactory();

		byte [] bytes = new byte[20];
		
		ByteArrayBuilder builder = new ByteArrayBuilder(bytes, 0, bytes.length);
		builder.append((short) 20);
		builder.append((short) 0x0704);
		builder.append((short) 0);
		builder.append((short) 0);
		builder.append((short) 2);
		builder.append(new byte [10]);
		
		Packet packet0704 = factory.createPacket(bytes, 0, bytes.length);
		assertTrue(packet0704 instanceof Packet0704);
		assertEquals(20, packet0704.getLength());
		assertEquals(0x0704, packet0704.getId());
		
		builder = new ByteArrayBuilder(bytes, 0, bytes.length);
		builder.append((short) 20);
		builder.append((short) 0x0705);
		builder.append((short) 0);
		builder.append((short) 0);
		builder.append((short) 2);
		builder.append(new byte [10]);
		
		Packet packet705 = factory.createPacket(bytes, 0, bytes.length);
		assertTrue(packet705 instanceof Packet0704);
		assertEquals(20, packet705.getLength());
		assertEquals(0x0705, packet705.getId());		
	}
	
	/**
	 * 0x0706 and 0x0707 must give Packet0706, the same mapping testCreatePacketFromId checks by id
	 * alone, but here the id is read from a parsed buffer.
	 */
	public void testCreatePacket0706WithoutPayload () {
		PacketFactory factory = new PacketFactory();

		byte [] bytes = new byte[10];
		
		ByteArrayBuilder builder = new ByteArrayBuilder(bytes, 0, bytes.length);
		builder.append((short) 10);
		builder.append((short) 0x0706);
		builder.append((short) 0);
		builder.append((short) 0);
		builder.append((short) 2);
		
		Packet packet0706 = factory.createPacket(bytes, 0, bytes.length);
		assertTrue(packet0706 instanceof Packet0706);
		assertEquals(10, packet0706.getLength());
		assertEquals(0x0706, packet0706.getId());
		
		builder = new ByteArrayBuilder(bytes, 0, bytes.length);
		builder.append((short) 10);
		builder.append((short) 0x0707);
		builder.append((short) 0);
		builder.append((short) 0);
		builder.append((short) 2);
		
		Packet packet707 = factory.createPacket(bytes, 0, bytes.length);
		assertTrue(packet707 instanceof Packet0706);
		assertEquals(10, packet707.getLength());
		assertEquals(0x0707, packet707.getId());		
	}
	
	/**
	 * Payload version for the 0x0706 pair.
	 */
	public void testCreatePacket0706WithPayload() {
		PacketFactory factory = new PacketFactory();

		byte [] bytes = new byte[20];
		
		ByteArrayBuilder builder = new ByteArrayBuilder(bytes, 0, bytes.length);
		builder.append((short) 20);
		builder.append((short) 0x0706);
		builder.append((short) 0);
		builder.append((short) 0);
		builder.append((short) 2);
		builder.append(new byte [10]);
		
		Packet packet0706 = factory.createPacket(bytes, 0, bytes.length);
		assertTrue(packet0706 instanceof Packet0706);
		assertEquals(20, packet0706.getLength());
		assertEquals(0x0706, packet0706.getId());
		
		builder = new ByteArrayBuilder(bytes, 0, bytes.length);
		builder.append((short) 20);
		builder.append((short) 0x0707);
		builder.append((short) 0);
		builder.append((short) 0);
		builder.append((short) 2);
		builder.append(new byte [10]);
		
		Packet packet707 = factory.createPacket(bytes, 0, bytes.length);
		assertTrue(packet707 instanceof Packet0706);
		assertEquals(20, packet707.getLength());
		assertEquals(0x0707, packet707.getId());		
	}
	
	/**
	 * 0x0708 and 0x0709 must both give Packet0708.
	 */
	public void testCreatePacket0708WithoutPayload () {
		PacketFactory factory = new PacketFactory();

		byte [] bytes = new byte[10];
		
		ByteArrayBuilder builder = new ByteArrayBuilder(bytes, 0, bytes.length);
		builder.append((short) 10);
		builder.append((short) 0x0708);
		builder.append((short) 0);
		builder.append((short) 0);
		builder.append((short) 2);
		
		Packet packet0708 = factory.createPacket(bytes, 0, bytes.length);
		assertTrue(packet0708 instanceof Packet0708);
		assertEquals(10, packet0708.getLength());
		assertEquals(0x0708, packet0708.getId());
		
		builder = new ByteArrayBuilder(bytes, 0, bytes.length);
		builder.append((short) 10);
		builder.append((short) 0x0709);
		builder.append((short) 0);
		builder.append((short) 0);
		builder.append((short) 2);
		
		Packet packet709 = factory.createPacket(bytes, 0, bytes.length);
		assertTrue(packet709 instanceof Packet0708);
		assertEquals(10, packet709.getLength());
		assertEquals(0x0709, packet709.getId());		
	}
	
	/**
	 * Payload version for the 0x0708 pair.
	 */
	public void testCreatePacket0708WithPayload() {
		PacketFactory factory = new PacketFactory();

		byte [] bytes = new byte[20];
		
		ByteArrayBuilder builder = new ByteArrayBuilder(bytes, 0, bytes.length);
		builder.append((short) 20);
		builder.append((short) 0x0708);
		builder.append((short) 0);
		builder.append((short) 0);
		builder.append((short) 2);
		builder.append(new byte [10]);
		
		Packet packet0708 = factory.createPacket(bytes, 0, bytes.length);
		assertTrue(packet0708 instanceof Packet0708);
		assertEquals(20, packet0708.getLength());
		assertEquals(0x0708, packet0708.getId());
		
		builder = new ByteArrayBuilder(bytes, 0, bytes.length);
		builder.append((short) 20);
		builder.append((short) 0x0709);
		builder.append((short) 0);
		builder.append((short) 0);
		builder.append((short) 2);
		builder.append(new byte [10]);
		
		Packet packet709 = factory.createPacket(bytes, 0, bytes.length);
		assertTrue(packet709 instanceof Packet0708);
		assertEquals(20, packet709.getLength());
		assertEquals(0x0709, packet709.getId());		
	}

	/**
	 * 0x07F0 and 0x07F1 must both give Packet07F0, so the pairing also holds outside the run from
	 * 0x0700 to 0x0709.
	 */
	public void testCreatePacket07F0WithoutPayload () {
		PacketFactory factory = new PacketFactory();

		byte [] bytes = new byte[10];
		
		ByteArrayBuilder builder = new ByteArrayBuilder(bytes, 0, bytes.length);
		builder.append((short) 10);
		builder.append((short) 0x07F0);
		builder.append((short) 0);
		builder.append((short) 0);
		builder.append((short) 2);
		
		Packet packet07F0 = factory.createPacket(bytes, 0, bytes.length);
		assertTrue(packet07F0 instanceof Packet07F0);
		assertEquals(10, packet07F0.getLength());
		assertEquals(0x07F0, packet07F0.getId());
		
		builder = new ByteArrayBuilder(bytes, 0, bytes.length);
		builder.append((short) 10);
		builder.append((short) 0x07F1);
		builder.append((short) 0);
		builder.append((short) 0);
		builder.append((short) 2);
		
		Packet packet7F1 = factory.createPacket(bytes, 0, bytes.length);
		assertTrue(packet7F1 instanceof Packet07F0);
		assertEquals(10, packet7F1.getLength());
		assertEquals(0x07F1, packet7F1.getId());		
	}
	
	/**
	 * Payload version for the 0x07F0 pair, the last single-packet parse case.
	 */
	public void testCreatePacket07F0WithPayload() {
		PacketFactory factory = new PacketFactory();

		byte [] bytes = new byte[20];
		
		ByteArrayBuilder builder = new ByteArrayBuilder(bytes, 0, bytes.length);
		builder.append((short) 20);
		builder.append((short) 0x07F0);
		builder.append((short) 0);
		builder.append((short) 0);
		builder.append((short) 2);
		builder.append(new byte [10]);
		
		Packet packet07F0 = factory.createPacket(bytes, 0, bytes.length);
		assertTrue(packet07F0 instanceof Packet07F0);
		assertEquals(20, packet07F0.getLength());
		assertEquals(0x07F0, packet07F0.getId());
		
		builder = new ByteArrayBuilder(bytes, 0, bytes.length);
		builder.append((short) 20);
		builder.append((short) 0x07F1);
		builder.append((short) 0);
		builder.append((short) 0);
		builder.append((short) 2);
		builder.append(new byte [10]);
		
		Packet packet7F1 = factory.createPacket(bytes, 0, bytes.length);
		assertTrue(packet7F1 instanceof Packet07F0);
		assertEquals(20, packet7F1.getLength());
		assertEquals(0x07F1, packet7F1.getId());		
	}
	
	/**
	 * Writes two packets by hand, back to back, into one buffer and checks that createPackets
	 * finds both, in the same order and with the right classes.
	 */
	public void testCreatePackets()
			throws Exception {
		// These field values are test data only; no assert reads them back.
		Tests.Foo.Builder builder = Tests.Foo.newBuilder();

		builder.setId(42);
		builder.setName("Foo");
		builder.setDing(13);
		builder.setDong("DONG");
		builder.addDynamo("DYNAMO_1");

		Tests.Foo foo = builder.build();
		
		Packet0120 packet0120 = new Packet0120();
		// Both payloads are set before any getLength call, because the buffer size below comes
		// from getLength.
		packet0120.setPayload(foo);

		Tests.Bar.Builder barBuilder = Tests.Bar.newBuilder();
		barBuilder.setId(1001);
		barBuilder.setName("Bar");
		barBuilder.setHarrgh(117);

		Tests.Bar bar = barBuilder.build();

		Packet0706 packet0706 = new Packet0706();
		packet0706.setPayload(bar);
		
		// The buffer is exactly the sum of the two packet lengths, with no gap or padding between
		// the packets.
		byte [] payload = new byte [packet0120.getLength() + packet0706.getLength()];
		
		// The first packet goes at offset 0; the third argument is the space available from that
		// offset, here the whole buffer.
		packet0120.toBytes(payload, 0, payload.length);
		// The second packet starts where the first ends and gets only the space left. For example,
		// if the first packet were 30 bytes and the second 20, the buffer would be 50 bytes, and
		// the second packet would be written at 30 with 20 bytes of space.
		packet0706.toBytes(payload, packet0120.getLength(), payload.length - packet0120.getLength());
		
		PacketFactory factory = new PacketFactory();
		
		// Only the bytes and their range are passed, so createPackets must find the boundary
		// between the packets from the data.
		List<Packet> packets = factory.createPackets(payload, 0, payload.length);
		assertNotNull(packets);
		assertEquals(2, packets.size());
		assertTrue(packets.get(0) instanceof Packet0120);
		assertTrue(packets.get(1) instanceof Packet0706);
		
	}
	
	/**
	 * createPayload turns a packet list into one byte array; the test checks only that the array
	 * size is the sum of the packet lengths.
	 */
	public void testCreatePayload() throws Exception   {
		List<Packet> packets = new ArrayList<Packet>();
		
		Tests.Foo.Builder builder = Tests.Foo.newBuilder();

		builder.setId(42);
		builder.setName("Foo");
		builder.setDing(13);
		builder.setDong("DONG");
		builder.addDynamo("DYNAMO_1");

		Tests.Foo foo = builder.build();
		
		Packet0120 packet0120 = new Packet0120();
		packet0120.setPayload(foo);
		// List order decides output order: Packet0120 is added first, then Packet0706.
		packets.add(packet0120);

		Tests.Bar.Builder barBuilder = Tests.Bar.newBuilder();
		barBuilder.setId(1001);
		barBuilder.setName("Bar");
		barBuilder.setHarrgh(117);

		Tests.Bar bar = barBuilder.build();

		Packet0706 packet0706 = new Packet0706();
		packet0706.setPayload(bar);
		packets.add(packet0706);

		PacketFactory factory = new PacketFactory();
		byte [] payload = factory.createPayload(packets);
		
		assertNotNull(payload);
		// Nothing is added between packets: the size is exactly packet0120.getLength() plus
		// packet0706.getLength().
		assertEquals(packet0120.getLength() + packet0706.getLength(), payload.length);
		
	}

	/**
	 * Round trip: running createPackets on the output of createPayload must give back two packets
	 * of the same classes in the same order; the payload contents are not compared.
	 */
	public void testPacketPayloadRoundTrip()
			throws Exception {
		List<Packet> packets = new ArrayList<Packet>();

		Tests.Foo.Builder builder = Tests.Foo.newBuilder();

		builder.setId(42);
		builder.setName("Foo");
		builder.setDing(13);
		builder.setDong("DONG");
		builder.addDynamo("DYNAMO_1");

		Tests.Foo foo = builder.build();

		Packet0120 packet0120 = new Packet0120();
		packet0120.setPayload(foo);
		packets.add(packet0120);
		
		Tests.Bar.Builder barBuilder = Tests.Bar.newBuilder();
		barBuilder.setId(1001);
		barBuilder.setName("Bar");
		barBuilder.setHarrgh(117);

		Tests.Bar bar = barBuilder.build();

		Packet0706 packet0706 = new Packet0706();
		packet0706.setPayload(bar);
		packets.add(packet0706);

		PacketFactory factory = new PacketFactory();
		byte [] payload = factory.createPayload(packets);
		
		// Parses the whole array from offset 0 to its length; the list variable now holds the
		// parsed packets, not the ones built above.
		packets = factory.createPackets(payload, 0, payload.length);
		assertNotNull(packets);
		assertEquals(2, packets.size());
		assertTrue(packets.get(0) instanceof Packet0120);
		assertTrue(packets.get(1) instanceof Packet0706);
		
	}

}
