package com.ibm.nex.model.jcl.impl;

import com.ibm.nex.model.jcl.CommentsField;
import com.ibm.nex.model.jcl.DDStatement;
import com.ibm.nex.model.jcl.JCLPackage;
import com.ibm.nex.model.jcl.NameField;
import com.ibm.nex.model.jcl.ParameterField;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>DD Statement</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class DDStatementImpl extends OperationStatementImpl implements DDStatement {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected DDStatementImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return JCLPackage.Literals.DD_STATEMENT;
	}

	/**
	 * @generated
	 */
	public NameField getName() {
		return (NameField)eDynamicGet(JCLPackage.DD_STATEMENT__NAME - eStaticFeatureCount(), JCLPackage.Literals.DD_STATEMENT__NAME, true, true);
	}

	/**
	 * @generated
	 */
	public void setName(NameField newName) {
		eDynamicSet(JCLPackage.DD_STATEMENT__NAME - eStaticFeatureCount(), JCLPackage.Literals.DD_STATEMENT__NAME, newName);
	}

	/**
	 * @generated
	 */
	public ParameterField getParameter() {
		return (ParameterField)eDynamicGet(JCLPackage.DD_STATEMENT__PARAMETER - eStaticFeatureCount(), JCLPackage.Literals.DD_STATEMENT__PARAMETER, true, true);
	}

	/**
	 * @generated
	 */
	public void setParameter(ParameterField newParameter) {
		eDynamicSet(JCLPackage.DD_STATEMENT__PARAMETER - eStaticFeatureCount(), JCLPackage.Literals.DD_STATEMENT__PARAMETER, newParameter);
	}

	/**
	 * @generated
	 */
	public CommentsField getComments() {
		return (CommentsField)eDynamicGet(JCLPackage.DD_STATEMENT__COMMENTS - eStaticFeatureCount(), JCLPackage.Literals.DD_STATEMENT__COMMENTS, true, true);
	}

	/**
	 * @generated
	 */
	public void setComments(CommentsField newComments) {
		eDynamicSet(JCLPackage.DD_STATEMENT__COMMENTS - eStaticFeatureCount(), JCLPackage.Literals.DD_STATEMENT__COMMENTS, newComments);
	}

	/**
	 * @generated
	 */
	public String getData() {
		return (String)eDynamicGet(JCLPackage.DD_STATEMENT__DATA - eStaticFeatureCount(), JCLPackage.Literals.DD_STATEMENT__DATA, true, true);
	}

	/**
	 * @generated
	 */
	public void setData(String newData) {
		eDynamicSet(JCLPackage.DD_STATEMENT__DATA - eStaticFeatureCount(), JCLPackage.Literals.DD_STATEMENT__DATA, newData);
	}
}
