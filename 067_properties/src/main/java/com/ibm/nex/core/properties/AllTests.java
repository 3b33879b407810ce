/*
 * Gathers the property test classes into one JUnit 3 suite, which a runner loads through the
 * static suite() method.
 */
package com.ibm.nex.core.properties;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllTests {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";

	public static Test suite() {
		// The suite name is only a display label. Each addTestSuite call adds every public test
		// method of that class, and the classes run in the order they are added.
		TestSuite suite = new TestSuite("Test for com.ibm.nex.core.ui");
		// $JUnit-BEGIN$
		suite.addTestSuite(PropertyTest.class);
		suite.addTestSuite(BooleanPropertyTest.class);
		suite.addTestSuite(IResourcePropertyTest.class);
		suite.addTestSuite(ObjectPropertyTest.class);
		suite.addTestSuite(StringPropertyTest.class);
		suite.addTestSuite(MapPropertyTest.class);
		suite.addTestSuite(DatePropertyTest.class);
		suite.addTestSuite(DoublePropertyTest.class);
		suite.addTestSuite(IntegerPropertyTest.class);
		suite.addTestSuite(LongPropertyTest.class);
		// $JUnit-END$
		return suite;
	}

}
