package com.ibm.nex.model.privacy.impl;

import com.ibm.nex.model.privacy.ClassificationEntry;
import com.ibm.nex.model.privacy.EnforcementEntry;
import com.ibm.nex.model.privacy.PolicyEntry;
import com.ibm.nex.model.privacy.PrivacyFactory;
import com.ibm.nex.model.privacy.PrivacyInformation;
import com.ibm.nex.model.privacy.PrivacyPackage;
import com.ibm.nex.model.privacy.ProgramAgentInformation;
import com.ibm.nex.model.privacy.Source;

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
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * The Class PrivacyPackageImpl.
 */
public class PrivacyPackageImpl extends EPackageImpl implements PrivacyPackage {
	
	// Fields

	/** The privacy information EClass. */
	private EClass privacyInformationEClass = null;
	
	/** The classification entry EClass. */
	private EClass classificationEntryEClass = null;
	
	/** The enforcement entry EClass. */
	private EClass enforcementEntryEClass = null;
	
	/** The policy entry EClass. */
	private EClass policyEntryEClass = null;
	
	/** The program agent information EClass. */
	private EClass programAgentInformationEClass = null;
	
	/** The source EEnum. */
	private EEnum sourceEEnum = null;

	/**
	 * Instantiates a new privacy package impl.
	 */
	private PrivacyPackageImpl() {
		// The nsURI given here must equal the string used in init and initializePackageContents.
		// The registry lookups depend on all three matching.
		super("http://www.ibm.com/nex/ecore/2.1.0/prv", PrivacyFactory.eINSTANCE);
	}

	/** The is inited. */
	private static boolean isInited = false;

