/*
 * Stand-in for the logical data model of com.ibm.db.models.logical (an EMF model of packages,
 * entities, attributes, keys and relationships), which no registry serves. Written from the
 * callers in this project: only the members they call, on the served EMF and DTP SQL model.
 */
package com.ibm.db.models.logical;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public interface Attribute extends SQLObject {

	Entity getEntity();

	void setEntity(Entity value);

	String getDataType();

	void setDataType(String value);

	String getDefaultValue();

	void setDefaultValue(String value);

	boolean isRequired();

	void setRequired(boolean value);

	boolean isDerived();

	void setDerived(boolean value);

	String getDerivationExpression();

	void setDerivationExpression(String value);

	String getAbbreviation();

	void setAbbreviation(String value);

	boolean isPartOfPrimaryKey();

	boolean isPartOfAlternateKey();

	boolean isPartOfForeignKey();

	boolean isPartOfInversionEntry();
}
