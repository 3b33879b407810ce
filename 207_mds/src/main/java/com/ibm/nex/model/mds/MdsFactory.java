package com.ibm.nex.model.mds;

import com.ibm.nex.model.mds.impl.MdsFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model. It provides a create method for each
 * non-abstract class of the model. <!-- end-user-doc -->
 * 
 */
public interface MdsFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 */
	MdsFactory eINSTANCE = MdsFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Instance</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Instance</em>'.
	 * 
	 */
	MdsInstance createMdsInstance();

	/**
	 * Returns a new object of class '<em>Schema</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Schema</em>'.
	 * 
	 */
	MdsSchema createMdsSchema();

	/**
	 * Returns a new object of class '<em>Table</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Table</em>'.
	 * 
	 */
	MdsTable createMdsTable();

	/**
	 * Returns a new object of class '<em>Mds Column</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Mds Column</em>'.
	 * 
	 */
	MdsColumn createMdsColumn();

	/**
	 * Returns a new object of class '<em>Mds Table Key</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Mds Table Key</em>'.
	 * 
	 */
	MdsTableKey createMdsTableKey();

	/**
	 * Returns a new object of class '<em>Mds Table Index</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Mds Table Index</em>'.
	 * 
	 */
	MdsTableIndex createMdsTableIndex();

	/**
	 * Returns a new object of class '<em>Mds Container</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Mds Container</em>'.
	 * 
	 */
	MdsContainer createMdsContainer();

	/**
	 * Returns a new object of class '<em>Mds Table Set</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Mds Table Set</em>'.
	 * 
	 */
	MdsTableSet createMdsTableSet();

	/**
	 * Returns a new object of class '<em>Mds SOA Service</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Mds SOA Service</em>'.
	 * 
	 */
	MdsSoaService createMdsSoaService();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * 
	 */
	MdsPackage getMdsPackage();

} // MdsFactory
