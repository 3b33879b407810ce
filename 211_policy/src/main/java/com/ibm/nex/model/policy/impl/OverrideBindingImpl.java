package com.ibm.nex.model.policy.impl;

import com.ibm.nex.model.policy.OverrideBinding;
import com.ibm.nex.model.policy.PolicyPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Override Binding</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class OverrideBindingImpl extends PolicyBindingImpl implements OverrideBinding {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected OverrideBindingImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PolicyPackage.Literals.OVERRIDE_BINDING;
	}

	/**
	 * @generated
	 */
	public String getOverriddenBinding() {
		return (String)eDynamicGet(PolicyPackage.OVERRIDE_BINDING__OVERRIDDEN_BINDING - eStaticFeatureCount(), PolicyPackage.Literals.OVERRIDE_BINDING__OVERRIDDEN_BINDING, true, true);
	}

	/**
	 * @generated
	 */
	public void setOverriddenBinding(String newOverriddenBinding) {
		eDynamicSet(PolicyPackage.OVERRIDE_BINDING__OVERRIDDEN_BINDING - eStaticFeatureCount(), PolicyPackage.Literals.OVERRIDE_BINDING__OVERRIDDEN_BINDING, newOverriddenBinding);
	}
}
