package com.ibm.nex.core.entity.directory.persistence.mock;

import com.ibm.nex.core.entity.directory.persistence.mock.impl.MockPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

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
 * @see com.ibm.nex.core.entity.directory.persistence.mock.MockFactory
 * @model kind="package"
 * @generated
 */
public interface MockPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "mock";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://www.unicomsi.com/nex/ecore/2.2.0/mock";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "mock";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	MockPackage eINSTANCE = MockPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.ibm.nex.core.entity.directory.persistence.mock.impl.MockSQLObjectImpl <em>Mock SQL Object</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.nex.core.entity.directory.persistence.mock.impl.MockSQLObjectImpl
	 * @see com.ibm.nex.core.entity.directory.persistence.mock.impl.MockPackageImpl#getMockSQLObject()
	 * @generated
	 */
	int MOCK_SQL_OBJECT = 0;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MOCK_SQL_OBJECT__EANNOTATIONS = 0;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MOCK_SQL_OBJECT__NAME = 1;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MOCK_SQL_OBJECT__DEPENDENCIES = 2;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MOCK_SQL_OBJECT__DESCRIPTION = 3;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MOCK_SQL_OBJECT__LABEL = 4;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MOCK_SQL_OBJECT__COMMENTS = 5;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MOCK_SQL_OBJECT__EXTENSIONS = 6;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MOCK_SQL_OBJECT__PRIVILEGES = 7;

	/**
	 * The feature id for the '<em><b>Some Value1</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MOCK_SQL_OBJECT__SOME_VALUE1 = 8;

	/**
	 * The feature id for the '<em><b>Some Value2</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MOCK_SQL_OBJECT__SOME_VALUE2 = 9;

	/**
	 * The number of structural features of the '<em>Mock SQL Object</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MOCK_SQL_OBJECT_FEATURE_COUNT = 10;

	/**
	 * Returns the meta object for class '{@link com.ibm.nex.core.entity.directory.persistence.mock.MockSQLObject <em>Mock SQL Object</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Mock SQL Object</em>'.
	 * @see com.ibm.nex.core.entity.directory.persistence.mock.MockSQLObject
	 * @generated
	 */
	EClass getMockSQLObject();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.nex.core.entity.directory.persistence.mock.MockSQLObject#getSomeValue1 <em>Some Value1</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Some Value1</em>'.
	 * @see com.ibm.nex.core.entity.directory.persistence.mock.MockSQLObject#getSomeValue1()
	 * @see #getMockSQLObject()
	 * @generated
	 */
	EAttribute getMockSQLObject_SomeValue1();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.nex.core.entity.directory.persistence.mock.MockSQLObject#getSomeValue2 <em>Some Value2</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Some Value2</em>'.
	 * @see com.ibm.nex.core.entity.directory.persistence.mock.MockSQLObject#getSomeValue2()
	 * @see #getMockSQLObject()
	 * @generated
	 */
	EAttribute getMockSQLObject_SomeValue2();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	MockFactory getMockFactory();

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
		 * The meta object literal for the '{@link com.ibm.nex.core.entity.directory.persistence.mock.impl.MockSQLObjectImpl <em>Mock SQL Object</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.nex.core.entity.directory.persistence.mock.impl.MockSQLObjectImpl
		 * @see com.ibm.nex.core.entity.directory.persistence.mock.impl.MockPackageImpl#getMockSQLObject()
		 * @generated
		 */
		EClass MOCK_SQL_OBJECT = eINSTANCE.getMockSQLObject();

		/**
		 * The meta object literal for the '<em><b>Some Value1</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute MOCK_SQL_OBJECT__SOME_VALUE1 = eINSTANCE
				.getMockSQLObject_SomeValue1();

		/**
		 * The meta object literal for the '<em><b>Some Value2</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute MOCK_SQL_OBJECT__SOME_VALUE2 = eINSTANCE
				.getMockSQLObject_SomeValue2();

	}

} //MockPackage
