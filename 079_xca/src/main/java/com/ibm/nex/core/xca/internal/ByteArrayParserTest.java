/*
 * Tests that ByteArrayParser reads bytes, shorts, ints, longs and raw byte runs from a window of a
 * buffer. Every window starts at index 1 and index 0 stays zero, so reading from the wrong offset
 * gives wrong values. Each test uses up the whole window, then checks that the offset has reached
 * the window's end and the remaining length is zero.
 */
package com.ibm.nex.core.xca.internal;

import junit.framework.TestCase;

public class ByteArrayParserTest extends TestCase {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Holdings 2012";

	public void testParseBytes() {
		byte[] buffer = new byte[5];
		buffer[1] = 1;
		buffer[2] = 2;
		buffer[3] = 3;
		buffer[4] = 4;
		
		// Arguments are buffer, start offset 1 and length 4, so reads cover buffer[1] to
		// buffer[4].
		ByteArrayParser parser = new ByteArrayParser(buffer, 1, 4);
		
		assertEquals(1, parser.getOffset());
		
		byte[] result = parser.parseBytes(4);
		
		assertNotNull(result);
		
		assertEquals(4, result.length);
		
		assertEquals(5, parser.getOffset());
		// getLength reports the bytes still unread, not the length given to the constructor.
		assertEquals(0, parser.getLength());
		
		assertEquals((byte)1, result[0]);
		assertEquals((byte)2, result[1]);
		assertEquals((byte)3, result[2]);
		assertEquals((byte)4, result[3]);
	}

	public void testParseByte() {
		byte[] buffer = new byte[5];
		buffer[1] = 1;
		buffer[2] = 2;
		buffer[3] = 3;
		buffer[4] = 4;
		
		ByteArrayParser parser = new ByteArrayParser(buffer, 1, 4);
		
		assertEquals(1, parser.getOffset());
		
		assertEquals((byte)1, parser.parseByte());
		assertEquals((byte)2, parser.parseByte());
		assertEquals((byte)3, parser.parseByte());
		assertEquals((byte)4, parser.parseByte());
		
		assertEquals(5, parser.getOffset());
		assertEquals(0, parser.getLength());
		
	}
	
	public void testParseShort() {
		byte[] buffer = new byte[5];
		buffer[1] = 1;
		buffer[2] = 2;
		buffer[3] = 3;
		buffer[4] = 4;
		
		ByteArrayParser parser = new ByteArrayParser(buffer, 1, 4);
		
		assertEquals(1, parser.getOffset());
		
		// Values are read big-endian: buffer[1]=1 and buffer[2]=2 give 0x0102.
		assertEquals((short)0x0102, parser.parseShort());
		assertEquals((short)0x0304, parser.parseShort());
		
		assertEquals(5, parser.getOffset());
		assertEquals(0, parser.getLength());
		
	}
	
	public void testParseInt() {
		byte[] buffer = new byte[9];
		buffer[1] = 1;
		buffer[2] = 2;
		buffer[3] = 3;
		buffer[4] = 4;
		buffer[5] = 5;
		buffer[6] = 6;
		buffer[7] = 7;
		buffer[8] = 8;
		
		// An 8-byte window starting at 1 holds exactly two ints, ending at offset 9.
		ByteArrayParser parser = new ByteArrayParser(buffer, 1, 8);
		
		assertEquals(1, parser.getOffset());
		
		assertEquals(0x01020304, parser.parseInt());
		assertEquals(0x05060708, parser.parseInt());
		
		assertEquals(9, parser.getOffset());
		assertEquals(0, parser.getLength());
		
	}
	
	public void testParseLong() {
		byte[] buffer = new byte[17];
		buffer[1] = 1;
		buffer[2] = 2;
		buffer[3] = 3;
		buffer[4] = 4;
		buffer[5] = 5;
		buffer[6] = 6;
		buffer[7] = 7;
		buffer[8] = 8;
		buffer[9] = 9;
		buffer[10] = 10;
		buffer[11] = 11;
		buffer[12] = 12;
		buffer[13] = 13;
		buffer[14] = 14;
		buffer[15] = 15;
		buffer[16] = 16;
		
		ByteArrayParser parser = new ByteArrayParser(buffer, 1, 16);
		
		assertEquals(1, parser.getOffset());
		
		assertEquals(0x0102030405060708L, parser.parseLong());
		// The second long takes buffer[9] to buffer[16], the values 9 to 16, which big-endian
		// gives 0x090A0B0C0D0E0F10.
		assertEquals(0x090A0B0C0D0E0F10L, parser.parseLong());
		
		assertEquals(17, parser.getOffset());
		assertEquals(0, parser.getLength());
		
	}
}
