/*
 * Stand-in for the logical data model of com.ibm.db.models.logical (an EMF model of packages,
 * entities, attributes, keys and relationships), which no registry serves. Written from the
 * callers in this project: only the members they call, on the served EMF and DTP SQL model.
 */
package com.ibm.db.models.logical;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface LogicalDataModelPackage extends EPackage {

	String eNAME = "logical";

	String eNS_URI = "http:///com/ibm/db/models/logical.ecore";

	String eNS_PREFIX = "LogicalDataModel";

	LogicalDataModelPackage eINSTANCE = com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl.init();

	EClass getPackage();

	EReference getPackage_Contents();

	EReference getPackage_Children();

	EReference getPackage_Parent();

	EAttribute getPackage_TargetNamespace();

	EClass getPackageContent();

	EReference getPackageContent_Package();

	EClass getEntity();

	EReference getEntity_Attributes();

	EReference getEntity_Keys();

	EReference getEntity_Relationships();

	EReference getEntity_RelationshipEnds();

	EReference getEntity_Constraints();

	EAttribute getEntity_Abbreviation();

	EClass getAttribute();

	EReference getAttribute_Entity();

	EAttribute getAttribute_DataType();

	EAttribute getAttribute_DefaultValue();

	EAttribute getAttribute_Required();

	EAttribute getAttribute_Derived();

	EAttribute getAttribute_DerivationExpression();

	EAttribute getAttribute_Abbreviation();

	EClass getKey();

	EReference getKey_Entity();

	EReference getKey_Attributes();

	EReference getKey_RelationshipEnds();

	EAttribute getKey_Abbreviation();

	EClass getAlternateKey();

	EClass getPrimaryKey();

	EClass getForeignKey();

	EClass getInversionEntry();

	EClass getRelationship();

	EReference getRelationship_RelationshipEnds();

	EAttribute getRelationship_Enforced();

	EAttribute getRelationship_ExistenceOptional();

	EAttribute getRelationship_RelationshipType();

	EClass getRelationshipEnd();

	EReference getRelationshipEnd_Relationship();

	EReference getRelationshipEnd_Entity();

	EReference getRelationshipEnd_Key();

	EAttribute getRelationshipEnd_Cardinality();

	EAttribute getRelationshipEnd_VerbPhrase();

	EAttribute getRelationshipEnd_DeleteAction();

	EAttribute getRelationshipEnd_UpdateAction();

	EClass getEntityConstraint();

	EReference getEntityConstraint_Entity();

	EAttribute getEntityConstraint_Expression();

	EAttribute getEntityConstraint_LanguageType();

	EAttribute getEntityConstraint_PhysicalOption();

	EClass getDomain();

	EReference getDomain_PrivacyData();

	EClass getAtomicDomain();

	EClass getPrivacyData();

	EAttribute getPrivacyData_Classification();

	EAttribute getPrivacyData_Enforcement();

	EAttribute getPrivacyData_PolicyId();

	EEnum getCardinalityType();

	EEnum getRIActionType();

	EEnum getRelationshipType();

	EEnum getLanguageType();

	EEnum getEntityConstraintPhysicalOption();

	LogicalDataModelFactory getLogicalDataModelFactory();
}
