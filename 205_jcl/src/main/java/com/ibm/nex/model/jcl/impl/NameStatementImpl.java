package com.ibm.nex.model.jcl.impl;

import com.ibm.nex.model.jcl.JCLPackage;
import com.ibm.nex.model.jcl.NameField;
import com.ibm.nex.model.jcl.NameStatement;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Name Statement</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class NameStatementImpl extends StatementImpl implements NameStatement {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected NameStatementImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return JCLPackage.Literals.NAME_STATEMENT;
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
	public NameField getName() {
		return (NameField)eDynamicGet(JCLPackage.NAME_STATEMENT__NAME - eStaticFeatureCount(), JCLPackage.Literals.NAME_STATEMENT__NAME, true, true);
	}

	/**
	 * @generated
	 */
	public void setName(NameField newName) {
		eDynamicSet(JCLPackage.NAME_STATEMENT__NAME - eStaticFeatureCount(), JCLPackage.Literals.NAME_STATEMENT__NAME, newName);
	}
}
