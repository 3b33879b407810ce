package com.ibm.nex.core.entity.directory.persistence.mock;

import com.ibm.nex.core.entity.directory.persistence.mock.impl.MockFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a
 * create method for each non-abstract class of the model. <!-- end-user-doc -->
 * 
 * @see com.ibm.nex.core.entity.directory.persistence.mock.MockPackage
 * @generated
 */
public interface MockFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	MockFactory eINSTANCE = MockFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Mock SQL Object</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Mock SQL Object</em>'.
	 * @generated
	 */
	MockSQLObject createMockSQLObject();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	MockPackage getMockPackage();

} //MockFactory
