package com.ibm.nex.model.naa;

import com.ibm.nex.model.naa.impl.NaaPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains
 * accessors for the meta objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each operation of each class,</li>
 * <li>each enum,</li>
 * <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * 
 * @see com.ibm.nex.model.naa.NaaFactory
 * @model kind="package"
 * @generated
 */
public interface NaaPackage extends EPackage {
	/**
	 * The package name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	String eNAME = "naa";

	/**
	 * The package namespace URI. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	String eNS_URI = "http://www.ibm.com/nex/ecore/1.2.0/naa";

	/**
	 * The package namespace name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	String eNS_PREFIX = "naa";

	/**
	 * The singleton instance of the package. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	NaaPackage eINSTANCE = NaaPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.ibm.nex.model.naa.impl.DDLOperationImpl
	 * <em>DDL Operation</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @see com.ibm.nex.model.naa.impl.DDLOperationImpl
	 * @see com.ibm.nex.model.naa.impl.NaaPackageImpl#getDDLOperation()
	 * @generated
	 */
	int DDL_OPERATION = 0;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference
	 * list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DDL_OPERATION__EANNOTATIONS = 0;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DDL_OPERATION__NAME = 1;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference
	 * list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DDL_OPERATION__DEPENDENCIES = 2;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DDL_OPERATION__DESCRIPTION = 3;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DDL_OPERATION__LABEL = 4;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' containment reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DDL_OPERATION__COMMENTS = 5;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DDL_OPERATION__PRIVILEGES = 7;

	/**
	 * The feature id for the '<em><b>Type</b></em>' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DDL_OPERATION__TYPE = 8;

	/**
	 * The feature id for the '<em><b>Runtime Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DDL_OPERATION__RUNTIME_NAME = 9;

	/**
	 * The feature id for the '<em><b>Runtime Group</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DDL_OPERATION__RUNTIME_GROUP = 10;

	/**
	 * The feature id for the '<em><b>Datastores</b></em>' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DDL_OPERATION__DATASTORES = 11;

	/**
	 * The feature id for the '<em><b>Context</b></em>' containment reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DDL_OPERATION__CONTEXT = 12;

	/**
	 * The feature id for the '<em><b>Request</b></em>' containment reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DDL_OPERATION__REQUEST = 13;

	/**
	 * The feature id for the '<em><b>Ddl Scripts</b></em>' containment reference
	 * list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DDL_OPERATION__DDL_SCRIPTS = 14;

	/**
	 * The number of structural features of the '<em>DDL Operation</em>' class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DDL_OPERATION_FEATURE_COUNT = 15;

	/**
	 * The meta object id for the '{@link com.ibm.nex.model.naa.impl.DDLScriptImpl
	 * <em>DDL Script</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @see com.ibm.nex.model.naa.impl.DDLScriptImpl
	 * @see com.ibm.nex.model.naa.impl.NaaPackageImpl#getDDLScript()
	 * @generated
	 */
	int DDL_SCRIPT = 1;

	/**
	 * The feature id for the '<em><b>Script</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DDL_SCRIPT__SCRIPT = 0;

	/**
	 * The number of structural features of the '<em>DDL Script</em>' class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DDL_SCRIPT_FEATURE_COUNT = 1;

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.nex.model.naa.DDLOperation <em>DDL Operation</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>DDL Operation</em>'.
	 * @see com.ibm.nex.model.naa.DDLOperation
	 * @generated
	 */
	EClass getDDLOperation();

	/**
	 * Returns the meta object for the containment reference list '
	 * {@link com.ibm.nex.model.naa.DDLOperation#getDdlScripts <em>Ddl
	 * Scripts</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the containment reference list '
	 *         <em>Ddl Scripts</em>'.
	 * @see com.ibm.nex.model.naa.DDLOperation#getDdlScripts()
	 * @see #getDDLOperation()
	 * @generated
	 */
	EReference getDDLOperation_DdlScripts();

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.nex.model.naa.DDLScript <em>DDL Script</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>DDL Script</em>'.
	 * @see com.ibm.nex.model.naa.DDLScript
	 * @generated
	 */
	EClass getDDLScript();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.nex.model.naa.DDLScript#getScript <em>Script</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Script</em>'.
	 * @see com.ibm.nex.model.naa.DDLScript#getScript()
	 * @see #getDDLScript()
	 * @generated
	 */
	EAttribute getDDLScript_Script();

	/**
	 * Returns the factory that creates the instances of the model. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	NaaFactory getNaaFactory();

	/**
	 * <!-- begin-user-doc --> Defines literals for the meta objects that represent
	 * <ul>
	 * <li>each class,</li>
	 * <li>each feature of each class,</li>
	 * <li>each operation of each class,</li>
	 * <li>each enum,</li>
	 * <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.ibm.nex.model.naa.impl.DDLOperationImpl
		 * <em>DDL Operation</em>}' class. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 * 
		 * @see com.ibm.nex.model.naa.impl.DDLOperationImpl
		 * @see com.ibm.nex.model.naa.impl.NaaPackageImpl#getDDLOperation()
		 * @generated
		 */
		EClass DDL_OPERATION = eINSTANCE.getDDLOperation();

		/**
		 * The meta object literal for the '<em><b>Ddl Scripts</b></em>' containment
		 * reference list feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EReference DDL_OPERATION__DDL_SCRIPTS = eINSTANCE.getDDLOperation_DdlScripts();

		/**
		 * The meta object literal for the '{@link com.ibm.nex.model.naa.impl.DDLScriptImpl
		 * <em>DDL Script</em>}' class. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 * 
		 * @see com.ibm.nex.model.naa.impl.DDLScriptImpl
		 * @see com.ibm.nex.model.naa.impl.NaaPackageImpl#getDDLScript()
		 * @generated
		 */
		EClass DDL_SCRIPT = eINSTANCE.getDDLScript();

		/**
		 * The meta object literal for the '<em><b>Script</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute DDL_SCRIPT__SCRIPT = eINSTANCE.getDDLScript_Script();

	}

} //NaaPackage
