package com.ibm.nex.core.models.logical;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;

/**
 * Creates the elements of a logical data model.
 */
public class LogicalModelElementFactory {

	private LogicalModelElementFactory() {
	}

	/**
	 * Returns a new entity of the name, without attributes.
	 */
	public static Entity createEntity(String name) {
		Entity entity = LogicalDataModelFactory.eINSTANCE.createEntity();
		entity.setName(name);
		return entity;
	}
}
