package com.ibm.nex.model.lic.impl;

import com.ibm.nex.model.lic.AmdocsModule;
import com.ibm.nex.model.lic.AmdocsModuleEnum;
import com.ibm.nex.model.lic.LicPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Amdocs Module</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class AmdocsModuleImpl extends ModuleTypeImpl implements AmdocsModule {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected AmdocsModuleImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return LicPackage.Literals.AMDOCS_MODULE;
	}

	/**
	 * @generated
	 */
	public AmdocsModuleEnum getName() {
		return (AmdocsModuleEnum)eDynamicGet(LicPackage.AMDOCS_MODULE__NAME - eStaticFeatureCount(), LicPackage.Literals.AMDOCS_MODULE__NAME, true, true);
	}

	/**
	 * @generated
	 */
	public void setName(AmdocsModuleEnum newName) {
		eDynamicSet(LicPackage.AMDOCS_MODULE__NAME - eStaticFeatureCount(), LicPackage.Literals.AMDOCS_MODULE__NAME, newName);
	}

	public void unsetName() {
		eDynamicUnset(LicPackage.AMDOCS_MODULE__NAME - eStaticFeatureCount(), LicPackage.Literals.AMDOCS_MODULE__NAME);
	}

	public boolean isSetName() {
		return eDynamicIsSet(LicPackage.AMDOCS_MODULE__NAME - eStaticFeatureCount(), LicPackage.Literals.AMDOCS_MODULE__NAME);
	}
}
