/*
 * Base class for the datagram tests. It reads three system properties so subclasses can skip IPv4,
 * IPv6 or live send-and-receive cases on hosts that lack that support.
 */
package com.ibm.nex.core.datagram;

import junit.framework.TestCase;

public abstract class AbstractDatagramTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	private boolean datagramsDisabled = false;
	private boolean ipv4Disabled = false;
	private boolean ipv6Disabled = false;
	
	public AbstractDatagramTest() {
		// Only the value "true", in any letter case, disables a group. A missing property falls
		// back to "false", so every group runs by default.
		datagramsDisabled = System.getProperty("com.ibm.nex.core.datagram.disabled", "false").equalsIgnoreCase("true");
		ipv4Disabled = System.getProperty("com.ibm.nex.core.ipv4.disabled", "false").equalsIgnoreCase("true");
		ipv6Disabled = System.getProperty("com.ibm.nex.core.ipv6.disabled", "false").equalsIgnoreCase("true");
	}

	public boolean isDatagramsDisabled() {
		return datagramsDisabled;
	}

	public boolean isIpv4Disabled() {
		return ipv4Disabled;
	}

	public boolean isIpv6Disabled() {
		return ipv6Disabled;
	}
	
}
