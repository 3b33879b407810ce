/*
 * Wraps one DatastoreModelEntity as a typed property, with two constructors that differ only in
 * the name they register.
 */
package com.ibm.nex.design.dir.ui.properties;

import com.ibm.nex.core.properties.AbstractProperty;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;

public class DatastoreModelEntityProperty extends AbstractProperty<DatastoreModelEntity> {
	
	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2010";

	public static final String DATASTORE_MODEL_ENTITY = "Datastore model";

	public DatastoreModelEntityProperty(DatastoreModelEntity datastoreModel) {
		// Uses the fixed DATASTORE_MODEL_ENTITY label as the property name.
		super(DatastoreModelEntity.class, DATASTORE_MODEL_ENTITY);
		setValue(datastoreModel);
	}

	public DatastoreModelEntityProperty(DatastoreModelEntity datastoreModel, String name) {
		// Same steps as the one-argument form, but the caller supplies the name; the parameter
		// order puts the value before the name.
		super(DatastoreModelEntity.class, name);
		setValue(datastoreModel);
	}
}
