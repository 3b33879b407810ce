package com.ibm.nex.model.jcl.impl;

import com.ibm.nex.model.jcl.JCLPackage;
import com.ibm.nex.model.jcl.OperationField;
import com.ibm.nex.model.jcl.OperationStatement;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Operation Statement</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public abstract class OperationStatementImpl extends StatementImpl implements OperationStatement {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected OperationStatementImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return JCLPackage.Literals.OPERATION_STATEMENT;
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
	public OperationField getOperation() {
		return (OperationField)eDynamicGet(JCLPackage.OPERATION_STATEMENT__OPERATION - eStaticFeatureCount(), JCLPackage.Literals.OPERATION_STATEMENT__OPERATION, true, true);
	}

	/**
	 * @generated
	 */
	public void setOperation(OperationField newOperation) {
		eDynamicSet(JCLPackage.OPERATION_STATEMENT__OPERATION - eStaticFeatureCount(), JCLPackage.Literals.OPERATION_STATEMENT__OPERATION, newOperation);
	}
}
