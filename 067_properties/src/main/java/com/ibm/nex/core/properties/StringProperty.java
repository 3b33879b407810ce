/*
 * Holds a named string value, recording String as its value type.
 */
package com.ibm.nex.core.properties;

/**
 * String property definition
 */
public class StringProperty extends AbstractProperty<String> {

	public StringProperty(String name, String value) {
		super(String.class, name, value);
	}
}
