/*
 * Builds DNS-format packets by hand and checks that Parser turns them into Message objects with
 * the expected header fields, questions, answers and additional records. Each test passes a byte
 * array to the Parser constructor, which checks its length, then calls parse once and walks the
 * returned message. The packets cover plain labels, compression pointers that jump back to earlier
 * names (sometimes through a chain of two pointers), classes with the top bit set, and payloads
 * read as IPv4 or IPv6 addresses or as pointer destinations. Malformed packets must fail in parse
 * with ParserException, while bad constructor arguments raise IllegalArgumentException.
 */
package com.ibm.nex.core.mdns;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.List;

import junit.framework.TestCase;

public class ParserTest extends TestCase {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
	
	/**
	 * The constructor enforces the size bounds itself, so none of these cases reach parse: null,
	 * anything shorter than the header and anything longer than 64K are refused up front.
	 */
	public void testArgumentValidation() {
		try {
			new Parser(null);
			fail("Parser failed to reject null data");
		}
		catch (IllegalArgumentException exception) {
			// Expected
		}
		
		try {
			// Ten bytes cannot hold the fixed header of six two-byte fields (ID, flags and four
			// counts), which needs 12.
			new Parser(new byte[10]);
			fail("Parser failed to reject data shorter than the 12 bytes required by the header");
		}
		catch (IllegalArgumentException exception) {
			// Expected
		}
		
		try {
			// 66666 is above 65536, the 64K ceiling named in the failure message.
			new Parser(new byte[66666]);
			fail("Parser failed to reject data longer than maximum allowed 64K");
		}
		catch (IllegalArgumentException exception) {
			// Expected
		}
	}
	
	/**
	 * Only the four count fields are set, claiming 2 questions, 4 answers, 6 authority and 8
	 * additional records, while every other byte stays zero. Read from zero bytes, a question
	 * needs at least 5 bytes (empty name, type, class) and a record at least 11 (empty name, type,
	 * class, TTL, zero length), so the counts need 12 + 2*5 + 18*11 = 220 bytes, well beyond the
	 * 128 supplied. The test requires only a ParserException, not a particular cause.
	 */
	public void testParseInvalidData() {
		byte[] data = new byte[128];
		
		// These are the low bytes of the count fields; the high bytes at offsets 4, 6, 8 and 10
		// stay zero, so each count equals the value written.
		data[5] = (byte)0x02;
		data[7] = (byte)0x04;
		data[9] = (byte)0x06;
		data[11] = (byte)0x08;
		
		// Construction succeeds because 128 is inside the allowed length range, so the failure has
		// to come from parse.
		Parser parser = new Parser(data);
		
		try {
			parser.parse();
			fail("Parser failed to reject invalid data");
		}
		catch (ParserException exception) {
			// Expected
		}
	}
	
	/**
	 * One question and no records: the smallest well-formed packet in this test.
	 */
	public void testParseSimpleHostQuery() {
		Parser parser = new Parser(createSimpleHostQuery());
		
		Message message = parser.parse();
		
		assertEquals(0, message.getId());
		// With flags 0 the message must report itself as a query; compare the 0x8400 flags of the
		// response tests, where isQuery is false.
		assertEquals(0, message.getFlags());
		assertTrue(message.isQuery());
		
		List<Question> questions = message.getQuestions();
		assertNotNull(questions);
		assertEquals(1, questions.size());
		
		Question question = questions.get(0);
		// The name is rebuilt from length-prefixed labels (7 bytes, then 5 bytes) joined with a
		// dot, stopping at the zero length byte.
		assertEquals("appletv.local", question.getName());
		// Type and class are two-byte big-endian fields right after the name, both 0x0001 here.
		assertEquals(1, question.getType());
		assertEquals(1, question.getClazz());
	}
	
