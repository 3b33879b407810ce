/*
 * Checks that StringToListOfStringsMapProperty, built from a name alone or with an empty map,
 * reports HashMap as its type, and that setValue(null) throws nothing.
 */
package com.ibm.nex.core.properties;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringToListOfStringsMapPropertyTest extends AbstractPropertyTest {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010";

	public StringToListOfStringsMapPropertyTest() {
		super();
		// Nothing to do
	}

	public void testPropertyConstructors() throws Exception {

		StringToListOfStringsMapProperty property = new StringToListOfStringsMapProperty("dummy");
		
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		
		// The raw Class cast lets HashMap's class pass as the expected type; getType must be
		// exactly HashMap, not Map.
		checkGetType(property, (Class)map.getClass());
		
		property = new StringToListOfStringsMapProperty("dummy", new HashMap());
		
		checkGetType(property, (Class)map.getClass());
		
		try {
			property.setValue(null);
		} catch (Exception e) {
			// Any exception from setValue(null) fails the test at this point.
			assertFalse(true);
		}
	}
}
