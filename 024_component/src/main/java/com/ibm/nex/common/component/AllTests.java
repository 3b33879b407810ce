/*
 * Builds a JUnit 3 suite that runs five test classes of this package in order: the two root
 * directory strategies, context properties, provider components and providers.
 */
package com.ibm.nex.common.component;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllTests {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";
	
	public static Test suite() {
		
		// The name is only a label; each addTestSuite adds every public test method of the class.
		TestSuite suite = new TestSuite("Test for com.ibm.nex.common.component");
		suite.addTestSuite(SimpleRootDirectoryStrategyTest.class);
		suite.addTestSuite(ContextTest.class);
		suite.addTestSuite(PropertyRootDirectoryStrategyTest.class);
		suite.addTestSuite(ProviderComponentTest.class);
		suite.addTestSuite(ProviderTest.class);
		return suite;
	}

}
