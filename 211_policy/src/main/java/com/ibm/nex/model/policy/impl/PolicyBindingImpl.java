package com.ibm.nex.model.policy.impl;

import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyPackage;
import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Policy Binding</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class PolicyBindingImpl extends SQLObjectImpl implements PolicyBinding {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PolicyBindingImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PolicyPackage.Literals.POLICY_BINDING;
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

	public SQLObject getSQLObject() {
		return (SQLObject)eDynamicGet(PolicyPackage.POLICY_BINDING__SQL_OBJECT - eStaticFeatureCount(), SQLSchemaPackage.Literals.OBJECT_EXTENSION__SQL_OBJECT, true, true);
	}

	public void setSQLObject(SQLObject newSQLObject) {
		eDynamicSet(PolicyPackage.POLICY_BINDING__SQL_OBJECT - eStaticFeatureCount(), SQLSchemaPackage.Literals.OBJECT_EXTENSION__SQL_OBJECT, newSQLObject);
	}

	/**
	 * @generated
	 */
	public Policy getPolicy() {
		return (Policy)eDynamicGet(PolicyPackage.POLICY_BINDING__POLICY - eStaticFeatureCount(), PolicyPackage.Literals.POLICY_BINDING__POLICY, true, true);
	}

	/**
	 * @generated
	 */
	public void setPolicy(Policy newPolicy) {
		eDynamicSet(PolicyPackage.POLICY_BINDING__POLICY - eStaticFeatureCount(), PolicyPackage.Literals.POLICY_BINDING__POLICY, newPolicy);
	}

	/**
	 * @generated
	 */
	public int getBindingOrder() {
		return (Integer)eDynamicGet(PolicyPackage.POLICY_BINDING__BINDING_ORDER - eStaticFeatureCount(), PolicyPackage.Literals.POLICY_BINDING__BINDING_ORDER, true, true);
	}

	/**
	 * @generated
	 */
	public void setBindingOrder(int newBindingOrder) {
		eDynamicSet(PolicyPackage.POLICY_BINDING__BINDING_ORDER - eStaticFeatureCount(), PolicyPackage.Literals.POLICY_BINDING__BINDING_ORDER, newBindingOrder);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<String> getPolicyTargets() {
		return (EList<String>)eDynamicGet(PolicyPackage.POLICY_BINDING__POLICY_TARGETS - eStaticFeatureCount(), PolicyPackage.Literals.POLICY_BINDING__POLICY_TARGETS, true, true);
	}

	/**
	 * @generated
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == ObjectExtension.class) {
			switch (derivedFeatureID) {
				case PolicyPackage.POLICY_BINDING__SQL_OBJECT: return SQLSchemaPackage.OBJECT_EXTENSION__SQL_OBJECT;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * @generated
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == ObjectExtension.class) {
			switch (baseFeatureID) {
				case SQLSchemaPackage.OBJECT_EXTENSION__SQL_OBJECT: return PolicyPackage.POLICY_BINDING__SQL_OBJECT;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}
}