	/**
	 * Creates, initializes and registers the package, or returns the registered one.
	 *
	 * @return the privacy package
	 */
	public static PrivacyPackage init() {
		// Once initialized, the package comes back from the global registry rather than being
		// rebuilt.
		if (isInited) return (PrivacyPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.1.0/prv");

		// A package instance may already be registered under this URI, for example one created by
		// a descriptor. Reusing it keeps a single package object for the URI.
		Object registeredPrivacyPackage = EPackage.Registry.INSTANCE.get("http://www.ibm.com/nex/ecore/2.1.0/prv");
		PrivacyPackageImpl thePrivacyPackage = registeredPrivacyPackage instanceof PrivacyPackageImpl ? (PrivacyPackageImpl)registeredPrivacyPackage : new PrivacyPackageImpl();

		// The flag is set before the dependent packages load and before contents are built. Any
		// nested call to init during that work then goes to the registry path instead of building
		// a second package.
		isInited = true;

		// Touching each eINSTANCE forces that package to initialize and register itself.
		// initializePackageContents looks the SQL schema package up by URI in the global registry,
		// and that lookup must not come back empty.
		EcorePackage.eINSTANCE.eClass();
		SQLSchemaPackage.eINSTANCE.eClass();
		
		SQLConstraintsPackage.eINSTANCE.eClass();
		SQLDataTypesPackage.eINSTANCE.eClass();
		SQLExpressionsPackage.eINSTANCE.eClass();
		SQLRoutinesPackage.eINSTANCE.eClass();
		SQLStatementsPackage.eINSTANCE.eClass();
		SQLTablesPackage.eINSTANCE.eClass();
		SQLAccessControlPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		thePrivacyPackage.createPackageContents();

		// Initialize created meta-data
		thePrivacyPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		thePrivacyPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.ibm.com/nex/ecore/2.1.0/prv", thePrivacyPackage);
		// By this point the package is frozen and registered. Callers get the same instance the
		// registry holds.
		return thePrivacyPackage;
	}

	/**
	 * Gets the privacy information.
	 *
	 * @return the privacy information
	 * @see com.ibm.nex.model.privacy.PrivacyPackage#getPrivacyInformation()
	 */
	@Override
	public EClass getPrivacyInformation() {
		// This is null until createPackageContents has run. In normal use init runs that step
		// first.
		return privacyInformationEClass;
	}

	/**
	 * Gets the privacy information_ classification entries.
	 *
	 * @return the privacy information_ classification entries
	 * @see com.ibm.nex.model.privacy.PrivacyPackage#getPrivacyInformation_ClassificationEntries()
	 */
	@Override
	public EReference getPrivacyInformation_ClassificationEntries() {
		// The index is the position in this class's own feature list, not the feature ID. It
		// follows the order of the createEReference calls in createPackageContents, so reordering
		// those calls silently changes what each getter returns.
		return (EReference)privacyInformationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Gets the privacy information_ enforcement entry.
	 *
	 * @return the privacy information_ enforcement entry
	 * @see com.ibm.nex.model.privacy.PrivacyPackage#getPrivacyInformation_EnforcementEntry()
	 */
	@Override
	public EReference getPrivacyInformation_EnforcementEntry() {
		return (EReference)privacyInformationEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Gets the privacy information_ policy entry.
	 *
	 * @return the privacy information_ policy entry
	 * @see com.ibm.nex.model.privacy.PrivacyPackage#getPrivacyInformation_PolicyEntry()
	 */
	@Override
	public EReference getPrivacyInformation_PolicyEntry() {
		return (EReference)privacyInformationEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Gets the privacy information_ default policy entry.
	 *
	 * @return the privacy information_ default policy entry
	 * @see com.ibm.nex.model.privacy.PrivacyPackage#getPrivacyInformation_DefaultPolicyEntry()
	 */
	@Override
	public EReference getPrivacyInformation_DefaultPolicyEntry() {
		return (EReference)privacyInformationEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Gets the privacy information_ program agent.
	 *
	 * @return the privacy information_ program agent
	 * @see com.ibm.nex.model.privacy.PrivacyPackage#getPrivacyInformation_ProgramAgent()
	 */
	@Override
	public EReference getPrivacyInformation_ProgramAgent() {
		return (EReference)privacyInformationEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Gets the classification entry.
	 *
	 * @return the classification entry
	 * @see com.ibm.nex.model.privacy.PrivacyPackage#getClassificationEntry()
	 */
	@Override
	public EClass getClassificationEntry() {
		return classificationEntryEClass;
	}

	/**
	 * Gets the classification entry_ classification id.
	 *
	 * @return the classification entry_ classification id
	 * @see com.ibm.nex.model.privacy.PrivacyPackage#getClassificationEntry_ClassificationId()
	 */
	@Override
	public EAttribute getClassificationEntry_ClassificationId() {
		// Index 0 is the first createEAttribute call on this class. Keep the two in step.
		return (EAttribute)classificationEntryEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Gets the classification entry_ source.
	 *
	 * @return the classification entry_ source
	 * @see com.ibm.nex.model.privacy.PrivacyPackage#getClassificationEntry_Source()
	 */
	@Override
	public EAttribute getClassificationEntry_Source() {
		return (EAttribute)classificationEntryEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Gets the enforcement entry.
	 *
	 * @return the enforcement entry
	 * @see com.ibm.nex.model.privacy.PrivacyPackage#getEnforcementEntry()
	 */
	@Override
	public EClass getEnforcementEntry() {
		return enforcementEntryEClass;
	}

	/**
	 * Gets the enforcement entry_ enforcement id.
	 *
	 * @return the enforcement entry_ enforcement id
	 * @see com.ibm.nex.model.privacy.PrivacyPackage#getEnforcementEntry_EnforcementId()
	 */
	@Override
	public EAttribute getEnforcementEntry_EnforcementId() {
		return (EAttribute)enforcementEntryEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Gets the enforcement entry_ source.
	 *
	 * @return the enforcement entry_ source
	 * @see com.ibm.nex.model.privacy.PrivacyPackage#getEnforcementEntry_Source()
	 */
	@Override
	public EAttribute getEnforcementEntry_Source() {
		return (EAttribute)enforcementEntryEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Gets the policy entry.
	 *
	 * @return the policy entry
	 * @see com.ibm.nex.model.privacy.PrivacyPackage#getPolicyEntry()
	 */
	@Override
	public EClass getPolicyEntry() {
		return policyEntryEClass;
	}

	/**
	 * Gets the policy entry_ product version id.
	 *
	 * @return the policy entry_ product version id
	 * @see com.ibm.nex.model.privacy.PrivacyPackage#getPolicyEntry_ProductVersionId()
	 */
	@Override
	public EAttribute getPolicyEntry_ProductVersionId() {
		// Indices 0 to 2 follow the create order: productVersionId, policyId, then source.
		return (EAttribute)policyEntryEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Gets the policy entry_ policy id.
	 *
	 * @return the policy entry_ policy id
	 * @see com.ibm.nex.model.privacy.PrivacyPackage#getPolicyEntry_PolicyId()
	 */
	@Override
	public EAttribute getPolicyEntry_PolicyId() {
		return (EAttribute)policyEntryEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Gets the policy entry_ source.
	 *
	 * @return the policy entry_ source
	 * @see com.ibm.nex.model.privacy.PrivacyPackage#getPolicyEntry_Source()
	 */
	@Override
	public EAttribute getPolicyEntry_Source() {
		return (EAttribute)policyEntryEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Gets the program agent information.
	 *
	 * @return the program agent information
	 * @see com.ibm.nex.model.privacy.PrivacyPackage#getProgramAgentInformation()
	 */
	@Override
	public EClass getProgramAgentInformation() {
		return programAgentInformationEClass;
	}

	/**
	 * Gets the program agent information_ id.
	 *
	 * @return the program agent information_ id
	 * @see com.ibm.nex.model.privacy.PrivacyPackage#getProgramAgentInformation_Id()
	 */
	@Override
	public EAttribute getProgramAgentInformation_Id() {
		return (EAttribute)programAgentInformationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Gets the source.
	 *
	 * @return the source
	 * @see com.ibm.nex.model.privacy.PrivacyPackage#getSource()
	 */
	@Override
	public EEnum getSource() {
		// This is the Source enum shared by the source attribute of all three entry classes.
		return sourceEEnum;
	}

	/**
	 * Gets the privacy factory.
	 *
	 * @return the privacy factory
	 * @see com.ibm.nex.model.privacy.PrivacyPackage#getPrivacyFactory()
	 */
	@Override
	public PrivacyFactory getPrivacyFactory() {
		// The cast relies on the factory passed to the constructor being a PrivacyFactory.
		return (PrivacyFactory)getEFactoryInstance();
	}

	/** The is created. */
	private boolean isCreated = false;

	/**
	 * Creates the package contents.
	 */
	public void createPackageContents() {
		// The guard makes repeated calls harmless. Without it a second call would create duplicate
		// classes and features.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		privacyInformationEClass = createEClass(0);
		// The numbers passed here are absolute feature IDs that count inherited features as well,
		// so they must equal the matching feature ID constants in PrivacyPackage. This class
		// starts at 9 while the classes below start at 8, which matches its extra ObjectExtension
		// supertype. Adding a supertype means shifting these IDs.
		createEReference(privacyInformationEClass, 9);
		createEReference(privacyInformationEClass, 10);
		createEReference(privacyInformationEClass, 11);
		createEReference(privacyInformationEClass, 12);
		createEReference(privacyInformationEClass, 13);

		classificationEntryEClass = createEClass(1);
		// Starts at 8 because only the SQLObject supertype comes before it. The same base applies
		// to every single-supertype class below.
		createEAttribute(classificationEntryEClass, 8);
		createEAttribute(classificationEntryEClass, 9);

		enforcementEntryEClass = createEClass(2);
		createEAttribute(enforcementEntryEClass, 8);
		createEAttribute(enforcementEntryEClass, 9);

		policyEntryEClass = createEClass(3);
		createEAttribute(policyEntryEClass, 8);
		createEAttribute(policyEntryEClass, 9);
		createEAttribute(policyEntryEClass, 10);

		programAgentInformationEClass = createEClass(4);
		createEAttribute(programAgentInformationEClass, 8);

		// Create enums
		sourceEEnum = createEEnum(5);
	}

	/** The is initialized. */
	private boolean isInitialized = false;

	/**
	 * Initialize package contents.
	 */
	public void initializePackageContents() {
		// The guard keeps supertypes, features and enum literals from being added twice if this
		// runs again.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("privacy");
		setNsPrefix("privacy");
		// This repeats the URI from the constructor. Both must stay identical to the registry key.
		setNsURI("http://www.ibm.com/nex/ecore/2.1.0/prv");

		// Obtain other dependent packages
		SQLSchemaPackage theSQLSchemaPackage = (SQLSchemaPackage)EPackage.Registry.INSTANCE.getEPackage("http:///org/eclipse/datatools/modelbase/sql/schema.ecore");

		// Add supertypes to classes
		privacyInformationEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		// PrivacyInformation is the only class with two supertypes. That is why its feature IDs
		// begin one higher than the others.
		privacyInformationEClass.getESuperTypes().add(theSQLSchemaPackage.getObjectExtension());
		classificationEntryEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		enforcementEntryEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		policyEntryEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		programAgentInformationEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());

		// Initialize classes and features
		initEClass(privacyInformationEClass, PrivacyInformation.class, "PrivacyInformation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// This is a containment list with upper bound -1, meaning unbounded. Entries are owned by
		// this object, and it is unique and ordered with no proxy resolution.
		initEReference(getPrivacyInformation_ClassificationEntries(), this.getClassificationEntry(), null, "classificationEntries", null, 0, -1, PrivacyInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// This is a non-containment, unsettable reference. The target entry has to be contained
		// somewhere else to be saved, and isSet can tell an explicit null apart from never set.
		initEReference(getPrivacyInformation_EnforcementEntry(), this.getEnforcementEntry(), null, "enforcementEntry", null, 0, 1, PrivacyInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPrivacyInformation_PolicyEntry(), this.getPolicyEntry(), null, "policyEntry", null, 0, 1, PrivacyInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// This uses the same PolicyEntry type as policyEntry but is a separate, non-containment
		// reference.
		initEReference(getPrivacyInformation_DefaultPolicyEntry(), this.getPolicyEntry(), null, "defaultPolicyEntry", null, 0, 1, PrivacyInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// This is single-valued containment. Unlike the entry references it is not unsettable.
		initEReference(getPrivacyInformation_ProgramAgent(), this.getProgramAgentInformation(), null, "programAgent", null, 0, 1, PrivacyInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(classificationEntryEClass, ClassificationEntry.class, "ClassificationEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// This attribute is a plain string that is not marked as an ID, so duplicates are not
		// rejected by EMF identity.
		initEAttribute(getClassificationEntry_ClassificationId(), ecorePackage.getEString(), "classificationId", null, 0, 1, ClassificationEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getClassificationEntry_Source(), this.getSource(), "source", null, 0, 1, ClassificationEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(enforcementEntryEClass, EnforcementEntry.class, "EnforcementEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEnforcementEntry_EnforcementId(), ecorePackage.getEString(), "enforcementId", null, 0, 1, EnforcementEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEnforcementEntry_Source(), this.getSource(), "source", null, 0, 1, EnforcementEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(policyEntryEClass, PolicyEntry.class, "PolicyEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPolicyEntry_ProductVersionId(), ecorePackage.getEString(), "productVersionId", null, 0, 1, PolicyEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPolicyEntry_PolicyId(), ecorePackage.getEString(), "policyId", null, 0, 1, PolicyEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPolicyEntry_Source(), this.getSource(), "source", null, 0, 1, PolicyEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(programAgentInformationEClass, ProgramAgentInformation.class, "ProgramAgentInformation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getProgramAgentInformation_Id(), ecorePackage.getEString(), "id", null, 0, 1, ProgramAgentInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(sourceEEnum, Source.class, "Source");
		// Literals are added in this order, which fixes their position in the enum's literal list.
		addEEnumLiteral(sourceEEnum, Source.SPECIFIED);
		addEEnumLiteral(sourceEEnum, Source.DEFAULT);
		addEEnumLiteral(sourceEEnum, Source.SUGGESTED);
		addEEnumLiteral(sourceEEnum, Source.USER);

		// Create resource
		createResource("http://www.ibm.com/nex/ecore/2.1.0/prv");
	}

} //PrivacyPackageImpl
