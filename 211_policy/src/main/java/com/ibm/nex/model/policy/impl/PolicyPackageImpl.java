/*
 * Builds and registers the Ecore metadata for the policy model: twenty classes and three enums.
 * They cover policies, their input and output properties, property bindings, Java value types and
 * persisted content. init() either reuses a registered instance or builds one, loads the Ecore and
 * SQL model packages, and runs createPackageContents() and then initializePackageContents(). It
 * then freezes the package and registers it under its namespace URI. createPackageContents() makes
 * bare classes and features with fixed numeric IDs, and initializePackageContents() wires in their
 * supertypes, types, bounds and enum literals. The feature getters read each feature back by its
 * position in its class's own feature list, so creation order and getter indexes must agree.
 */
package com.ibm.nex.model.policy.impl;

import com.ibm.nex.model.policy.BaseJavaType;
import com.ibm.nex.model.policy.BaseJavaTypePropertyBinding;
import com.ibm.nex.model.policy.DateType;
import com.ibm.nex.model.policy.EByteArrayContent;
import com.ibm.nex.model.policy.EStringContent;
import com.ibm.nex.model.policy.EnumType;
import com.ibm.nex.model.policy.JavaCollectionType;
import com.ibm.nex.model.policy.JavaListType;
import com.ibm.nex.model.policy.JavaMapType;
import com.ibm.nex.model.policy.JavaType;
import com.ibm.nex.model.policy.ListPropertyBinding;
import com.ibm.nex.model.policy.LookupPolicy;
import com.ibm.nex.model.policy.LookupPolicyBinding;
import com.ibm.nex.model.policy.MapPropertyBinding;
import com.ibm.nex.model.policy.MappedPolicy;
import com.ibm.nex.model.policy.OverrideBinding;
import com.ibm.nex.model.policy.PersistenceContent;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;
import com.ibm.nex.model.policy.PolicyPackage;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBinding;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.model.policy.PropertyType;

