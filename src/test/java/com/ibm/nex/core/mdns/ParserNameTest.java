package com.ibm.nex.core.mdns;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.junit.Test;

/**
 * Record names as the parser reads them, among them the root name (a single zero length byte)
 * that an OPT record in the additional section carries.
 */
public class ParserNameTest {

	@Test
	public void aRecordNamedByTheRootNameKeepsTheFieldsAfterItInPlace() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Header: id 0, response flags, no question, no answer, no authority, 2 additional records.
		write(out, 0x00, 0x00, 0x84, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x02);
		// OPT record: root name, type 41, class (UDP size) 1440, TTL 0, no data.
		write(out, 0x00, 0x00, 0x29, 0x05, 0xa0, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00);
		// A record of host.local: 192.168.1.5, TTL 120.
		write(out, 0x04, 'h', 'o', 's', 't', 0x05, 'l', 'o', 'c', 'a', 'l', 0x00);
		// Type 1, class 1, TTL 0x78 = 120, data length 4, then the address bytes.
		write(out, 0x00, 0x01, 0x00, 0x01, 0x00, 0x00, 0x00, 0x78, 0x00, 0x04, 192, 168, 1, 5);

		// The OPT record's name is the single byte 0. Reading it as anything longer would shift
		// its type and class and start the A record in the wrong place.
		Message message = new Parser(out.toByteArray()).parse();

		List<ResourceRecord> records = message.getAdditionals();
		assertEquals(2, records.size());
		// The root name reads as the empty string.
		assertEquals("", records.get(0).getName());
		assertEquals(41, records.get(0).getType());
		// For OPT the class field holds the UDP size: 0x05a0 = 1440.
		assertEquals(1440, records.get(0).getClazz());
		assertEquals("host.local", records.get(1).getName());
		assertEquals(RecordTypes.A, records.get(1).getType());
		assertEquals(120, records.get(1).getTTL());
		assertArrayEquals(new byte[] { (byte) 192, (byte) 168, 1, 5 }, records.get(1).getAddress().getAddress());
	}

	/**
	 * Takes ints so bytes such as 192 or 0xa0 need no cast. ByteArrayOutputStream.write keeps the
	 * low eight bits.
	 */
	private static void write(ByteArrayOutputStream out, int... bytes) {
		for (int b : bytes) {
			out.write(b);
		}
	}
}
