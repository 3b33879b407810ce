package com.ibm.nex.model.cat.impl;

import com.ibm.nex.model.cat.CatFactory;
import com.ibm.nex.model.cat.CatPackage;
import com.ibm.nex.model.cat.CatalogEntry;
import com.ibm.nex.model.cat.ProcessStatus;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class CatPackageImpl extends EPackageImpl implements CatPackage {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass catalogEntryEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum processStatusEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see com.ibm.nex.model.cat.CatPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private CatPackageImpl() {
		super(eNS_URI, CatFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 * 
	 * <p>This method is used to initialize {@link CatPackage#eINSTANCE} when that field is accessed.
	 * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static CatPackage init() {
		if (isInited) return (CatPackage)EPackage.Registry.INSTANCE.getEPackage(CatPackage.eNS_URI);

		// Obtain or create and register package
		CatPackageImpl theCatPackage = (CatPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(eNS_URI) instanceof CatPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(eNS_URI) : new CatPackageImpl());

		isInited = true;

		// Create package meta-data objects
		theCatPackage.createPackageContents();

		// Initialize created meta-data
		theCatPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theCatPackage.freeze();

		return theCatPackage;
	}


	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getCatalogEntry() {
		return catalogEntryEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getCatalogEntry_Request() {
		return (EAttribute)catalogEntryEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getCatalogEntry_EnvironmentName() {
		return (EAttribute)catalogEntryEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getCatalogEntry_EnvironmentHome() {
		return (EAttribute)catalogEntryEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getCatalogEntry_CallbackEPR() {
		return (EAttribute)catalogEntryEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getCatalogEntry_ProcessStatus() {
		return (EAttribute)catalogEntryEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getCatalogEntry_Id() {
		return (EAttribute)catalogEntryEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EEnum getProcessStatus() {
		return processStatusEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public CatFactory getCatFactory() {
		return (CatFactory)getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		catalogEntryEClass = createEClass(CATALOG_ENTRY);
		createEAttribute(catalogEntryEClass, CATALOG_ENTRY__REQUEST);
		createEAttribute(catalogEntryEClass, CATALOG_ENTRY__ENVIRONMENT_NAME);
		createEAttribute(catalogEntryEClass, CATALOG_ENTRY__ENVIRONMENT_HOME);
		createEAttribute(catalogEntryEClass, CATALOG_ENTRY__CALLBACK_EPR);
		createEAttribute(catalogEntryEClass, CATALOG_ENTRY__PROCESS_STATUS);
		createEAttribute(catalogEntryEClass, CATALOG_ENTRY__ID);

		// Create enums
		processStatusEEnum = createEEnum(PROCESS_STATUS);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Initialize classes, features, and operations; add parameters
		initEClass(catalogEntryEClass, CatalogEntry.class, "CatalogEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCatalogEntry_Request(), this.ecorePackage.getEByteArray(), "request", null, 0, 1, CatalogEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCatalogEntry_EnvironmentName(), this.ecorePackage.getEString(), "environmentName", null, 0, 1, CatalogEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCatalogEntry_EnvironmentHome(), this.ecorePackage.getEString(), "environmentHome", null, 0, 1, CatalogEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCatalogEntry_CallbackEPR(), this.ecorePackage.getEString(), "callbackEPR", null, 0, 1, CatalogEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCatalogEntry_ProcessStatus(), this.getProcessStatus(), "processStatus", null, 0, 1, CatalogEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCatalogEntry_Id(), this.ecorePackage.getEString(), "id", null, 0, 1, CatalogEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(processStatusEEnum, ProcessStatus.class, "ProcessStatus");
		addEEnumLiteral(processStatusEEnum, ProcessStatus.INITIALIZING);
		addEEnumLiteral(processStatusEEnum, ProcessStatus.LAUNCHED);
		addEEnumLiteral(processStatusEEnum, ProcessStatus.DONE);

		// Create resource
		createResource(eNS_URI);
	}

} //CatPackageImpl
