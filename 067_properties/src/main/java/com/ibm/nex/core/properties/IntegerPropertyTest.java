/*
 * Checks that IntegerProperty parses the string "12345" to the Integer 12345 and reports Integer
 * as its type.
 */
package com.ibm.nex.core.properties;

public class IntegerPropertyTest extends AbstractPropertyTest {
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2011";

	public IntegerPropertyTest() {
		super();
		// Nothing to do
	}

	public void testGetIntegerValue() {
		IntegerProperty integerProperty = new IntegerProperty("TestPropertyName", "12345");
		// assertEquals on boxed values uses equals, so the parsed value must be an Integer; a Long
		// 12345 would fail.
		assertEquals(new Integer(12345), integerProperty.getValue());
	}

	public void testGetType() {
		IntegerProperty integerProperty = new IntegerProperty("TestPropertyName", "12345");
		assertEquals(new Integer(12345), integerProperty.getValue());
		checkGetType(integerProperty, Integer.class);
	}
	
}