	/**
	 * A response with one answer and two additional records whose names are compression pointers
	 * back to the answer's name.
	 */
	public void testParseSimpleHostResponse() {
		Parser parser = new Parser(createSimpleHostResponse());
		
		Message message = parser.parse();
		
		assertEquals(0, message.getId());
		// The flag bytes 0x84 0x00 read big-endian give 0x8400 = 33792; the set top bit marks a
		// response, so isQuery is false.
		assertEquals(33792, message.getFlags());
		assertFalse(message.isQuery());
		
		List<ResourceRecord> answers = message.getAnswers();
		assertNotNull(answers);
		assertEquals(1, answers.size());
		
		ResourceRecord answer = answers.get(0);
		
		// Case is kept exactly as it appears in the label bytes, unlike the lower-case name in the
		// query test.
		assertEquals("AppleTV.local", answer.getName());
		assertEquals(1, answer.getType());
		// The class bytes 0x80 0x01 give 0x8001 = 32769; the whole 16-bit value is reported with
		// its top bit, so callers wanting the plain class 1 must mask it off.
		assertEquals(32769, answer.getClazz());
		// TTL is a four-byte big-endian field: 0x00000078 = 120.
		assertEquals(120, answer.getTTL());
		
		byte[] data = answer.getData();
		assertNotNull(data);
		// getData returns the raw payload, sized by the two-byte length field 0x0004.
		assertEquals(4, data.length);
		
		InetAddress address = answer.getAddress();
		assertNotNull(address);
		// A four-byte payload on a type 1 record must come back as an IPv4 address.
		assertTrue(address instanceof Inet4Address);
		
		List<ResourceRecord> additionals = message.getAdditionals();
		assertNotNull(additionals);
		assertEquals(2, additionals.size());
		
		// This record's name is the two bytes 0xC0 0x0C: the top two bits mark a pointer and the
		// low 14 bits give offset 12, where the answer's name starts right after the header, so it
		// resolves to the same name.
		ResourceRecord additional = additionals.get(0);
		
		assertEquals("AppleTV.local", additional.getName());
		// 0x001C = 28; its 16-byte payload must come back as an Inet6Address.
		assertEquals(28, additional.getType());
		assertEquals(32769, additional.getClazz());
		assertEquals(120, additional.getTTL());
		
		data = additional.getData();
		assertNotNull(data);
		assertEquals(16, data.length);
		
		address = additional.getAddress();
		assertNotNull(address);
		assertTrue(address instanceof Inet6Address);
		
		additional = additionals.get(1);
		
		assertEquals("AppleTV.local", additional.getName());
		// 0x002F = 47; only the raw 8 payload bytes are checked for this record, not an address.
		assertEquals(47, additional.getType());
		assertEquals(32769, additional.getClazz());
		assertEquals(120, additional.getTTL());
		
		data = additional.getData();
		assertNotNull(data);
		// 8 = 2-byte compressed next name + 1 window byte + 1 bitmap length byte + 4 bitmap bytes,
		// matching the length field 0x0008.
		assertEquals(8, data.length);
	}
	
	/**
	 * Three questions, two of which borrow name suffixes from the first through compression
	 * pointers; only the count is asserted.
	 */
	public void testParseSimpleServiceQuery() {
		Parser parser = new Parser(createSimpleServiceQuery());
		
		Message message = parser.parse();
		
		assertEquals(0, message.getId());
		assertEquals(0, message.getFlags());
		assertTrue(message.isQuery());
		
		List<Question> questions = message.getQuestions();
		assertNotNull(questions);
		// Getting three means the parser resumed right after each pointer, since a pointer ends a
		// name, rather than continuing from the pointer's target.
		assertEquals(3, questions.size());
	}
	
