package com.ibm.nex.core.properties;

import java.util.List;

/**
 * Property holding a list.
 */
public class ListProperty<T> extends AbstractProperty<List<T>> {

	/**
	 * Construct a new ListProperty
	 * @param name - Property name
	 * @param value - Property value
	 */
	public ListProperty(String name, List<T> value) {
		// The raw List class is the type, so the element type goes unchecked.
		super(List.class, name, value);
	}
}
