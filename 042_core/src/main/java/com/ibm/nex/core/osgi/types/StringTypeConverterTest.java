/*
 * Checks that StringTypeConverter reports String as its type and hands back the input string as
 * the converted value.
 */
package com.ibm.nex.core.osgi.types;

import junit.framework.TestCase;

/**
 * Test cases for <code>StringTypeConverter</code>.
 */
public class StringTypeConverterTest 
extends TestCase  {

	public static final String COPYRIGHT =
		"\ufffd Copyright IBM Corp. 2011";
	
	public void testType() {
		StringTypeConverter converter = new StringTypeConverter();
		assertSame(String.class, converter.getType());
	}
	
	public void testConvert() 
	throws Exception {
		StringTypeConverter converter = new StringTypeConverter();
		// assertSame requires the very same String instance to come back, not merely an equal one.
		assertSame("Stewie", converter.convert("Stewie"));
	}
}
