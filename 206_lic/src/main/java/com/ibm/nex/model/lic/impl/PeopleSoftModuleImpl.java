package com.ibm.nex.model.lic.impl;

import com.ibm.nex.model.lic.LicPackage;
import com.ibm.nex.model.lic.PeopleSoftModule;
import com.ibm.nex.model.lic.PeopleSoftModuleEnum;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>People Soft Module</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class PeopleSoftModuleImpl extends ModuleTypeImpl implements PeopleSoftModule {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PeopleSoftModuleImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return LicPackage.Literals.PEOPLE_SOFT_MODULE;
	}

	/**
	 * @generated
	 */
	public PeopleSoftModuleEnum getName() {
		return (PeopleSoftModuleEnum)eDynamicGet(LicPackage.PEOPLE_SOFT_MODULE__NAME - eStaticFeatureCount(), LicPackage.Literals.PEOPLE_SOFT_MODULE__NAME, true, true);
	}

	/**
	 * @generated
	 */
	public void setName(PeopleSoftModuleEnum newName) {
		eDynamicSet(LicPackage.PEOPLE_SOFT_MODULE__NAME - eStaticFeatureCount(), LicPackage.Literals.PEOPLE_SOFT_MODULE__NAME, newName);
	}

	public void unsetName() {
		eDynamicUnset(LicPackage.PEOPLE_SOFT_MODULE__NAME - eStaticFeatureCount(), LicPackage.Literals.PEOPLE_SOFT_MODULE__NAME);
	}

	public boolean isSetName() {
		return eDynamicIsSet(LicPackage.PEOPLE_SOFT_MODULE__NAME - eStaticFeatureCount(), LicPackage.Literals.PEOPLE_SOFT_MODULE__NAME);
	}
}
