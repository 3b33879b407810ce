/*
 * Loads two OEF models from text and merges the second into the first. It checks the merged
 * contents and the exact text written on save, and checks that access definitions whose source
 * qualifiers differ are refused. The merge keeps the first access definition, adds only the tables
 * and relationships it lacks, and appends the new relationship after the existing content.
 */
package com.ibm.nex.merger.oef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

import com.ibm.nex.model.oef.AccessDefinition;
import com.ibm.nex.resource.oef.impl.OEFResourceImpl;

/**
 * Merges two OEF models read from text and writes the merged model.
 */
public class OEFMergerTest {

	/**
	 * First model: access definition PST.CUSTAD with the CUSTOMERS table only, plus relationship
	 * RCO.
	 */
	private static final String FIRST = "CREATE AD PST.CUSTAD\r\n"
			+ "  SRCQUAL DB1.PST START CUSTOMERS ADDTBLS N MODCRIT N ADCHGS N USENEW N\r\n"
			+ "  PNSSTATE NONE \r\n"
			+ "  TABLE (CUSTOMERS ACCESS SUID REF N DAA N UR N PREDOP A VARDELIM : COLFLAG N\r\n"
			+ "  )\r\n"
			+ ";\r\n"
			+ "\r\n"
			+ "CREATE REL RCO\r\n"
			+ "  CHI DB1.PST.ORDERS\r\n"
			+ "  PAR DB1.PST.CUSTOMERS\r\n"
			+ "  (CUST_ID = CUST_ID)\r\n"
			+ ";\r\n";

	/**
	 * Second model: same qualifier DB1.PST, tables CUSTOMERS and ORDERS, the same RCO and a new
	 * ROI.
	 */
	private static final String SECOND = "CREATE AD PST.ORDAD\r\n"
			+ "  SRCQUAL DB1.PST START ORDERS ADDTBLS N MODCRIT N ADCHGS N USENEW N\r\n"
			+ "  PNSSTATE NONE \r\n"
			+ "  TABLE (CUSTOMERS ACCESS SUID REF N DAA N UR N PREDOP A VARDELIM : COLFLAG N\r\n"
			+ "  )\r\n"
			+ "  TABLE (ORDERS ACCESS SUID REF N DAA N UR N PREDOP A VARDELIM : COLFLAG N\r\n"
			+ "  )\r\n"
			+ ";\r\n"
			+ "\r\n"
			+ "CREATE REL RCO\r\n"
			+ "  CHI DB1.PST.ORDERS\r\n"
			+ "  PAR DB1.PST.CUSTOMERS\r\n"
			+ "  (CUST_ID = CUST_ID)\r\n"
			+ ";\r\n"
			+ "\r\n"
			+ "CREATE REL ROI\r\n"
			+ "  CHI DB1.PST.ITEMS\r\n"
			+ "  PAR DB1.PST.ORDERS\r\n"
			+ "  (ORDER_ID = ORDER_ID)\r\n"
			+ ";\r\n";

	private static OEFResourceImpl load(String text) throws Exception {
		OEFResourceImpl resource = new OEFResourceImpl();
		// Parses the OEF text; no load options are passed.
		resource.load(new ByteArrayInputStream(text.getBytes("UTF-8")), null);
		return resource;
	}

	@Test
	public void mergesTheTablesAndNewRelationshipsOfASecondModel() throws Exception {
		OEFMerger merger = new OEFMerger(load(FIRST));
		merger.add(load(SECOND));

		OEFResourceImpl merged = (OEFResourceImpl) merger.getResource();
		// Three objects remain: the access definition, RCO and ROI. RCO from the second model is
		// not added twice.
		assertEquals(3, merged.getContents().size());
		AccessDefinition ad = (AccessDefinition) merged.getContents().get(0);
		// The merged definition keeps the first model's name; PST.ORDAD is not used.
		assertEquals("PST.CUSTAD", ad.getName());
		// CUSTOMERS, present in both, appears once, and ORDERS is added: two tables.
		assertEquals(2, ad.getTables().size());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		merged.save(out, null);
		String text = new String(out.toByteArray(), "UTF-8");
		// Only the access definition in FIRST ends with "  )\r\n;", so the replace puts the ORDERS
		// table block just before its closing semicolon. ROI then follows, after a blank line.
		assertEquals(FIRST.replace("  )\r\n;", "  )\r\n"
				+ "  TABLE (ORDERS ACCESS SUID REF N DAA N UR N PREDOP A VARDELIM : COLFLAG N\r\n  )\r\n;")
				+ "\r\nCREATE REL ROI\r\n  CHI DB1.PST.ITEMS\r\n  PAR DB1.PST.ORDERS\r\n  (ORDER_ID = ORDER_ID)\r\n;\r\n", text);
	}

	@Test
	public void refusesAccessDefinitionsWithAnotherQualifier() throws Exception {
		OEFMerger merger = new OEFMerger(load(FIRST));
		try {
			// Changing DB1 to DB2 in the second model's qualifier makes the merge refuse it with
			// the message below.
			merger.add(load(SECOND.replace("SRCQUAL DB1.PST", "SRCQUAL DB2.PST")));
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("Cannot merge access definitions with different source qualifiers", e.getMessage());
		}
	}
}
