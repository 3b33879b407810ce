/*
 * Checks only that Activator.getDefault() returns a non-null instance when the test runs.
 */
package com.ibm.nex.core.mdns;

import junit.framework.TestCase;

public class ActivatorTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	public ActivatorTest() {
		super();
	}

	public void testDefault() {
		Activator activator = Activator.getDefault();
		assertNotNull(activator);
	}
}
