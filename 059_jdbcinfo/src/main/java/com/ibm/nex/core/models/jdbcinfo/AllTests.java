/*
 * Gathers the factory test and one test class per JDBC connection info type into a single JUnit 3
 * suite. A runner calls the static suite() method by reflection, and each addTestSuite call turns
 * every public test method of that class into a test case.
 */
package com.ibm.nex.core.models.jdbcinfo;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * JUnit test suite for the JDBC connection info classes.
 * 
 */
public class AllTests
{
	public static final String COPYRIGHT = "\ufffd Copyright Sample Corp. 2008, 2009";

	public static Test suite()
	{
		TestSuite suite = new TestSuite("Test for com.ibm.nex.core.models.dra");
		// $JUnit-BEGIN$
		suite.addTestSuite(JDBCConnectionInfoFactoryTest.class);
		suite.addTestSuite(DB2ConnectionInfoTest.class);
        suite.addTestSuite(OracleConnectionInfoTest.class);
        suite.addTestSuite(MicrosoftConnectionInfoTest.class);
        suite.addTestSuite(DerbyConnectionInfoTest.class);
        suite.addTestSuite(SybaseConnectionInfoTest.class);
        suite.addTestSuite(InformixConnectionInfoTest.class);
		// $JUnit-END$
		return suite;
	}

}
