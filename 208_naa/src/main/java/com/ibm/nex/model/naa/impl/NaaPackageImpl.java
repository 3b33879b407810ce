package com.ibm.nex.model.naa.impl;

import com.ibm.nex.model.naa.DDLOperation;
import com.ibm.nex.model.naa.DDLScript;
import com.ibm.nex.model.naa.NaaFactory;
import com.ibm.nex.model.naa.NaaPackage;
import com.ibm.nex.model.svc.SvcPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Package</b>. <!--
 * end-user-doc -->
 * 
 * @generated
 */
public class NaaPackageImpl extends EPackageImpl implements NaaPackage {
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EClass ddlOperationEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EClass ddlScriptEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the
	 * package package URI value.
	 * <p>
	 * Note: the correct way to create the package is via the static factory
	 * method {@link #init init()}, which also performs initialization of the
	 * package, or returns the registered package, if one already exists. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see com.ibm.nex.model.naa.NaaPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private NaaPackageImpl() {
		super(eNS_URI, NaaFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and
	 * for any others upon which it depends.
	 * 
	 * <p>
	 * This method is used to initialize {@link NaaPackage#eINSTANCE} when that
	 * field is accessed. Clients should not invoke it directly. Instead, they
	 * should simply access that field to obtain the package. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static NaaPackage init() {
		if (isInited)
			return (NaaPackage) EPackage.Registry.INSTANCE
					.getEPackage(NaaPackage.eNS_URI);

		// Obtain or create and register package
		NaaPackageImpl theNaaPackage = (NaaPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage(eNS_URI) instanceof NaaPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage(eNS_URI) : new NaaPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		SvcPackage.eINSTANCE.eClass();
		XMLTypePackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theNaaPackage.createPackageContents();

		// Initialize created meta-data
		theNaaPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theNaaPackage.freeze();

		return theNaaPackage;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public EClass getDDLOperation() {
		return ddlOperationEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EReference getDDLOperation_DdlScripts() {
		return (EReference) ddlOperationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EClass getDDLScript() {
		return ddlScriptEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EAttribute getDDLScript_Script() {
		return (EAttribute) ddlScriptEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NaaFactory getNaaFactory() {
		return (NaaFactory) getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to
	 * have no affect on any invocation but its first. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		ddlOperationEClass = createEClass(DDL_OPERATION);
		createEReference(ddlOperationEClass, DDL_OPERATION__DDL_SCRIPTS);

		ddlScriptEClass = createEClass(DDL_SCRIPT);
		createEAttribute(ddlScriptEClass, DDL_SCRIPT__SCRIPT);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This method is
	 * guarded to have no affect on any invocation but its first. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		SvcPackage theSvcPackage = (SvcPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.ibm.com/nex/ecore/2.2.0/svc");
		XMLTypePackage theXMLTypePackage = (XMLTypePackage) EPackage.Registry.INSTANCE
				.getEPackage(XMLTypePackage.eNS_URI);

		// Add supertypes to classes
		ddlOperationEClass.getESuperTypes().add(theSvcPackage.getServiceOperation());

		// Initialize classes and features; add operations and parameters
		initEClass(ddlOperationEClass, DDLOperation.class, "DDLOperation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDDLOperation_DdlScripts(), this.getDDLScript(), null, "ddlScripts", null, 0, -1, DDLOperation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ddlScriptEClass, DDLScript.class, "DDLScript", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDDLScript_Script(), theXMLTypePackage.getBase64Binary(), "script", null, 0, 1, DDLScript.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}

} // NaaPackageImpl
