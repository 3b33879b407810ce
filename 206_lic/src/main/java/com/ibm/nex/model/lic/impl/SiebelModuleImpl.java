package com.ibm.nex.model.lic.impl;

import com.ibm.nex.model.lic.LicPackage;
import com.ibm.nex.model.lic.SiebelModule;
import com.ibm.nex.model.lic.SiebelModuleEnum;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Siebel Module</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class SiebelModuleImpl extends ModuleTypeImpl implements SiebelModule {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected SiebelModuleImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return LicPackage.Literals.SIEBEL_MODULE;
	}

	/**
	 * @generated
	 */
	public SiebelModuleEnum getName() {
		return (SiebelModuleEnum)eDynamicGet(LicPackage.SIEBEL_MODULE__NAME - eStaticFeatureCount(), LicPackage.Literals.SIEBEL_MODULE__NAME, true, true);
	}

	/**
	 * @generated
	 */
	public void setName(SiebelModuleEnum newName) {
		eDynamicSet(LicPackage.SIEBEL_MODULE__NAME - eStaticFeatureCount(), LicPackage.Literals.SIEBEL_MODULE__NAME, newName);
	}

	public void unsetName() {
		eDynamicUnset(LicPackage.SIEBEL_MODULE__NAME - eStaticFeatureCount(), LicPackage.Literals.SIEBEL_MODULE__NAME);
	}

	public boolean isSetName() {
		return eDynamicIsSet(LicPackage.SIEBEL_MODULE__NAME - eStaticFeatureCount(), LicPackage.Literals.SIEBEL_MODULE__NAME);
	}
}
