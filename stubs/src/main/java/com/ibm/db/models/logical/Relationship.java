/*
 * Stand-in for the logical data model of com.ibm.db.models.logical (an EMF model of
 * entities, attributes, keys and relationships; not served by any registry).
 * Written from the callers in this project: only the members they call.
 */
package com.ibm.db.models.logical;

import org.eclipse.emf.common.util.EList;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public interface Relationship extends SQLObject {

	Entity getOwningEntity();

	void setOwningEntity(Entity value);

	EList<RelationshipEnd> getRelationshipEnds();

	boolean isEnforced();

	void setEnforced(boolean value);

	boolean isExistenceOptional();

	void setExistenceOptional(boolean value);

	RelationshipType getRelationshipType();

	void setRelationshipType(RelationshipType value);

	RelationshipEnd getParentEnd();

	RelationshipEnd getChildEnd();
}
