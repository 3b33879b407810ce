/*
 * Collects the JUnit 3 test classes of this package and of the dita subpackage into one suite, so
 * a runner that calls the static suite method executes all six test classes together.
 */
package com.ibm.nex.core.error;

import com.ibm.nex.core.error.dita.DefaultMessageManagerTest;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * Test suite for the <code>com.ibm.nex.core.error</code> package
 *
 */
public class AllTests {
	
public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	public static Test suite() {
		TestSuite suite = new TestSuite(
				"Test for com.ibm.nex.core.error");
		// Each addTestSuite call turns the public test methods of the named TestCase class into
		// tests.
		suite.addTestSuite(SeverityTest.class);
		suite.addTestSuite(MessageRangeTest.class);
		suite.addTestSuite(DefaultMessageRangeManagerTest.class);
		suite.addTestSuite(DefaultMessageManagerTest.class);
		suite.addTestSuite(ErrorCodeExceptionTest.class);
		suite.addTestSuite(ErrorCodeRuntimeExceptionTest.class);
		return suite;
	}

}
