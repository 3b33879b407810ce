/*
 * Gathers this package's JUnit tests into one suite; only ActivatorTest is added, so other test
 * classes must run separately.
 */
package com.ibm.nex.database.connectivity;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllTests {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";

    public static Test suite() {
        TestSuite suite = new TestSuite("Test for com.ibm.nex.database.connectivity");
        //$JUnit-BEGIN$
        suite.addTestSuite(ActivatorTest.class);
        //$JUnit-END$
        return suite;
    }

}
