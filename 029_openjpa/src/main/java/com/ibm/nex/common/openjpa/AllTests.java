/*
 * Supplies, through the static suite() method, a JUnit 3 TestSuite titled with this package's
 * name.
 */
package com.ibm.nex.common.openjpa;

import junit.framework.Test;
import junit.framework.TestSuite;

@SuppressWarnings("nls")
public class AllTests {

	public final static String COPYRIGHT= 
		"\ufffd Copyright IBM Corp. 2008, 2009";

	public static Test suite() {
		return new TestSuite("Test for com.ibm.nex.common.openjpa");
	}
}
