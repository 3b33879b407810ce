package com.ibm.nex.model.lic.impl;

import com.ibm.nex.model.lic.JDEdwardsModule;
import com.ibm.nex.model.lic.JDEdwardsModuleEnum;
import com.ibm.nex.model.lic.LicPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>JD Edwards Module</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class JDEdwardsModuleImpl extends ModuleTypeImpl implements JDEdwardsModule {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected JDEdwardsModuleImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return LicPackage.Literals.JD_EDWARDS_MODULE;
	}

	/**
	 * @generated
	 */
	public JDEdwardsModuleEnum getName() {
		return (JDEdwardsModuleEnum)eDynamicGet(LicPackage.JD_EDWARDS_MODULE__NAME - eStaticFeatureCount(), LicPackage.Literals.JD_EDWARDS_MODULE__NAME, true, true);
	}

	/**
	 * @generated
	 */
	public void setName(JDEdwardsModuleEnum newName) {
		eDynamicSet(LicPackage.JD_EDWARDS_MODULE__NAME - eStaticFeatureCount(), LicPackage.Literals.JD_EDWARDS_MODULE__NAME, newName);
	}

	public void unsetName() {
		eDynamicUnset(LicPackage.JD_EDWARDS_MODULE__NAME - eStaticFeatureCount(), LicPackage.Literals.JD_EDWARDS_MODULE__NAME);
	}

	public boolean isSetName() {
		return eDynamicIsSet(LicPackage.JD_EDWARDS_MODULE__NAME - eStaticFeatureCount(), LicPackage.Literals.JD_EDWARDS_MODULE__NAME);
	}
}
