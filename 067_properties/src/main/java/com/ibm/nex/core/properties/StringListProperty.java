package com.ibm.nex.core.properties;

import java.util.List;

/**
 * Property holding a list of strings.
 */
public class StringListProperty extends ListProperty<String> {

	public StringListProperty(String name, List<String> value) {
		// The type reported is the raw List class, not a string list.
		super(name, value);
	}
}
