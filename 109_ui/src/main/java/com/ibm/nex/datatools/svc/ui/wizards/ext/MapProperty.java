/*
 * Holds a named Map value as a property and reports Map.class as its type.
 */
package com.ibm.nex.datatools.svc.ui.wizards.ext;

import com.ibm.nex.core.ui.properties.AbstractBaseProperty;

import java.util.Map;

public class MapProperty extends AbstractBaseProperty<Map> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	public MapProperty(String propertyName, Map propertyValue) {
		super(propertyName, propertyValue);
	}

	@Override
	public Class<Map> getPropertyType() {
		// The raw Map class matches the unparameterized type argument.
		return Map.class;
	}

}
