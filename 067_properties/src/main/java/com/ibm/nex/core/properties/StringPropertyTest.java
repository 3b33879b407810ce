/*
 * Checks that StringProperty, built with a name and a string value, reports String as its type.
 */
package com.ibm.nex.core.properties;

public class StringPropertyTest extends AbstractPropertyTest {
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010";

	public StringPropertyTest() {
		super();
		// Nothing to do
	}

	public void testGetType() {
		StringProperty property = new StringProperty("TestPropertyName", "TestPropertyValue");
		checkGetType(property, String.class);
	}
	
}
