package com.ibm.nex.core.ui.properties;

import java.util.List;

/**
 * A property holding a list of strings: the core string list property under the name the UI code
 * uses.
 */
public class StringListProperty extends com.ibm.nex.core.properties.StringListProperty {

	/**
	 * Name and list go to the core string list property unchanged.
	 */
	public StringListProperty(String name, List<String> value) {
		super(name, value);
	}
}
