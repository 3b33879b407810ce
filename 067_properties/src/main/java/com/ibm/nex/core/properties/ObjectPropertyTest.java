/*
 * Checks that ObjectProperty keeps the object it was given, and that a PropertyContext returns
 * that same value when the property is looked up by name.
 */
package com.ibm.nex.core.properties;

public class ObjectPropertyTest extends AbstractPropertyTest {
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2012";

	/**
	 * Create this object property test.
	 * 
	 */
	public ObjectPropertyTest() {
		super();
	}

	public void testConstructors() {
		MockPropertyObject mockPropertyObject = new MockPropertyObject();
		
		String testPropertyName = "testPropertyName";
		Property<MockPropertyObject> property = new ObjectProperty<MockPropertyObject>(MockPropertyObject.class, testPropertyName, mockPropertyObject);
		
		// MockPropertyObject does not override equals, so these assertions pass only for the very
		// same instance.
		assertEquals(mockPropertyObject, property.getValue());
		
		PropertyContext propertyContext = new PropertyContext();
		propertyContext.addProperty(property);
		
		// The lookup must use the same name string that was given to the ObjectProperty
		// constructor.
		Property<MockPropertyObject> retrievedProperty = propertyContext.getProperty(testPropertyName);
				
		assertEquals(mockPropertyObject, retrievedProperty.getValue());
		
		MockPropertyObject newMockPropertyObject = retrievedProperty.getValue();
		
		assertEquals(mockPropertyObject, newMockPropertyObject);
	}
}
