/*
 * Stand-in for the logical data model of com.ibm.db.models.logical (an EMF model of packages,
 * entities, attributes, keys and relationships), which no registry serves. Written from the
 * callers in this project: only the members they call, on the served EMF and DTP SQL model.
 */
package com.ibm.db.models.logical;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public interface RelationshipEnd extends SQLObject {

	Relationship getRelationship();

	void setRelationship(Relationship value);

	Entity getEntity();

	void setEntity(Entity value);

	Key getKey();

	void setKey(Key value);

	CardinalityType getCardinality();

	void setCardinality(CardinalityType value);

	String getVerbPhrase();

	void setVerbPhrase(String value);

	RIActionType getDeleteAction();

	void setDeleteAction(RIActionType value);

	RIActionType getUpdateAction();

	void setUpdateAction(RIActionType value);
}
