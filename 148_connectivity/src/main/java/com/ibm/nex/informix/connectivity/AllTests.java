package com.ibm.nex.informix.connectivity;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * Entry point for allunit tests.
 * 
 */
public class AllTests {

	// The plug-in copyright
    public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2011";


	/**
	 * Creates the test suite.
	 * 
	 * @return the test suite.
	 */
	public static Test suite() {
		// The suite is returned with no tests added, so running it executes nothing.
		TestSuite suite = new TestSuite("Test for com.ibm.nex.informix.connectivity");
		
		// Callers receive a suite that is empty but not null.
		return suite;
	}

}
