/*
 * Groups the connection-information tests into one JUnit suite, so a runner can execute them
 * together through the static suite method.
 */
package com.ibm.nex.database.common;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllTests {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2013";
	
	public static Test suite() {
		TestSuite suite = new TestSuite(AllTests.class.getName());
		suite.addTestSuite(ConnectionInformationTest.class);
		return suite;
	}

}
