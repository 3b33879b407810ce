package com.ibm.nex.model.jcl.impl;

import com.ibm.nex.model.jcl.JCLPackage;
import com.ibm.nex.model.jcl.OperationField;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Operation Field</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class OperationFieldImpl extends FieldImpl implements OperationField {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected OperationFieldImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return JCLPackage.Literals.OPERATION_FIELD;
	}

	/**
	 * @generated
	 */
	public String getOperation() {
		return (String)eDynamicGet(JCLPackage.OPERATION_FIELD__OPERATION - eStaticFeatureCount(), JCLPackage.Literals.OPERATION_FIELD__OPERATION, true, true);
	}

	/**
	 * @generated
	 */
	public void setOperation(String newOperation) {
		eDynamicSet(JCLPackage.OPERATION_FIELD__OPERATION - eStaticFeatureCount(), JCLPackage.Literals.OPERATION_FIELD__OPERATION, newOperation);
	}
}
