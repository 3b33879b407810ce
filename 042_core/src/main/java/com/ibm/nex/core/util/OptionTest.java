/*
 * Checks Option's constructor: which argument combinations it rejects with
 * IllegalArgumentException, the defaults its shorter overloads supply, and that the getters return
 * what was passed in. Arguments run long name, short name, a third string, required flag, then
 * minimum and maximum value count.
 */
package com.ibm.nex.core.util;

import junit.framework.TestCase;

/**
 * <p>
 * <code>OptionTest</code> tests the <code>Option</code> implementation.
 * </p>
 */
public class OptionTest extends TestCase {

	public static final String COPYRIGHT = 
		"\ufffd Copyright IBM Corp. 2007, 2008, 2009"; 
	
	/**
	 * Reaching fail means the constructor accepted the arguments. The rejected cases are a null or
	 * empty long name, short name '!', a negative minimum, and a minimum of 2 above a maximum of
	 * 1.
	 */
	public void testArgumentValidation() {
		try {
			new Option(null, 'f', "flag", false, 0, 1);
			fail("Option failed to reject invalid argument");
		} catch (IllegalArgumentException iae) {
			// Ignored
		}
		
		try {
			new Option("", 'f', "flag", false, 0, 1);
			fail("Option failed to reject invalid argument");
		} catch (IllegalArgumentException iae) {
			// Ignored
		}
		
		try {
			new Option("foo", '!', "flag", false, 0, 1);
			fail("Option failed to reject invalid argument");
		} catch (IllegalArgumentException iae) {
			// Ignored
		}
		
		try {
			new Option("foo", 'f', "flag", false, -1, 1);
			fail("Option failed to reject invalid argument");
		} catch (IllegalArgumentException iae) {
			// Ignored
		}
		
		try {
			new Option("foo", 'f', "flag", false, 2, 1);
			fail("Option failed to reject invalid argument");
		} catch (IllegalArgumentException iae) {
			// Ignored
		}
	}

	public void testDefaults() {
		Option option;
		
		// Maximum value count not specified
		option = new Option("foo", 'f', "flag", false, 1);
		// Omitting the maximum leaves it unbounded as Integer.MAX_VALUE.
		assertEquals(Integer.MAX_VALUE, option.getMaximumValueCount());
		
		// Minimum value not specified
		option = new Option("foo", 'f', "flag", false);
		// Dropping the minimum as well defaults it to 0.
		assertEquals(0, option.getMinimumValueCount());
		
		// Required not specified
		option = new Option("foo", 'f', "flag");
		assertFalse(option.isRequired());	
	}

	public void testBasicFunctionality() {
		Option option;
		
		option = new Option("foo", 'f', "flag", true, 7, 42);
		assertEquals("foo", option.getLongName());
		assertEquals('f', option.getShortName());
		assertTrue(option.isRequired());
		assertEquals(7, option.getMinimumValueCount());
		assertEquals(42, option.getMaximumValueCount());
	}	
}
