/*
 * Stand-in for the logical data model of com.ibm.db.models.logical (an EMF model of packages,
 * entities, attributes, keys and relationships), which no registry serves. Written from the
 * callers in this project: only the members they call, on the served EMF and DTP SQL model.
 */
package com.ibm.db.models.logical.impl;

import com.ibm.db.models.logical.*;
import com.ibm.db.models.logical.Package;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * The package of the logical data model. Its classes and features are built here at first
 * use; the model objects keep their feature values in EMF's dynamic settings.
 */
public class LogicalDataModelPackageImpl extends EPackageImpl implements LogicalDataModelPackage {

	private static boolean isInited = false;

	private EClass packageEClass;
	private EClass packageContentEClass;
	private EClass entityEClass;
	private EClass attributeEClass;
	private EClass keyEClass;
	private EClass alternateKeyEClass;
	private EClass primaryKeyEClass;
	private EClass foreignKeyEClass;
	private EClass inversionEntryEClass;
	private EClass relationshipEClass;
	private EClass relationshipEndEClass;
	private EClass entityConstraintEClass;
	private EClass domainEClass;
	private EClass atomicDomainEClass;
	private EClass privacyDataEClass;
	private EEnum cardinalityTypeEEnum;
	private EEnum rIActionTypeEEnum;
	private EEnum relationshipTypeEEnum;
	private EEnum languageTypeEEnum;
	private EEnum entityConstraintPhysicalOptionEEnum;

	/**
	 * The package always gets a new LogicalDataModelFactoryImpl, whereas a generated EMF package
	 * passes its factory's eINSTANCE, which can be a factory registered for the namespace URI.
	 */
	private LogicalDataModelPackageImpl() {
		super(eNS_URI, new LogicalDataModelFactoryImpl());
	}

	public static LogicalDataModelPackage init() {
		if (isInited) {
			return (LogicalDataModelPackage) EPackage.Registry.INSTANCE.getEPackage(LogicalDataModelPackage.eNS_URI);
		}
		// A generated EMF init() reuses an instance of this class already registered under
		// eNS_URI. This stub always builds a new package on its first call, so the put below
		// replaces any entry registered earlier.
		LogicalDataModelPackageImpl thePackage = new LogicalDataModelPackageImpl();
		isInited = true;
		SQLSchemaPackage.eINSTANCE.eClass();
		thePackage.createContents();
		thePackage.freeze();
		EPackage.Registry.INSTANCE.put(LogicalDataModelPackage.eNS_URI, thePackage);
		return thePackage;
	}

	private EClass newClass(Class<?> instanceClass, boolean isAbstract) {
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		eClass.setName(instanceClass.getSimpleName());
		eClass.setInstanceClass(instanceClass);
		eClass.setAbstract(isAbstract);
		getEClassifiers().add(eClass);
		return eClass;
	}

	private EEnum newEnum(Class<?> instanceClass, Enumerator[] literals) {
		EEnum eEnum = EcoreFactory.eINSTANCE.createEEnum();
		eEnum.setName(instanceClass.getSimpleName());
		eEnum.setInstanceClass(instanceClass);
		for (Enumerator literal : literals) {
			EEnumLiteral eLiteral = EcoreFactory.eINSTANCE.createEEnumLiteral();
			eLiteral.setName(literal.getName());
			eLiteral.setValue(literal.getValue());
			eLiteral.setInstance(literal);
			eEnum.getELiterals().add(eLiteral);
		}
		getEClassifiers().add(eEnum);
		return eEnum;
	}

	private void attribute(EClass owner, String name, EClassifier type, Object defaultValue) {
		EAttribute eAttribute = EcoreFactory.eINSTANCE.createEAttribute();
		eAttribute.setName(name);
		eAttribute.setEType(type);
		if (defaultValue != null) {
			eAttribute.setDefaultValueLiteral(defaultValue.toString());
		}
		owner.getEStructuralFeatures().add(eAttribute);
	}

