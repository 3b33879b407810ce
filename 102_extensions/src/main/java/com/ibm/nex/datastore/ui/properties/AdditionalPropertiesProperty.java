package com.ibm.nex.datastore.ui.properties;

import com.ibm.nex.core.properties.ObjectProperty;

import java.util.Properties;

/**
 * Named context property holding the additional JDBC connection properties a user gave.
 */
public class AdditionalPropertiesProperty extends ObjectProperty<Properties> {

	public AdditionalPropertiesProperty(String name, Properties value) {
		// The value class is passed because a generic type argument is not kept at runtime.
		super(Properties.class, name, value);
	}
}
