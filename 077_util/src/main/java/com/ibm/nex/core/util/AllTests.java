/*
 * Builds one JUnit 3 suite that holds every test method of ActivatorTest and
 * FileNameValidatorTest, so both classes run in a single run.
 */
package com.ibm.nex.core.util;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * com.ibm.nex.core.util.AllTests
 *
 */
public class AllTests {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	public static Test suite() {
		TestSuite suite = new TestSuite("Test for com.ibm.nex.core.util");
		//$JUnit-BEGIN$
		suite.addTestSuite(ActivatorTest.class);
		suite.addTestSuite(FileNameValidatorTest.class);		
		//$JUnit-END$
		return suite;
	}

}
