package com.ibm.nex.model.lic.impl;

import com.ibm.nex.model.lic.LicPackage;
import com.ibm.nex.model.lic.Product;
import com.ibm.nex.model.lic.Solution;
import com.ibm.nex.model.lic.SolutionEnum;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Solution</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class SolutionImpl extends LicensedComponentImpl implements Solution {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected SolutionImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return LicPackage.Literals.SOLUTION;
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<Product> getProduct() {
		return (EList<Product>)eDynamicGet(LicPackage.SOLUTION__PRODUCT - eStaticFeatureCount(), LicPackage.Literals.SOLUTION__PRODUCT, true, true);
	}

	/**
	 * @generated
	 */
	public SolutionEnum getName() {
		return (SolutionEnum)eDynamicGet(LicPackage.SOLUTION__NAME - eStaticFeatureCount(), LicPackage.Literals.SOLUTION__NAME, true, true);
	}

	/**
	 * @generated
	 */
	public void setName(SolutionEnum newName) {
		eDynamicSet(LicPackage.SOLUTION__NAME - eStaticFeatureCount(), LicPackage.Literals.SOLUTION__NAME, newName);
	}

	public void unsetName() {
		eDynamicUnset(LicPackage.SOLUTION__NAME - eStaticFeatureCount(), LicPackage.Literals.SOLUTION__NAME);
	}

	public boolean isSetName() {
		return eDynamicIsSet(LicPackage.SOLUTION__NAME - eStaticFeatureCount(), LicPackage.Literals.SOLUTION__NAME);
	}
}
