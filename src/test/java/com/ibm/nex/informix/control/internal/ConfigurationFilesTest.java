/*
 * Checks how the onconfig, sqlhosts and services parsers read text, each loaded from a
 * StringReader. It also checks the Windows sqlhosts entry that ConfigurationUtils builds.
 */
package com.ibm.nex.informix.control.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.StringReader;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

/**
 * The rules by which the instance manager reads an instance's onconfig, sqlhosts and services
 * files.
 */
public class ConfigurationFilesTest {

	/**
	 * Loads an Onconfig from the given text.
	 */
	private static Onconfig onconfig(String text) throws IOException {
		Onconfig onconfig = new Onconfig();
		onconfig.load(new StringReader(text));
		return onconfig;
	}

	@Test
	public void onconfigSkipsCommentsSplitsAtSpaceOrTabAndCollectsRepeatedKeys() throws IOException {
		// Lines starting with '#' are skipped, so the commented ROOTNAME does not count.
		// DBSERVERALIASES is separated by a tab and split at commas into a list.
		Onconfig onconfig = onconfig("# ROOTNAME commented\nROOTNAME rootdbs\nDBSERVERALIASES\tdr_a,dr_b\n"
				+ "VPCLASS cpu,num=2\nVPCLASS aio,num=1\nDUMPDIR\n");
		assertEquals("rootdbs", onconfig.getValue("ROOTNAME"));
		assertEquals(Arrays.asList("dr_a", "dr_b"), onconfig.getValueAsList("DBSERVERALIASES"));
		// For a repeated key, getValue gives the first value, and getValues gives all of them in
		// file order.
		assertEquals("cpu,num=2", onconfig.getValue("VPCLASS"));
		assertEquals(Arrays.asList("cpu,num=2", "aio,num=1"), onconfig.getValues("VPCLASS"));
		// A key with no value yields "", while an absent key yields null from both getValue and
		// getValueAsInteger.
		assertEquals("", onconfig.getValue("DUMPDIR"));
		assertNull(onconfig.getValue("MISSING"));
		assertNull(onconfig.getValueAsInteger("MISSING"));
	}

	@Test
	public void onconfigSplitsATabSeparatedLineAtTheTabEvenWhenTheValueHoldsASpace() throws IOException {
		assertEquals("/opt/my logs/online.log", onconfig("MSGPATH\t/opt/my logs/online.log\n").getValue("MSGPATH"));
	}

	@Test
	public void onconfigMapValuesSplitAtTheFirstEqualsAndKeepBareElements() throws IOException {
		// Elements are split at commas and each at its first '='. For example, "opt=a=b" gives opt
		// mapped to "a=b", and the bare "cpu" is a key mapped to null.
		Map<String, String> map = onconfig("VPCLASS cpu,num=2,opt=a=b\n").getValueAsMap("VPCLASS");
		assertTrue(map.containsKey("cpu"));
		assertNull(map.get("cpu"));
		assertEquals("2", map.get("num"));
		assertEquals("a=b", map.get("opt"));
	}

	@Test(expected = NumberFormatException.class)
	public void onconfigIntegerOfAKeyWithoutValueFails() throws IOException {
		// Unlike an absent key, a present key with an empty value is parsed and throws
		// NumberFormatException.
		onconfig("FULL_DISK_INIT\n").getValueAsInteger("FULL_DISK_INIT");
	}

	@Test
	public void sqlhostsNeedFourFieldsAndARepeatedServerReplacesItsEntryInPlace() throws IOException {
		Sqlhosts sqlhosts = new Sqlhosts();
		// Lines need at least four fields, so "short" is dropped. A fifth field is kept as options
		// and any further field is ignored.
		sqlhosts.load(new StringReader("ol_a onsoctcp hosta 9088\nshort onsoctcp hostb\n"
				+ "ol_b onsoctcp *hostb sqlexec b=1 ignored\nol_a onsoctcp hostc 9090\n"));
		// The later ol_a line replaces the earlier one in place, so ol_a stays ahead of ol_b in
		// the server order.
		assertEquals(Arrays.asList("ol_a", "ol_b"), sqlhosts.getServers());
		assertEquals("hostc", sqlhosts.getSqlhost("ol_a").getHost());
		assertEquals("9090", sqlhosts.getSqlhost("ol_a").getPort());
		assertEquals("b=1", sqlhosts.getSqlhost("ol_b").getOptions());
		assertNull(sqlhosts.getSqlhost("short"));
	}

	@Test
	public void servicesKeepOnlyNumericTcpPorts() throws IOException {
		Services services = new Services();
		// Only a numeric port followed by /tcp is kept. The udp entry, the non-numeric port and
		// the entry without a slash all give null, and the trailing comment does not affect the
		// first line.
		services.load(new StringReader("sqlexec 9088/tcp # ids\nsqlexec_udp 9089/udp\nbad abc/tcp\nnoslash 9090\n"));
		assertEquals(Integer.valueOf(9088), services.getPort("sqlexec"));
		assertNull(services.getPort("sqlexec_udp"));
		assertNull(services.getPort("bad"));
		assertNull(services.getPort("noslash"));
	}

	@Test
	public void windowsSqlhostsNameTheLocalHostForAnyInterface() throws IOException {
		// The entry gets type onsoctcp, the host prefixed with '*', and the service name as its
		// port.
		Sqlhost sqlhost = ConfigurationUtils.createWindowsSqlhosts("ol_w", "sqlexec", "hostw").getSqlhost("ol_w");
		assertEquals("onsoctcp", sqlhost.getType());
		assertEquals("*hostw", sqlhost.getHost());
		assertEquals("sqlexec", sqlhost.getPort());
	}
}
