package com.ibm.nex.core.osgi;

/**
 * A property whose value is a service of a type created by the factory.
 */
public class Create extends AbstractProperty {

	private final String typeName;

	public Create(String name, String typeName) {
		super(name);
		// The name is checked first by the superclass; both values must be non-null.
		if (typeName == null) {
			throw new IllegalArgumentException("The argument 'typeName' is null");
		}
		this.typeName = typeName;
	}

	public String getTypeName() {
		return typeName;
	}
}
