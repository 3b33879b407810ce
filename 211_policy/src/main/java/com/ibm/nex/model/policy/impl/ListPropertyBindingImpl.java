package com.ibm.nex.model.policy.impl;

import com.ibm.nex.model.policy.ListPropertyBinding;
import com.ibm.nex.model.policy.PolicyPackage;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>List Property Binding</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class ListPropertyBindingImpl extends PropertyBindingImpl implements ListPropertyBinding {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ListPropertyBindingImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PolicyPackage.Literals.LIST_PROPERTY_BINDING;
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<String> getPaths() {
		return (EList<String>)eDynamicGet(PolicyPackage.LIST_PROPERTY_BINDING__PATHS - eStaticFeatureCount(), PolicyPackage.Literals.LIST_PROPERTY_BINDING__PATHS, true, true);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<String> getValues() {
		return (EList<String>)eDynamicGet(PolicyPackage.LIST_PROPERTY_BINDING__VALUES - eStaticFeatureCount(), PolicyPackage.Literals.LIST_PROPERTY_BINDING__VALUES, true, true);
	}
}
