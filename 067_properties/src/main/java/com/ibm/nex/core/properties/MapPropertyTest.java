/*
 * Checks that MapProperty, built from a one-entry HashMap, reports Map as its type.
 */
package com.ibm.nex.core.properties;

import java.util.HashMap;
import java.util.Map;

public class MapPropertyTest extends AbstractPropertyTest {
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010";

	public void testGetType() {
		Map<String,String> maps = new HashMap<String,String>();
		maps.put("TestPropertyName","TestPropertyValue");

		MapProperty property = new MapProperty("TestPropertyName", maps);
		
		// checkGetType needs an exact match, so getType must return the Map interface and not
		// HashMap.
		checkGetType(property, Map.class);
	}
}
