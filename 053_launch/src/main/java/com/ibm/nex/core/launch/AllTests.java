/*
 * Gathers the four test classes of the launch package into one JUnit suite, returned by the static
 * suite method; each addTestSuite call adds every test method of the class it is given.
 */
package com.ibm.nex.core.launch;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * Test for com.ibm.nex.core.launch
 * 
 */
public class AllTests {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * @return the suite of tests for package
	 */
	public static Test suite() {
		TestSuite suite = new TestSuite("Test for com.ibm.nex.core.launch");
		//$JUnit-BEGIN$
		suite.addTestSuite(DefaultLauncherTest.class);
		suite.addTestSuite(ProcessOutputHandlerTest.class);
		suite.addTestSuite(ProcessManagerTest.class);
		suite.addTestSuite(CoreLaunchExceptionsTest.class);
		//$JUnit-END$
		return suite;
	}

}
