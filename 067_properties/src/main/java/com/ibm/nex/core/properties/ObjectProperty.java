package com.ibm.nex.core.properties;

/**
 * Property holding an object of the given type.
 */
public class ObjectProperty<T> extends AbstractProperty<T> {

	public ObjectProperty(Class<T> type, String name) {
		// Starts without a value; type and name must not be null.
		super(type, name);
	}

	public ObjectProperty(Class<T> type, String name, T value) {
		super(type, name, value);
	}
}
