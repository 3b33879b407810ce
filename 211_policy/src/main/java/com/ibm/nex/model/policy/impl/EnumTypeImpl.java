package com.ibm.nex.model.policy.impl;

import com.ibm.nex.model.policy.EnumType;
import com.ibm.nex.model.policy.PolicyPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Enum Type</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class EnumTypeImpl extends BaseJavaTypeImpl implements EnumType {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EnumTypeImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PolicyPackage.Literals.ENUM_TYPE;
	}

	/**
	 * @generated
	 */
	public String getEnumClassName() {
		return (String)eDynamicGet(PolicyPackage.ENUM_TYPE__ENUM_CLASS_NAME - eStaticFeatureCount(), PolicyPackage.Literals.ENUM_TYPE__ENUM_CLASS_NAME, true, true);
	}

	/**
	 * @generated
	 */
	public void setEnumClassName(String newEnumClassName) {
		eDynamicSet(PolicyPackage.ENUM_TYPE__ENUM_CLASS_NAME - eStaticFeatureCount(), PolicyPackage.Literals.ENUM_TYPE__ENUM_CLASS_NAME, newEnumClassName);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public Class<?> getEnumClass() {
		return (Class<?>)eDynamicGet(PolicyPackage.ENUM_TYPE__ENUM_CLASS - eStaticFeatureCount(), PolicyPackage.Literals.ENUM_TYPE__ENUM_CLASS, true, true);
	}

	/**
	 * @generated
	 */
	public void setEnumClass(Class<?> newEnumClass) {
		eDynamicSet(PolicyPackage.ENUM_TYPE__ENUM_CLASS - eStaticFeatureCount(), PolicyPackage.Literals.ENUM_TYPE__ENUM_CLASS, newEnumClass);
	}
}
