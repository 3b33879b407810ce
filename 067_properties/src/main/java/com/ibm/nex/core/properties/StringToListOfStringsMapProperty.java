package com.ibm.nex.core.properties;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Property holding a hash map of strings to lists of strings.
 */
public class StringToListOfStringsMapProperty extends AbstractProperty<Map<String, List<String>>> {

	public StringToListOfStringsMapProperty(String name) {
		// The type reported is HashMap, though setValue accepts any Map, so the value need not be
		// a HashMap.
		super(HashMap.class, name);
	}

	public StringToListOfStringsMapProperty(String name, Map<String, List<String>> value) {
		super(HashMap.class, name, value);
	}
}
