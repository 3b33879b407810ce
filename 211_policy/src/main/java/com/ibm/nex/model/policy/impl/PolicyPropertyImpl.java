package com.ibm.nex.model.policy.impl;

import com.ibm.nex.model.policy.BaseJavaType;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyPackage;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBinding;
import com.ibm.nex.model.policy.PropertyType;
import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Policy Property</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class PolicyPropertyImpl extends SQLObjectImpl implements PolicyProperty {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PolicyPropertyImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PolicyPackage.Literals.POLICY_PROPERTY;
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
		return (SQLObject)eDynamicGet(PolicyPackage.POLICY_PROPERTY__SQL_OBJECT - eStaticFeatureCount(), SQLSchemaPackage.Literals.OBJECT_EXTENSION__SQL_OBJECT, true, true);
	}

	public void setSQLObject(SQLObject newSQLObject) {
		eDynamicSet(PolicyPackage.POLICY_PROPERTY__SQL_OBJECT - eStaticFeatureCount(), SQLSchemaPackage.Literals.OBJECT_EXTENSION__SQL_OBJECT, newSQLObject);
	}

	/**
	 * @generated
	 */
	public String getId() {
		return (String)eDynamicGet(PolicyPackage.POLICY_PROPERTY__ID - eStaticFeatureCount(), PolicyPackage.Literals.POLICY_PROPERTY__ID, true, true);
	}

	/**
	 * @generated
	 */
	public void setId(String newId) {
		eDynamicSet(PolicyPackage.POLICY_PROPERTY__ID - eStaticFeatureCount(), PolicyPackage.Literals.POLICY_PROPERTY__ID, newId);
	}

	/**
	 * @generated
	 */
	public boolean isRequired() {
		return (Boolean)eDynamicGet(PolicyPackage.POLICY_PROPERTY__REQUIRED - eStaticFeatureCount(), PolicyPackage.Literals.POLICY_PROPERTY__REQUIRED, true, true);
	}

	/**
	 * @generated
	 */
	public void setRequired(boolean newRequired) {
		eDynamicSet(PolicyPackage.POLICY_PROPERTY__REQUIRED - eStaticFeatureCount(), PolicyPackage.Literals.POLICY_PROPERTY__REQUIRED, newRequired);
	}

	/**
	 * @generated
	 */
	public BaseJavaType getJavaType() {
		return (BaseJavaType)eDynamicGet(PolicyPackage.POLICY_PROPERTY__JAVA_TYPE - eStaticFeatureCount(), PolicyPackage.Literals.POLICY_PROPERTY__JAVA_TYPE, true, true);
	}

	/**
	 * @generated
	 */
	public void setJavaType(BaseJavaType newJavaType) {
		eDynamicSet(PolicyPackage.POLICY_PROPERTY__JAVA_TYPE - eStaticFeatureCount(), PolicyPackage.Literals.POLICY_PROPERTY__JAVA_TYPE, newJavaType);
	}

	/**
	 * @generated
	 */
	public PropertyType getPropertyType() {
		return (PropertyType)eDynamicGet(PolicyPackage.POLICY_PROPERTY__PROPERTY_TYPE - eStaticFeatureCount(), PolicyPackage.Literals.POLICY_PROPERTY__PROPERTY_TYPE, true, true);
	}

	/**
	 * @generated
	 */
	public void setPropertyType(PropertyType newPropertyType) {
		eDynamicSet(PolicyPackage.POLICY_PROPERTY__PROPERTY_TYPE - eStaticFeatureCount(), PolicyPackage.Literals.POLICY_PROPERTY__PROPERTY_TYPE, newPropertyType);
	}

	/**
	 * @generated
	 */
	public PropertyBinding getBinding() {
		return (PropertyBinding)eDynamicGet(PolicyPackage.POLICY_PROPERTY__BINDING - eStaticFeatureCount(), PolicyPackage.Literals.POLICY_PROPERTY__BINDING, true, true);
	}

	/**
	 * @generated
	 */
	public void setBinding(PropertyBinding newBinding) {
		eDynamicSet(PolicyPackage.POLICY_PROPERTY__BINDING - eStaticFeatureCount(), PolicyPackage.Literals.POLICY_PROPERTY__BINDING, newBinding);
	}

	/**
	 * @generated
	 */
	public Policy getPolicy() {
		return (Policy)eDynamicGet(PolicyPackage.POLICY_PROPERTY__POLICY - eStaticFeatureCount(), PolicyPackage.Literals.POLICY_PROPERTY__POLICY, true, true);
	}

	/**
	 * @generated
	 */
	public void setPolicy(Policy newPolicy) {
		eDynamicSet(PolicyPackage.POLICY_PROPERTY__POLICY - eStaticFeatureCount(), PolicyPackage.Literals.POLICY_PROPERTY__POLICY, newPolicy);
	}

	/**
	 * @generated
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == ObjectExtension.class) {
			switch (derivedFeatureID) {
				case PolicyPackage.POLICY_PROPERTY__SQL_OBJECT: return SQLSchemaPackage.OBJECT_EXTENSION__SQL_OBJECT;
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
				case SQLSchemaPackage.OBJECT_EXTENSION__SQL_OBJECT: return PolicyPackage.POLICY_PROPERTY__SQL_OBJECT;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}
}
