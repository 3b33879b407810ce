package com.ibm.nex.core.rest.client;

import com.ibm.nex.core.rest.client.internal.DefaultHttpClientRequestTest;
import com.ibm.nex.core.rest.client.internal.DefaultHttpClientResponseTest;
import com.ibm.nex.core.rest.client.internal.ParametersTest;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * A test suite for all unit test cases for the
 * <code>com.ibm.nex.core.rest.client</code> package.
 * 
 *
 */
public class AllTests {

	public static final String COPYRIGHT = 
		"\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Gets a test suite
	 * 
	 * @return A test suite
	 */
	public static Test suite() {
		// Tests run in the order they are added; a suite class missing from this list never runs
		// with the package.
		TestSuite suite =
				new TestSuite("Test for com.ibm.nex.core.rest.client"); //$NON-NLS-1$
		// $JUnit-BEGIN$
		suite.addTestSuite(AuthenticateCrackerTest.class);
		// AbstractHttpClientTest starts a Jetty server on port 12345, so that port must be free
		// when the suite runs.
		suite.addTestSuite(AbstractHttpClientTest.class);
		suite.addTestSuite(RestClientBaseTest.class);
		suite.addTestSuite(DefaultHttpClientRequestTest.class);
		suite.addTestSuite(DefaultHttpClientResponseTest.class);
		suite.addTestSuite(ParametersTest.class);
		suite.addTestSuite(CoreRestClientExceptionsTest.class);
		// $JUnit-END$
		return suite;
	}

}
