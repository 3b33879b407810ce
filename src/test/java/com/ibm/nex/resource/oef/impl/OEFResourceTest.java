/*
 * Loads OEF text into model objects through OEFResourceImpl, checks the parsed fields, and saves
 * the model back to text. The round trips compare the saved text with the input character for
 * character, so spacing, trailing blanks and CR LF line ends must come out exactly as read. Most
 * cases are made by string replacements in TEXT, and a load that fails must throw an IOException
 * whose message holds a given part.
 */
package com.ibm.nex.resource.oef.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;

import org.junit.Test;

import com.ibm.nex.model.oef.AccessDefinition;
import com.ibm.nex.model.oef.AndOrChoice;
import com.ibm.nex.model.oef.InsertRequest;
import com.ibm.nex.model.oef.NoneLocalNamedChoice;
import com.ibm.nex.model.oef.PrimaryKey;
import com.ibm.nex.model.oef.Relationship;
import com.ibm.nex.model.oef.Table;
import com.ibm.nex.model.oef.YesNoChoice;

/**
 * Parses OEF text with the ANTLR-based lexer and parser into the model through the OEF resource,
 * and writes the model back with the OEF builder.
 */
public class OEFResourceTest {

	/**
	 * The exact layout matters because save must reproduce it, including the trailing blanks after
	 * "NONE" and the delimiter, the CR LF line ends and the blank line between statements.
	 */
	static final String TEXT = "CREATE AD PST.CUSTAD\r\n"
			+ "  DESC //'Customers and orders'//\r\n"
			+ "  SRCQUAL DB1.PST START CUSTOMERS ADDTBLS N MODCRIT Y ADCHGS N USENEW N\r\n"
			+ "  PNSSTATE NONE \r\n"
			+ "  TABLE (CUSTOMERS ACCESS SUID REF N DAA N UR N PREDOP A VARDELIM : COLFLAG N\r\n"
			+ "  )\r\n"
			+ "  TABLE (ORDERS ACCESS SUID REF Y DAA N UR N EXTRFREQ 5 PREDOP O VARDELIM : \r\n"
			+ "  COLFLAG N\r\n"
			+ "  )\r\n"
			+ ";\r\n"
			+ "\r\n"
			+ "CREATE PK DB1.PST.ORDERS\r\n"
			+ "  COLS (ORDER_ID);\r\n"
			+ "\r\n"
			+ "CREATE REL RCO\r\n"
			+ "  CHI DB1.PST.ORDERS\r\n"
			+ "  PAR DB1.PST.CUSTOMERS\r\n"
			+ "  (CUST_ID = CUST_ID)\r\n"
			+ ";\r\n";

	/**
	 * Loading is done with no options; a parse failure surfaces as an IOException, as
	 * assertLoadFails expects.
	 */
	static OEFResourceImpl load(String text) throws IOException {
		OEFResourceImpl resource = new OEFResourceImpl();
		resource.load(new ByteArrayInputStream(text.getBytes("UTF-8")), null);
		return resource;
	}

