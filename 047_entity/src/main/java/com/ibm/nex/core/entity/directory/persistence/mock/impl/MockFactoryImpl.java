package com.ibm.nex.core.entity.directory.persistence.mock.impl;

import com.ibm.nex.core.entity.directory.persistence.mock.MockFactory;
import com.ibm.nex.core.entity.directory.persistence.mock.MockPackage;
import com.ibm.nex.core.entity.directory.persistence.mock.MockSQLObject;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>. <!--
 * end-user-doc -->
 * @generated
 */
public class MockFactoryImpl extends EFactoryImpl implements MockFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static MockFactory init() {
		try {
			MockFactory theMockFactory = (MockFactory)EPackage.Registry.INSTANCE.getEFactory(MockPackage.eNS_URI);
			if (theMockFactory != null) {
				return theMockFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new MockFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public MockFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case MockPackage.MOCK_SQL_OBJECT: return createMockSQLObject();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public MockSQLObject createMockSQLObject() {
		MockSQLObjectImpl mockSQLObject = new MockSQLObjectImpl();
		return mockSQLObject;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public MockPackage getMockPackage() {
		return (MockPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static MockPackage getPackage() {
		return MockPackage.eINSTANCE;
	}

} //MockFactoryImpl
