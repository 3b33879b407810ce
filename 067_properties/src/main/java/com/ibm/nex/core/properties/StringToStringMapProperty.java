package com.ibm.nex.core.properties;

import java.util.Map;

/**
 * Property holding a map of strings to strings.
 */
public class StringToStringMapProperty extends MapProperty<String, String> {

	public StringToStringMapProperty(String name, Map<String, String> value) {
		// The type reported is the raw Map class.
		super(name, value);
	}
}
