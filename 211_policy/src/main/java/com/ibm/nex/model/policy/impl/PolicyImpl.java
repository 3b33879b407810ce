package com.ibm.nex.model.policy.impl;

import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyPackage;
import com.ibm.nex.model.policy.PolicyProperty;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Policy</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class PolicyImpl extends SQLObjectImpl implements Policy {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PolicyImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PolicyPackage.Literals.POLICY;
	}

	/**
	 * The features from this class on are held in the dynamic settings, so the static
	 * feature count is that of the superclass implementation.
	 * @generated
	 */
	@Override
	protected int eStaticFeatureCount() {
		return SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT;
	}

	/**
	 * @generated
	 */
	public String getId() {
		return (String)eDynamicGet(PolicyPackage.POLICY__ID - eStaticFeatureCount(), PolicyPackage.Literals.POLICY__ID, true, true);
	}

	/**
	 * @generated
	 */
	public void setId(String newId) {
		eDynamicSet(PolicyPackage.POLICY__ID - eStaticFeatureCount(), PolicyPackage.Literals.POLICY__ID, newId);
	}

	/**
	 * @generated
	 */
	public String getType() {
		return (String)eDynamicGet(PolicyPackage.POLICY__TYPE - eStaticFeatureCount(), PolicyPackage.Literals.POLICY__TYPE, true, true);
	}

	/**
	 * @generated
	 */
	public void setType(String newType) {
		eDynamicSet(PolicyPackage.POLICY__TYPE - eStaticFeatureCount(), PolicyPackage.Literals.POLICY__TYPE, newType);
	}

	/**
	 * @generated
	 */
	public SQLObject getPolicyModel() {
		return (SQLObject)eDynamicGet(PolicyPackage.POLICY__POLICY_MODEL - eStaticFeatureCount(), PolicyPackage.Literals.POLICY__POLICY_MODEL, true, true);
	}

	/**
	 * @generated
	 */
	public void setPolicyModel(SQLObject newPolicyModel) {
		eDynamicSet(PolicyPackage.POLICY__POLICY_MODEL - eStaticFeatureCount(), PolicyPackage.Literals.POLICY__POLICY_MODEL, newPolicyModel);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<PolicyProperty> getInputProperties() {
		return (EList<PolicyProperty>)eDynamicGet(PolicyPackage.POLICY__INPUT_PROPERTIES - eStaticFeatureCount(), PolicyPackage.Literals.POLICY__INPUT_PROPERTIES, true, true);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<PolicyProperty> getOutputProperties() {
		return (EList<PolicyProperty>)eDynamicGet(PolicyPackage.POLICY__OUTPUT_PROPERTIES - eStaticFeatureCount(), PolicyPackage.Literals.POLICY__OUTPUT_PROPERTIES, true, true);
	}
}
