package com.ibm.nex.model.policy.impl;

import com.ibm.nex.model.policy.MapPropertyBinding;
import com.ibm.nex.model.policy.PolicyPackage;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Map Property Binding</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class MapPropertyBindingImpl extends PropertyBindingImpl implements MapPropertyBinding {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected MapPropertyBindingImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PolicyPackage.Literals.MAP_PROPERTY_BINDING;
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EMap<String, String> getValueMap() {
		return (EMap<String, String>)eDynamicGet(PolicyPackage.MAP_PROPERTY_BINDING__VALUE_MAP - eStaticFeatureCount(), PolicyPackage.Literals.MAP_PROPERTY_BINDING__VALUE_MAP, true, true);
	}
}
