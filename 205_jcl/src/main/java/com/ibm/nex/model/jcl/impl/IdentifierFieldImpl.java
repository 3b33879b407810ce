package com.ibm.nex.model.jcl.impl;

import com.ibm.nex.model.jcl.IdentifierField;
import com.ibm.nex.model.jcl.JCLPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Identifier Field</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class IdentifierFieldImpl extends FieldImpl implements IdentifierField {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected IdentifierFieldImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return JCLPackage.Literals.IDENTIFIER_FIELD;
	}

	/**
	 * @generated
	 */
	public String getIdentifier() {
		return (String)eDynamicGet(JCLPackage.IDENTIFIER_FIELD__IDENTIFIER - eStaticFeatureCount(), JCLPackage.Literals.IDENTIFIER_FIELD__IDENTIFIER, true, true);
	}

	/**
	 * @generated
	 */
	public void setIdentifier(String newIdentifier) {
		eDynamicSet(JCLPackage.IDENTIFIER_FIELD__IDENTIFIER - eStaticFeatureCount(), JCLPackage.Literals.IDENTIFIER_FIELD__IDENTIFIER, newIdentifier);
	}
}
