/*
 * Holds a named list of DatastoreModelEntity items by passing the caller's name and list straight
 * to ListProperty.
 */
package com.ibm.nex.design.dir.ui.properties;

import com.ibm.nex.core.properties.ListProperty;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;

import java.util.List;

/**
 * A list of {@link DatastoreModelEntity}
 */
public class DatastoreModelEntityListProperty extends
		ListProperty<DatastoreModelEntity> {

	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2012";

	/**
	 * A name callers can pass as propertyName; the constructor does not apply it itself, so any
	 * name is accepted.
	 */
	public static final String DATASTORE_MODELS = "DATASTORE_MODELS";

	public DatastoreModelEntityListProperty(String propertyName,
			List<DatastoreModelEntity> propertyValue) {
		super(propertyName, propertyValue);
	}
}