	private EReference reference(EClass owner, String name, EClass type, boolean many, boolean containment) {
		EReference eReference = EcoreFactory.eINSTANCE.createEReference();
		eReference.setName(name);
		eReference.setEType(type);
		eReference.setUpperBound(many ? EStructuralFeature.UNBOUNDED_MULTIPLICITY : 1);
		eReference.setContainment(containment);
		eReference.setResolveProxies(!containment);
		owner.getEStructuralFeatures().add(eReference);
		return eReference;
	}

	private static void opposites(EReference one, EReference other) {
		one.setEOpposite(other);
		other.setEOpposite(one);
	}

	private void createContents() {
		setName(eNAME);
		setNsURI(eNS_URI);
		setNsPrefix(eNS_PREFIX);
		cardinalityTypeEEnum = newEnum(CardinalityType.class, new Enumerator[] {CardinalityType.ZERO_TO_ONE_LITERAL, CardinalityType.ONE_LITERAL, CardinalityType.ZERO_TO_MANY_LITERAL, CardinalityType.ONE_TO_MANY_LITERAL});
		rIActionTypeEEnum = newEnum(RIActionType.class, new Enumerator[] {RIActionType.NONE_LITERAL, RIActionType.RESTRICT_LITERAL, RIActionType.CASCADE_LITERAL, RIActionType.SET_NULL_LITERAL, RIActionType.SET_DEFAULT_LITERAL});
		relationshipTypeEEnum = newEnum(RelationshipType.class, new Enumerator[] {RelationshipType.IDENTIFYING_LITERAL, RelationshipType.NON_IDENTIFYING_LITERAL});
		languageTypeEEnum = newEnum(LanguageType.class, new Enumerator[] {LanguageType.SQL_LITERAL});
		entityConstraintPhysicalOptionEEnum = newEnum(EntityConstraintPhysicalOption.class, new Enumerator[] {EntityConstraintPhysicalOption.CHECK_CONSTRAINT_LITERAL, EntityConstraintPhysicalOption.TRIGGER_LITERAL});
		packageEClass = newClass(Package.class, false);
		packageContentEClass = newClass(PackageContent.class, true);
		entityEClass = newClass(Entity.class, false);
		attributeEClass = newClass(Attribute.class, false);
		keyEClass = newClass(Key.class, true);
		alternateKeyEClass = newClass(AlternateKey.class, false);
		primaryKeyEClass = newClass(PrimaryKey.class, false);
		foreignKeyEClass = newClass(ForeignKey.class, false);
		inversionEntryEClass = newClass(InversionEntry.class, false);
		relationshipEClass = newClass(Relationship.class, false);
		relationshipEndEClass = newClass(RelationshipEnd.class, false);
		entityConstraintEClass = newClass(EntityConstraint.class, false);
		domainEClass = newClass(Domain.class, true);
		atomicDomainEClass = newClass(AtomicDomain.class, false);
		privacyDataEClass = newClass(PrivacyData.class, false);
		packageEClass.getESuperTypes().add(SQLSchemaPackage.eINSTANCE.getSQLObject());
		packageContentEClass.getESuperTypes().add(SQLSchemaPackage.eINSTANCE.getSQLObject());
		entityEClass.getESuperTypes().add(packageContentEClass);
		attributeEClass.getESuperTypes().add(SQLSchemaPackage.eINSTANCE.getSQLObject());
		keyEClass.getESuperTypes().add(SQLSchemaPackage.eINSTANCE.getSQLObject());
		alternateKeyEClass.getESuperTypes().add(keyEClass);
		primaryKeyEClass.getESuperTypes().add(alternateKeyEClass);
		foreignKeyEClass.getESuperTypes().add(keyEClass);
		inversionEntryEClass.getESuperTypes().add(keyEClass);
		relationshipEClass.getESuperTypes().add(packageContentEClass);
		relationshipEndEClass.getESuperTypes().add(SQLSchemaPackage.eINSTANCE.getSQLObject());
		entityConstraintEClass.getESuperTypes().add(SQLSchemaPackage.eINSTANCE.getSQLObject());
		domainEClass.getESuperTypes().add(packageContentEClass);
		atomicDomainEClass.getESuperTypes().add(domainEClass);
		privacyDataEClass.getESuperTypes().add(SQLSchemaPackage.eINSTANCE.getSQLObject());
		EReference Package_contents = reference(packageEClass, "contents", packageContentEClass, true, true);
		EReference Package_children = reference(packageEClass, "children", packageEClass, true, true);
		EReference Package_parent = reference(packageEClass, "parent", packageEClass, false, false);
		attribute(packageEClass, "targetNamespace", EcorePackage.Literals.ESTRING, null);
		EReference PackageContent_package = reference(packageContentEClass, "package", packageEClass, false, false);
		EReference Entity_attributes = reference(entityEClass, "attributes", attributeEClass, true, true);
		EReference Entity_keys = reference(entityEClass, "keys", keyEClass, true, true);
		EReference Entity_relationships = reference(entityEClass, "relationships", relationshipEClass, true, true);
		EReference Entity_relationshipEnds = reference(entityEClass, "relationshipEnds", relationshipEndEClass, true, false);
		EReference Entity_constraints = reference(entityEClass, "constraints", entityConstraintEClass, true, true);
		attribute(entityEClass, "abbreviation", EcorePackage.Literals.ESTRING, null);
		EReference Attribute_entity = reference(attributeEClass, "entity", entityEClass, false, false);
		attribute(attributeEClass, "dataType", EcorePackage.Literals.ESTRING, null);
		attribute(attributeEClass, "defaultValue", EcorePackage.Literals.ESTRING, null);
		attribute(attributeEClass, "required", EcorePackage.Literals.EBOOLEAN, null);
		attribute(attributeEClass, "derived", EcorePackage.Literals.EBOOLEAN, null);
		attribute(attributeEClass, "derivationExpression", EcorePackage.Literals.ESTRING, null);
		attribute(attributeEClass, "abbreviation", EcorePackage.Literals.ESTRING, null);
		EReference Key_entity = reference(keyEClass, "entity", entityEClass, false, false);
		EReference Key_attributes = reference(keyEClass, "attributes", attributeEClass, true, false);
		EReference Key_relationshipEnds = reference(keyEClass, "relationshipEnds", relationshipEndEClass, true, false);
		attribute(keyEClass, "abbreviation", EcorePackage.Literals.ESTRING, null);
		EReference Relationship_relationshipEnds = reference(relationshipEClass, "relationshipEnds", relationshipEndEClass, true, true);
		attribute(relationshipEClass, "enforced", EcorePackage.Literals.EBOOLEAN, null);
		attribute(relationshipEClass, "existenceOptional", EcorePackage.Literals.EBOOLEAN, null);
		attribute(relationshipEClass, "relationshipType", relationshipTypeEEnum, null);
		EReference RelationshipEnd_relationship = reference(relationshipEndEClass, "relationship", relationshipEClass, false, false);
		EReference RelationshipEnd_entity = reference(relationshipEndEClass, "entity", entityEClass, false, false);
		EReference RelationshipEnd_key = reference(relationshipEndEClass, "key", keyEClass, false, false);
		attribute(relationshipEndEClass, "cardinality", cardinalityTypeEEnum, null);
		attribute(relationshipEndEClass, "verbPhrase", EcorePackage.Literals.ESTRING, null);
		attribute(relationshipEndEClass, "deleteAction", rIActionTypeEEnum, null);
		attribute(relationshipEndEClass, "updateAction", rIActionTypeEEnum, null);
		EReference EntityConstraint_entity = reference(entityConstraintEClass, "entity", entityEClass, false, false);
		attribute(entityConstraintEClass, "expression", EcorePackage.Literals.ESTRING, "");
		attribute(entityConstraintEClass, "languageType", languageTypeEEnum, null);
		attribute(entityConstraintEClass, "physicalOption", entityConstraintPhysicalOptionEEnum, null);
		EReference Domain_privacyData = reference(domainEClass, "privacyData", privacyDataEClass, false, true);
		attribute(privacyDataEClass, "classification", EcorePackage.Literals.ESTRING, null);
		attribute(privacyDataEClass, "enforcement", EcorePackage.Literals.ESTRING, null);
		attribute(privacyDataEClass, "policyId", EcorePackage.Literals.ESTRING, null);
		opposites(Package_contents, PackageContent_package);
		opposites(Package_children, Package_parent);
		opposites(Entity_attributes, Attribute_entity);
		opposites(Entity_keys, Key_entity);
		opposites(Entity_relationshipEnds, RelationshipEnd_entity);
		opposites(Entity_constraints, EntityConstraint_entity);
		opposites(Key_relationshipEnds, RelationshipEnd_key);
		opposites(Relationship_relationshipEnds, RelationshipEnd_relationship);
		createResource(eNS_URI);
	}

