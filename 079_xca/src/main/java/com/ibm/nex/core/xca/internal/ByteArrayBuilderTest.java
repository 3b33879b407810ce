package com.ibm.nex.core.xca.internal;

import junit.framework.TestCase;

/**
 * Fills part of a larger buffer and checks both the bytes written and the advancing offset, all in
 * big-endian order.
 */
public class ByteArrayBuilderTest extends TestCase {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Holdings 2012";
	
	public void testAppendBytes() {
		// set up the buffer and the builder
		byte[] buffer =  new byte[24];
		
		// The builder starts writing at index 10 of a 24-byte buffer; the bytes before that index
		// must stay untouched.
		ByteArrayBuilder builder  = new ByteArrayBuilder(buffer, 10, 14);
		
		assertEquals(10, builder.getOffset());
		
		byte[] bytes = new byte[4];
		bytes[0] = 1;
		bytes[1] = 2;
		bytes[2] = 3;
		bytes[3] = 4;
		builder.append(bytes);
		
		assertEquals(14, builder.getOffset());
		
		
		// check the buffer
		assertEquals((byte) 1, buffer[10]);
		assertEquals((byte) 2, buffer[11]);
		assertEquals((byte) 3, buffer[12]);
		assertEquals((byte) 4, buffer[13]);
	}
	
	public void testAppendByte() {
		// set up the buffer and the builder
		byte[] buffer =  new byte[24];
		
		ByteArrayBuilder builder  = new ByteArrayBuilder(buffer, 10, 14);
		
		assertEquals(10, builder.getOffset());
		
		builder.append((byte) 0x10);
		
		assertEquals(11, builder.getOffset());
		
		
		// check the buffer
		assertEquals((byte)0x10, buffer[10]);
	}
	
	public void testAppendShort() {
		// set up the buffer and the builder
		byte[] buffer =  new byte[24];
		
		ByteArrayBuilder builder  = new ByteArrayBuilder(buffer, 10, 14);
		
		assertEquals(10, builder.getOffset());
		
		// Big-endian: 0x1234 is written as 0x12 at offset 10 and then 0x34 at offset 11.
		builder.append((short)0x1234);
		
		assertEquals(12, builder.getOffset());
		
		// check the buffer
		assertEquals((byte) 0x12, buffer[10]);
		assertEquals((byte) 0x34, buffer[11]);
	}
	
	public void testAppendInt() {
		// set up the buffer and the builder
		byte[] buffer =  new byte[24];
		
		ByteArrayBuilder builder  = new ByteArrayBuilder(buffer, 10, 14);
		
		assertEquals(10, builder.getOffset());
		
		builder.append(0x12345678);
		
		assertEquals(14, builder.getOffset());
		
		// check the buffer
		assertEquals((byte) 0x12, buffer[10]);
		assertEquals((byte) 0x34, buffer[11]);
		assertEquals((byte) 0x56, buffer[12]);
		assertEquals((byte) 0x78, buffer[13]);
	}
	
	public void testAppendLong() {
		// set up the buffer and the builder
		byte[] buffer =  new byte[24];
		
		ByteArrayBuilder builder  = new ByteArrayBuilder(buffer, 10, 14);
		
		assertEquals(10, builder.getOffset());
		
		// Eight bytes are written, so the offset moves from 10 to 18 even though the constructor
		// was given 14; this test relies on the buffer having room past that point.
		builder.append(0x1234567887654321L);
		
		assertEquals(18, builder.getOffset());
		
		// check the buffer
		assertEquals((byte) 0x12, buffer[10]);
		assertEquals((byte) 0x34, buffer[11]);
		assertEquals((byte) 0x56, buffer[12]);
		assertEquals((byte) 0x78, buffer[13]);

		// 0x87 does not fit in a signed byte, so the expected value needs the (byte) cast.
		assertEquals((byte) 0x87, buffer[14]);
		assertEquals((byte) 0x65, buffer[15]);
		assertEquals((byte) 0x43, buffer[16]);
		assertEquals((byte) 0x21, buffer[17]);

	}

}
