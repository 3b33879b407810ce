package com.ibm.nex.model.jcl.impl;

import com.ibm.nex.model.jcl.CommentsField;
import com.ibm.nex.model.jcl.CommentsStatement;
import com.ibm.nex.model.jcl.JCLPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Comments Statement</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class CommentsStatementImpl extends StatementImpl implements CommentsStatement {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected CommentsStatementImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return JCLPackage.Literals.COMMENTS_STATEMENT;
	}

	/**
	 * The features from this class on are held in the dynamic settings, so the static
	 * feature count is that of the superclass implementation.
	 * @generated
	 */
	@Override
	protected int eStaticFeatureCount() {
		return JCLPackage.STATEMENT_FEATURE_COUNT;
	}

	/**
	 * @generated
	 */
	public CommentsField getComments() {
		return (CommentsField)eDynamicGet(JCLPackage.COMMENTS_STATEMENT__COMMENTS - eStaticFeatureCount(), JCLPackage.Literals.COMMENTS_STATEMENT__COMMENTS, true, true);
	}

	/**
	 * @generated
	 */
	public void setComments(CommentsField newComments) {
		eDynamicSet(JCLPackage.COMMENTS_STATEMENT__COMMENTS - eStaticFeatureCount(), JCLPackage.Literals.COMMENTS_STATEMENT__COMMENTS, newComments);
	}
}
