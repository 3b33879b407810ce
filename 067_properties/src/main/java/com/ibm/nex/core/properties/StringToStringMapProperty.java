package com.ibm.nex.core.properties;

import java.util.Map;

/**
 * Property holding a map of strings to strings.
 */
public class StringToStringMapProperty extends MapProperty<String, String> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2013"; //$NON-NLS-1$

	public StringToStringMapProperty(String name, Map<String, String> value) {
		super(name, value);
	}
}