	public EClass getPackage() {
		return packageEClass;
	}

	public EReference getPackage_Contents() {
		return (EReference) packageEClass.getEStructuralFeature("contents");
	}

	public EReference getPackage_Children() {
		return (EReference) packageEClass.getEStructuralFeature("children");
	}

	public EReference getPackage_Parent() {
		return (EReference) packageEClass.getEStructuralFeature("parent");
	}

	public EAttribute getPackage_TargetNamespace() {
		return (EAttribute) packageEClass.getEStructuralFeature("targetNamespace");
	}

	public EClass getPackageContent() {
		return packageContentEClass;
	}

	public EReference getPackageContent_Package() {
		return (EReference) packageContentEClass.getEStructuralFeature("package");
	}

	public EClass getEntity() {
		return entityEClass;
	}

	public EReference getEntity_Attributes() {
		return (EReference) entityEClass.getEStructuralFeature("attributes");
	}

	public EReference getEntity_Keys() {
		return (EReference) entityEClass.getEStructuralFeature("keys");
	}

	public EReference getEntity_Relationships() {
		return (EReference) entityEClass.getEStructuralFeature("relationships");
	}

	public EReference getEntity_RelationshipEnds() {
		return (EReference) entityEClass.getEStructuralFeature("relationshipEnds");
	}

