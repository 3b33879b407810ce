package com.ibm.nex.model.lic.impl;

import com.ibm.nex.model.lic.LicPackage;
import com.ibm.nex.model.lic.ModuleType;
import com.ibm.nex.model.lic.Product;
import com.ibm.nex.model.lic.ProductEnum;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Product</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class ProductImpl extends LicensedComponentImpl implements Product {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ProductImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return LicPackage.Literals.PRODUCT;
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<ModuleType> getModule() {
		return (EList<ModuleType>)eDynamicGet(LicPackage.PRODUCT__MODULE - eStaticFeatureCount(), LicPackage.Literals.PRODUCT__MODULE, true, true);
	}

	/**
	 * @generated
	 */
	public ProductEnum getName() {
		return (ProductEnum)eDynamicGet(LicPackage.PRODUCT__NAME - eStaticFeatureCount(), LicPackage.Literals.PRODUCT__NAME, true, true);
	}

	/**
	 * @generated
	 */
	public void setName(ProductEnum newName) {
		eDynamicSet(LicPackage.PRODUCT__NAME - eStaticFeatureCount(), LicPackage.Literals.PRODUCT__NAME, newName);
	}

	public void unsetName() {
		eDynamicUnset(LicPackage.PRODUCT__NAME - eStaticFeatureCount(), LicPackage.Literals.PRODUCT__NAME);
	}

	public boolean isSetName() {
		return eDynamicIsSet(LicPackage.PRODUCT__NAME - eStaticFeatureCount(), LicPackage.Literals.PRODUCT__NAME);
	}
}
