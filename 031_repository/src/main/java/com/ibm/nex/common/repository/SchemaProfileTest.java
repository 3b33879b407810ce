/*
 * Unit tests for SchemaProfile built from four string arguments, checking equals and compareTo
 * without any database.
 */
package com.ibm.nex.common.repository;

import junit.framework.TestCase;

public class SchemaProfileTest extends TestCase {

	public static final String COPYRIGHT = 
		"\ufffd Copyright Example Vendor 2008, 2009"; 

	public void testEqualsTrue() {
		SchemaProfile testProfile1 = new SchemaProfile(
				"TestName",
				"TestDescription",
				"TestHostName",
				"TestSchemaName");
		SchemaProfile testProfile2 = new SchemaProfile(
				"TestName",
				"TestDescription",
				"TestHostName",
				"TestSchemaName");
		assertTrue(testProfile1.equals(testProfile2));
	}

	/**
	 * Profiles 3 and 4 each differ from profile 1 in one argument only, the first or the last,
	 * which shows that each of these alone breaks equality; profile 2 differs in all four.
	 */
	public void testEqualsFalse() {
		SchemaProfile testProfile1 = new SchemaProfile(
				"TestName",
				"TestDescription",
				"TestHostName",
				"TestSchemaName");
		SchemaProfile testProfile2 = new SchemaProfile(
				"TestName2",
				"TestDescription2",
				"TestHostName2",
				"TestSchemaName2");
		SchemaProfile testProfile3 = new SchemaProfile(
				"TestName3",
				"TestDescription",
				"TestHostName",
				"TestSchemaName");
		SchemaProfile testProfile4 = new SchemaProfile(
				"TestName",
				"TestDescription",
				"TestHostName",
				"TestSchemaName4");
		
		assertFalse(testProfile1.equals(null));
		assertFalse(testProfile1.equals(testProfile2));
		assertFalse(testProfile1.equals(testProfile3));
		assertFalse(testProfile1.equals(testProfile4));
	}

	/**
	 * Any profile must sort after null, and equal arguments must compare as 0. "TestName" must
	 * precede "TestName3" and "TestName4", which matches String ordering, where a proper prefix
	 * sorts first. Profile 5 differs only in the last argument, "TestSchemaName" versus
	 * "TestSchemaName5", so that argument must decide the order when the others tie. The final
	 * assertion checks the reverse sign.
	 */
	public void testCompareTo() {
		SchemaProfile testProfile1 = new SchemaProfile(
				"TestName",
				"TestDescription",
				"TestHostName",
				"TestSchemaName");
		SchemaProfile testProfile2 = new SchemaProfile(
				"TestName",
				"TestDescription",
				"TestHostName",
				"TestSchemaName");
		SchemaProfile testProfile3 = new SchemaProfile(
				"TestName3",
				"TestDescription3",
				"TestHostName3",
				"TestSchemaName3");
		SchemaProfile testProfile4 = new SchemaProfile(
				"TestName4",
				"TestDescription",
				"TestHostName",
				"TestSchemaName");
		SchemaProfile testProfile5 = new SchemaProfile(
				"TestName",
				"TestDescription",
				"TestHostName",
				"TestSchemaName5");

		assertTrue(testProfile1.compareTo(null) > 0);
		assertTrue(testProfile1.compareTo(testProfile2) == 0);
		assertTrue(testProfile1.compareTo(testProfile3) < 0);
		assertTrue(testProfile1.compareTo(testProfile4) < 0);
		assertTrue(testProfile1.compareTo(testProfile5) < 0);
		assertTrue(testProfile5.compareTo(testProfile1) > 0);
	}
}
