package com.ibm.nex.model.jcl.impl;

import com.ibm.nex.model.jcl.JCLPackage;
import com.ibm.nex.model.jcl.KeywordParameter;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Keyword Parameter</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class KeywordParameterImpl extends ParameterImpl implements KeywordParameter {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected KeywordParameterImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return JCLPackage.Literals.KEYWORD_PARAMETER;
	}

	/**
	 * @generated
	 */
	public String getKey() {
		return (String)eDynamicGet(JCLPackage.KEYWORD_PARAMETER__KEY - eStaticFeatureCount(), JCLPackage.Literals.KEYWORD_PARAMETER__KEY, true, true);
	}

	/**
	 * @generated
	 */
	public void setKey(String newKey) {
		eDynamicSet(JCLPackage.KEYWORD_PARAMETER__KEY - eStaticFeatureCount(), JCLPackage.Literals.KEYWORD_PARAMETER__KEY, newKey);
	}

	/**
	 * @generated
	 */
	public String getValue() {
		return (String)eDynamicGet(JCLPackage.KEYWORD_PARAMETER__VALUE - eStaticFeatureCount(), JCLPackage.Literals.KEYWORD_PARAMETER__VALUE, true, true);
	}

	/**
	 * @generated
	 */
	public void setValue(String newValue) {
		eDynamicSet(JCLPackage.KEYWORD_PARAMETER__VALUE - eStaticFeatureCount(), JCLPackage.Literals.KEYWORD_PARAMETER__VALUE, newValue);
	}
}
