package com.ibm.nex.core.properties;

/**
 * String property definition
 */
public class StringProperty extends AbstractProperty<String> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2013"; //$NON-NLS-1$

	public StringProperty(String name, String value) {
		super(String.class, name, value);
	}
}
