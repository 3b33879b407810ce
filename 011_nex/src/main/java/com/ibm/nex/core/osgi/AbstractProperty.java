package com.ibm.nex.core.osgi;

/**
 * A property of a service declaration, set on the service by name.
 */
public abstract class AbstractProperty {

	private final String name;

	protected AbstractProperty(String name) {
		// A null name is rejected here, so getName never returns null.
		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null");
		}
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
