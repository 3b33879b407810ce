package com.ibm.nex.model.policy.impl;

import com.ibm.nex.model.policy.PolicyPackage;
import com.ibm.nex.model.policy.PropertyBinding;
import com.ibm.nex.model.policy.PropertyBindingType;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Property Binding</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public abstract class PropertyBindingImpl extends SQLObjectImpl implements PropertyBinding {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PropertyBindingImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PolicyPackage.Literals.PROPERTY_BINDING;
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
	public PropertyBindingType getBindingType() {
		return (PropertyBindingType)eDynamicGet(PolicyPackage.PROPERTY_BINDING__BINDING_TYPE - eStaticFeatureCount(), PolicyPackage.Literals.PROPERTY_BINDING__BINDING_TYPE, true, true);
	}

	/**
	 * @generated
	 */
	public void setBindingType(PropertyBindingType newBindingType) {
		eDynamicSet(PolicyPackage.PROPERTY_BINDING__BINDING_TYPE - eStaticFeatureCount(), PolicyPackage.Literals.PROPERTY_BINDING__BINDING_TYPE, newBindingType);
	}
}
