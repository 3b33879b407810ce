/*
 * A minimal AbstractProperty subclass whose value type is MockPropertyValue, used by PropertyTest
 * to test the base class.
 */
package com.ibm.nex.core.properties;

public class MockProperty extends AbstractProperty<MockPropertyValue> {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010";

	public MockProperty(String propertyName) {
		super(MockPropertyValue.class, propertyName);
	}

	public MockProperty(String propertyName, MockPropertyValue propertyValue) {
		super(MockPropertyValue.class, propertyName, propertyValue);
	}

}
