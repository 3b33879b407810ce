/*
 * Checks that FloatTypeConverter reports Float as its target type, parses a decimal string into a
 * Float, and throws CoreException for text that is not a number.
 */
package com.ibm.nex.core.osgi.types;

import junit.framework.TestCase;

import org.eclipse.core.runtime.CoreException;

/**
 * Test cases for <code>FloatTypeConverter</code>.
 */
public class FloatTypeConverterTest 
extends TestCase  {

	public static final String COPYRIGHT =
		"\ufffd Copyright IBM Corp. 2011";
	
	public void testType() {
		FloatTypeConverter converter = new FloatTypeConverter();
		assertSame(Float.class, converter.getType());
	}

	public void testConvertSuccess() 
	throws Exception {
		FloatTypeConverter converter = new FloatTypeConverter();
		// new Float(123.45) narrows the double literal to the nearest float. Float.equals then
		// compares that exact value with the converter's result, so the string must parse to the
		// same float.
		assertEquals(new Float(123.45), converter.convert("123.45"));		
	}

	public void testConvertFailure() 
	throws Exception {
		FloatTypeConverter converter = new FloatTypeConverter();
		try {
			converter.convert("Quagmire");
			fail("FloatTypeConverter failed to reject invalid number");
		}
		catch (CoreException e) { }	
	}
}
