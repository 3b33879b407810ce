/*
 * Gathers the package's JUnit 3 test classes into one named TestSuite, returned by the static
 * suite() method so a runner can execute all of them in one pass.
 */
package com.ibm.nex.fsm;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * The test suite for the com.ibm.nex.fsm package.
 * 
 */
public class AllTests {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	public static Test suite() {
		TestSuite suite = new TestSuite("Test for com.ibm.nex.fsm");
		// $JUnit-BEGIN$
        suite.addTestSuite(EntryActionTest.class);
        suite.addTestSuite(ExitActionTest.class);
        suite.addTestSuite(FiniteStateMachineTest.class);
        suite.addTestSuite(InputActionTest.class);
        suite.addTestSuite(TransitionActionTest.class);
        suite.addTestSuite(TransitionTest.class);
        // A test class not listed here is not run by this suite.
        suite.addTestSuite(FsmExceptionsTest.class);
        // $JUnit-END$
		return suite;
	}

}
