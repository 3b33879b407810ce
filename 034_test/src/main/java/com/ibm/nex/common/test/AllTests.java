package com.ibm.nex.common.test;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * Test suite for com.ibm.nex.common.test
 * 
 * 
 */
public class AllTests {
	
	public static final String COPYRIGHT = 
		"\ufffd Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$

	/**
	 * Builds the suite of all tests in this package.
	 * 
	 * @return TestSuite instance
	 */
	public static Test suite() {
		// Only these three test classes are run; a new test class in this package must be added
		// here or the suite skips it.
		TestSuite suite = new TestSuite("Test for com.ibm.nex.common.test");
		suite.addTestSuite(LicenseUtilsTest.class);
		suite.addTestSuite(BeanTestUtilsTest.class);
		suite.addTestSuite(PerformanceUtilsTest.class);
		return suite;
	}

}
