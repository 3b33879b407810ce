package com.ibm.nex.model.policy.impl;

import com.ibm.nex.model.policy.BaseJavaTypePropertyBinding;
import com.ibm.nex.model.policy.PolicyPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Base Java Type Property Binding</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class BaseJavaTypePropertyBindingImpl extends PropertyBindingImpl implements BaseJavaTypePropertyBinding {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected BaseJavaTypePropertyBindingImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PolicyPackage.Literals.BASE_JAVA_TYPE_PROPERTY_BINDING;
	}

	/**
	 * @generated
	 */
	public String getPath() {
		return (String)eDynamicGet(PolicyPackage.BASE_JAVA_TYPE_PROPERTY_BINDING__PATH - eStaticFeatureCount(), PolicyPackage.Literals.BASE_JAVA_TYPE_PROPERTY_BINDING__PATH, true, true);
	}

	/**
	 * @generated
	 */
	public void setPath(String newPath) {
		eDynamicSet(PolicyPackage.BASE_JAVA_TYPE_PROPERTY_BINDING__PATH - eStaticFeatureCount(), PolicyPackage.Literals.BASE_JAVA_TYPE_PROPERTY_BINDING__PATH, newPath);
	}

	/**
	 * @generated
	 */
	public String getValue() {
		return (String)eDynamicGet(PolicyPackage.BASE_JAVA_TYPE_PROPERTY_BINDING__VALUE - eStaticFeatureCount(), PolicyPackage.Literals.BASE_JAVA_TYPE_PROPERTY_BINDING__VALUE, true, true);
	}

	/**
	 * @generated
	 */
	public void setValue(String newValue) {
		eDynamicSet(PolicyPackage.BASE_JAVA_TYPE_PROPERTY_BINDING__VALUE - eStaticFeatureCount(), PolicyPackage.Literals.BASE_JAVA_TYPE_PROPERTY_BINDING__VALUE, newValue);
	}
}