	/**
	 * A packet flagged as a query that still carries two questions and five answers, every answer
	 * name pointing back to the first question.
	 */
	public void testParseComplexServiceQuery() {
		Parser parser = new Parser(createComplexServiceQuery());
		
		Message message = parser.parse();
		
		assertEquals(0, message.getId());
		assertEquals(0, message.getFlags());
		assertTrue(message.isQuery());
		
		List<Question> questions = message.getQuestions();
		assertNotNull(questions);
		// The question count tells the parser where the questions stop and the answers begin.
		assertEquals(2, questions.size());
		
		Question question = questions.get(0);
		assertEquals("_services._dns-sd._udp.local", question.getName());
		assertEquals(12, question.getType());
		assertEquals(1, question.getClazz());
		
		question = questions.get(1);
		// This name is one literal label followed by pointer 0xC0 0x16 = offset 22, the second
		// label of the first question, so the label and that shared suffix are joined.
		assertEquals("b._dns-sd._udp.local", question.getName());
		assertEquals(12, question.getType());
		assertEquals(1, question.getClazz());
		
		List<ResourceRecord> answers = message.getAnswers();
		assertNotNull(answers);
		assertEquals(5, answers.size());
		
		ResourceRecord answer = answers.get(0);
		assertEquals("_services._dns-sd._udp.local", answer.getName());
		assertEquals(12, answer.getType());
		assertEquals(1, answer.getClazz());
		// TTL bytes 0x00001194 = 4500.
		assertEquals(4500, answer.getTTL());
		// The destination is read from the payload as a domain name: two literal labels and then
		// pointer 0xC0 0x23 to offset 35, the last label of the first question.
		assertEquals("_workstation._tcp.local", answer.getDestination());
		
		answer = answers.get(1);
		assertEquals("_services._dns-sd._udp.local", answer.getName());
		assertEquals(12, answer.getType());
		assertEquals(1, answer.getClazz());
		assertEquals(4500, answer.getTTL());
		// This payload has one label and then pointer 0xC0 0x4F to offset 79, a label inside the
		// first answer's payload that ends in its own pointer, so resolving it takes two jumps.
		assertEquals("_rfb._tcp.local", answer.getDestination());
		
		answer = answers.get(2);
		assertEquals("_services._dns-sd._udp.local", answer.getName());
		assertEquals(12, answer.getType());
		assertEquals(1, answer.getClazz());
		assertEquals(4500, answer.getTTL());
		assertEquals("_ssh._tcp.local", answer.getDestination());
		
		answer = answers.get(3);
		assertEquals("_services._dns-sd._udp.local", answer.getName());
		assertEquals(12, answer.getType());
		assertEquals(1, answer.getClazz());
		assertEquals(4500, answer.getTTL());
		assertEquals("_sftp-ssh._tcp.local", answer.getDestination());
		
		answer = answers.get(4);
		assertEquals("_services._dns-sd._udp.local", answer.getName());
		assertEquals(12, answer.getType());
		assertEquals(1, answer.getClazz());
		assertEquals(4500, answer.getTTL());
		assertEquals("_odisk._tcp.local", answer.getDestination());
	}
	
	/**
	 * The same question as the complex query, but flagged as a response with three answers and TTL
	 * 10; the pointer targets differ because the answers start at a different offset.
	 */
	public void testParseComplexServiceResponse() {
		Parser parser = new Parser(createComplexServiceResponse());
		
		Message message = parser.parse();
		
		assertEquals(0, message.getId());
		assertEquals(33792, message.getFlags());
		assertFalse(message.isQuery());
		
		List<Question> questions = message.getQuestions();
		assertNotNull(questions);
		assertEquals(1, questions.size());
		
		Question question = questions.get(0);
		assertEquals("_services._dns-sd._udp.local", question.getName());
		assertEquals(12, question.getType());
		assertEquals(1, question.getClazz());
		
		List<ResourceRecord> answers = message.getAnswers();
		assertNotNull(answers);
		assertEquals(3, answers.size());
		
		ResourceRecord answer = answers.get(0);
		assertEquals("_services._dns-sd._udp.local", answer.getName());
		assertEquals(12, answer.getType());
		assertEquals(1, answer.getClazz());
		// TTL bytes 0x0000000A = 10.
		assertEquals(10, answer.getTTL());
		assertEquals("_afpovertcp._tcp.local", answer.getDestination());
		
		answer = answers.get(1);
		assertEquals("_services._dns-sd._udp.local", answer.getName());
		assertEquals(12, answer.getType());
		assertEquals(1, answer.getClazz());
		assertEquals(10, answer.getTTL());
		// Here pointer 0xC0 0x46 = offset 70 lands on the second label of the first answer's
		// payload, which then chains on to offset 35.
		assertEquals("_ftp._tcp.local", answer.getDestination());
		
		answer = answers.get(2);
		assertEquals("_services._dns-sd._udp.local", answer.getName());
		assertEquals(12, answer.getType());
		assertEquals(1, answer.getClazz());
		assertEquals(10, answer.getTTL());
		assertEquals("_smb._tcp.local", answer.getDestination());
	}

