/*
 * Tests AbstractProperty through MockProperty. It covers the name-only and name-plus-value
 * constructors, the reported type, and setValue replacing a value that starts as null.
 */
package com.ibm.nex.core.properties;

public class PropertyTest extends AbstractPropertyTest {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010";

	public PropertyTest() {
		super();
		//Nothing to do
	}
	
	public void testConstructorWithNameOnly() {
		MockProperty property = new MockProperty("bogus");
		assertEquals(property.getName(), "bogus");
		// The expected type is the class MockProperty passes to its superclass constructor.
		checkGetType(property, MockPropertyValue.class);
		// With only a name given, no value is set, so getValue starts as null.
		assertNull(property.getValue());
	}
	
	public void testConstructorWithNameAndValue() {
		MockPropertyValue propertyValue = new MockPropertyValue("someValue");
		MockProperty property = new MockProperty("bogus", propertyValue);
		assertEquals(property.getName(), "bogus");
		checkGetType(property, MockPropertyValue.class);
		// This is an identity comparison in effect, because MockPropertyValue does not override
		// equals.
		assertEquals(property.getValue(), propertyValue);
	}
	
	public void testSetValue() {
		MockPropertyValue propertyValue = new MockPropertyValue("someValue");
		MockProperty property = new MockProperty("bogus");
		// This confirms the starting state, so the assertion after setValue shows that the value
		// changed.
		assertNull(property.getValue());
		property.setValue(propertyValue);
		assertEquals(property.getValue(), propertyValue);
	}

}