	public EReference getEntity_Constraints() {
		return (EReference) entityEClass.getEStructuralFeature("constraints");
	}

	public EAttribute getEntity_Abbreviation() {
		return (EAttribute) entityEClass.getEStructuralFeature("abbreviation");
	}

	public EClass getAttribute() {
		return attributeEClass;
	}

	public EReference getAttribute_Entity() {
		return (EReference) attributeEClass.getEStructuralFeature("entity");
	}

	public EAttribute getAttribute_DataType() {
		return (EAttribute) attributeEClass.getEStructuralFeature("dataType");
	}

	public EAttribute getAttribute_DefaultValue() {
		return (EAttribute) attributeEClass.getEStructuralFeature("defaultValue");
	}

	public EAttribute getAttribute_Required() {
		return (EAttribute) attributeEClass.getEStructuralFeature("required");
	}

	public EAttribute getAttribute_Derived() {
		return (EAttribute) attributeEClass.getEStructuralFeature("derived");
	}

	public EAttribute getAttribute_DerivationExpression() {
		return (EAttribute) attributeEClass.getEStructuralFeature("derivationExpression");
	}

	public EAttribute getAttribute_Abbreviation() {
		return (EAttribute) attributeEClass.getEStructuralFeature("abbreviation");
	}

	public EClass getKey() {
		return keyEClass;
	}

	public EReference getKey_Entity() {
		return (EReference) keyEClass.getEStructuralFeature("entity");
	}

	public EReference getKey_Attributes() {
		return (EReference) keyEClass.getEStructuralFeature("attributes");
	}

	public EReference getKey_RelationshipEnds() {
		return (EReference) keyEClass.getEStructuralFeature("relationshipEnds");
	}

	public EAttribute getKey_Abbreviation() {
		return (EAttribute) keyEClass.getEStructuralFeature("abbreviation");
	}

	public EClass getAlternateKey() {
		return alternateKeyEClass;
	}

	public EClass getPrimaryKey() {
		return primaryKeyEClass;
	}