	/**
	 * 31 bytes = 12 header + 15 name (1+7+1+5+1) + 2 type + 2 class.
	 */
	private byte[] createSimpleHostQuery() {
		byte[] data = new byte[31];
		
		// ID
		data[0] = (byte)0x00;
		data[1] = (byte)0x00;
		
		// Flags
		data[2] = (byte)0x00;
		data[3] = (byte)0x00;
		
		// Question Count
		data[4] = (byte)0x00;
		data[5] = (byte)0x01;
		
		// Answer Count
		data[6] = (byte)0x00;
		data[7] = (byte)0x00;
		
		// Authority Count
		data[8] = (byte)0x00;
		data[9] = (byte)0x00;
		
		// Additional Count
		data[10] = (byte)0x00;
		data[11] = (byte)0x00;
		
		// Question
		data[12] = (byte)0x07;
		data[13] = (byte)0x61;
		data[14] = (byte)0x70;
		data[15] = (byte)0x70;
		data[16] = (byte)0x6C;
		data[17] = (byte)0x65;
		data[18] = (byte)0x74;
		data[19] = (byte)0x76;
		data[20] = (byte)0x05;
		data[21] = (byte)0x6C;
		data[22] = (byte)0x6F;
		data[23] = (byte)0x63;
		data[24] = (byte)0x61;
		data[25] = (byte)0x6C;
		// A zero length byte ends the name.
		data[26] = (byte)0x00;
		
		// Type
		data[27] = (byte)0x00;
		data[28] = (byte)0x01;
		
		// Clazz
		data[29] = (byte)0x00;
		data[30] = (byte)0x01;
		
		return data;
	}
	
	private byte[] createSimpleHostResponse() {
		// 89 bytes = 12 header + 29 answer (15 name, 10 fixed-field bytes, 4 data) + 28 first
		// additional (2 pointer, 10 fixed, 16 data) + 20 second additional (2 pointer, 10 fixed, 8
		// data).
		byte[] data = new byte[89];
		
		// A running offset keeps the bytes contiguous; inserting or removing a byte shifts every
		// later pointer target and changes the array size needed.
		int offset = 0;
		
		// ID
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x00;
		
		// Flags
		data[offset++] = (byte)0x84;
		data[offset++] = (byte)0x00;
		
		// Question Count
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x00;
		
		// Answer Count
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x01;
		
		// Authority Count
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x00;
		
		// Additional Count
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x02;
		
		// Answer
		data[offset++] = (byte)0x07; // Name
		data[offset++] = (byte)0x41;
		data[offset++] = (byte)0x70;
		data[offset++] = (byte)0x70;
		data[offset++] = (byte)0x6C;
		data[offset++] = (byte)0x65;
		data[offset++] = (byte)0x54;
		data[offset++] = (byte)0x56;
		data[offset++] = (byte)0x05;
		data[offset++] = (byte)0x6C;
		data[offset++] = (byte)0x6F;
		data[offset++] = (byte)0x63;
		data[offset++] = (byte)0x61;
		data[offset++] = (byte)0x6C;
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x00; // Type
		data[offset++] = (byte)0x01;
		data[offset++] = (byte)0x80; // Class
		data[offset++] = (byte)0x01;
		data[offset++] = (byte)0x00; // TTL
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x78;
		data[offset++] = (byte)0x00; // Size of RDATA
		data[offset++] = (byte)0x04;
		data[offset++] = (byte)0x99; // Address
		data[offset++] = (byte)0x6D;
		data[offset++] = (byte)0x07;
		data[offset++] = (byte)0x5A;
		
		// Additional 1
		data[offset++] = (byte)0xC0; // Name
		data[offset++] = (byte)0x0C;
		data[offset++] = (byte)0x00; // Type
		data[offset++] = (byte)0x1C;
		data[offset++] = (byte)0x80; // Class
		data[offset++] = (byte)0x01;
		data[offset++] = (byte)0x00; // TTL
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x78;
		data[offset++] = (byte)0x00; // Size of RDATA
		data[offset++] = (byte)0x10;
		data[offset++] = (byte)0xFE; // Address
		data[offset++] = (byte)0x80;
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x02;
		data[offset++] = (byte)0x23;
		data[offset++] = (byte)0x32;
		data[offset++] = (byte)0xFF;
		data[offset++] = (byte)0xFE;
		data[offset++] = (byte)0xB1;
		data[offset++] = (byte)0x21;
		data[offset++] = (byte)0x52;
		
		// Additional 2
		data[offset++] = (byte)0xC0; // Name
		data[offset++] = (byte)0x0C;
		data[offset++] = (byte)0x00; // Type
		data[offset++] = (byte)0x2F;
		data[offset++] = (byte)0x80; // Class
		data[offset++] = (byte)0x01;
		data[offset++] = (byte)0x00; // TTL
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x78;
		data[offset++] = (byte)0x00; // Size of RDATA
		data[offset++] = (byte)0x08;
		// The payload's name field is itself a pointer to offset 12.
		data[offset++] = (byte)0xC0; // Next domain name
		data[offset++] = (byte)0x0C;
		data[offset++] = (byte)0x00; // Window block
		data[offset++] = (byte)0x04; // Bitmap length
		data[offset++] = (byte)0x40; // Bitmap
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x08;
		
		return data;
	}
	
