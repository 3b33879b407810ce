package com.ibm.nex.model.jcl.impl;

import com.ibm.nex.model.jcl.CommentsField;
import com.ibm.nex.model.jcl.JCLPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Comments Field</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class CommentsFieldImpl extends FieldImpl implements CommentsField {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected CommentsFieldImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return JCLPackage.Literals.COMMENTS_FIELD;
	}

	/**
	 * @generated
	 */
	public String getComments() {
		return (String)eDynamicGet(JCLPackage.COMMENTS_FIELD__COMMENTS - eStaticFeatureCount(), JCLPackage.Literals.COMMENTS_FIELD__COMMENTS, true, true);
	}

	/**
	 * @generated
	 */
	public void setComments(String newComments) {
		eDynamicSet(JCLPackage.COMMENTS_FIELD__COMMENTS - eStaticFeatureCount(), JCLPackage.Literals.COMMENTS_FIELD__COMMENTS, newComments);
	}
}
