package com.ibm.nex.model.cat;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.ibm.nex.model.cat.CatFactory
 * @model kind="package"
 * @generated
 */
public interface CatPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "cat";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://www.ibm.com/nex/ecore/1.2.0/cat";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "cat";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	CatPackage eINSTANCE = com.ibm.nex.model.cat.impl.CatPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.ibm.nex.model.cat.impl.CatalogEntryImpl <em>Catalog Entry</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.nex.model.cat.impl.CatalogEntryImpl
	 * @see com.ibm.nex.model.cat.impl.CatPackageImpl#getCatalogEntry()
	 * @generated
	 */
	int CATALOG_ENTRY = 0;

	/**
	 * The feature id for the '<em><b>Request</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CATALOG_ENTRY__REQUEST = 0;

	/**
	 * The feature id for the '<em><b>Environment Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CATALOG_ENTRY__ENVIRONMENT_NAME = 1;

	/**
	 * The feature id for the '<em><b>Environment Home</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CATALOG_ENTRY__ENVIRONMENT_HOME = 2;

	/**
	 * The feature id for the '<em><b>Callback EPR</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CATALOG_ENTRY__CALLBACK_EPR = 3;

	/**
	 * The feature id for the '<em><b>Process Status</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CATALOG_ENTRY__PROCESS_STATUS = 4;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CATALOG_ENTRY__ID = 5;

	/**
	 * The number of structural features of the '<em>Catalog Entry</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CATALOG_ENTRY_FEATURE_COUNT = 6;

	/**
	 * The meta object id for the '{@link com.ibm.nex.model.cat.ProcessStatus <em>Process Status</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.nex.model.cat.ProcessStatus
	 * @see com.ibm.nex.model.cat.impl.CatPackageImpl#getProcessStatus()
	 * @generated
	 */
	int PROCESS_STATUS = 1;

	/**
	 * Returns the meta object for class '{@link com.ibm.nex.model.cat.CatalogEntry <em>Catalog Entry</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Catalog Entry</em>'.
	 * @see com.ibm.nex.model.cat.CatalogEntry
	 * @generated
	 */
	EClass getCatalogEntry();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.nex.model.cat.CatalogEntry#getRequest <em>Request</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Request</em>'.
	 * @see com.ibm.nex.model.cat.CatalogEntry#getRequest()
	 * @see #getCatalogEntry()
	 * @generated
	 */
	EAttribute getCatalogEntry_Request();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.nex.model.cat.CatalogEntry#getEnvironmentName <em>Environment Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Environment Name</em>'.
	 * @see com.ibm.nex.model.cat.CatalogEntry#getEnvironmentName()
	 * @see #getCatalogEntry()
	 * @generated
	 */
	EAttribute getCatalogEntry_EnvironmentName();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.nex.model.cat.CatalogEntry#getEnvironmentHome <em>Environment Home</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Environment Home</em>'.
	 * @see com.ibm.nex.model.cat.CatalogEntry#getEnvironmentHome()
	 * @see #getCatalogEntry()
	 * @generated
	 */
	EAttribute getCatalogEntry_EnvironmentHome();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.nex.model.cat.CatalogEntry#getCallbackEPR <em>Callback EPR</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Callback EPR</em>'.
	 * @see com.ibm.nex.model.cat.CatalogEntry#getCallbackEPR()
	 * @see #getCatalogEntry()
	 * @generated
	 */
	EAttribute getCatalogEntry_CallbackEPR();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.nex.model.cat.CatalogEntry#getProcessStatus <em>Process Status</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Process Status</em>'.
	 * @see com.ibm.nex.model.cat.CatalogEntry#getProcessStatus()
	 * @see #getCatalogEntry()
	 * @generated
	 */
	EAttribute getCatalogEntry_ProcessStatus();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.nex.model.cat.CatalogEntry#getId <em>Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see com.ibm.nex.model.cat.CatalogEntry#getId()
	 * @see #getCatalogEntry()
	 * @generated
	 */
	EAttribute getCatalogEntry_Id();

	/**
	 * Returns the meta object for enum '{@link com.ibm.nex.model.cat.ProcessStatus <em>Process Status</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Process Status</em>'.
	 * @see com.ibm.nex.model.cat.ProcessStatus
	 * @generated
	 */
	EEnum getProcessStatus();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	CatFactory getCatFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each operation of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.ibm.nex.model.cat.impl.CatalogEntryImpl <em>Catalog Entry</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.nex.model.cat.impl.CatalogEntryImpl
		 * @see com.ibm.nex.model.cat.impl.CatPackageImpl#getCatalogEntry()
		 * @generated
		 */
		EClass CATALOG_ENTRY = eINSTANCE.getCatalogEntry();

		/**
		 * The meta object literal for the '<em><b>Request</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CATALOG_ENTRY__REQUEST = eINSTANCE.getCatalogEntry_Request();

		/**
		 * The meta object literal for the '<em><b>Environment Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CATALOG_ENTRY__ENVIRONMENT_NAME = eINSTANCE.getCatalogEntry_EnvironmentName();

		/**
		 * The meta object literal for the '<em><b>Environment Home</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CATALOG_ENTRY__ENVIRONMENT_HOME = eINSTANCE.getCatalogEntry_EnvironmentHome();

		/**
		 * The meta object literal for the '<em><b>Callback EPR</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CATALOG_ENTRY__CALLBACK_EPR = eINSTANCE.getCatalogEntry_CallbackEPR();

		/**
		 * The meta object literal for the '<em><b>Process Status</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CATALOG_ENTRY__PROCESS_STATUS = eINSTANCE.getCatalogEntry_ProcessStatus();

		/**
		 * The meta object literal for the '<em><b>Id</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CATALOG_ENTRY__ID = eINSTANCE.getCatalogEntry_Id();

		/**
		 * The meta object literal for the '{@link com.ibm.nex.model.cat.ProcessStatus <em>Process Status</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.nex.model.cat.ProcessStatus
		 * @see com.ibm.nex.model.cat.impl.CatPackageImpl#getProcessStatus()
		 * @generated
		 */
		EEnum PROCESS_STATUS = eINSTANCE.getProcessStatus();

	}

} //CatPackage
