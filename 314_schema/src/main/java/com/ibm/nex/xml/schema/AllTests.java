/*
 * Gathers five JUnit 3 test classes into one suite, which runners find through the static suite
 * method. Test classes not added here are not run through this entry point.
 */
package com.ibm.nex.xml.schema;

import com.ibm.nex.xml.schema.audit.AuditJSONTest;
import com.ibm.nex.xml.schema.audit.RDRJsonTest;
import com.ibm.nex.xml.schema.jaxb.filemeta.FileMetaDataJSONTest;
import com.ibm.nex.xml.schema.reporting.OptimReportHelperTest;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllTests extends TestSuite
{
	public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2011"; //$NON-NLS-1$
	
	/**
	 * Constructs the test suite instance.
	 * 
	 * @return the test
	 */
	public static Test suite()
	{
		// The suite name only labels the results in a runner's report.
		TestSuite suite = new TestSuite("Test for com.ibm.nex.xml.schema"); //$NON-NLS-1$
		suite.addTestSuite(OptimReportingContextTest.class);
	    suite.addTestSuite(OptimReportHelperTest.class);
	    suite.addTestSuite(AuditJSONTest.class);
	    suite.addTestSuite(RDRJsonTest.class);
	    suite.addTestSuite(FileMetaDataJSONTest.class);
	    return suite;
	}

}
