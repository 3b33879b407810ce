package com.ibm.nex.common.test;

/**
 * Mock class only for use with BeanTestUtils unit tests.
 * 
 *
 */
public class MockObjectForField {
	
	/**
	 * Has no state, so two instances are never equal; only reference identity tells them apart.
	 */
	public static final String COPYRIGHT = 
		"\ufffd Copyright Example Vendor 2007, 2008, 2009"; //$NON-NLS-1$

}
