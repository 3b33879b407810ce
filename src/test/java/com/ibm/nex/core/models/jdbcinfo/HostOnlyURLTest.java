package com.ibm.nex.core.models.jdbcinfo;

import static org.junit.Assert.fail;

import java.net.MalformedURLException;

import org.junit.Test;

/**
 * A URL that names a host and nothing after it is refused as malformed, the failure callers such
 * as SchemaProfile catch.
 */
public class HostOnlyURLTest {

	@Test
	public void aDerbyURLWithOnlyAHostIsMalformed() {
		assertMalformed("jdbc:derby://dbhost");
	}

	@Test
	public void aDB2URLWithOnlyAHostIsMalformed() {
		assertMalformed("jdbc:db2://dbhost");
	}

	@Test
	public void anInformixURLWithOnlyAHostIsMalformed() {
		assertMalformed("jdbc:informix-sqli://dbhost");
	}

	/**
	 * Only MalformedURLException counts as refusal. Any other exception fails the test as an
	 * error.
	 */
	private static void assertMalformed(String url) {
		try {
			JDBCConnectionInfoFactory.createJDBCConnectionInfo(url);
			fail("No MalformedURLException for " + url);
		} catch (MalformedURLException e) {
			// expected
		}
	}
}
