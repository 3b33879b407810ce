package com.ibm.nex.model.lic.impl;

import com.ibm.nex.model.lic.CustomModule;
import com.ibm.nex.model.lic.CustomModuleEnum;
import com.ibm.nex.model.lic.LicPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Custom Module</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class CustomModuleImpl extends ModuleTypeImpl implements CustomModule {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected CustomModuleImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return LicPackage.Literals.CUSTOM_MODULE;
	}

	/**
	 * @generated
	 */
	public CustomModuleEnum getName() {
		return (CustomModuleEnum)eDynamicGet(LicPackage.CUSTOM_MODULE__NAME - eStaticFeatureCount(), LicPackage.Literals.CUSTOM_MODULE__NAME, true, true);
	}

	/**
	 * @generated
	 */
	public void setName(CustomModuleEnum newName) {
		eDynamicSet(LicPackage.CUSTOM_MODULE__NAME - eStaticFeatureCount(), LicPackage.Literals.CUSTOM_MODULE__NAME, newName);
	}

	public void unsetName() {
		eDynamicUnset(LicPackage.CUSTOM_MODULE__NAME - eStaticFeatureCount(), LicPackage.Literals.CUSTOM_MODULE__NAME);
	}

	public boolean isSetName() {
		return eDynamicIsSet(LicPackage.CUSTOM_MODULE__NAME - eStaticFeatureCount(), LicPackage.Literals.CUSTOM_MODULE__NAME);
	}
}
