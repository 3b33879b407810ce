/*
 * Checks that DoubleProperty parses its string value into a Double and reports Double as its type.
 */
package com.ibm.nex.core.properties;

public class DoublePropertyTest extends AbstractPropertyTest {
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2011";

	public DoublePropertyTest() {
		super();
		// Nothing to do
	}

	public void testGetDoubleValue() {
		DoubleProperty doubleProperty = new DoubleProperty("TestPropertyName", "12345");
		// An integer string such as "12345" still yields a Double equal to 12345.0.
		assertEquals(new Double(12345), doubleProperty.getValue());
	}

	public void testGetType() {
		DoubleProperty doubleProperty = new DoubleProperty("TestPropertyName", "12345.1234");
		// Both sides come from the same decimal text, so the boxed Doubles compare exactly equal.
		assertEquals(new Double(12345.1234), doubleProperty.getValue());
		checkGetType(doubleProperty, Double.class);
	}
	
}
