package com.ibm.nex.core.models.policy;

import com.ibm.nex.core.properties.ListProperty;

import java.util.List;

/**
 * A list property whose value is a list of JSON objects.
 */
public class OptimJsonObjectProperty extends
        ListProperty<OptimJsonObject> {

	/**
	 * Holds the list of JSON objects under the given name; storage and copying of that list are up
	 * to ListProperty.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";

    /**
     * Creates the property with the given name which has a list of JSON objects
     * as the property value
     * 
     * @param propertyName the property name
     * @param propertyValue the list of JSON objects
     */
    public OptimJsonObjectProperty(String propertyName,
            List<OptimJsonObject> propertyValue) {
        // The list is handed to ListProperty as given, with no conversion of its elements.
        super(propertyName, propertyValue);
    }

}
