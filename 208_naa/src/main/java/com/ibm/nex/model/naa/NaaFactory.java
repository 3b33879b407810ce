package com.ibm.nex.model.naa;

import com.ibm.nex.model.naa.impl.NaaFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a create
 * method for each non-abstract class of the model. <!-- end-user-doc -->
 * 
 * @see com.ibm.nex.model.naa.NaaPackage
 * @generated
 */
public interface NaaFactory extends EFactory {
	/**
	 * The singleton instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	NaaFactory eINSTANCE = NaaFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>DDL Operation</em>'. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>DDL Operation</em>'.
	 * @generated
	 */
	DDLOperation createDDLOperation();

	/**
	 * Returns a new object of class '<em>DDL Script</em>'. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>DDL Script</em>'.
	 * @generated
	 */
	DDLScript createDDLScript();

	/**
	 * Returns the package supported by this factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the package supported by this factory.
	 * @generated
	 */
	NaaPackage getNaaPackage();

} //NaaFactory
