package com.ibm.nex.model.policy.impl;

import com.ibm.nex.model.policy.JavaCollectionType;
import com.ibm.nex.model.policy.PolicyPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Java Collection Type</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class JavaCollectionTypeImpl extends BaseJavaTypeImpl implements JavaCollectionType {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected JavaCollectionTypeImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PolicyPackage.Literals.JAVA_COLLECTION_TYPE;
	}

	/**
	 * @generated
	 */
	public int getMaxSize() {
		return (Integer)eDynamicGet(PolicyPackage.JAVA_COLLECTION_TYPE__MAX_SIZE - eStaticFeatureCount(), PolicyPackage.Literals.JAVA_COLLECTION_TYPE__MAX_SIZE, true, true);
	}

	/**
	 * @generated
	 */
	public void setMaxSize(int newMaxSize) {
		eDynamicSet(PolicyPackage.JAVA_COLLECTION_TYPE__MAX_SIZE - eStaticFeatureCount(), PolicyPackage.Literals.JAVA_COLLECTION_TYPE__MAX_SIZE, newMaxSize);
	}
}
