package com.ibm.nex.model.rec.impl;

import com.ibm.nex.model.rec.ChangeRecord;
import com.ibm.nex.model.rec.ChangeType;
import com.ibm.nex.model.rec.RecPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Change Record</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class ChangeRecordImpl extends ReconcileRecordImpl implements ChangeRecord {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ChangeRecordImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return RecPackage.Literals.CHANGE_RECORD;
	}

	/**
	 * The features from this class on are held in the dynamic settings, so the static
	 * feature count is that of the superclass implementation.
	 * @generated
	 */
	@Override
	protected int eStaticFeatureCount() {
		return RecPackage.RECONCILE_RECORD_FEATURE_COUNT;
	}

	/**
	 * @generated
	 */
	public ChangeType getChangeType() {
		return (ChangeType)eDynamicGet(RecPackage.CHANGE_RECORD__CHANGE_TYPE - eStaticFeatureCount(), RecPackage.Literals.CHANGE_RECORD__CHANGE_TYPE, true, true);
	}

	/**
	 * @generated
	 */
	public void setChangeType(ChangeType newChangeType) {
		eDynamicSet(RecPackage.CHANGE_RECORD__CHANGE_TYPE - eStaticFeatureCount(), RecPackage.Literals.CHANGE_RECORD__CHANGE_TYPE, newChangeType);
	}
}
