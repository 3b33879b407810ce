/*
 * Checks that ByteTypeConverter reports Byte as its target type, turns a decimal string into the
 * equal Byte, and signals a non-numeric string by throwing CoreException.
 */
package com.ibm.nex.core.osgi.types;

import junit.framework.TestCase;

import org.eclipse.core.runtime.CoreException;

/**
 * Test cases for <code>ByteTypeConverter</code>
 */
public class ByteTypeConverterTest 
extends TestCase  {

	public static final String COPYRIGHT =
		"\ufffd Copyright IBM Corp. 2011";
	
	public void testType() {
		ByteTypeConverter converter = new ByteTypeConverter();
		assertSame(Byte.class, converter.getType());
	}
	
	public void testConvertSuccess() 
	throws Exception {
		ByteTypeConverter converter = new ByteTypeConverter();
		assertEquals(new Byte((byte)11), converter.convert("11"));		
	}

	public void testConvertFailure() 
	throws Exception {
		ByteTypeConverter converter = new ByteTypeConverter();
		try {
			// If convert returns, fail() throws an assertion error that the CoreException catch
			// below does not trap, so the test fails. Any other exception type also escapes and
			// errors the test.
			converter.convert("Chris");
			fail("ByteTypeConverter failed to reject invalid number");
		}
		catch (CoreException e) { }	
	}
}
