package com.ibm.nex.core.osgi;

/**
 * A property whose value is given as text and converted to the setter's type.
 */
public class Property extends AbstractProperty {

	private final String value;

	public Property(String name, String value) {
		super(name);
		// Unlike the name, the value may be null.
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
