/*
 * A mutable holder of one string, used as the value type of MockProperty.
 */
package com.ibm.nex.core.properties;

public class MockPropertyValue {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010";

	private String mockValue;
	
	/**
	 * equals is not overridden, so tests that compare these values match only the same instance.
	 */
	public MockPropertyValue(String mockValue) {
		super();
		this.mockValue = mockValue;
	}

	public String getMockValue() {
		return mockValue;
	}

	public void setMockValue(String mockValue) {
		this.mockValue = mockValue;
	}
}
