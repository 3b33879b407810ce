package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.InsertOperation;
import com.ibm.nex.model.svc.SelectInsertOperation;
import com.ibm.nex.model.svc.SvcPackage;
import com.ibm.nex.model.svc.TransactionalOperation;

import java.math.BigInteger;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Select Insert Operation</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.svc.impl.SelectInsertOperationImpl#isLockTables <em>Lock Tables</em>}</li>
 *   <li>{@link com.ibm.nex.model.svc.impl.SelectInsertOperationImpl#getRecordCommitFrequency <em>Record Commit Frequency</em>}</li>
 *   <li>{@link com.ibm.nex.model.svc.impl.SelectInsertOperationImpl#getConstraintErrorLimit <em>Constraint Error Limit</em>}</li>
 * </ul>
 * </p>
 */
public class SelectInsertOperationImpl extends SelectOperationImpl implements SelectInsertOperation {
	/**
	 * The default value of the '{@link #isLockTables() <em>Lock Tables</em>}' attribute.
	 * @see #isLockTables()
	 */
	protected static final boolean LOCK_TABLES_EDEFAULT = false;
	/**
	 * The cached value of the '{@link #isLockTables() <em>Lock Tables</em>}' attribute.
	 * @see #isLockTables()
	 */
	protected boolean lockTables = LOCK_TABLES_EDEFAULT;
	/**
	 * The default value of the '{@link #getRecordCommitFrequency() <em>Record Commit Frequency</em>}' attribute.
	 * @see #getRecordCommitFrequency()
	 */
	protected static final BigInteger RECORD_COMMIT_FREQUENCY_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getRecordCommitFrequency() <em>Record Commit Frequency</em>}' attribute.
	 * @see #getRecordCommitFrequency()
	 */
	protected BigInteger recordCommitFrequency = RECORD_COMMIT_FREQUENCY_EDEFAULT;
	/**
	 * The default value of the '{@link #getConstraintErrorLimit() <em>Constraint Error Limit</em>}' attribute.
	 * @see #getConstraintErrorLimit()
	 */
	protected static final BigInteger CONSTRAINT_ERROR_LIMIT_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getConstraintErrorLimit() <em>Constraint Error Limit</em>}' attribute.
	 * @see #getConstraintErrorLimit()
	 */
	protected BigInteger constraintErrorLimit = CONSTRAINT_ERROR_LIMIT_EDEFAULT;

	/**
	 * Adds lockTables, recordCommitFrequency and constraintErrorLimit as features 18 to 20, after
	 * the 14 to 17 range used by SelectOperationImpl.
	 */
	protected SelectInsertOperationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.SELECT_INSERT_OPERATION;
	}

	@Override
	public boolean isLockTables() {
		return lockTables;
	}

	@Override
	public void setLockTables(boolean newLockTables) {
		boolean oldLockTables = lockTables;
		lockTables = newLockTables;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldLockTables, lockTables));
	}

	@Override
	public BigInteger getRecordCommitFrequency() {
		return recordCommitFrequency;
	}

	@Override
	public void setRecordCommitFrequency(BigInteger newRecordCommitFrequency) {
		BigInteger oldRecordCommitFrequency = recordCommitFrequency;
		recordCommitFrequency = newRecordCommitFrequency;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldRecordCommitFrequency, recordCommitFrequency));
	}

	@Override
	public BigInteger getConstraintErrorLimit() {
		return constraintErrorLimit;
	}

	@Override
	public void setConstraintErrorLimit(BigInteger newConstraintErrorLimit) {
		BigInteger oldConstraintErrorLimit = constraintErrorLimit;
		constraintErrorLimit = newConstraintErrorLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldConstraintErrorLimit, constraintErrorLimit));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 18:
				return isLockTables() ? Boolean.TRUE : Boolean.FALSE;
			case 19:
				return getRecordCommitFrequency();
			case 20:
				return getConstraintErrorLimit();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 18:
				// The Boolean is unboxed, so a null value fails here rather than being treated as
				// false.
				setLockTables((Boolean)newValue);
				return;
			case 19:
				setRecordCommitFrequency((BigInteger)newValue);
				return;
			case 20:
				setConstraintErrorLimit((BigInteger)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 18:
				setLockTables(LOCK_TABLES_EDEFAULT);
				return;
			case 19:
				setRecordCommitFrequency(RECORD_COMMIT_FREQUENCY_EDEFAULT);
				return;
			case 20:
				setConstraintErrorLimit(CONSTRAINT_ERROR_LIMIT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 18:
				// Because the default is false, setting lockTables to false reads as unset.
				return lockTables != LOCK_TABLES_EDEFAULT;
			case 19:
				// A null default means any non-null commit frequency counts as set, including
				// zero.
				return RECORD_COMMIT_FREQUENCY_EDEFAULT == null ? recordCommitFrequency != null : !RECORD_COMMIT_FREQUENCY_EDEFAULT.equals(recordCommitFrequency);
			case 20:
				return CONSTRAINT_ERROR_LIMIT_EDEFAULT == null ? constraintErrorLimit != null : !CONSTRAINT_ERROR_LIMIT_EDEFAULT.equals(constraintErrorLimit);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Maps this class's feature IDs to the feature IDs of the mixed-in
	 * InsertOperation and TransactionalOperation types.
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Under InsertOperation, lockTables is feature 14 there and 18 here; every other ID has no
		// counterpart and gets -1.
		if (baseClass == InsertOperation.class) {
			switch (derivedFeatureID) {
				case 18: return 14;
				default: return -1;
			}
		}
		// Under TransactionalOperation, recordCommitFrequency and constraintErrorLimit are
		// features 0 and 1 there.
		if (baseClass == TransactionalOperation.class) {
			switch (derivedFeatureID) {
				case 19: return 0;
				case 20: return 1;
				default: return -1;
			}
		}
		// Other types go to the superclass, which maps the features inherited from
		// SelectOperationImpl.
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * Maps feature IDs of the mixed-in InsertOperation and
	 * TransactionalOperation types back to this class's feature IDs.
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// This is the reverse of eBaseStructuralFeatureID; the two must change together or
		// reflective access through an interface reaches the wrong attribute.
		if (baseClass == InsertOperation.class) {
			switch (baseFeatureID) {
				case 14: return 18;
				default: return -1;
			}
		}
		if (baseClass == TransactionalOperation.class) {
			switch (baseFeatureID) {
				case 0: return 19;
				case 1: return 20;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// The superclass text comes first, so inherited attributes print before these three.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (lockTables: ");
		result.append(lockTables);
		result.append(", recordCommitFrequency: ");
		result.append(recordCommitFrequency);
		result.append(", constraintErrorLimit: ");
		result.append(constraintErrorLimit);
		result.append(')');
		return result.toString();
	}
} //SelectInsertOperationImpl
