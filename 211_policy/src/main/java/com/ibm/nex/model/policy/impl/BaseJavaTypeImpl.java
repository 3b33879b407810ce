package com.ibm.nex.model.policy.impl;

import com.ibm.nex.model.policy.BaseJavaType;
import com.ibm.nex.model.policy.JavaType;
import com.ibm.nex.model.policy.PolicyPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Base Java Type</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class BaseJavaTypeImpl extends EObjectImpl implements BaseJavaType {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected BaseJavaTypeImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PolicyPackage.Literals.BASE_JAVA_TYPE;
	}

	/**
	 * The features from this class on are held in the dynamic settings, so the static
	 * feature count is that of the superclass implementation.
	 * @generated
	 */
	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	/**
	 * @generated
	 */
	public JavaType getValueType() {
		return (JavaType)eDynamicGet(PolicyPackage.BASE_JAVA_TYPE__VALUE_TYPE - eStaticFeatureCount(), PolicyPackage.Literals.BASE_JAVA_TYPE__VALUE_TYPE, true, true);
	}

	/**
	 * @generated
	 */
	public void setValueType(JavaType newValueType) {
		eDynamicSet(PolicyPackage.BASE_JAVA_TYPE__VALUE_TYPE - eStaticFeatureCount(), PolicyPackage.Literals.BASE_JAVA_TYPE__VALUE_TYPE, newValueType);
	}
}
