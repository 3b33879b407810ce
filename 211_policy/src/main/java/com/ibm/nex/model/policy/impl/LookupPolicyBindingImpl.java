package com.ibm.nex.model.policy.impl;

import com.ibm.nex.model.policy.LookupPolicyBinding;
import com.ibm.nex.model.policy.PolicyPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Lookup Policy Binding</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class LookupPolicyBindingImpl extends PolicyBindingImpl implements LookupPolicyBinding {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected LookupPolicyBindingImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PolicyPackage.Literals.LOOKUP_POLICY_BINDING;
	}
}