	private byte[] createSimpleServiceQuery() {
		// 69 bytes = 12 header + 22 first question (18 name, 4 type and class) + 15 second (9
		// label, 2 pointer, 4) + 20 third (9 and 5 label bytes, 2 pointer, 4).
		byte[] data = new byte[69];
		
		int offset = 0;
		
		// ID
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x00;
		
		// Flags
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x00;
		
		// Question Count
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x03;
		
		// Answer Count
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x00;
		
		// Authority Count
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x00;
		
		// Additional Count
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x00;
		
		// Question 1
		data[offset++] = (byte)0x05; // Name
		data[offset++] = (byte)0x5F;
		data[offset++] = (byte)0x68;
		data[offset++] = (byte)0x74;
		data[offset++] = (byte)0x74;
		data[offset++] = (byte)0x70;
		data[offset++] = (byte)0x04;
		data[offset++] = (byte)0x5F;
		data[offset++] = (byte)0x74;
		data[offset++] = (byte)0x63;
		data[offset++] = (byte)0x70;
		data[offset++] = (byte)0x05;
		data[offset++] = (byte)0x6C;
		data[offset++] = (byte)0x6F;
		data[offset++] = (byte)0x63;
		data[offset++] = (byte)0x61;
		data[offset++] = (byte)0x6C;
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x00; // Type
		data[offset++] = (byte)0x0C;
		data[offset++] = (byte)0x00; // Class
		data[offset++] = (byte)0x01;
		
		// Question 2
		data[offset++] = (byte)0x08; // Name
		data[offset++] = (byte)0x5F;
		data[offset++] = (byte)0x70;
		data[offset++] = (byte)0x72;
		data[offset++] = (byte)0x69;
		data[offset++] = (byte)0x6E;
		data[offset++] = (byte)0x74;
		data[offset++] = (byte)0x65;
		data[offset++] = (byte)0x72;
		data[offset++] = (byte)0xC0;
		// 0x12 = 18 is the offset of the second label of Question 1 (12 + 1 + 5), so this name
		// reuses only that suffix.
		data[offset++] = (byte)0x12;
		data[offset++] = (byte)0x00; // Type
		data[offset++] = (byte)0x0C;
		data[offset++] = (byte)0x00; // Class
		data[offset++] = (byte)0x01;
		
		// Question 3
		data[offset++] = (byte)0x08; // Name
		data[offset++] = (byte)0x5F;
		data[offset++] = (byte)0x70;
		data[offset++] = (byte)0x72;
		data[offset++] = (byte)0x69;
		data[offset++] = (byte)0x6E;
		data[offset++] = (byte)0x74;
		data[offset++] = (byte)0x65;
		data[offset++] = (byte)0x72;
		data[offset++] = (byte)0x04;
		data[offset++] = (byte)0x5F;
		data[offset++] = (byte)0x73;
		data[offset++] = (byte)0x75;
		data[offset++] = (byte)0x62;
		// A pointer to offset 12 reuses the whole of Question 1's name after two literal labels.
		data[offset++] = (byte)0xC0;
		data[offset++] = (byte)0x0C;
		data[offset++] = (byte)0x00; // Type
		data[offset++] = (byte)0x0C;
		data[offset++] = (byte)0x00; // Class
		data[offset++] = (byte)0x01;
		
		return data;
	}
	
