package com.ibm.nex.core.directory.json;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * Collect our tests together into a suite
 */
public class AllTests {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$

	/**
	 * Only DataStoreAliasTest is registered, so a new test class here runs in this suite only once
	 * added.
	 */
	public static Test suite() {
		TestSuite suite = new TestSuite(AllTests.class.getName());

		suite.addTestSuite(DataStoreAliasTest.class);

		return suite;
	}

}
