package com.ibm.nex.design.dir.ui.util;

import static org.junit.Assert.assertNotNull;

import javax.net.ssl.SSLContext;

import org.junit.Test;

/**
 * The TLS version the connections to the OCM and the RSI servers are made with.
 */
public class OCMRestClientHelperTest {

	@Test
	public void severalHttpsProtocolsGiveAnSSLContext() throws Exception {
		String protocols = System.getProperty("https.protocols");
		System.setProperty("https.protocols", "TLSv1.2,TLSv1.3");
		// The version is kept in a static field; clearing it makes the helper read https.protocols
		// again.
		OCMRestClientHelper.TLS_VERSION = null;
		try {
			assertNotNull(SSLContext.getInstance(OCMRestClientHelper.getTLSVersion()));
		} finally {
			// Cleared again and the property restored, so later tests do not get a version taken
			// from this list.
			OCMRestClientHelper.TLS_VERSION = null;
			if (protocols == null) {
				System.clearProperty("https.protocols");
			} else {
				System.setProperty("https.protocols", protocols);
			}
		}
	}
}
