/*
 * Stand-in for the logical data model of com.ibm.db.models.logical (an EMF model of packages,
 * entities, attributes, keys and relationships), which no registry serves. Written from the
 * callers in this project: only the members they call, on the served EMF and DTP SQL model.
 */
package com.ibm.db.models.logical;

import org.eclipse.emf.common.util.EList;

public interface Entity extends PackageContent {

	EList getAttributes();

	EList getKeys();

	EList getRelationships();

	EList getRelationshipEnds();

	EList getConstraints();

	String getAbbreviation();

	void setAbbreviation(String value);

	PrimaryKey getPrimaryKey();

	EList getAlternateKeys();

	EList getForeignKeys();

	EList getInversionEntrys();

	EList getReferencingRelationships();

	Package getRootPackage();

	Attribute findAttribute(String name);

	Key findKey(String name);
}
