/*
 * Checks that Builder turns a Message into exact DNS wire bytes by building messages with
 * questions, answers, authorities and additionals and comparing the result at fixed offsets. The
 * failure tests expect the constructor to reject a null message, and build() to throw
 * BuilderException when a record lacks the data its type needs. The success tests expect a 12-byte
 * header, names as length-prefixed labels ending in a zero byte, and repeated names or name tails
 * replaced by two-byte pointers of 0xc0 plus an offset. Each expected length is the sum of these
 * parts.
 */
package com.ibm.nex.core.mdns;

import java.net.InetAddress;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import junit.framework.TestCase;

public class BuilderTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	public BuilderTest() {
		super();
	}

	/**
	 * Tests that the builder rejects null input
	 */
	public void testArgumentValidation() {
		// The constructor itself must throw IllegalArgumentException for a null message; if it
		// returns, fail ends the test, so the catch block is the passing path.
		try {
			new Builder(null);
			fail("Builder failed to reject null message");
		} catch (IllegalArgumentException iae) {
			// Expected
		}
	}

	/**
	 * Tests that the builder fails when no resource record address is present for A records
	 * 
	 * @throws Exception
	 *             If the test fails
	 */
	public void testBuildTypeAWithNoAddress() throws Exception {
		// 33792 is 0x8400, which the host response test below expects as header bytes 2 and 3; the
		// record class 32769 is 0x8001, expected as 0x80 0x01 in the class field.
		Message message = new Message(0, 33792);
		// The cast on null picks the InetAddress overload of the ResourceRecord constructor; the
		// same five-argument shape also takes a String, a Map or a byte array, so a bare null
		// would not compile.
		message.getAnswers().add(
				new ResourceRecord("AppleTV.local", 1, 32769, 120L, (InetAddress) null));
		Builder builder = new Builder(message);
		try {
			// The Builder is created outside the try, so the missing address must be reported by
			// build() itself as BuilderException, not when the Builder is created.
			builder.build();
			fail("Builder failed to reject A-record with no address");
		} catch (BuilderException be) {
			// Expected
		}
	}

	/**
	 * Tests that the builder fails when no resource record address is present for AAAA records
	 * 
	 * @throws Exception
	 *             If the test fails
	 */
	public void testBuildTypeAAAAWithNoAddress() throws Exception {
		Message message = new Message(0, 33792);
		message.getAnswers().add(
				new ResourceRecord("AppleTV.local", 28, 32769, 120L, (InetAddress) null));
		Builder builder = new Builder(message);
		try {
			builder.build();
			fail("Builder failed to reject AAAA-record with no address");
		} catch (BuilderException be) {
			// Expected
		}
	}

	/**
	 * Tests that the builder fails when no resource record text is present for TXT records
	 * 
	 * @throws Exception
	 *             If the test fails
	 */
	public void testBuildTypeTXTWithNoText() throws Exception {
		Message message = new Message(0, 33792);
		// Type 16 carries its text as a Map, and the cast routes the null there so build() sees a
		// record without text.
		message.getAnswers().add(
				new ResourceRecord("AppleTV.local", 16, 32769, 120L, (Map<String, String>) null));
		Builder builder = new Builder(message);
		try {
			builder.build();
			fail("Builder failed to reject TXT-record with no text");
		} catch (BuilderException be) {
			// Expected
		}
	}

	/**
	 * Tests that the builder fails when no resource record destination is present for PTR records
	 * 
	 * @throws Exception
	 *             If the test fails
	 */
	public void testBuildTypePTRWithNoDestination() throws Exception {
		Message message = new Message(0, 33792);
		message.getAnswers().add(
				new ResourceRecord("AppleTV.local", 12, 32769, 120L, (String) null));
		Builder builder = new Builder(message);
		try {
			builder.build();
			fail("Builder failed to reject TXT-record with no text");
		} catch (BuilderException be) {
			// Expected
		}
	}

	/**
	 * Tests that the builder fails when no resource record target is present for SRV records
	 * 
	 * @throws Exception
	 *             If the test fails
	 */
	public void testBuildTypeSrvWithNoTarget() throws Exception {
		Message message = new Message(0, 33792);
		// After the TTL come 0, 0, port 4444 and a null target; the service tests show the port
		// written after two zero fields and before the target.
		message.getAnswers().add(
				new ResourceRecord("AppleTV.local", 33, 32769, 120L, 0, 0, 4444, null));
		Builder builder = new Builder(message);
		try {
			builder.build();
			fail("Builder failed to reject SRV-record with no target");
		} catch (BuilderException be) {
			// Expected
		}
	}

	/**
	 * Tests that the builder can reconstruct an almost real mDNS A-record query for the .local
	 * domain
	 * 
	 * @throws Exception
	 *             If the test fails
	 */
	public void testBuildSimpleHostQuery() throws Exception {
		// Both header arguments are zero, so bytes 0 to 3 of the result must all be zero.
		Message message = new Message(0, 0);
		// Question type 1 and class 1 come out as 0x00 0x01 0x00 0x01 right after the name, at
		// offsets 27 to 30.
		message.getQuestions().add(new Question("appletv.local", 1, 1));
		Builder builder = new Builder(message);
		byte[] data = builder.build();
		assertNotNull(data);
		// 31 bytes: a 12-byte header, then the name as 1+7 for appletv, 1+5 for local and a
		// closing zero, 15 bytes ending at offset 26, then 2 bytes of type and 2 of class.
		assertEquals(31, data.length);
		assertEquals((byte) 0x00, data[0]);
		assertEquals((byte) 0x00, data[1]);
		assertEquals((byte) 0x00, data[2]);
		assertEquals((byte) 0x00, data[3]);
		assertEquals((byte) 0x00, data[4]);
		// Bytes 4 and 5 hold the question count, here 1; bytes 6 to 11 hold the three record
		// counts, all zero because no records were added.
		assertEquals((byte) 0x01, data[5]);
		assertEquals((byte) 0x00, data[6]);
		assertEquals((byte) 0x00, data[7]);
		assertEquals((byte) 0x00, data[8]);
		assertEquals((byte) 0x00, data[9]);
		assertEquals((byte) 0x00, data[10]);
		assertEquals((byte) 0x00, data[11]);
		// Each label is preceded by its length: 0x07 before appletv at 12, 0x05 before local at
		// 20, and the zero at 26 ends the name.
		assertEquals((byte) 0x07, data[12]);
		assertEquals((byte) 0x05, data[20]);
		assertEquals((byte) 0x00, data[26]);
		assertEquals("appletv", new String(data, 13, 7, "UTF-8"));
		assertEquals("local", new String(data, 21, 5, "UTF-8"));
		assertEquals((byte) 0x00, data[27]);
		assertEquals((byte) 0x01, data[28]);
		assertEquals((byte) 0x00, data[29]);
		assertEquals((byte) 0x01, data[30]);
	}

	/**
	 * Tests that the builder can reconstruct an almost real mDNS A-record response for the .local
	 * domain
	 * 
	 * @throws Exception
	 *             If the test fails
	 */
	public void testBuildSimpleHostResponse() throws Exception {
		Message message = new Message(0, 33792);
		// The owner name keeps its capitals: bytes 13 to 19 must read AppleTV, not a lowercased
		// form.
		message.getAnswers().add(
				new ResourceRecord("AppleTV.local", 1, 32769, 120L, InetAddress.getByAddress(new byte[] { 1, 2, 3,
						4 })));
		// Additional record of type 28 with a 16-byte address and the same owner name as the
		// answer.
		message.getAdditionals().add(
				new ResourceRecord("AppleTV.local", 28, 32769, 120L, InetAddress.getByAddress(new byte[] { 1, 2, 3,
						4, 5, 6, 7, 8, 8, 7, 6, 5, 4, 3, 2, 1 })));
		// Type 47 record built from a raw byte array; the test expects those eight bytes copied
		// unchanged as its data.
		message.getAdditionals().add(
				new ResourceRecord("AppleTV.local", 47, 32769, 120L, new byte[] { 1, 2, 3, 4, 5, 6, 7, 8 }));
		Builder builder = new Builder(message);
		byte[] data = builder.build();
		assertNotNull(data);
		// 89 bytes: header 12, the answer's full name 15, its fixed fields 10 (type, class, TTL 4,
		// data length) and 4 address bytes end at 41; each additional then costs a 2-byte pointer
		// plus 10 fixed bytes plus data, 28 and 20, so 41+28+20.
		assertEquals(89, data.length);
		assertEquals((byte) 0x00, data[0]);
		assertEquals((byte) 0x00, data[1]);
		// 0x84 0x00 is 33792 split into high and low byte.
		assertEquals((byte) 0x84, data[2]);
		assertEquals((byte) 0x00, data[3]);
		assertEquals((byte) 0x00, data[4]);
		assertEquals((byte) 0x00, data[5]);
		assertEquals((byte) 0x00, data[6]);
		// Answer count 1 in bytes 6 and 7, authority count zero in 8 and 9, additional count 2 in
		// 10 and 11, while the question count is zero.
		assertEquals((byte) 0x01, data[7]);
		assertEquals((byte) 0x00, data[8]);
		assertEquals((byte) 0x00, data[9]);
		assertEquals((byte) 0x00, data[10]);
		assertEquals((byte) 0x02, data[11]);
		assertEquals((byte) 0x07, data[12]);
		assertEquals((byte) 0x05, data[20]);
		assertEquals((byte) 0x00, data[26]);
		assertEquals("AppleTV", new String(data, 13, 7, "UTF-8"));
		assertEquals("local", new String(data, 21, 5, "UTF-8"));
		assertEquals((byte) 0x00, data[27]);
		assertEquals((byte) 0x01, data[28]);
		// Class 32769 is written as 0x80 0x01, so the high bit of the constructor argument
		// survives into the wire form.
		assertEquals((byte) 0x80, data[29]);
		assertEquals((byte) 0x01, data[30]);
		assertEquals((byte) 0x00, data[31]);
		assertEquals((byte) 0x00, data[32]);
		assertEquals((byte) 0x00, data[33]);
		// The TTL 120 becomes four big-endian bytes, 0x00 0x00 0x00 0x78.
		assertEquals((byte) 0x78, data[34]);
		assertEquals((byte) 0x00, data[35]);
		assertEquals((byte) 0x04, data[36]);
		assertEquals((byte) 0x01, data[37]);
		assertEquals((byte) 0x02, data[38]);
		assertEquals((byte) 0x03, data[39]);
		assertEquals((byte) 0x04, data[40]);
		// The second record repeats the owner name, so instead of 15 bytes the builder must write
		// 0xc0 0x0c: the top two bits mark a pointer and the rest, 0x00c, is offset 12 where the
		// first name begins.
		assertEquals((byte) 0xc0, data[41]);
		assertEquals((byte) 0x0c, data[42]);
		assertEquals((byte) 0x00, data[43]);
		assertEquals((byte) 0x1c, data[44]);
		assertEquals((byte) 0x80, data[45]);
		assertEquals((byte) 0x01, data[46]);
		assertEquals((byte) 0x00, data[47]);
		assertEquals((byte) 0x00, data[48]);
		assertEquals((byte) 0x00, data[49]);
		assertEquals((byte) 0x78, data[50]);
		assertEquals((byte) 0x00, data[51]);
		assertEquals((byte) 0x10, data[52]);
		assertEquals((byte) 0x01, data[53]);
		assertEquals((byte) 0x02, data[54]);
		assertEquals((byte) 0x03, data[55]);
		assertEquals((byte) 0x04, data[56]);
		assertEquals((byte) 0x05, data[57]);
		assertEquals((byte) 0x06, data[58]);
		assertEquals((byte) 0x07, data[59]);
		assertEquals((byte) 0x08, data[60]);
		assertEquals((byte) 0x08, data[61]);
		assertEquals((byte) 0x07, data[62]);
		assertEquals((byte) 0x06, data[63]);
		assertEquals((byte) 0x05, data[64]);
		assertEquals((byte) 0x04, data[65]);
		assertEquals((byte) 0x03, data[66]);
		assertEquals((byte) 0x02, data[67]);
		assertEquals((byte) 0x01, data[68]);
		assertEquals((byte) 0xc0, data[69]);
		assertEquals((byte) 0x0c, data[70]);
		assertEquals((byte) 0x00, data[71]);
		// Type 47 is 0x002f, and its data length 8 matches the raw array given.
		assertEquals((byte) 0x2f, data[72]);
		assertEquals((byte) 0x80, data[73]);
		assertEquals((byte) 0x01, data[74]);
		assertEquals((byte) 0x00, data[75]);
		assertEquals((byte) 0x00, data[76]);
		assertEquals((byte) 0x00, data[77]);
		assertEquals((byte) 0x78, data[78]);
		assertEquals((byte) 0x00, data[79]);
		assertEquals((byte) 0x08, data[80]);
		assertEquals((byte) 0x01, data[81]);
		assertEquals((byte) 0x02, data[82]);
		assertEquals((byte) 0x03, data[83]);
		assertEquals((byte) 0x04, data[84]);
		assertEquals((byte) 0x05, data[85]);
		assertEquals((byte) 0x06, data[86]);
		assertEquals((byte) 0x07, data[87]);
		assertEquals((byte) 0x08, data[88]);
	}

	/**
	 * Tests that the builder can reconstruct an almost real mDNS service query for the .local
	 * domain
	 * 
	 * @throws Exception
	 *             If the test fails
	 */
	public void testBuildSimpleServiceQuery() throws Exception {
		Message message = new Message(0, 0);
		// Question type 255 is expected as 0x00 0xff at offsets 42 and 43.
		message.getQuestions().add(
				new Question("alice@sample._see._tcp.local", 255, 1));
		// The SRV record goes into the authority section, so the header must show count 1 at bytes
		// 8 and 9.
		message.getAuthorities().add(
				new ResourceRecord("alice@sample._see._tcp.local", 33,
						1, 120L, 0, 0, 6942, "sample.local"));
		Builder builder = new Builder(message);
		byte[] data = builder.build();
		assertNotNull(data);
		// 73 bytes: header 12, the full name 30 (1+12, 1+4, 1+4, 1+5 and the zero) ending at 41,
		// question fields to 45, then the SRV record as pointer 2, fixed fields 10 and data 15:
		// 46+2+10+15.
		assertEquals(73, data.length);
		assertEquals((byte) 0x00, data[0]);
		assertEquals((byte) 0x00, data[1]);
		assertEquals((byte) 0x00, data[2]);
		assertEquals((byte) 0x00, data[3]);
		assertEquals((byte) 0x00, data[4]);
		assertEquals((byte) 0x01, data[5]);
		assertEquals((byte) 0x00, data[6]);
		assertEquals((byte) 0x00, data[7]);
		assertEquals((byte) 0x00, data[8]);
		assertEquals((byte) 0x01, data[9]);
		assertEquals((byte) 0x00, data[10]);
		assertEquals((byte) 0x00, data[11]);
		// The first label is 12 bytes, alice@sample: the @ is kept as an ordinary character and
		// only dots split labels.
		assertEquals((byte) 0x0c, data[12]);
		assertEquals((byte) 0x04, data[25]);
		assertEquals((byte) 0x04, data[30]);
		assertEquals((byte) 0x05, data[35]);
		assertEquals((byte) 0x00, data[41]);
		assertEquals("alice@sample", new String(data, 13, 12, "UTF-8"));
		assertEquals("_see", new String(data, 26, 4, "UTF-8"));
		assertEquals("_tcp", new String(data, 31, 4, "UTF-8"));
		assertEquals("local", new String(data, 36, 5, "UTF-8"));
		assertEquals((byte) 0x00, data[42]);
		assertEquals((byte) 0xff, data[43]);
		assertEquals((byte) 0x00, data[44]);
		assertEquals((byte) 0x01, data[45]);
		// The SRV owner name equals the question name, so it shrinks to the pointer to offset 12.
		assertEquals((byte) 0xc0, data[46]);
		assertEquals((byte) 0x0c, data[47]);
		assertEquals((byte) 0x00, data[48]);
		assertEquals((byte) 0x21, data[49]);
		assertEquals((byte) 0x00, data[50]);
		assertEquals((byte) 0x01, data[51]);
		assertEquals((byte) 0x00, data[52]);
		assertEquals((byte) 0x00, data[53]);
		assertEquals((byte) 0x00, data[54]);
		assertEquals((byte) 0x78, data[55]);
		assertEquals((byte) 0x00, data[56]);
		// Data length 15: two bytes each for the two zero fields and the port, then the target as
		// 0x06, sample and a 2-byte pointer, 6+1+6+2.
		assertEquals((byte) 0x0f, data[57]);
		assertEquals((byte) 0x00, data[58]);
		assertEquals((byte) 0x00, data[59]);
		assertEquals((byte) 0x00, data[60]);
		assertEquals((byte) 0x00, data[61]);
		// Port 6942 is 0x1b1e.
		assertEquals((byte) 0x1b, data[62]);
		assertEquals((byte) 0x1e, data[63]);
		assertEquals((byte) 0x06, data[64]);
		// The target's tail .local already starts at offset 35 (the 0x05 length byte there), so
		// after the sample label only the pointer 0xc0 0x23 is written; compression reuses any
		// suffix, not just whole names.
		assertEquals((byte) 0xc0, data[71]);
		assertEquals((byte) 0x23, data[72]);
		assertEquals("sample", new String(data, 65, 6, "UTF-8"));
	}

	/**
	 * Tests that the builder can reconstruct an almost real mDNS service response for the .local
	 * domain
	 * 
	 * @throws Exception
	 *             If the test fails
	 */
	public void testBuildSimpleServiceResponse() throws Exception {
		Message message = new Message(0, 0);
		// A TreeMap iterates keys in sorted order, so the entries are expected as name, txtvers,
		// userid, version, which fixes the offsets checked below.
		SortedMap<String, String> text = new TreeMap<String, String>();
		text.put("name", "Alice Exampler");
		text.put("txtvers", "1");
		text.put("userid", "11111111-2222-3333-4444-555555555555");
		text.put("version", "2");
		message.getAnswers().add(
				new ResourceRecord("alice@sample._see._tcp.local", 16,
						32769, 4500L, text));
		message.getAnswers()
				.add(
						new ResourceRecord("_services._dns-sd._udp.local", 12,
								1, 4500L, "_see._tcp.local"));
		message.getAnswers().add(
				new ResourceRecord("_see._tcp.local", 12, 1, 4500L,
						"alice@sample._see._tcp.local"));
		message.getAnswers().add(
				new ResourceRecord("alice@sample._see._tcp.local", 33,
						32769, 120L, 0, 0, 6942, "sample.local"));
		message.getAdditionals().add(
				new ResourceRecord("sample.local", 28, 32769, 120L, InetAddress.getByAddress(new byte[] { 1, 2, 3,
						4, 5, 6, 7, 8, 8, 7, 6, 5, 4, 3, 2, 1 })));
		message.getAdditionals().add(
				new ResourceRecord("sample.local", 1, 32769, 120L, InetAddress.getByAddress(new byte[] { 1, 2, 3,
						4 })));
		message.getAdditionals().add(
				new ResourceRecord("sample.local", 47, 32769, 120L, new byte[] { 1, 2, 3, 4, 5, 6, 7, 8 }));
		message.getAdditionals().add(
				new ResourceRecord("alice@sample._see._tcp.local", 47,
						32769, 120L, new byte[] { 1, 2, 3, 4, 5, 6,
								7, 8, 9 }));
		Builder builder = new Builder(message);
		byte[] data = builder.build();
		assertNotNull(data);
		// 299 bytes: header 12, the four answers end at 213, and the four additionals add 28, 16,
		// 20 and 21 bytes; every record name after the first is at least partly a pointer.
		assertEquals(299, data.length);

		assertEquals((byte) 0x00, data[0]);
		assertEquals((byte) 0x00, data[1]);
		assertEquals((byte) 0x00, data[2]);
		assertEquals((byte) 0x00, data[3]);
		assertEquals((byte) 0x00, data[4]);
		assertEquals((byte) 0x00, data[5]);
		assertEquals((byte) 0x00, data[6]);
		// The flags stay zero because the message was made with Message(0, 0); four answers show
		// in bytes 6 and 7 and four additionals in 10 and 11.
		assertEquals((byte) 0x04, data[7]);
		assertEquals((byte) 0x00, data[8]);
		assertEquals((byte) 0x00, data[9]);
		assertEquals((byte) 0x00, data[10]);
		assertEquals((byte) 0x04, data[11]);
		assertEquals((byte) 0x0c, data[12]);
		assertEquals((byte) 0x04, data[25]);
		assertEquals((byte) 0x04, data[30]);
		assertEquals((byte) 0x05, data[35]);
		assertEquals((byte) 0x00, data[41]);
		assertEquals("alice@sample", new String(data, 13, 12, "UTF-8"));
		assertEquals("_see", new String(data, 26, 4, "UTF-8"));
		assertEquals("_tcp", new String(data, 31, 4, "UTF-8"));
		assertEquals("local", new String(data, 36, 5, "UTF-8"));

		assertEquals((byte) 0x00, data[42]);
		assertEquals((byte) 0x10, data[43]);
		assertEquals((byte) 0x80, data[44]);
		assertEquals((byte) 0x01, data[45]);
		assertEquals((byte) 0x00, data[46]);
		assertEquals((byte) 0x00, data[47]);
		// The TTL 4500 is 0x1194.
		assertEquals((byte) 0x11, data[48]);
		assertEquals((byte) 0x94, data[49]);
		assertEquals((byte) 0x00, data[50]);

		// Data length 0x54 is 84: four length bytes plus entries of 19, 9, 43 and 9 bytes, so the
		// text runs from 52 to 135.
		assertEquals((byte) 0x54, data[51]);
		// Each entry is written as key=value behind one length byte; 0x13 is 19, the length of the
		// first entry.
		assertEquals((byte) 0x13, data[52]);

		assertEquals((byte) 0x09, data[72]);
		assertEquals((byte) 0x2b, data[82]);
		assertEquals((byte) 0x09, data[126]);
		assertEquals("name=Alice Exampler", new String(data, 53, 19, "UTF-8"));
		assertEquals("txtvers=1", new String(data, 73, 9, "UTF-8"));
		assertEquals("userid=11111111-2222-3333-4444-555555555555", new String(data, 83, 43, "UTF-8"));
		assertEquals("version=2", new String(data, 127, 9, "UTF-8"));

		// The PTR owner _services._dns-sd._udp.local shares only .local with earlier names, so
		// three labels are written out and 0xc0 0x23 to offset 35 finishes it.
		assertEquals((byte) 0x09, data[136]);
		assertEquals((byte) 0x07, data[146]);
		assertEquals((byte) 0x04, data[154]);
		assertEquals((byte) 0xc0, data[159]);
		assertEquals((byte) 0x23, data[160]);
		assertEquals("_services", new String(data, 137, 9, "UTF-8"));
		assertEquals("_dns-sd", new String(data, 147, 7, "UTF-8"));
		assertEquals("_udp", new String(data, 155, 4, "UTF-8"));

		assertEquals((byte) 0x00, data[161]);
		assertEquals((byte) 0x0c, data[162]);
		assertEquals((byte) 0x00, data[163]);
		assertEquals((byte) 0x01, data[164]);
		assertEquals((byte) 0x00, data[165]);
		assertEquals((byte) 0x00, data[166]);
		assertEquals((byte) 0x11, data[167]);
		assertEquals((byte) 0x94, data[168]);
		assertEquals((byte) 0x00, data[169]);
		assertEquals((byte) 0x02, data[170]);
		// The PTR data _see._tcp.local becomes the pointer 0xc0 0x19, offset 25, where the _see
		// label of the first name starts.
		assertEquals((byte) 0xc0, data[171]);
		assertEquals((byte) 0x19, data[172]);

		// This record's owner name is the same _see._tcp.local, so the whole name is the pointer
		// to offset 25.
		assertEquals((byte) 0xc0, data[173]);
		assertEquals((byte) 0x19, data[174]);
		assertEquals((byte) 0x00, data[175]);
		assertEquals((byte) 0x0c, data[176]);
		assertEquals((byte) 0x00, data[177]);
		assertEquals((byte) 0x01, data[178]);
		assertEquals((byte) 0x00, data[179]);
		assertEquals((byte) 0x00, data[180]);
		assertEquals((byte) 0x11, data[181]);
		assertEquals((byte) 0x94, data[182]);
		assertEquals((byte) 0x00, data[183]);
		assertEquals((byte) 0x02, data[184]);
		// Its data, the full instance name, points to offset 12.
		assertEquals((byte) 0xc0, data[185]);
		assertEquals((byte) 0x0c, data[186]);

		assertEquals((byte) 0xc0, data[187]);
		assertEquals((byte) 0x0c, data[188]);
		assertEquals((byte) 0x00, data[189]);
		assertEquals((byte) 0x21, data[190]);
		assertEquals((byte) 0x80, data[191]);
		assertEquals((byte) 0x01, data[192]);
		assertEquals((byte) 0x00, data[193]);
		assertEquals((byte) 0x00, data[194]);
		assertEquals((byte) 0x00, data[195]);
		assertEquals((byte) 0x78, data[196]);
		assertEquals((byte) 0x00, data[197]);
		assertEquals((byte) 0x0f, data[198]);
		assertEquals((byte) 0x00, data[199]);
		assertEquals((byte) 0x00, data[200]);
		assertEquals((byte) 0x00, data[201]);
		assertEquals((byte) 0x00, data[202]);
		assertEquals((byte) 0x1b, data[203]);
		assertEquals((byte) 0x1e, data[204]);
		assertEquals((byte) 0x06, data[205]);
		// The target again ends in the pointer to .local at offset 35.
		assertEquals((byte) 0xc0, data[212]);
		assertEquals((byte) 0x23, data[213]);
		assertEquals("sample", new String(data, 206, 6, "UTF-8"));

		// 0xc0 0xcd points to offset 205, the sample label inside the SRV target, so names written
		// in record data are also reused for compression.
		assertEquals((byte) 0xc0, data[214]);
		assertEquals((byte) 0xcd, data[215]);
		assertEquals((byte) 0x00, data[216]);
		assertEquals((byte) 0x1c, data[217]);
		assertEquals((byte) 0x80, data[218]);
		assertEquals((byte) 0x01, data[219]);
		assertEquals((byte) 0x00, data[220]);
		assertEquals((byte) 0x00, data[221]);
		assertEquals((byte) 0x00, data[222]);
		assertEquals((byte) 0x78, data[223]);
		assertEquals((byte) 0x00, data[224]);
		assertEquals((byte) 0x10, data[225]);
		assertEquals((byte) 0x01, data[226]);
		assertEquals((byte) 0x02, data[227]);
		assertEquals((byte) 0x03, data[228]);
		assertEquals((byte) 0x04, data[229]);
		assertEquals((byte) 0x05, data[230]);
		assertEquals((byte) 0x06, data[231]);
		assertEquals((byte) 0x07, data[232]);
		assertEquals((byte) 0x08, data[233]);
		assertEquals((byte) 0x08, data[234]);
		assertEquals((byte) 0x07, data[235]);
		assertEquals((byte) 0x06, data[236]);
		assertEquals((byte) 0x05, data[237]);
		assertEquals((byte) 0x04, data[238]);
		assertEquals((byte) 0x03, data[239]);
		assertEquals((byte) 0x02, data[240]);
		assertEquals((byte) 0x01, data[241]);

		// The A record for sample.local reuses the same pointer to offset 205.
		assertEquals((byte) 0xc0, data[242]);
		assertEquals((byte) 0xcd, data[243]);
		assertEquals((byte) 0x00, data[244]);
		assertEquals((byte) 0x01, data[245]);
		assertEquals((byte) 0x80, data[246]);
		assertEquals((byte) 0x01, data[247]);
		assertEquals((byte) 0x00, data[248]);
		assertEquals((byte) 0x00, data[249]);
		assertEquals((byte) 0x00, data[250]);
		assertEquals((byte) 0x78, data[251]);
		assertEquals((byte) 0x00, data[252]);
		assertEquals((byte) 0x04, data[253]);
		assertEquals((byte) 0x01, data[254]);
		assertEquals((byte) 0x02, data[255]);
		assertEquals((byte) 0x03, data[256]);
		assertEquals((byte) 0x04, data[257]);

		assertEquals((byte) 0xc0, data[258]);
		assertEquals((byte) 0xcd, data[259]);
		assertEquals((byte) 0x00, data[260]);
		assertEquals((byte) 0x2f, data[261]);
		assertEquals((byte) 0x80, data[262]);
		assertEquals((byte) 0x01, data[263]);
		assertEquals((byte) 0x00, data[264]);
		assertEquals((byte) 0x00, data[265]);
		assertEquals((byte) 0x00, data[266]);
		assertEquals((byte) 0x78, data[267]);
		assertEquals((byte) 0x00, data[268]);
		assertEquals((byte) 0x08, data[269]);
		assertEquals((byte) 0x01, data[270]);
		assertEquals((byte) 0x02, data[271]);
		assertEquals((byte) 0x03, data[272]);
		assertEquals((byte) 0x04, data[273]);
		assertEquals((byte) 0x05, data[274]);
		assertEquals((byte) 0x06, data[275]);
		assertEquals((byte) 0x07, data[276]);
		assertEquals((byte) 0x08, data[277]);

		// The last record names the instance, so it points to offset 12, and its nine raw bytes
		// give data length 9.
		assertEquals((byte) 0xc0, data[278]);
		assertEquals((byte) 0x0c, data[279]);
		assertEquals((byte) 0x00, data[280]);
		assertEquals((byte) 0x2f, data[281]);
		assertEquals((byte) 0x80, data[282]);
		assertEquals((byte) 0x01, data[283]);
		assertEquals((byte) 0x00, data[284]);
		assertEquals((byte) 0x00, data[285]);
		assertEquals((byte) 0x00, data[286]);
		assertEquals((byte) 0x78, data[287]);
		assertEquals((byte) 0x00, data[288]);
		assertEquals((byte) 0x09, data[289]);
		assertEquals((byte) 0x01, data[290]);
		assertEquals((byte) 0x02, data[291]);
		assertEquals((byte) 0x03, data[292]);
		assertEquals((byte) 0x04, data[293]);
		assertEquals((byte) 0x05, data[294]);
		assertEquals((byte) 0x06, data[295]);
		assertEquals((byte) 0x07, data[296]);
		assertEquals((byte) 0x08, data[297]);
		assertEquals((byte) 0x09, data[298]);
	}

}
