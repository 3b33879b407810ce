/*
 * Checks that LongTypeConverter reports Long as its target type, parses "1001" into an equal Long,
 * and rejects non-numeric text with CoreException.
 */
package com.ibm.nex.core.osgi.types;

import junit.framework.TestCase;

import org.eclipse.core.runtime.CoreException;

/**
 * Test cases for <code>LongTypeConverter</code>.
 */
public class LongTypeConverterTest 
extends TestCase  {

	public static final String COPYRIGHT =
		"\ufffd Copyright IBM Corp. 2011";
	
	public void testType() {
		LongTypeConverter converter = new LongTypeConverter();
		assertSame(Long.class, converter.getType());
	}

	public void testConvertSuccess() 
	throws Exception {
		LongTypeConverter converter = new LongTypeConverter();
		assertEquals(new Long(1001L), converter.convert("1001"));		
	}
	
	public void testConvertFailure() 
	throws Exception {
		LongTypeConverter converter = new LongTypeConverter();
		try {
			// A name with no digits must be rejected. Only CoreException is caught, so a normal
			// return reaches fail() and any other exception type errors the test.
			converter.convert("Meg");
			fail("LongTypeConverter failed to reject invalid number");
		}
		catch (CoreException e) { }	
	}
}
