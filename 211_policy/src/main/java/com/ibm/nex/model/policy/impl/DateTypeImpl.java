package com.ibm.nex.model.policy.impl;

import com.ibm.nex.model.policy.DateType;
import com.ibm.nex.model.policy.PolicyPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Date Type</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class DateTypeImpl extends BaseJavaTypeImpl implements DateType {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected DateTypeImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PolicyPackage.Literals.DATE_TYPE;
	}

	/**
	 * @generated
	 */
	public String getDateFormat() {
		return (String)eDynamicGet(PolicyPackage.DATE_TYPE__DATE_FORMAT - eStaticFeatureCount(), PolicyPackage.Literals.DATE_TYPE__DATE_FORMAT, true, true);
	}

	/**
	 * @generated
	 */
	public void setDateFormat(String newDateFormat) {
		eDynamicSet(PolicyPackage.DATE_TYPE__DATE_FORMAT - eStaticFeatureCount(), PolicyPackage.Literals.DATE_TYPE__DATE_FORMAT, newDateFormat);
	}
}
