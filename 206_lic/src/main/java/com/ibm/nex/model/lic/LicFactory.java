package com.ibm.nex.model.lic;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model. It provides a create method for each non-abstract class of the model.
 *
 * @see com.ibm.nex.model.lic.LicPackage
 * @generated
 */
public interface LicFactory extends EFactory {
	LicFactory eINSTANCE = com.ibm.nex.model.lic.impl.LicFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Amdocs Module</em>'.
	 */
	AmdocsModule createAmdocsModule();

	/**
	 * Returns a new object of class '<em>Attribute Type List</em>'.
	 */
	AttributeTypeList createAttributeTypeList();

	/**
	 * Returns a new object of class '<em>Custom Module</em>'.
	 */
	CustomModule createCustomModule();

	/**
	 * Returns a new object of class '<em>Data Source</em>'.
	 */
	DataSource createDataSource();

	/**
	 * Returns a new object of class '<em>Document Root</em>'.
	 */
	DocumentRoot createDocumentRoot();

	/**
	 * Returns a new object of class '<em>JD Edwards Module</em>'.
	 */
	JDEdwardsModule createJDEdwardsModule();

	/**
	 * Returns a new object of class '<em>Licensed Component</em>'.
	 */
	LicensedComponent createLicensedComponent();

	/**
	 * Returns a new object of class '<em>License Info Type</em>'.
	 */
	LicenseInfoType createLicenseInfoType();

	/**
	 * Returns a new object of class '<em>Module Type</em>'.
	 */
	ModuleType createModuleType();

	/**
	 * Returns a new object of class '<em>Oracle E Business Module</em>'.
	 */
	OracleEBusinessModule createOracleEBusinessModule();

	/**
	 * Returns a new object of class '<em>People Soft Module</em>'.
	 */
	PeopleSoftModule createPeopleSoftModule();

	/**
	 * Returns a new object of class '<em>Product</em>'.
	 */
	Product createProduct();

	/**
	 * Returns a new object of class '<em>SAP Module</em>'.
	 */
	SAPModule createSAPModule();

	/**
	 * Returns a new object of class '<em>Siebel Module</em>'.
	 */
	SiebelModule createSiebelModule();

	/**
	 * Returns a new object of class '<em>Solution</em>'.
	 */
	Solution createSolution();

	/**
	 * Returns the package supported by this factory.
	 */
	LicPackage getLicPackage();
}
