package com.ibm.nex.core.properties;

/**
 * Does not override equals, so comparisons below test identity of the stored instance.
 */
public class MockPropertyObject {
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2012";

	/**
	 * Create the mock property object for property testing.
	 */
	public MockPropertyObject() {
		super();
	}
	
	
}
