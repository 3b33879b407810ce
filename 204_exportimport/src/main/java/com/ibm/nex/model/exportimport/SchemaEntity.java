/*
 * Models a database schema inside a data store, holding its Entities and referring to its data
 * store by id string.
 */
package com.ibm.nex.model.exportimport;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.FeatureMap;

public interface SchemaEntity extends AbstractEntity {
	FeatureMap getGroup();

	EList<Entity> getEntities();

	String getDataStoreId();

	void setDataStoreId(String value);
	
}
