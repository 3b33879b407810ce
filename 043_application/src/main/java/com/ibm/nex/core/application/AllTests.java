package com.ibm.nex.core.application;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * <p>These are JUnit tests for the com.ibm.nex.core.application API</p>
 *
 */
public class AllTests 
{

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
		
	/**
	 * Return the JUnit runner suite.
	 * 
	 * @return The JUnit suite.
	 */
	public static Test suite()  
	{         
		TestSuite suite = new TestSuite("Test for com.ibm.nex.core.application"); //$NON-NLS-1$
		
		// Each test class added here runs when this suite runs; a new test class in this package
		// is skipped unless it is registered alongside these.
		suite.addTestSuite(ApplicationTest.class);
		suite.addTestSuite(ApplicationBeanTest.class);
		suite.addTestSuite(CoreApplicationExceptionsTest.class);
		
		return suite;
	}

}