	static String save(OEFResourceImpl resource) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		resource.save(out, null);
		return new String(out.toByteArray(), "UTF-8");
	}

	@Test
	public void parsesOefTextIntoTheModelAndWritesItBack() throws Exception {
		OEFResourceImpl resource = load(TEXT);
		// Three statements give three content objects in text order: the access definition, the
		// primary key and the relationship.
		assertEquals(3, resource.getContents().size());

		AccessDefinition ad = (AccessDefinition) resource.getContents().get(0);
		assertEquals("PST.CUSTAD", ad.getName());
		assertEquals("Customers and orders", ad.getDescription());
		assertEquals("DB1.PST", ad.getDefaultQualifier());
		assertEquals("CUSTOMERS", ad.getStartTableName());
		// Single-letter codes map to enum values, so MODCRIT Y gives YES and PREDOP O gives OR,
		// while EXTRFREQ 5 gives the number 5.
		assertEquals(YesNoChoice.YES, ad.getModifySelectionCriteria());
		assertEquals(NoneLocalNamedChoice.NONE, ad.getPointAndShootState().getType());
		Table orders = ad.getTables().get(1);
		assertEquals("ORDERS", orders.getName());
		assertEquals(YesNoChoice.YES, orders.getReference());
		assertEquals(5, orders.getExtractFrequency());
		assertEquals(AndOrChoice.OR, orders.getPredicateOperator());
		// The variable delimiter is held as a char, so it is compared with ':'.
		assertEquals(':', orders.getVariableDelimiter());

		PrimaryKey pk = (PrimaryKey) resource.getContents().get(1);
		assertEquals("DB1.PST.ORDERS", pk.getName());
		assertEquals("ORDER_ID", pk.getColumnNames().get(0));
		Relationship rel = (Relationship) resource.getContents().get(2);
		assertEquals("DB1.PST.CUSTOMERS", rel.getParentTableName());
		assertEquals("CUST_ID", rel.getColumnAssignments().get(0).getRight());

		assertEquals(TEXT, save(resource));
	}

	@Test
	public void delimitedStringsJoinTheirQuotedPiecesAndEndLinesWithCrLf() throws Exception {
		String text = TEXT.replace("DESC //'Customers and orders'//",
				"DESC //'Customers' \"'s orders\r\" 'line two'//");
		AccessDefinition ad = (AccessDefinition) load(text).getContents().get(0);
		// The pieces are joined with no separator, the single quote inside the double quotes is
		// kept, and the CR comes back as CR LF before "line two".
		assertEquals("Customers's orders\r\nline two", ad.getDescription());
	}

	@Test
	public void agingDatesAreReadAsMonthDayYearAndWrittenBackTheSame() throws Exception {
		String text = "CREATE UPIN PST.INS\r\n"
				+ "  XF //'cust.xf'// CF //'cust.cf'//\r\n"
				+ "  TM PST.CUSTMAP\r\n"
				+ "  DISCARDLIMIT 0 COMMITFREQ 0 FORCEEDITTM NULL LOCKTBLS NULL UPDINS NULL \r\n"
				+ "  DELETEROWS NULL ALWAYSCALLCREATE NULL TRIGMODE NULL CONSMODE NULL \r\n"
				+ "  SHOWCURRENCY N SHOWAGE N DELCF NULL PROCESS_FILEATTACH NULL \r\n"
				+ "  GLOBAL_AGING (\r\n"
				+ "    AGETYPE SPECIFICDATE SPECIFICDATE 03/15/2011 \r\n"
				+ "  )\r\n"
				+ ";\r\n";
		OEFResourceImpl resource = load(text);
		InsertRequest request = (InsertRequest) resource.getContents().get(0);
		// 03/15/2011 must be read as month, day and year, which gives 2011-03-15 when formatted in
		// the default time zone.
		assertEquals("2011-03-15", new SimpleDateFormat("yyyy-MM-dd").format(request.getGlobalAging().getSpecificDate()));
		assertEquals(text, save(resource));
	}

	@Test
	public void badInputFailsTheLoad() throws Exception {
		// An invalid enumerator letter, a statement type the loader does not handle, an unclosed
		// quote and a stray token must each fail; the empty message checks only that an
		// IOException is thrown.
		assertLoadFails(TEXT.replace("ADDTBLS N", "ADDTBLS Q"), "not valid for an enumerator");
		assertLoadFails("CREATE TABLE X;", "Currently unable to load 'TABLE'");
		assertLoadFails(TEXT.replace("//'Customers and orders'//", "//'Customers and orders//"), "");
		assertLoadFails("CREATE AD X ?? ;", "");
	}

	private static void assertLoadFails(String text, String message) {
		try {
			load(text);
			// fail throws an AssertionError, which the catch below does not take, so a load that
			// succeeds fails the test.
			fail("loaded " + text);
		} catch (IOException e) {
			assertTrue(e.getMessage(), e.getMessage().contains(message));
		}
	}
}
