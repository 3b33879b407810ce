package com.ibm.nex.model.oef.impl;

import com.ibm.nex.model.oef.OEFPackage;
import com.ibm.nex.model.oef.Variable;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Variable</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class VariableImpl extends EObjectImpl implements Variable {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected VariableImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return OEFPackage.Literals.VARIABLE;
	}

	/**
	 * The features from this class on are held in the dynamic settings, so the static
	 * feature count is that of the superclass implementation.
	 * @generated
	 */
	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	/**
	 * @generated
	 */
	public String getName() {
		return (String)eDynamicGet(OEFPackage.VARIABLE__NAME - eStaticFeatureCount(), OEFPackage.Literals.VARIABLE__NAME, true, true);
	}

	/**
	 * @generated
	 */
	public void setName(String newName) {
		eDynamicSet(OEFPackage.VARIABLE__NAME - eStaticFeatureCount(), OEFPackage.Literals.VARIABLE__NAME, newName);
	}

	/**
	 * @generated
	 */
	public String getPrompt() {
		return (String)eDynamicGet(OEFPackage.VARIABLE__PROMPT - eStaticFeatureCount(), OEFPackage.Literals.VARIABLE__PROMPT, true, true);
	}

	/**
	 * @generated
	 */
	public void setPrompt(String newPrompt) {
		eDynamicSet(OEFPackage.VARIABLE__PROMPT - eStaticFeatureCount(), OEFPackage.Literals.VARIABLE__PROMPT, newPrompt);
	}

	/**
	 * @generated
	 */
	public String getDefaultValue() {
		return (String)eDynamicGet(OEFPackage.VARIABLE__DEFAULT_VALUE - eStaticFeatureCount(), OEFPackage.Literals.VARIABLE__DEFAULT_VALUE, true, true);
	}

	/**
	 * @generated
	 */
	public void setDefaultValue(String newDefaultValue) {
		eDynamicSet(OEFPackage.VARIABLE__DEFAULT_VALUE - eStaticFeatureCount(), OEFPackage.Literals.VARIABLE__DEFAULT_VALUE, newDefaultValue);
	}
}
