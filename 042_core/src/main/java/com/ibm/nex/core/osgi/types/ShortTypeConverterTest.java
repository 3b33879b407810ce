/*
 * Checks that ShortTypeConverter reports Short as its target type, parses "13" into an equal
 * Short, and rejects non-numeric text with CoreException.
 */
package com.ibm.nex.core.osgi.types;

import junit.framework.TestCase;

import org.eclipse.core.runtime.CoreException;

/**
 * Test cases for <code>ShortTypeConverter</code>.
 */
public class ShortTypeConverterTest 
extends TestCase  {

	public static final String COPYRIGHT =
		"\ufffd Copyright IBM Corp. 2011";
	
	public void testType() {
		ShortTypeConverter converter = new ShortTypeConverter();
		assertSame(Short.class, converter.getType());
	}

	public void testConvertSuccess() 
	throws Exception {
		ShortTypeConverter converter = new ShortTypeConverter();
		assertEquals(new Short((short)13), converter.convert("13"));		
	}

	public void testConvertFailure() 
	throws Exception {
		ShortTypeConverter converter = new ShortTypeConverter();
		try {
			// Only CoreException counts as a correct rejection. A normal return reaches fail(),
			// and any other exception type errors the test instead of being caught.
			converter.convert("Meg");
			fail("ShortTypeConverter failed to reject invalid number");
		}
		catch (CoreException e) { }	
	}
}
