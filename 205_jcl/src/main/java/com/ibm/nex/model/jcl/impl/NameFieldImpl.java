package com.ibm.nex.model.jcl.impl;

import com.ibm.nex.model.jcl.JCLPackage;
import com.ibm.nex.model.jcl.NameField;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Name Field</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class NameFieldImpl extends FieldImpl implements NameField {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected NameFieldImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return JCLPackage.Literals.NAME_FIELD;
	}

	/**
	 * @generated
	 */
	public String getName() {
		return (String)eDynamicGet(JCLPackage.NAME_FIELD__NAME - eStaticFeatureCount(), JCLPackage.Literals.NAME_FIELD__NAME, true, true);
	}

	/**
	 * @generated
	 */
	public void setName(String newName) {
		eDynamicSet(JCLPackage.NAME_FIELD__NAME - eStaticFeatureCount(), JCLPackage.Literals.NAME_FIELD__NAME, newName);
	}
}
