/*
 * Stand-in for the logical data model of com.ibm.db.models.logical (an EMF model of packages,
 * entities, attributes, keys and relationships), which no registry serves. Written from the
 * callers in this project: only the members they call, on the served EMF and DTP SQL model.
 */
package com.ibm.db.models.logical;

import org.eclipse.emf.ecore.EFactory;

public interface LogicalDataModelFactory extends EFactory {

	LogicalDataModelFactory eINSTANCE = com.ibm.db.models.logical.impl.LogicalDataModelFactoryImpl.init();

	Package createPackage();

	Entity createEntity();

	Attribute createAttribute();

	AlternateKey createAlternateKey();

	PrimaryKey createPrimaryKey();

	ForeignKey createForeignKey();

	InversionEntry createInversionEntry();

	Relationship createRelationship();

	RelationshipEnd createRelationshipEnd();

	EntityConstraint createEntityConstraint();

	AtomicDomain createAtomicDomain();

	PrivacyData createPrivacyData();

	LogicalDataModelPackage getLogicalDataModelPackage();
}
