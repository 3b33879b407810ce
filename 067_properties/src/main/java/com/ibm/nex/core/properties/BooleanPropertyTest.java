/*
 * Checks that BooleanProperty returns the boolean it was built with, reflects a later setValue
 * call, and reports Boolean as its type.
 */
package com.ibm.nex.core.properties;

public class BooleanPropertyTest extends AbstractPropertyTest {
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2011";

	public BooleanPropertyTest() {
		super();
		// Nothing to do
	}

	public void testGetBooleanValue() {
		BooleanProperty booleanProperty = new BooleanProperty("TestPropertyName", true);
		assertTrue(booleanProperty.getBooleanValue());
		
		// Changing the value after construction shows that getBooleanValue reads the current value
		// rather than the constructor argument.
		booleanProperty.setValue(false);
		assertFalse(booleanProperty.getBooleanValue());
	}

	public void testGetType() {
		BooleanProperty booleanProperty = new BooleanProperty("TestPropertyName", true);
		checkGetType(booleanProperty, Boolean.class);
	}
	
}
