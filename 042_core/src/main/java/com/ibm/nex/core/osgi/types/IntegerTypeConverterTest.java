/*
 * Checks that IntegerTypeConverter reports Integer as its target type, parses "42" into an equal
 * Integer, and rejects non-numeric text with CoreException.
 */
package com.ibm.nex.core.osgi.types;

import junit.framework.TestCase;

import org.eclipse.core.runtime.CoreException;

/**
 * Test cases for <code>IntegerTypeConverter</code>.
 */
public class IntegerTypeConverterTest 
extends TestCase  {

	public static final String COPYRIGHT =
		"\ufffd Copyright IBM Corp. 2011";
	
	public void testType() {
		IntegerTypeConverter converter = new IntegerTypeConverter();
		assertSame(Integer.class, converter.getType());
	}

	public void testConvertSuccess() 
	throws Exception {
		IntegerTypeConverter converter = new IntegerTypeConverter();
		assertEquals(new Integer(42), converter.convert("42"));		
	}

	public void testConvertFailure() 
	throws Exception {
		IntegerTypeConverter converter = new IntegerTypeConverter();
		// Only CoreException counts as a correct rejection. If convert returns normally, fail()
		// ends the test, and any other exception type escapes the catch and errors the test.
		try {
			converter.convert("Lois");
			fail("IntegerTypeConverter failed to reject invalid number");
		}
		catch (CoreException e) { }	
	}
}
