/*
 * Stand-in for the logical data model of com.ibm.db.models.logical (an EMF model of
 * entities, attributes, keys and relationships; not served by any registry).
 * Written from the callers in this project: only the members they call.
 */
package com.ibm.db.models.logical;

import org.eclipse.emf.common.util.EList;

public interface Entity extends PackageContent {

	EList<Attribute> getAttributes();

	EList<Key> getKeys();

	EList<Relationship> getRelationships();

	EList<EntityConstraint> getConstraints();

	String getAbbreviation();

	void setAbbreviation(String value);

	PrimaryKey getPrimaryKey();

	EList<AlternateKey> getAlternateKeys();

	EList<ForeignKey> getForeignKeys();

	EList<InversionEntry> getInversionEntrys();

	EList<Relationship> getReferencingRelationships();

	Attribute findAttribute(String name);
}
