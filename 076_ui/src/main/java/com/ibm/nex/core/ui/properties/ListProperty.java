package com.ibm.nex.core.ui.properties;

import java.util.List;

/**
 * A list-valued property: the core list property under the name the UI code uses.
 */
public class ListProperty<T> extends com.ibm.nex.core.properties.ListProperty<T> {

	/**
	 * Name and list go to the core list property unchanged.
	 */
	public ListProperty(String name, List<T> value) {
		super(name, value);
	}
}
