/*
 * Gathers this package's JUnit 3 test classes into one suite, which a runner finds through the
 * static suite() method; each class is added whole, so all of its public test methods run.
 */
package com.ibm.nex.core.rest.resource;

import com.ibm.nex.core.rest.resource.servlet.HttpResourceRequestImplTest;
import com.ibm.nex.core.rest.resource.servlet.HttpResourceResponseImplTest;
import com.ibm.nex.core.rest.resource.servlet.HttpResourceServiceServletTest;
import com.ibm.nex.core.rest.resource.servlet.HttpResourceServletTest;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * Runs all the unit tests for the com.ibm.nex.core.rest.resource namespace.
 * 
 */
public class AllTests {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * Runners call this method by reflection, so a new test class runs here only once an
	 * addTestSuite line names it; suites run in the order added.
	 */
	public static Test suite() {
		TestSuite suite = new TestSuite(
				"Test for com.ibm.nex.core.rest.resource");
		suite.addTestSuite(AbstractHttpResourceTest.class);
		suite.addTestSuite(HttpResourceRequestImplTest.class);
		suite.addTestSuite(HttpResourceResponseImplTest.class);
		suite.addTestSuite(HttpResourceServletTest.class);
		suite.addTestSuite(HttpResourceServiceServletTest.class);
		suite.addTestSuite(CoreRestResourceExceptionsTest.class);
		return suite;
	}
}
