/*
 * JUnit 3 checks that Activator.getDefault() returns an instance and that this instance has a
 * non-null message manager.
 */
package com.ibm.nex.core.util;

import junit.framework.TestCase;

/**
 * com.ibm.nex.core.util.ActivatorTest
 *
 */
public class ActivatorTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	public void testDefault() {
		assertNotNull(Activator.getDefault());
	}
	
	public void testMessageManager() {
		assertNotNull(Activator.getDefault().getMessageManager());
	}

}
