package com.ibm.nex.model.lic.impl;

import com.ibm.nex.model.lic.LicPackage;
import com.ibm.nex.model.lic.SAPModule;
import com.ibm.nex.model.lic.SAPModuleEnum;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>SAP Module</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class SAPModuleImpl extends ModuleTypeImpl implements SAPModule {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected SAPModuleImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return LicPackage.Literals.SAP_MODULE;
	}

	/**
	 * @generated
	 */
	public SAPModuleEnum getName() {
		return (SAPModuleEnum)eDynamicGet(LicPackage.SAP_MODULE__NAME - eStaticFeatureCount(), LicPackage.Literals.SAP_MODULE__NAME, true, true);
	}

	/**
	 * @generated
	 */
	public void setName(SAPModuleEnum newName) {
		eDynamicSet(LicPackage.SAP_MODULE__NAME - eStaticFeatureCount(), LicPackage.Literals.SAP_MODULE__NAME, newName);
	}

	public void unsetName() {
		eDynamicUnset(LicPackage.SAP_MODULE__NAME - eStaticFeatureCount(), LicPackage.Literals.SAP_MODULE__NAME);
	}

	public boolean isSetName() {
		return eDynamicIsSet(LicPackage.SAP_MODULE__NAME - eStaticFeatureCount(), LicPackage.Literals.SAP_MODULE__NAME);
	}
}
