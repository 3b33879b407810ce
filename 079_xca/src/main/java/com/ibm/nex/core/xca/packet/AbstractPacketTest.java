/*
 * Tests the header handling of AbstractPacket through MockPacket, a concrete subclass with an
 * 8-byte header and id 0x1234. They check the defaults, the id predicates and their mutators, how
 * the length changes when a payload is set, and round trips of the four header shorts through
 * ByteArrayBuilder and ByteArrayParser. Each test creates its own packet, so no state carries over
 * between tests.
 */
package com.ibm.nex.core.xca.packet;

import com.ibm.nex.core.xca.internal.ByteArrayBuilder;
import com.ibm.nex.core.xca.internal.ByteArrayParser;
import com.ibm.nex.core.xca.proto.Tests;

import junit.framework.TestCase;

public class AbstractPacketTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	public void testDefaults() {
		MockPacket packet = new MockPacket();
		
		// With no payload set, both the header size and the length field equal
		// MockPacket.PACKET_LENGTH, which is 8.
		assertEquals((short) 8, packet.getPacketLength());
		assertEquals((short) 8, packet.getLength());
		assertEquals((short) 0x1234, packet.getId());
		assertEquals((short) 0, packet.getVersion());
		assertEquals((short) 0, packet.getReserved());
	}

	public void testIsKind() {
		MockPacket packet = new MockPacket();
		// Ids 0x100 and 0x101 differ only in the lowest bit. The test expects isKind(0x100) to
		// accept both ids and to reject 0x120.
		packet.setId((short) 0x100);
		
		assertTrue(packet.isKind((short) 0x100));
		assertFalse(packet.isKind((short) 0x120));
		
		packet.setId((short) 0x101);
		
		assertTrue(packet.isKind((short) 0x100));
		assertFalse(packet.isKind((short) 0x120));
	}

	public void testIsDefiner() {
		MockPacket packet = new MockPacket();
		packet.setId((short) 0x100);
		
		// The tests expect the even id 0x100 to count as a definer and the odd id 0x101 not to.
		assertTrue(packet.isDefiner());
	
		packet.setId((short) 0x101);
		
		assertFalse(packet.isDefiner());
	}

	public void testMakeDefiner() {
		MockPacket packet = new MockPacket();
		packet.setId((short) 0x100);
		
		// makeDefiner leaves 0x100 unchanged and turns 0x101 into 0x100, so calling it twice has
		// the same result as calling it once.
		packet.makeDefiner();
		
		assertEquals((short) 0x100, packet.getId());
		
		packet.setId((short) 0x101);
		
		packet.makeDefiner();
		
		assertEquals((short) 0x100, packet.getId());
	}

	public void testIsReply() {
		MockPacket packet = new MockPacket();
		packet.setId((short) 0x100);
		
		assertFalse(packet.isReply());
		
		packet.setId((short) 0x101);
		
		assertTrue(packet.isReply());
		
	}

	public void testMakeReply() {
		MockPacket packet = new MockPacket();
		packet.setId((short) 0x100);
		
		// makeReply turns 0x100 into 0x101 and leaves an id that is already 0x101 unchanged.
		packet.makeReply();
		
		assertEquals((short) 0x101, packet.getId());
		
		packet.setId((short) 0x101);
		
		packet.makeReply();
		
		assertEquals((short) 0x101, packet.getId());
	}

	public void testPayloadFromBytes() {
		MockPacket packet = new MockPacket();
		
		assertEquals((short) 8, packet.getLength());
		
		// The length field grows by the payload size, 8 header bytes plus 10 payload bytes giving
		// 18. getPayloadLength reports only the 10.
		packet.setPayload(new byte[10]);
		
		assertEquals(8 + 10, packet.getLength());
		assertEquals(10, packet.getPayloadLength());
		
		byte[] bytes = packet.getPayload();
		assertNotNull(bytes);
		assertEquals(10, bytes.length);
	}

	public void testPayloadFromMessage() throws Exception {
		MockPacket packet = new MockPacket();
		
		assertEquals((short) 8, packet.getLength());
		
		Tests.Foo.Builder builder = Tests.Foo.newBuilder();
		builder.setId(42);
		builder.setName("FOO");
		builder.setDing(13);
		builder.setDong("DONG");
		builder.addDynamo("DYNAMO_0");
		Tests.Foo foo = builder.build();
		
		// A protobuf message is taken as a payload, and the expected length is the header plus the
		// size of the serialized message.
		packet.setPayload(foo);
		
		// The cast to short assumes the serialized Foo fits in a short, as the length fields are
		// compared as shorts.
		short payloadLength = (short) foo.toByteArray().length;
		
		assertEquals(8 + payloadLength, packet.getLength());
		assertEquals(payloadLength, packet.getPayloadLength());
		
		byte[] bytes = packet.getPayload();
		assertNotNull(bytes);
		assertEquals(foo.toByteArray().length, bytes.length);
	}
	
	public void testFromBytes() {
		byte[] bytes = new byte[8];
			
		// The builder writes into bytes starting at offset 0. Four shorts fill exactly 8 bytes in
		// the order length, id, version, reserved, which fromBytes must decode in that same order.
		ByteArrayBuilder builder = new ByteArrayBuilder(bytes, 0, bytes.length);
		
		builder.append((short) 8);
		builder.append((short) 0x1234);
		builder.append((short) 0);
		builder.append((short) 0);
		
		MockPacket packet = new MockPacket();
		packet.fromBytes(bytes);
				
		assertEquals((short) 8, packet.getLength());
		assertEquals((short) 0x1234, packet.getId());
		assertEquals((short) 0, packet.getVersion());
		assertEquals((short) 0, packet.getReserved());
	}

	public void testToBytes() {
		MockPacket packet = new MockPacket();
		packet.setLength((short) 8);
		packet.setId((short) 0x1234);
		packet.setVersion((short) 0);
		packet.setReserved((short) 0);
		
		byte[] bytes = packet.toBytes();
		
		assertNotNull(bytes);		
		assertEquals(8, bytes.length);
		
		// The parser reads the header back in the order toBytes wrote it, and each parseShort
		// moves on by two bytes.
		ByteArrayParser parser = new ByteArrayParser(bytes, 0, bytes.length);
		assertEquals((short) 8, parser.parseShort());
		assertEquals((short) 0x1234, parser.parseShort());
		assertEquals((short) 0, parser.parseShort());
		assertEquals((short) 0, parser.parseShort());
	}
}
