package com.ibm.nex.model.jcl.impl;

import com.ibm.nex.model.jcl.CommentsField;
import com.ibm.nex.model.jcl.JCLPackage;
import com.ibm.nex.model.jcl.OperationStatement;
import com.ibm.nex.model.jcl.JOBStatement;
import com.ibm.nex.model.jcl.OperationField;
import com.ibm.nex.model.jcl.ParameterField;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>JOB Statement</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class JOBStatementImpl extends NameStatementImpl implements JOBStatement {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected JOBStatementImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return JCLPackage.Literals.JOB_STATEMENT;
	}

	/**
	 * @generated
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == OperationStatement.class) {
			switch (baseFeatureID) {
				case JCLPackage.OPERATION_STATEMENT__OPERATION: return JCLPackage.JOB_STATEMENT__OPERATION;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * @generated
	 */
	public OperationField getOperation() {
		return (OperationField)eDynamicGet(JCLPackage.JOB_STATEMENT__OPERATION - eStaticFeatureCount(), JCLPackage.Literals.OPERATION_STATEMENT__OPERATION, true, true);
	}

	/**
	 * @generated
	 */
	public void setOperation(OperationField newOperation) {
		eDynamicSet(JCLPackage.JOB_STATEMENT__OPERATION - eStaticFeatureCount(), JCLPackage.Literals.OPERATION_STATEMENT__OPERATION, newOperation);
	}

	/**
	 * @generated
	 */
	public ParameterField getParameter() {
		return (ParameterField)eDynamicGet(JCLPackage.JOB_STATEMENT__PARAMETER - eStaticFeatureCount(), JCLPackage.Literals.JOB_STATEMENT__PARAMETER, true, true);
	}

	/**
	 * @generated
	 */
	public void setParameter(ParameterField newParameter) {
		eDynamicSet(JCLPackage.JOB_STATEMENT__PARAMETER - eStaticFeatureCount(), JCLPackage.Literals.JOB_STATEMENT__PARAMETER, newParameter);
	}

	/**
	 * @generated
	 */
	public CommentsField getComments() {
		return (CommentsField)eDynamicGet(JCLPackage.JOB_STATEMENT__COMMENTS - eStaticFeatureCount(), JCLPackage.Literals.JOB_STATEMENT__COMMENTS, true, true);
	}

	/**
	 * @generated
	 */
	public void setComments(CommentsField newComments) {
		eDynamicSet(JCLPackage.JOB_STATEMENT__COMMENTS - eStaticFeatureCount(), JCLPackage.Literals.JOB_STATEMENT__COMMENTS, newComments);
	}
}