	private byte[] createComplexServiceQuery() {
		// 169 bytes = 12 header + 34 first question (30 name, 4) + 8 second question + answers of
		// 32, 19, 19, 24 and 21 bytes, each 12 bytes of pointer and fixed fields plus its payload.
		byte[] data = new byte[169];
		
		int offset = 0;
		
		// ID
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x00;
		
		// Flags
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x00;
		
		// Question Count
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x02;
		
		// Answer Count
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x05;
		
		// Authority Count
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x00;
		
		// Additional Count
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x00;
		
		// Question 1
		data[offset++] = (byte)0x09; // Name
		data[offset++] = (byte)0x5F;
		data[offset++] = (byte)0x73;
		data[offset++] = (byte)0x65;
		data[offset++] = (byte)0x72;
		data[offset++] = (byte)0x76;
		data[offset++] = (byte)0x69;
		data[offset++] = (byte)0x63;
		data[offset++] = (byte)0x65;
		data[offset++] = (byte)0x73;
		data[offset++] = (byte)0x07;
		data[offset++] = (byte)0x5F;
		data[offset++] = (byte)0x64;
		data[offset++] = (byte)0x6E;
		data[offset++] = (byte)0x73;
		data[offset++] = (byte)0x2D;
		data[offset++] = (byte)0x73;
		data[offset++] = (byte)0x64;
		data[offset++] = (byte)0x04;
		data[offset++] = (byte)0x5F;
		data[offset++] = (byte)0x75;
		data[offset++] = (byte)0x64;
		data[offset++] = (byte)0x70;
		data[offset++] = (byte)0x05;
		data[offset++] = (byte)0x6C;
		data[offset++] = (byte)0x6F;
		data[offset++] = (byte)0x63;
		data[offset++] = (byte)0x61;
		data[offset++] = (byte)0x6C;
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x00; // Type
		data[offset++] = (byte)0x0C;
		data[offset++] = (byte)0x00; // Class
		data[offset++] = (byte)0x01;
		
		// Question 2
		data[offset++] = (byte)0x01; // Name
		data[offset++] = (byte)0x62;
		data[offset++] = (byte)0xC0;
		// 0x16 = 22, the offset of the second label of Question 1 (12 + 1 + 9).
		data[offset++] = (byte)0x16;
		data[offset++] = (byte)0x00; // Type
		data[offset++] = (byte)0x0C;
		data[offset++] = (byte)0x00; // Class
		data[offset++] = (byte)0x01;
		
		// Answer 1
		data[offset++] = (byte)0xC0; // Name
		data[offset++] = (byte)0x0C;
		data[offset++] = (byte)0x00; // Type
		data[offset++] = (byte)0x0C;
		data[offset++] = (byte)0x00; // Class
		data[offset++] = (byte)0x01;
		data[offset++] = (byte)0x00; // TTL
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x11;
		data[offset++] = (byte)0x94;
		data[offset++] = (byte)0x00; // Length
		// Payload length 0x14 = 20: 1+12 label, 1+4 label and a 2-byte pointer.
		data[offset++] = (byte)0x14;
		data[offset++] = (byte)0x0C; // Data
		data[offset++] = (byte)0x5F;
		data[offset++] = (byte)0x77;
		data[offset++] = (byte)0x6F;
		data[offset++] = (byte)0x72;
		data[offset++] = (byte)0x6B;
		data[offset++] = (byte)0x73;
		data[offset++] = (byte)0x74;
		data[offset++] = (byte)0x61;
		data[offset++] = (byte)0x74;
		data[offset++] = (byte)0x69;
		data[offset++] = (byte)0x6F;
		data[offset++] = (byte)0x6E;
		data[offset++] = (byte)0x04;
		data[offset++] = (byte)0x5F;
		data[offset++] = (byte)0x74;
		data[offset++] = (byte)0x63;
		data[offset++] = (byte)0x70;
		data[offset++] = (byte)0xC0;
		// 0x23 = 35, the last label of Question 1 (22 + 1 + 7 + 1 + 4).
		data[offset++] = (byte)0x23;
		
		// Answer 2
		data[offset++] = (byte)0xC0; // Name
		data[offset++] = (byte)0x0C;
		data[offset++] = (byte)0x00; // Type
		data[offset++] = (byte)0x0C;
		data[offset++] = (byte)0x00; // Class
		data[offset++] = (byte)0x01;
		data[offset++] = (byte)0x00; // TTL
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x11;
		data[offset++] = (byte)0x94;
		data[offset++] = (byte)0x00; // Length
		data[offset++] = (byte)0x07;
		data[offset++] = (byte)0x04; // Data
		data[offset++] = (byte)0x5F;
		data[offset++] = (byte)0x72;
		data[offset++] = (byte)0x66;
		data[offset++] = (byte)0x62;
		data[offset++] = (byte)0xC0;
		// 0x4F = 79: Answer 1 begins at 54, its payload at 66, and 66 + 1 + 12 lands on the
		// payload's second label.
		data[offset++] = (byte)0x4F;
		
		// Answer 3
		data[offset++] = (byte)0xC0; // Name
		data[offset++] = (byte)0x0C;
		data[offset++] = (byte)0x00; // Type
		data[offset++] = (byte)0x0C;
		data[offset++] = (byte)0x00; // Class
		data[offset++] = (byte)0x01;
		data[offset++] = (byte)0x00; // TTL
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x11;
		data[offset++] = (byte)0x94;
		data[offset++] = (byte)0x00; // Length
		data[offset++] = (byte)0x07;
		data[offset++] = (byte)0x04; // Data
		data[offset++] = (byte)0x5F;
		data[offset++] = (byte)0x73;
		data[offset++] = (byte)0x73;
		data[offset++] = (byte)0x68;
		data[offset++] = (byte)0xC0;
		data[offset++] = (byte)0x4F;
		
		// Answer 4
		data[offset++] = (byte)0xC0; // Name
		data[offset++] = (byte)0x0C;
		data[offset++] = (byte)0x00; // Type
		data[offset++] = (byte)0x0C;
		data[offset++] = (byte)0x00; // Class
		data[offset++] = (byte)0x01;
		data[offset++] = (byte)0x00; // TTL
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x11;
		data[offset++] = (byte)0x94;
		data[offset++] = (byte)0x00; // Length
		// Payload length 0x0C = 12: a 1+9 label and a 2-byte pointer.
		data[offset++] = (byte)0x0C;
		data[offset++] = (byte)0x09; // Data
		data[offset++] = (byte)0x5F;
		data[offset++] = (byte)0x73;
		data[offset++] = (byte)0x66;
		data[offset++] = (byte)0x74;
		data[offset++] = (byte)0x70;
		data[offset++] = (byte)0x2D;
		data[offset++] = (byte)0x73;
		data[offset++] = (byte)0x73;
		data[offset++] = (byte)0x68;
		data[offset++] = (byte)0xC0;
		data[offset++] = (byte)0x4F;
		
		// Answer 5
		data[offset++] = (byte)0xC0; // Name
		data[offset++] = (byte)0x0C;
		data[offset++] = (byte)0x00; // Type
		data[offset++] = (byte)0x0C;
		data[offset++] = (byte)0x00; // Class
		data[offset++] = (byte)0x01;
		data[offset++] = (byte)0x00; // TTL
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x11;
		data[offset++] = (byte)0x94;
		data[offset++] = (byte)0x00; // Length
		data[offset++] = (byte)0x09;
		data[offset++] = (byte)0x06; // Data
		data[offset++] = (byte)0x5F;
		data[offset++] = (byte)0x6F;
		data[offset++] = (byte)0x64;
		data[offset++] = (byte)0x69;
		data[offset++] = (byte)0x73;
		data[offset++] = (byte)0x6B;
		data[offset++] = (byte)0xC0;
		data[offset++] = (byte)0x4F;
		
		return data;
	}
	