	public EClass getForeignKey() {
		return foreignKeyEClass;
	}

	public EClass getInversionEntry() {
		return inversionEntryEClass;
	}

	public EClass getRelationship() {
		return relationshipEClass;
	}

	public EReference getRelationship_RelationshipEnds() {
		return (EReference) relationshipEClass.getEStructuralFeature("relationshipEnds");
	}

	public EAttribute getRelationship_Enforced() {
		return (EAttribute) relationshipEClass.getEStructuralFeature("enforced");
	}

	public EAttribute getRelationship_ExistenceOptional() {
		return (EAttribute) relationshipEClass.getEStructuralFeature("existenceOptional");
	}

	public EAttribute getRelationship_RelationshipType() {
		return (EAttribute) relationshipEClass.getEStructuralFeature("relationshipType");
	}

	public EClass getRelationshipEnd() {
		return relationshipEndEClass;
	}

	public EReference getRelationshipEnd_Relationship() {
		return (EReference) relationshipEndEClass.getEStructuralFeature("relationship");
	}

	public EReference getRelationshipEnd_Entity() {
		return (EReference) relationshipEndEClass.getEStructuralFeature("entity");
	}

	public EReference getRelationshipEnd_Key() {
		return (EReference) relationshipEndEClass.getEStructuralFeature("key");
	}

	public EAttribute getRelationshipEnd_Cardinality() {
		return (EAttribute) relationshipEndEClass.getEStructuralFeature("cardinality");
	}

	public EAttribute getRelationshipEnd_VerbPhrase() {
		return (EAttribute) relationshipEndEClass.getEStructuralFeature("verbPhrase");
	}

	public EAttribute getRelationshipEnd_DeleteAction() {
		return (EAttribute) relationshipEndEClass.getEStructuralFeature("deleteAction");
	}

	public EAttribute getRelationshipEnd_UpdateAction() {
		return (EAttribute) relationshipEndEClass.getEStructuralFeature("updateAction");
	}

	public EClass getEntityConstraint() {
		return entityConstraintEClass;
	}

	public EReference getEntityConstraint_Entity() {
		return (EReference) entityConstraintEClass.getEStructuralFeature("entity");
	}

	public EAttribute getEntityConstraint_Expression() {
		return (EAttribute) entityConstraintEClass.getEStructuralFeature("expression");
	}

	public EAttribute getEntityConstraint_LanguageType() {
		return (EAttribute) entityConstraintEClass.getEStructuralFeature("languageType");
	}

	public EAttribute getEntityConstraint_PhysicalOption() {
		return (EAttribute) entityConstraintEClass.getEStructuralFeature("physicalOption");
	}

	public EClass getDomain() {
		return domainEClass;
	}

	public EReference getDomain_PrivacyData() {
		return (EReference) domainEClass.getEStructuralFeature("privacyData");
	}

	public EClass getAtomicDomain() {
		return atomicDomainEClass;
	}

	public EClass getPrivacyData() {
		return privacyDataEClass;
	}

	public EAttribute getPrivacyData_Classification() {
		return (EAttribute) privacyDataEClass.getEStructuralFeature("classification");
	}

	public EAttribute getPrivacyData_Enforcement() {
		return (EAttribute) privacyDataEClass.getEStructuralFeature("enforcement");
	}

	public EAttribute getPrivacyData_PolicyId() {
		return (EAttribute) privacyDataEClass.getEStructuralFeature("policyId");
	}

	public EEnum getCardinalityType() {
		return cardinalityTypeEEnum;
	}

	public EEnum getRIActionType() {
		return rIActionTypeEEnum;
	}

	public EEnum getRelationshipType() {
		return relationshipTypeEEnum;
	}

	public EEnum getLanguageType() {
		return languageTypeEEnum;
	}

	public EEnum getEntityConstraintPhysicalOption() {
		return entityConstraintPhysicalOptionEEnum;
	}

	public LogicalDataModelFactory getLogicalDataModelFactory() {
		return (LogicalDataModelFactory) getEFactoryInstance();
	}
}
