package com.ibm.nex.model.policy.impl;

import com.ibm.nex.model.policy.LookupPolicy;
import com.ibm.nex.model.policy.PolicyPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Lookup Policy</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class LookupPolicyImpl extends EObjectImpl implements LookupPolicy {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected LookupPolicyImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PolicyPackage.Literals.LOOKUP_POLICY;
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
	public SQLObject getAccessModel() {
		return (SQLObject)eDynamicGet(PolicyPackage.LOOKUP_POLICY__ACCESS_MODEL - eStaticFeatureCount(), PolicyPackage.Literals.LOOKUP_POLICY__ACCESS_MODEL, true, true);
	}

	/**
	 * @generated
	 */
	public void setAccessModel(SQLObject newAccessModel) {
		eDynamicSet(PolicyPackage.LOOKUP_POLICY__ACCESS_MODEL - eStaticFeatureCount(), PolicyPackage.Literals.LOOKUP_POLICY__ACCESS_MODEL, newAccessModel);
	}
}
