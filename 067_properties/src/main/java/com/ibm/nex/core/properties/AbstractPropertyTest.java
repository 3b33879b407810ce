/*
 * Base for the property tests, giving each one an exact type check on Property.getType().
 */
package com.ibm.nex.core.properties;

import junit.framework.TestCase;

public abstract class AbstractPropertyTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010";

	public void checkGetType(Property<?> property, Class<?> expectedClass) {

		Class<?> clazz = property.getType();
		// Checking assignability both ways passes only when the two classes are identical, so a
		// subtype or supertype alone fails.
		assertTrue(clazz.isAssignableFrom(expectedClass));
		assertTrue(expectedClass.isAssignableFrom(clazz));
	}
}
