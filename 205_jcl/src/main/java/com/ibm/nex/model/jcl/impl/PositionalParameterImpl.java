package com.ibm.nex.model.jcl.impl;

import com.ibm.nex.model.jcl.JCLPackage;
import com.ibm.nex.model.jcl.PositionalParameter;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Positional Parameter</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class PositionalParameterImpl extends ParameterImpl implements PositionalParameter {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PositionalParameterImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return JCLPackage.Literals.POSITIONAL_PARAMETER;
	}

	/**
	 * @generated
	 */
	public String getValue() {
		return (String)eDynamicGet(JCLPackage.POSITIONAL_PARAMETER__VALUE - eStaticFeatureCount(), JCLPackage.Literals.POSITIONAL_PARAMETER__VALUE, true, true);
	}

	/**
	 * @generated
	 */
	public void setValue(String newValue) {
		eDynamicSet(JCLPackage.POSITIONAL_PARAMETER__VALUE - eStaticFeatureCount(), JCLPackage.Literals.POSITIONAL_PARAMETER__VALUE, newValue);
	}
}
