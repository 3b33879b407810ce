/*
 * Gathers this package's JUnit test classes into one named suite, which a runner reaches through
 * the static suite method.
 */
package com.ibm.nex.core.mdns;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllTests {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	/**
	 * The addTestSuite calls below set the order in which the classes run.
	 */
	public static Test suite() {
		TestSuite suite = new TestSuite("Test for com.ibm.nex.core.mdns");
		//$JUnit-BEGIN$
		suite.addTestSuite(ActivatorTest.class);
		suite.addTestSuite(MessageTest.class);
		suite.addTestSuite(ParserTest.class);
		suite.addTestSuite(BuilderTest.class);
		suite.addTestSuite(RecordFactoryTest.class);
		suite.addTestSuite(ServiceInformationTest.class);
		suite.addTestSuite(DefaultMDNSServiceTest.class);
		//$JUnit-END$
		return suite;
	}

}
