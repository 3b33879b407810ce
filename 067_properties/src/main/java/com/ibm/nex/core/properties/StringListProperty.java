package com.ibm.nex.core.properties;

import java.util.List;

/**
 * Property holding a list of strings.
 */
public class StringListProperty extends ListProperty<String> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2013"; //$NON-NLS-1$

	public StringListProperty(String name, List<String> value) {
		super(name, value);
	}
}