	private byte[] createComplexServiceResponse() {
		// 115 bytes = 12 header + 34 question + answers of 31, 19 and 19 bytes.
		byte[] data = new byte[115];
		
		int offset = 0;
		
		// ID
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x00;
		
		// Flags
		data[offset++] = (byte)0x84;
		data[offset++] = (byte)0x00;
		
		// Question Count
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x01;
		
		// Answer Count
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x03;
		
		// Authority Count
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x00;
		
		// Additional Count
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x00;
		
		// Question 1
		data[offset++] = (byte)0x09; // Name
		data[offset++] = (byte)0x5F;
		data[offset++] = (byte)0x73;
		data[offset++] = (byte)0x65;
		data[offset++] = (byte)0x72;
		data[offset++] = (byte)0x76;
		data[offset++] = (byte)0x69;
		data[offset++] = (byte)0x63;
		data[offset++] = (byte)0x65;
		data[offset++] = (byte)0x73;
		data[offset++] = (byte)0x07;
		data[offset++] = (byte)0x5F;
		data[offset++] = (byte)0x64;
		data[offset++] = (byte)0x6E;
		data[offset++] = (byte)0x73;
		data[offset++] = (byte)0x2D;
		data[offset++] = (byte)0x73;
		data[offset++] = (byte)0x64;
		data[offset++] = (byte)0x04;
		data[offset++] = (byte)0x5F;
		data[offset++] = (byte)0x75;
		data[offset++] = (byte)0x64;
		data[offset++] = (byte)0x70;
		data[offset++] = (byte)0x05;
		data[offset++] = (byte)0x6C;
		data[offset++] = (byte)0x6F;
		data[offset++] = (byte)0x63;
		data[offset++] = (byte)0x61;
		data[offset++] = (byte)0x6C;
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x00; // Type
		data[offset++] = (byte)0x0C;
		data[offset++] = (byte)0x00; // Class
		data[offset++] = (byte)0x01;
		
		// Answer 1
		data[offset++] = (byte)0xC0; // Name
		data[offset++] = (byte)0x0C;
		data[offset++] = (byte)0x00; // Type
		data[offset++] = (byte)0x0C;
		data[offset++] = (byte)0x00; // Class
		data[offset++] = (byte)0x01;
		data[offset++] = (byte)0x00; // TTL
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x0A;
		data[offset++] = (byte)0x00; // Length
		// Payload length 0x13 = 19: 1+11 label, 1+4 label and a 2-byte pointer.
		data[offset++] = (byte)0x13;
		data[offset++] = (byte)0x0B; // Data
		data[offset++] = (byte)0x5F;
		data[offset++] = (byte)0x61;
		data[offset++] = (byte)0x66;
		data[offset++] = (byte)0x70;
		data[offset++] = (byte)0x6F;
		data[offset++] = (byte)0x76;
		data[offset++] = (byte)0x65;
		data[offset++] = (byte)0x72;
		data[offset++] = (byte)0x74;
		data[offset++] = (byte)0x63;
		data[offset++] = (byte)0x70;
		data[offset++] = (byte)0x04;
		data[offset++] = (byte)0x5F;
		data[offset++] = (byte)0x74;
		data[offset++] = (byte)0x63;
		data[offset++] = (byte)0x70;
		data[offset++] = (byte)0xC0;
		data[offset++] = (byte)0x23;
		
		// Answer 2
		data[offset++] = (byte)0xC0; // Name
		data[offset++] = (byte)0x0C;
		data[offset++] = (byte)0x00; // Type
		data[offset++] = (byte)0x0C;
		data[offset++] = (byte)0x00; // Class
		data[offset++] = (byte)0x01;
		data[offset++] = (byte)0x00; // TTL
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x0A;
		data[offset++] = (byte)0x00; // Length
		data[offset++] = (byte)0x07;
		data[offset++] = (byte)0x04; // Data
		data[offset++] = (byte)0x5F;
		data[offset++] = (byte)0x66;
		data[offset++] = (byte)0x74;
		data[offset++] = (byte)0x70;
		data[offset++] = (byte)0xC0;
		// 0x46 = 70: Answer 1 begins at 46, its payload at 58, and 58 + 1 + 11 is the payload's
		// second label, which then points on to offset 35.
		data[offset++] = (byte)0x46;
		
		// Answer 3
		data[offset++] = (byte)0xC0; // Name
		data[offset++] = (byte)0x0C;
		data[offset++] = (byte)0x00; // Type
		data[offset++] = (byte)0x0C;
		data[offset++] = (byte)0x00; // Class
		data[offset++] = (byte)0x01;
		data[offset++] = (byte)0x00; // TTL
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x00;
		data[offset++] = (byte)0x0A;
		data[offset++] = (byte)0x00; // Length
		data[offset++] = (byte)0x07;
		data[offset++] = (byte)0x04; // Data
		data[offset++] = (byte)0x5F;
		data[offset++] = (byte)0x73;
		data[offset++] = (byte)0x6D;
		data[offset++] = (byte)0x62;
		data[offset++] = (byte)0xC0;
		data[offset++] = (byte)0x46;
		
		return data;
	}
	
}
