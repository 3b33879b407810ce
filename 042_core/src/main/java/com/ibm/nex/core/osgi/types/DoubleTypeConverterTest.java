/*
 * Checks that DoubleTypeConverter reports Double as its target type, parses a decimal string into
 * a Double, and throws CoreException for text that is not a number.
 */
package com.ibm.nex.core.osgi.types;

import junit.framework.TestCase;

import org.eclipse.core.runtime.CoreException;

/**
 * Test cases for <code>DoubleTypeConverter</code>.
 */
public class DoubleTypeConverterTest 
extends TestCase  {

	public static final String COPYRIGHT =
		"\ufffd Copyright IBM Corp. 2011";
	
	public void testType() {
		DoubleTypeConverter converter = new DoubleTypeConverter();
		assertSame(Double.class, converter.getType());
	}

	public void testConvertSuccess() 
	throws Exception {
		DoubleTypeConverter converter = new DoubleTypeConverter();
		// assertEquals relies on Double.equals, which compares exact bit patterns. The parsed
		// "123.45" must therefore be the same double as the literal 123.45, with no tolerance
		// allowed.
		assertEquals(new Double(123.45), converter.convert("123.45"));		
	}

	public void testConvertFailure() 
	throws Exception {
		DoubleTypeConverter converter = new DoubleTypeConverter();
		try {
			converter.convert("Quagmire");
			fail("DoubleTypeConverter failed to reject invalid number");
		}
		catch (CoreException e) { }	
	}
}
