/*
 * Supplies the static suite() method a JUnit 3 runner calls, which returns a named TestSuite.
 */
package com.ibm.nex.common.repository;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllTests {

	public static final String COPYRIGHT = 
		"\ufffd Copyright Example Vendor 2008, 2009"; 

	public static Test suite() {
		return new TestSuite("Test for com.ibm.nex.aa.common.repository");
	}
}
