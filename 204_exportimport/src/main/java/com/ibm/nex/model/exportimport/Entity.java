/*
 * Models a table-like database object inside a schema, listing its Attributes. It also carries an
 * entity type that can be unset, an abbreviation and a vendor name.
 */
package com.ibm.nex.model.exportimport;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.FeatureMap;

public interface Entity extends AbstractEntity {
	FeatureMap getGroup();

	EList<Attribute> getAttributes();

	String getAbbreviation();

	void setAbbreviation(String value);

	EntityType getEntityType();

	void setEntityType(EntityType value);

	void unsetEntityType();

	boolean isSetEntityType();

	/**
	 * Refers to its owning schema by id string, not by object reference.
	 */
	String getSchemaId();

	void setSchemaId(String value);

	String getVendorName();

	void setVendorName(String value);

}
