/*
 * Holds a single boolean feature, lockTables, added to the features inherited from
 * ServiceOperationImpl. The typed setter stores the value and, when listeners need it, fires a SET
 * notification under feature ID 14. The reflective eGet, eSet, eUnset and eIsSet methods send ID
 * 14 to those accessors and pass every other ID to the superclass.
 */
package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.InsertOperation;
import com.ibm.nex.model.svc.SvcPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * The implementation of the model object InsertOperation: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class InsertOperationImpl extends ServiceOperationImpl implements InsertOperation {

	protected static final boolean LOCK_TABLES_EDEFAULT = false;

	protected boolean lockTables = LOCK_TABLES_EDEFAULT;

	protected InsertOperationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.INSERT_OPERATION;
	}

	public boolean isLockTables() {
		return lockTables;
	}

	/**
	 * Reads the old value before assigning so the notification can carry both values. The
	 * notification object is built only when eNotificationRequired() says some adapter is
	 * listening.
	 */
	public void setLockTables(boolean newLockTables) {
		boolean oldLockTables = lockTables;
		lockTables = newLockTables;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldLockTables, lockTables));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 14:
				return isLockTables();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 14:
				// The cast unboxes the Boolean, so a null newValue throws NullPointerException
				// rather than storing false.
				setLockTables((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 14:
				setLockTables(LOCK_TABLES_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 14:
				// The default is false, so this is true only when lockTables is true. An explicit
				// setLockTables(false) reads back as not set.
				return lockTables != LOCK_TABLES_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy has not been loaded yet, so it gets only the superclass text, without the
		// lockTables value.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (lockTables: ");
		result.append(lockTables);
		result.append(')');
		return result.toString();
	}

}
