package com.ibm.nex.model.jcl.impl;

import com.ibm.nex.model.jcl.CommentsField;
import com.ibm.nex.model.jcl.EXECStatement;
import com.ibm.nex.model.jcl.JCLPackage;
import com.ibm.nex.model.jcl.ParameterStatement;
import com.ibm.nex.model.jcl.NameField;
import com.ibm.nex.model.jcl.ParameterField;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>EXEC Statement</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class EXECStatementImpl extends OperationStatementImpl implements EXECStatement {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EXECStatementImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return JCLPackage.Literals.EXEC_STATEMENT;
	}

	/**
	 * @generated
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == ParameterStatement.class) {
			switch (baseFeatureID) {
				case JCLPackage.PARAMETER_STATEMENT__PARAMETER: return JCLPackage.EXEC_STATEMENT__PARAMETER;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * @generated
	 */
	public ParameterField getParameter() {
		return (ParameterField)eDynamicGet(JCLPackage.EXEC_STATEMENT__PARAMETER - eStaticFeatureCount(), JCLPackage.Literals.PARAMETER_STATEMENT__PARAMETER, true, true);
	}

	/**
	 * @generated
	 */
	public void setParameter(ParameterField newParameter) {
		eDynamicSet(JCLPackage.EXEC_STATEMENT__PARAMETER - eStaticFeatureCount(), JCLPackage.Literals.PARAMETER_STATEMENT__PARAMETER, newParameter);
	}

	/**
	 * @generated
	 */
	public NameField getName() {
		return (NameField)eDynamicGet(JCLPackage.EXEC_STATEMENT__NAME - eStaticFeatureCount(), JCLPackage.Literals.EXEC_STATEMENT__NAME, true, true);
	}

	/**
	 * @generated
	 */
	public void setName(NameField newName) {
		eDynamicSet(JCLPackage.EXEC_STATEMENT__NAME - eStaticFeatureCount(), JCLPackage.Literals.EXEC_STATEMENT__NAME, newName);
	}

	/**
	 * @generated
	 */
	public CommentsField getComments() {
		return (CommentsField)eDynamicGet(JCLPackage.EXEC_STATEMENT__COMMENTS - eStaticFeatureCount(), JCLPackage.Literals.EXEC_STATEMENT__COMMENTS, true, true);
	}

	/**
	 * @generated
	 */
	public void setComments(CommentsField newComments) {
		eDynamicSet(JCLPackage.EXEC_STATEMENT__COMMENTS - eStaticFeatureCount(), JCLPackage.Literals.EXEC_STATEMENT__COMMENTS, newComments);
	}
}
