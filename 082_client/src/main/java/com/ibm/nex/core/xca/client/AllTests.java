/*
 * Builds one JUnit 3 suite, named after this class, that runs the request and response test cases
 * for this bundle together.
 */
package com.ibm.nex.core.xca.client;

import com.ibm.nex.core.xca.client.internal.DefaultXCAClientRequestTest;
import com.ibm.nex.core.xca.client.internal.DefaultXCAClientResponseTest;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * This class runs all of the unit tests for this bundle
 */
public class AllTests {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2012";

	public static Test suite() {
		TestSuite suite = new TestSuite(AllTests.class.getName());

		// Each TestCase class is added whole, so a new test class runs in this suite only once it
		// is added here.
		suite.addTestSuite(DefaultXCAClientRequestTest.class);
		suite.addTestSuite(DefaultXCAClientResponseTest.class);
		
		return suite;
	}

}
