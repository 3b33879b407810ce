/*
 * Gathers the package's two JUnit 3 test classes into a single suite, which a runner gets through
 * the static suite method.
 */
package com.ibm.nex.ecore;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllTests {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	public static Test suite() {
		TestSuite suite = new TestSuite("Test for com.ibm.nex.ecore");
		//$JUnit-BEGIN$
		suite.addTestSuite(DefaultPackageInitializerTest.class);
		suite.addTestSuite(EcoreUtilsTest.class);
		//$JUnit-END$
		return suite;
	}

}
