package com.ibm.nex.core.ui.properties;

/**
 * The base of the UI's typed properties: the core property base under the name the UI code uses,
 * so these properties go into the property context as they are.
 */
public abstract class AbstractProperty<T> extends com.ibm.nex.core.properties.AbstractProperty<T> {

	/**
	 * Both constructors hand their arguments to the core base unchanged, so behaviour is the
	 * core's.
	 */
	public AbstractProperty(Class type, String name) {
		super(type, name);
	}

	public AbstractProperty(Class type, String name, T value) {
		super(type, name, value);
	}
}
