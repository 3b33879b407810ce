/*
 * Holds one optional String feature, the long name, as an EMF model object. The typed getter and
 * setter are the direct path. The reflective eGet, eSet, eUnset and eIsSet methods map the feature
 * ID onto that same field and hand any other ID to OIMObjectImpl, so both paths read and write one
 * value.
 */
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.distributed.CalendarMonthNameData;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Calendar Month Name
 * Data</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.CalendarMonthNameDataImpl#getLongName <em>Long Name</em>}</li>
 * </ul>
 * </p>
 */
public class CalendarMonthNameDataImpl extends OIMObjectImpl implements
		CalendarMonthNameData {
	/**
	 * The default value of the '{@link #getLongName() <em>Long Name</em>}'
	 * attribute.
	 * 
	 * @see #getLongName()
	 */
	protected static final String LONG_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLongName() <em>Long Name</em>}'
	 * attribute.
	 * 
	 * @see #getLongName()
	 */
	protected String longName = LONG_NAME_EDEFAULT;

	/**
	 * Protected, so instances come from the package factory rather than direct construction.
	 */
	protected CalendarMonthNameDataImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.eINSTANCE.getCalendarMonthNameData();
	}

	@Override
	public String getLongName() {
		return longName;
	}

	@Override
	public void setLongName(String newLongName) {
		String oldLongName = longName;
		// Stores the value as given, so null is kept as null, and then notifies only when some
		// adapter is listening.
		longName = newLongName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					DistributedPackage.CALENDAR_MONTH_NAME_DATA__LONG_NAME,
					oldLongName, longName));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DistributedPackage.CALENDAR_MONTH_NAME_DATA__LONG_NAME:
			return getLongName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case DistributedPackage.CALENDAR_MONTH_NAME_DATA__LONG_NAME:
			// A value that is not a String fails the cast with a ClassCastException before the
			// field changes.
			setLongName((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case DistributedPackage.CALENDAR_MONTH_NAME_DATA__LONG_NAME:
			// Unsetting routes through the setter, so listeners get a SET notification from the
			// old name to null.
			setLongName(LONG_NAME_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case DistributedPackage.CALENDAR_MONTH_NAME_DATA__LONG_NAME:
			// Since the default is null, any non-null name counts as set, an empty string
			// included.
			return LONG_NAME_EDEFAULT == null ? longName != null
					: !LONG_NAME_EDEFAULT.equals(longName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass text, because its attributes are not loaded.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (longName: ");
		result.append(longName);
		result.append(')');
		return result.toString();
	}

} // CalendarMonthNameDataImpl
