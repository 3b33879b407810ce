package com.ibm.nex.model.rec.impl;

import com.ibm.nex.model.rec.ChangeRecord;
import com.ibm.nex.model.rec.ImpactRecord;
import com.ibm.nex.model.rec.RecPackage;
import com.ibm.nex.model.rec.ReconcileActionStatus;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Impact Record</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class ImpactRecordImpl extends ReconcileRecordImpl implements ImpactRecord {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ImpactRecordImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return RecPackage.Literals.IMPACT_RECORD;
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
	public ReconcileActionStatus getActonStatus() {
		return (ReconcileActionStatus)eDynamicGet(RecPackage.IMPACT_RECORD__ACTON_STATUS - eStaticFeatureCount(), RecPackage.Literals.IMPACT_RECORD__ACTON_STATUS, true, true);
	}

	/**
	 * @generated
	 */
	public void setActonStatus(ReconcileActionStatus newActonStatus) {
		eDynamicSet(RecPackage.IMPACT_RECORD__ACTON_STATUS - eStaticFeatureCount(), RecPackage.Literals.IMPACT_RECORD__ACTON_STATUS, newActonStatus);
	}

	/**
	 * @generated
	 */
	public boolean isIsFixRequired() {
		return (Boolean)eDynamicGet(RecPackage.IMPACT_RECORD__IS_FIX_REQUIRED - eStaticFeatureCount(), RecPackage.Literals.IMPACT_RECORD__IS_FIX_REQUIRED, true, true);
	}

	/**
	 * @generated
	 */
	public void setIsFixRequired(boolean newIsFixRequired) {
		eDynamicSet(RecPackage.IMPACT_RECORD__IS_FIX_REQUIRED - eStaticFeatureCount(), RecPackage.Literals.IMPACT_RECORD__IS_FIX_REQUIRED, newIsFixRequired);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<ChangeRecord> getChanges() {
		return (EList<ChangeRecord>)eDynamicGet(RecPackage.IMPACT_RECORD__CHANGES - eStaticFeatureCount(), RecPackage.Literals.IMPACT_RECORD__CHANGES, true, true);
	}
}