import org.eclipse.datatools.modelbase.sql.accesscontrol.SQLAccessControlPackage;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatementsPackage;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class PolicyPackageImpl extends EPackageImpl implements PolicyPackage {
	/**
	 * Each field stays null until createPackageContents() assigns it, and the getters below return
	 * these fields or index into them directly. Calling a getter before the package is built
	 * yields null or throws.
	 */
	private EClass baseJavaTypeEClass = null;
	private EClass dateTypeEClass = null;
	private EClass enumTypeEClass = null;
	private EClass javaCollectionTypeEClass = null;
	private EClass javaListTypeEClass = null;
	private EClass javaMapTypeEClass = null;
	private EClass lookupPolicyEClass = null;
	private EClass lookupPolicyBindingEClass = null;
	private EClass overrideBindingEClass = null;
	private EClass policyEClass = null;
	private EClass policyBindingEClass = null;
	private EClass policyPropertyEClass = null;
	private EClass propertyBindingEClass = null;
	private EClass baseJavaTypePropertyBindingEClass = null;
	private EClass listPropertyBindingEClass = null;
	private EClass mapPropertyBindingEClass = null;
	private EClass persistenceContentEClass = null;
	private EClass eByteArrayContentEClass = null;
	private EClass eStringContentEClass = null;
	private EEnum javaTypeEEnum = null;
	private EEnum propertyTypeEEnum = null;
	private EEnum propertyBindingTypeEEnum = null;
	private EClass mappedPolicyEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>.
	 * <p>
	 * Note: the correct way to create the package is via the static factory
	 * method {@link #init init()}, which also performs initialization of the
	 * package, or returns the registered package, if one already exists.
	 * 
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private PolicyPackageImpl() {
		// Binds the package to its namespace URI and to the factory singleton; no classes exist
		// yet, they are added only when createPackageContents() runs.
		super("http://www.ibm.com/nex/ecore/2.2.0/policy", PolicyFactory.eINSTANCE);
	}

	/**
	 * Static, so it guards init() for the whole class rather than for one instance.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers and initializes the package, or returns the
	 * registered package if it has already been initialized.
	 * 
	 * @see #init()
	 */
	public static PolicyPackage init() {

		// After the first call, every later call skips all setup and fetches the package from the
		// global registry by namespace URI.
		if (isInited)
			return (PolicyPackage) EPackage.Registry.INSTANCE
					.getEPackage("http://www.ibm.com/nex/ecore/2.2.0/policy");

		// Obtain or create and register package
		Object registeredPolicyPackage = EPackage.Registry.INSTANCE
				.get("http://www.ibm.com/nex/ecore/2.2.0/policy");
		// Reuses a PolicyPackageImpl already registered under the URI; any other registry value,
		// such as a descriptor or null, leads to a new instance.
		PolicyPackageImpl thePolicyPackage = registeredPolicyPackage instanceof PolicyPackageImpl
				? (PolicyPackageImpl) registeredPolicyPackage : new PolicyPackageImpl();

		// Set before any dependency is touched, so a call back into init() while those packages
		// load takes the early-return path instead of building a second instance.
		isInited = true;

		// Initialize simple dependencies
		EcorePackage.eINSTANCE.eClass();
		// Calling eClass() on each eINSTANCE forces that package to load.
		// initializePackageContents() later looks up the schema package in the registry and needs
		// its SQLObject and ObjectExtension classes as supertypes.
		SQLSchemaPackage.eINSTANCE.eClass();
		SQLConstraintsPackage.eINSTANCE.eClass();
		SQLDataTypesPackage.eINSTANCE.eClass();
		SQLExpressionsPackage.eINSTANCE.eClass();
		SQLRoutinesPackage.eINSTANCE.eClass();
		SQLStatementsPackage.eINSTANCE.eClass();
		SQLTablesPackage.eINSTANCE.eClass();
		SQLAccessControlPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		thePolicyPackage.createPackageContents();

		// Initialize created meta-data
		thePolicyPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		thePolicyPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.ibm.com/nex/ecore/2.2.0/policy", thePolicyPackage);
		return thePolicyPackage;
	}

	@Override
	public EClass getBaseJavaType() {
		return baseJavaTypeEClass;
	}

	@Override
	public EAttribute getBaseJavaType_ValueType() {
		// Index 0 is a position among this class's own features, not a feature ID. It is the first
		// feature created for the class in createPackageContents(), which passed ID 0 because
		// BaseJavaType inherits nothing.
		return (EAttribute) baseJavaTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getDateType() {
		return dateTypeEClass;
	}

	@Override
	public EAttribute getDateType_DateFormat() {
		return (EAttribute) dateTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getEnumType() {
		return enumTypeEClass;
	}

	@Override
	public EAttribute getEnumType_EnumClassName() {
		return (EAttribute) enumTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getEnumType_EnumClass() {
		// Position 1 is the second feature created for EnumType (feature ID 2), so swapping the
		// two createEAttribute calls for that class would swap what this getter and
		// getEnumType_EnumClassName() return.
		return (EAttribute) enumTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getJavaCollectionType() {
		return javaCollectionTypeEClass;
	}

	@Override
	public EAttribute getJavaCollectionType_MaxSize() {
		return (EAttribute) javaCollectionTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EClass getJavaListType() {
		return javaListTypeEClass;
	}

	@Override
	public EClass getJavaMapType() {
		return javaMapTypeEClass;
	}

	@Override
	public EClass getLookupPolicy() {
		return lookupPolicyEClass;
	}

	@Override
	public EReference getLookupPolicy_AccessModel() {
		return (EReference) lookupPolicyEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getLookupPolicyBinding() {
		return lookupPolicyBindingEClass;
	}

	@Override
	public EClass getOverrideBinding() {
		return overrideBindingEClass;
	}

	@Override
	public EAttribute getOverrideBinding_OverriddenBinding() {
		return (EAttribute) overrideBindingEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EClass getPolicy() {
		return policyEClass;
	}

	@Override
	public EAttribute getPolicy_Id() {
		return (EAttribute) policyEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getPolicy_Type() {
		return (EAttribute) policyEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getPolicy_PolicyModel() {
		// Positions 0 to 4 follow the five create calls for Policy in order, two attributes and
		// then three references; each cast to EReference or EAttribute holds only while that order
		// is kept.
		return (EReference) policyEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getPolicy_InputProperties() {
		return (EReference) policyEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getPolicy_OutputProperties() {
		return (EReference) policyEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EClass getPolicyBinding() {
		return policyBindingEClass;
	}

	@Override
	public EReference getPolicyBinding_Policy() {
		return (EReference) policyBindingEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getPolicyBinding_BindingOrder() {
		// Feature ID 10 in createPackageContents() but local position 1, because local positions
		// skip the features PolicyBinding inherits.
		return (EAttribute) policyBindingEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getPolicyBinding_PolicyTargets() {
		return (EAttribute) policyBindingEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getPolicyProperty() {
		return policyPropertyEClass;
	}

	@Override
	public EAttribute getPolicyProperty_Id() {
		return (EAttribute) policyPropertyEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EAttribute getPolicyProperty_Required() {
		return (EAttribute) policyPropertyEClass.getEStructuralFeatures()
				.get(1);
	}

	@Override
	public EReference getPolicyProperty_JavaType() {
		return (EReference) policyPropertyEClass.getEStructuralFeatures()
				.get(2);
	}

	@Override
	public EAttribute getPolicyProperty_PropertyType() {
		return (EAttribute) policyPropertyEClass.getEStructuralFeatures()
				.get(3);
	}

	@Override
	public EReference getPolicyProperty_Binding() {
		return (EReference) policyPropertyEClass.getEStructuralFeatures()
				.get(4);
	}

	@Override
	public EReference getPolicyProperty_Policy() {
		// Position 5 is the last of the six PolicyProperty features; initializePackageContents()
		// makes it the opposite of Policy.inputProperties.
		return (EReference) policyPropertyEClass.getEStructuralFeatures()
				.get(5);
	}

	@Override
	public EClass getPropertyBinding() {
		return propertyBindingEClass;
	}

	@Override
	public EAttribute getPropertyBinding_BindingType() {
		return (EAttribute) propertyBindingEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EClass getBaseJavaTypePropertyBinding() {
		return baseJavaTypePropertyBindingEClass;
	}

	@Override
	public EAttribute getBaseJavaTypePropertyBinding_Path() {
		return (EAttribute) baseJavaTypePropertyBindingEClass
				.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getBaseJavaTypePropertyBinding_Value() {
		return (EAttribute) baseJavaTypePropertyBindingEClass
				.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getListPropertyBinding() {
		return listPropertyBindingEClass;
	}

	@Override
	public EAttribute getListPropertyBinding_Paths() {
		return (EAttribute) listPropertyBindingEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EAttribute getListPropertyBinding_Values() {
		return (EAttribute) listPropertyBindingEClass.getEStructuralFeatures()
				.get(1);
	}

	@Override
	public EClass getMapPropertyBinding() {
		return mapPropertyBindingEClass;
	}

	@Override
	public EReference getMapPropertyBinding_ValueMap() {
		return (EReference) mapPropertyBindingEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EClass getPersistenceContent() {
		return persistenceContentEClass;
	}

	@Override
	public EClass getEByteArrayContent() {
		return eByteArrayContentEClass;
	}

	@Override
	public EAttribute getEByteArrayContent_Content() {
		return (EAttribute) eByteArrayContentEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EClass getEStringContent() {
		return eStringContentEClass;
	}

	@Override
	public EAttribute getEStringContent_Content() {
		return (EAttribute) eStringContentEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EEnum getJavaType() {
		return javaTypeEEnum;
	}

	@Override
	public EEnum getPropertyType() {
		return propertyTypeEEnum;
	}

	@Override
	public EEnum getPropertyBindingType() {
		return propertyBindingTypeEEnum;
	}

	@Override
	public EClass getMappedPolicy() {
		return mappedPolicyEClass;
	}

	@Override
	public EReference getMappedPolicy_Map() {
		// MappedPolicy declares one feature of its own, so position 0 is the map reference, even
		// though its feature ID is 13 after the thirteen features inherited from Policy.
		return (EReference) mappedPolicyEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public PolicyFactory getPolicyFactory() {
		// Returns the factory handed to the superclass constructor; the cast relies on that
		// factory still being a PolicyFactory.
		return (PolicyFactory) getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded
	 * to have no effect on any invocation but its first.
	 */
	public void createPackageContents() {
		// The flag turns a second call into a no-op, so the EClass fields are assigned once and
		// the getters keep returning the same objects.
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		baseJavaTypeEClass = createEClass(0);
		// The number passed with each feature is its feature ID within the class, inherited
		// features included, while the getters index only local features. Here ID 0 and local
		// position 0 coincide because BaseJavaType has no supertype.
		createEAttribute(baseJavaTypeEClass, 0);

		// The number given to createEClass is the classifier ID. IDs run from 0 to 22 in call
		// order; the three enums take 19 to 21 and MappedPolicy comes last at 22.
		dateTypeEClass = createEClass(1);
		// ID 1, because DateType inherits valueType, ID 0, from BaseJavaType.
		createEAttribute(dateTypeEClass, 1);

		enumTypeEClass = createEClass(2);
		// Same layout as DateType: one inherited feature at 0, so the two own attributes take 1
		// and 2.
		createEAttribute(enumTypeEClass, 1);
		createEAttribute(enumTypeEClass, 2);

		javaCollectionTypeEClass = createEClass(3);
		createEAttribute(javaCollectionTypeEClass, 1);

		javaListTypeEClass = createEClass(4);

		javaMapTypeEClass = createEClass(5);

		lookupPolicyEClass = createEClass(6);
		createEReference(lookupPolicyEClass, 0);

		lookupPolicyBindingEClass = createEClass(7);

		overrideBindingEClass = createEClass(8);
		// ID 12 follows the three PolicyBinding features, 9 to 11, that OverrideBinding inherits.
		createEAttribute(overrideBindingEClass, 12);

		policyEClass = createEClass(9);
		// Policy's own features start at ID 8, which leaves 0 to 7 for what it inherits from
		// SQLObject, its only supertype.
		createEAttribute(policyEClass, 8);
		createEAttribute(policyEClass, 9);
		createEReference(policyEClass, 10);
		createEReference(policyEClass, 11);
		createEReference(policyEClass, 12);

		policyBindingEClass = createEClass(10);
		// Starts at 9 rather than 8. PropertyBinding, whose only supertype is SQLObject, starts at
		// 8, so the extra ObjectExtension supertype adds one inherited feature, and the
		// featureless PersistenceContent adds none.
		createEReference(policyBindingEClass, 9);
		createEAttribute(policyBindingEClass, 10);
		createEAttribute(policyBindingEClass, 11);

		policyPropertyEClass = createEClass(11);
		// PolicyProperty has the same SQLObject and ObjectExtension supertypes, so its six
		// features take IDs 9 to 14.
		createEAttribute(policyPropertyEClass, 9);
		createEAttribute(policyPropertyEClass, 10);
		createEReference(policyPropertyEClass, 11);
		createEAttribute(policyPropertyEClass, 12);
		createEReference(policyPropertyEClass, 13);
		createEReference(policyPropertyEClass, 14);

		propertyBindingEClass = createEClass(12);
		createEAttribute(propertyBindingEClass, 8);

		baseJavaTypePropertyBindingEClass = createEClass(13);
		// PropertyBinding's bindingType sits at 8, so the two attributes of this subclass follow
		// at 9 and 10; the list and map bindings below use the same offset.
		createEAttribute(baseJavaTypePropertyBindingEClass, 9);
		createEAttribute(baseJavaTypePropertyBindingEClass, 10);

		listPropertyBindingEClass = createEClass(14);
		createEAttribute(listPropertyBindingEClass, 9);
		createEAttribute(listPropertyBindingEClass, 10);

		mapPropertyBindingEClass = createEClass(15);
		createEReference(mapPropertyBindingEClass, 9);

		persistenceContentEClass = createEClass(16);

		eByteArrayContentEClass = createEClass(17);
		// EByteArrayContent and EStringContent have the same three supertypes as PolicyBinding, so
		// their single attribute also gets ID 9.
		createEAttribute(eByteArrayContentEClass, 9);

		eStringContentEClass = createEClass(18);
		createEAttribute(eStringContentEClass, 9);

		// Create enums
		javaTypeEEnum = createEEnum(19);
		propertyTypeEEnum = createEEnum(20);
		propertyBindingTypeEEnum = createEEnum(21);

		mappedPolicyEClass = createEClass(22);
		// ID 13 follows Policy's thirteen features, 0 to 12, which MappedPolicy inherits.
		createEReference(mappedPolicyEClass, 13);
	}

	private boolean isInitialized = false;

	/**
	 * Completes the initialization of the package and its meta-model. This
	 * method is guarded to have no effect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// Needs createPackageContents() to have run first, since everything below dereferences the
		// EClass and EEnum fields it fills.
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName("policy");
		setNsPrefix("policy");
		setNsURI("http://www.ibm.com/nex/ecore/2.2.0/policy");

		// Obtain other dependent packages
		EcorePackage theEcorePackage = (EcorePackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.eclipse.org/emf/2002/Ecore");
		// Both lookups rely on init() having loaded these packages. If the schema package were
		// missing from the registry, the supertype calls below would throw a NullPointerException.
		SQLSchemaPackage theSQLSchemaPackage = (SQLSchemaPackage) EPackage.Registry.INSTANCE
				.getEPackage("http:///org/eclipse/datatools/modelbase/sql/schema.ecore");

		// Add supertypes to classes
		dateTypeEClass.getESuperTypes().add(this.getBaseJavaType());
		// Supertypes come from this package or from the SQL schema package. Adding them here gives
		// each class the inherited features that the IDs in createPackageContents() already count.
		enumTypeEClass.getESuperTypes().add(this.getBaseJavaType());
		javaCollectionTypeEClass.getESuperTypes()
				.add(this.getBaseJavaType());
		javaListTypeEClass.getESuperTypes().add(this.getJavaCollectionType());
		javaMapTypeEClass.getESuperTypes().add(this.getJavaCollectionType());
		lookupPolicyBindingEClass.getESuperTypes().add(
				this.getPolicyBinding());
		overrideBindingEClass.getESuperTypes().add(this.getPolicyBinding());
		policyEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		policyBindingEClass.getESuperTypes().add(
				theSQLSchemaPackage.getSQLObject());
		// When a class has several supertypes, their order sets the order of its inherited
		// features. SQLObject's features therefore come first and ObjectExtension's follow,
		// matching the IDs chosen earlier.
		policyBindingEClass.getESuperTypes().add(
				theSQLSchemaPackage.getObjectExtension());
		// PersistenceContent is an abstract interface with no features, so adding it as the third
		// supertype shifts no feature IDs.
		policyBindingEClass.getESuperTypes().add(this.getPersistenceContent());
		policyPropertyEClass.getESuperTypes().add(
				theSQLSchemaPackage.getSQLObject());
		policyPropertyEClass.getESuperTypes().add(
				theSQLSchemaPackage.getObjectExtension());
		propertyBindingEClass.getESuperTypes().add(
				theSQLSchemaPackage.getSQLObject());
		baseJavaTypePropertyBindingEClass.getESuperTypes().add(
				this.getPropertyBinding());
		listPropertyBindingEClass.getESuperTypes().add(
				this.getPropertyBinding());
		mapPropertyBindingEClass.getESuperTypes().add(this.getPropertyBinding());
		eByteArrayContentEClass.getESuperTypes().add(
				theSQLSchemaPackage.getSQLObject());
		eByteArrayContentEClass.getESuperTypes().add(
				theSQLSchemaPackage.getObjectExtension());
		eByteArrayContentEClass.getESuperTypes().add(
				this.getPersistenceContent());
		eStringContentEClass.getESuperTypes().add(
				theSQLSchemaPackage.getSQLObject());
		eStringContentEClass.getESuperTypes().add(
				theSQLSchemaPackage.getObjectExtension());
		eStringContentEClass.getESuperTypes().add(this.getPersistenceContent());
		// MappedPolicy extends Policy, so it inherits inputProperties, outputProperties and the
		// rest, and its own map reference comes after them.
		mappedPolicyEClass.getESuperTypes().add(this.getPolicy());

		// Initialize classes and features; add operations and parameters
		initEClass(baseJavaTypeEClass, BaseJavaType.class, "BaseJavaType",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Typed by the JavaType enum made in createPackageContents(). Bounds 0..1 make it optional
		// and single-valued, and no default literal is given.
		initEAttribute(getBaseJavaType_ValueType(), this.getJavaType(),
				"valueType", null, 0, 1, BaseJavaType.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dateTypeEClass, DateType.class, "DateType", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDateType_DateFormat(),
				ecorePackage.getEString(), "dateFormat", null, 0, 1,
				DateType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(enumTypeEClass, EnumType.class, "EnumType", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEnumType_EnumClassName(),
				theEcorePackage.getEString(), "enumClassName", null, 0, 1,
				EnumType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// enumClass is typed as EJavaClass with one type argument. g2 has neither a classifier nor
		// a type parameter, which EMF treats as a wildcard, giving Class<?>.
		EGenericType g1 = createEGenericType(ecorePackage
				.getEJavaClass());

		EGenericType g2 = createEGenericType();

		g1.getETypeArguments().add(g2);
		initEAttribute(getEnumType_EnumClass(), g1, "enumClass", null, 0, 1,
				EnumType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(javaCollectionTypeEClass, JavaCollectionType.class,
				"JavaCollectionType", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// The default literal "0" means an unset maxSize reads as 0. !IS_UNIQUE has no effect here
		// because the upper bound is 1.
		initEAttribute(getJavaCollectionType_MaxSize(),
				ecorePackage.getEInt(), "maxSize", "0", 0, 1,
				JavaCollectionType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(javaListTypeEClass, JavaListType.class, "JavaListType",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(javaMapTypeEClass, JavaMapType.class, "JavaMapType",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(lookupPolicyEClass, LookupPolicy.class, "LookupPolicy",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A non-containment reference into the SQL schema model. IS_RESOLVE_PROXIES lets the
		// target live in another resource and be resolved when first read.
		initEReference(getLookupPolicy_AccessModel(),
				theSQLSchemaPackage.getSQLObject(), null, "accessModel", null,
				0, 1, LookupPolicy.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(lookupPolicyBindingEClass, LookupPolicyBinding.class,
				"LookupPolicyBinding", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(overrideBindingEClass, OverrideBinding.class,
				"OverrideBinding", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOverrideBinding_OverriddenBinding(),
				theEcorePackage.getEString(), "overriddenBinding", null, 0, 1,
				OverrideBinding.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(policyEClass, Policy.class, "Policy", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPolicy_Id(), ecorePackage.getEString(), "id", null,
				0, 1, Policy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPolicy_Type(), theEcorePackage.getEString(), "type",
				null, 0, 1, Policy.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getPolicy_PolicyModel(),
				theSQLSchemaPackage.getSQLObject(), null, "policyModel", null,
				0, 1, Policy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// inputProperties and PolicyProperty.policy name each other as opposites, so adding a
		// property here sets its policy and setting its policy adds it here. An upper bound of -1
		// means unbounded.
		initEReference(getPolicy_InputProperties(),
				this.getPolicyProperty(),
				this.getPolicyProperty_Policy(), "inputProperties", null, 0,
				-1, Policy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Has no opposite, so a property contained here does not get its policy reference set by
		// this list. Because both lists are containment, one property can sit in only one of them
		// at a time.
		initEReference(getPolicy_OutputProperties(),
				this.getPolicyProperty(), null, "outputProperties", null, 0,
				-1, Policy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(policyBindingEClass, PolicyBinding.class, "PolicyBinding",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The bound Policy is contained, so it is owned and saved with the binding rather than
		// referenced from elsewhere.
		initEReference(getPolicyBinding_Policy(), this.getPolicy(), null,
				"policy", null, 0, 1, PolicyBinding.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPolicyBinding_BindingOrder(),
				ecorePackage.getEInt(), "bindingOrder", null, 0, 1,
				PolicyBinding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Multi-valued and IS_UNIQUE, so adding a target string that is already present leaves the
		// list unchanged.
		initEAttribute(getPolicyBinding_PolicyTargets(),
				ecorePackage.getEString(), "policyTargets", null, 0, -1,
				PolicyBinding.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(policyPropertyEClass, PolicyProperty.class,
				"PolicyProperty", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPolicyProperty_Id(), ecorePackage.getEString(),
				"id", null, 0, 1, PolicyProperty.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getPolicyProperty_Required(),
				ecorePackage.getEBoolean(), "required", null, 0, 1,
				PolicyProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// javaType is contained and typed as BaseJavaType, so each property owns its own instance
		// of that class or one of its subclasses, such as DateType, EnumType or a collection type.
		initEReference(getPolicyProperty_JavaType(), this.getBaseJavaType(),
				null, "javaType", null, 0, 1, PolicyProperty.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getPolicyProperty_PropertyType(),
				this.getPropertyType(), "propertyType", null, 0, 1,
				PolicyProperty.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getPolicyProperty_Binding(),
				this.getPropertyBinding(), null, "binding", null, 0, 1,
				PolicyProperty.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A non-containment back-reference to the owning policy, kept in step with
		// Policy.inputProperties through the opposite link; ownership lies on the Policy side.
		initEReference(getPolicyProperty_Policy(), this.getPolicy(),
				this.getPolicy_InputProperties(), "policy", null, 0, 1,
				PolicyProperty.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// PropertyBinding is abstract, so the factory cannot instantiate it; a property's binding
		// must be one of its three subclasses.
		initEClass(propertyBindingEClass, PropertyBinding.class,
				"PropertyBinding", IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPropertyBinding_BindingType(),
				this.getPropertyBindingType(), "bindingType", null, 0, 1,
				PropertyBinding.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(baseJavaTypePropertyBindingEClass,
				BaseJavaTypePropertyBinding.class,
				"BaseJavaTypePropertyBinding", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getBaseJavaTypePropertyBinding_Path(),
				ecorePackage.getEString(), "path", null, 0, 1,
				BaseJavaTypePropertyBinding.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getBaseJavaTypePropertyBinding_Value(),
				ecorePackage.getEString(), "value", null, 0, 1,
				BaseJavaTypePropertyBinding.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(listPropertyBindingEClass, ListPropertyBinding.class,
				"ListPropertyBinding", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Unlike policyTargets, paths and values are !IS_UNIQUE, so repeated strings are kept. The
		// two lists are separate features, and nothing here keeps their lengths equal.
		initEAttribute(getListPropertyBinding_Paths(),
				ecorePackage.getEString(), "paths", null, 0, -1,
				ListPropertyBinding.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getListPropertyBinding_Values(),
				ecorePackage.getEString(), "values", null, 0, -1,
				ListPropertyBinding.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(mapPropertyBindingEClass, MapPropertyBinding.class,
				"MapPropertyBinding", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Holds Ecore's string-to-string map entries by containment, which EMF exposes as a map
		// keyed by string.
		initEReference(getMapPropertyBinding_ValueMap(),
				theEcorePackage.getEStringToStringMapEntry(), null,
				"valueMap", null, 0, -1, MapPropertyBinding.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		// Abstract and an interface, with no features of its own; it serves only as a shared
		// supertype of PolicyBinding, EByteArrayContent and EStringContent.
		initEClass(persistenceContentEClass, PersistenceContent.class,
				"PersistenceContent", IS_ABSTRACT, IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(eByteArrayContentEClass, EByteArrayContent.class,
				"EByteArrayContent", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Both content classes name their single attribute content; this one holds EByteArray and
		// the one below holds EString.
		initEAttribute(getEByteArrayContent_Content(),
				ecorePackage.getEByteArray(), "content", null, 0, 1,
				EByteArrayContent.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(eStringContentEClass, EStringContent.class,
				"EStringContent", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEStringContent_Content(),
				ecorePackage.getEString(), "content", null, 0, 1,
				EStringContent.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		// The mapping root is held by containment; it is typed as any EObject.
		initEClass(mappedPolicyEClass, MappedPolicy.class, "MappedPolicy",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Because the target is typed EObject, any model object can be stored, and as containment
		// it is removed from any previous container when set here.
		initEReference(getMappedPolicy_Map(), ecorePackage.getEObject(), null,
				"map", null, 0, 1, MappedPolicy.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(javaTypeEEnum, JavaType.class, "JavaType");
		// Literals are listed in this order; each literal's integer value comes from its Java enum
		// constant, not from its position here.
		addEEnumLiteral(javaTypeEEnum, JavaType.STRING);
		addEEnumLiteral(javaTypeEEnum, JavaType.BOOLEAN);
		addEEnumLiteral(javaTypeEEnum, JavaType.INTEGER);
		addEEnumLiteral(javaTypeEEnum, JavaType.LONG);
		addEEnumLiteral(javaTypeEEnum, JavaType.DOUBLE);
		addEEnumLiteral(javaTypeEEnum, JavaType.DATE);
		addEEnumLiteral(javaTypeEEnum, JavaType.OBJECT);
		addEEnumLiteral(javaTypeEEnum, JavaType.ESTRING_TO_STRING_MAP_ENTRY);
		addEEnumLiteral(javaTypeEEnum, JavaType.ENUM);

		initEEnum(propertyTypeEEnum, PropertyType.class, "PropertyType");
		addEEnumLiteral(propertyTypeEEnum, PropertyType.LITERAL);
		addEEnumLiteral(propertyTypeEEnum, PropertyType.RECORD);

		initEEnum(propertyBindingTypeEEnum, PropertyBindingType.class,
				"PropertyBindingType");
		// The four binding-type literals are registered in the same way.
		addEEnumLiteral(propertyBindingTypeEEnum, PropertyBindingType.MODEL_PATH);
		addEEnumLiteral(propertyBindingTypeEEnum,
				PropertyBindingType.RECORD_PATH);
		addEEnumLiteral(propertyBindingTypeEEnum,
				PropertyBindingType.PROPERTY_PATH);
		addEEnumLiteral(propertyBindingTypeEEnum, PropertyBindingType.LITERAL);

		// Create resource
		createResource("http://www.ibm.com/nex/ecore/2.2.0/policy");
	}

}
