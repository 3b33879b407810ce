package com.ibm.nex.model.rec.impl;

import com.ibm.nex.model.rec.ImpactRecord;
import com.ibm.nex.model.rec.LDMReconcileRecord;
import com.ibm.nex.model.rec.RecPackage;
import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>LDM Reconcile Record</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class LDMReconcileRecordImpl extends ReconcileRecordImpl implements LDMReconcileRecord {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected LDMReconcileRecordImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return RecPackage.Literals.LDM_RECONCILE_RECORD;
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

	public SQLObject getSQLObject() {
		return (SQLObject)eDynamicGet(RecPackage.LDM_RECONCILE_RECORD__SQL_OBJECT - eStaticFeatureCount(), SQLSchemaPackage.Literals.OBJECT_EXTENSION__SQL_OBJECT, true, true);
	}

	public void setSQLObject(SQLObject newSQLObject) {
		eDynamicSet(RecPackage.LDM_RECONCILE_RECORD__SQL_OBJECT - eStaticFeatureCount(), SQLSchemaPackage.Literals.OBJECT_EXTENSION__SQL_OBJECT, newSQLObject);
	}

	/**
	 * @generated
	 */
	public double getTimestamp() {
		return (Double)eDynamicGet(RecPackage.LDM_RECONCILE_RECORD__TIMESTAMP - eStaticFeatureCount(), RecPackage.Literals.LDM_RECONCILE_RECORD__TIMESTAMP, true, true);
	}

	/**
	 * @generated
	 */
	public void setTimestamp(double newTimestamp) {
		eDynamicSet(RecPackage.LDM_RECONCILE_RECORD__TIMESTAMP - eStaticFeatureCount(), RecPackage.Literals.LDM_RECONCILE_RECORD__TIMESTAMP, newTimestamp);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<ImpactRecord> getImpactRecords() {
		return (EList<ImpactRecord>)eDynamicGet(RecPackage.LDM_RECONCILE_RECORD__IMPACT_RECORDS - eStaticFeatureCount(), RecPackage.Literals.LDM_RECONCILE_RECORD__IMPACT_RECORDS, true, true);
	}

	/**
	 * @generated
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == ObjectExtension.class) {
			switch (derivedFeatureID) {
				case RecPackage.LDM_RECONCILE_RECORD__SQL_OBJECT: return SQLSchemaPackage.OBJECT_EXTENSION__SQL_OBJECT;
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
				case SQLSchemaPackage.OBJECT_EXTENSION__SQL_OBJECT: return RecPackage.LDM_RECONCILE_RECORD__SQL_OBJECT;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}
}
