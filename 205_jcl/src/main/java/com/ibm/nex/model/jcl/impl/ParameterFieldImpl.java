package com.ibm.nex.model.jcl.impl;

import com.ibm.nex.model.jcl.JCLPackage;
import com.ibm.nex.model.jcl.KeywordParameter;
import com.ibm.nex.model.jcl.ParameterField;
import com.ibm.nex.model.jcl.PositionalParameter;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Parameter Field</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class ParameterFieldImpl extends FieldImpl implements ParameterField {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ParameterFieldImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return JCLPackage.Literals.PARAMETER_FIELD;
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<PositionalParameter> getPositionalParameters() {
		return (EList<PositionalParameter>)eDynamicGet(JCLPackage.PARAMETER_FIELD__POSITIONAL_PARAMETERS - eStaticFeatureCount(), JCLPackage.Literals.PARAMETER_FIELD__POSITIONAL_PARAMETERS, true, true);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<KeywordParameter> getKeywordParameters() {
		return (EList<KeywordParameter>)eDynamicGet(JCLPackage.PARAMETER_FIELD__KEYWORD_PARAMETERS - eStaticFeatureCount(), JCLPackage.Literals.PARAMETER_FIELD__KEYWORD_PARAMETERS, true, true);
	}
}
