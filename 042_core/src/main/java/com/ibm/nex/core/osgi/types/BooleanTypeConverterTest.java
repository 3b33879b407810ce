/*
 * Checks that BooleanTypeConverter reports Boolean as its target type and turns the strings
 * "false" and "true" into the matching Boolean values. Each test builds its own converter, so no
 * state is shared between tests.
 */
package com.ibm.nex.core.osgi.types;

import junit.framework.TestCase;

/**
 * Test cases for <code>BooleanTypeConverter</code>.
 */
public class BooleanTypeConverterTest 
extends TestCase  {

	public static final String COPYRIGHT =
		"\ufffd Copyright IBM Corp. 2011";
	
	public void testType() {
		BooleanTypeConverter converter = new BooleanTypeConverter();
		assertSame(Boolean.class, converter.getType());
	}
	
	public void testConvert() 
	throws Exception {
		BooleanTypeConverter converter = new BooleanTypeConverter();
		assertEquals(Boolean.FALSE, converter.convert("false"));
		assertEquals(Boolean.TRUE, converter.convert("true"));
	}
}
