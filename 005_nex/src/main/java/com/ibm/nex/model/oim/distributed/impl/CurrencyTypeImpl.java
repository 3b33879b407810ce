/*
 * Holds two independent strings, a database code and a currency code, for a currency type object,
 * both defaulting to null. Each setter raises a SET notification. The reflective methods map
 * feature ID 9 to the database code and 10 to the currency code, deferring any other ID to the
 * superclass.
 */
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.distributed.CurrencyType;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * The implementation of the model object CurrencyType: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class CurrencyTypeImpl extends OIMObjectImpl implements CurrencyType {

	protected static final String DATABASE_CODE_EDEFAULT = null;

	protected String databaseCode = DATABASE_CODE_EDEFAULT;

	protected static final String CURRENCY_CODE_EDEFAULT = null;

	protected String currencyCode = CURRENCY_CODE_EDEFAULT;

	protected CurrencyTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.Literals.CURRENCY_TYPE;
	}

	public String getDatabaseCode() {
		return databaseCode;
	}

	public void setDatabaseCode(String newDatabaseCode) {
		String oldDatabaseCode = databaseCode;
		// Each setter records the old value first so the notification can report the change from
		// old to new.
		databaseCode = newDatabaseCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldDatabaseCode, databaseCode));
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String newCurrencyCode) {
		String oldCurrencyCode = currencyCode;
		currencyCode = newCurrencyCode;
		// Feature ID 10 here must agree with the case labels in eGet, eSet, eUnset and eIsSet, or
		// reflective callers and listeners would attribute the change to the wrong field.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldCurrencyCode, currencyCode));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getDatabaseCode();
			case 10:
				return getCurrencyCode();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				// The incoming Object is cast to String; a value of any other type raises
				// ClassCastException.
				setDatabaseCode((String)newValue);
				return;
			case 10:
				setCurrencyCode((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				// Unset goes through the setters, so it notifies like any other change.
				setDatabaseCode(DATABASE_CODE_EDEFAULT);
				return;
			case 10:
				setCurrencyCode(CURRENCY_CODE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				// Each code counts as set exactly when it is non-null, since both defaults are
				// null.
				return DATABASE_CODE_EDEFAULT == null ? databaseCode != null : !DATABASE_CODE_EDEFAULT.equals(databaseCode);
			case 10:
				return CURRENCY_CODE_EDEFAULT == null ? currencyCode != null : !CURRENCY_CODE_EDEFAULT.equals(currencyCode);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// Example output: the superclass text followed by " (databaseCode: X, currencyCode: null)"
		// when only the database code was assigned.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (databaseCode: ");
		result.append(databaseCode);
		result.append(", currencyCode: ");
		result.append(currencyCode);
		result.append(')');
		return result.toString();
	}

}
