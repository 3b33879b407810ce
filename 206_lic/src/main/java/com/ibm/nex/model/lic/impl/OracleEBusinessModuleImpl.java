package com.ibm.nex.model.lic.impl;

import com.ibm.nex.model.lic.LicPackage;
import com.ibm.nex.model.lic.OracleEBusinessModule;
import com.ibm.nex.model.lic.OracleEBusinessModuleEnum;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Oracle E Business Module</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class OracleEBusinessModuleImpl extends ModuleTypeImpl implements OracleEBusinessModule {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected OracleEBusinessModuleImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return LicPackage.Literals.ORACLE_E_BUSINESS_MODULE;
	}

	/**
	 * @generated
	 */
	public OracleEBusinessModuleEnum getName() {
		return (OracleEBusinessModuleEnum)eDynamicGet(LicPackage.ORACLE_E_BUSINESS_MODULE__NAME - eStaticFeatureCount(), LicPackage.Literals.ORACLE_E_BUSINESS_MODULE__NAME, true, true);
	}

	/**
	 * @generated
	 */
	public void setName(OracleEBusinessModuleEnum newName) {
		eDynamicSet(LicPackage.ORACLE_E_BUSINESS_MODULE__NAME - eStaticFeatureCount(), LicPackage.Literals.ORACLE_E_BUSINESS_MODULE__NAME, newName);
	}

	public void unsetName() {
		eDynamicUnset(LicPackage.ORACLE_E_BUSINESS_MODULE__NAME - eStaticFeatureCount(), LicPackage.Literals.ORACLE_E_BUSINESS_MODULE__NAME);
	}

	public boolean isSetName() {
		return eDynamicIsSet(LicPackage.ORACLE_E_BUSINESS_MODULE__NAME - eStaticFeatureCount(), LicPackage.Literals.ORACLE_E_BUSINESS_MODULE__NAME);
	}
}
