/*
 * Holds three long values for a run: a count of items processed and start and end times. Each
 * defaults to 0, and each change is announced to listeners with its old and new value. Reflective
 * access routes IDs 0 to 2 to the typed methods and passes the values as boxed Long objects.
 * Nothing ties the three together, so an end time may be set before the start time.
 */
package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.BaseStatistics;
import com.ibm.nex.model.svc.SvcPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * The implementation of the model object BaseStatistics: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class BaseStatisticsImpl extends EObjectImpl implements BaseStatistics {

	protected static final long NUMBER_PROCESSED_EDEFAULT = 0;

	protected long numberProcessed = NUMBER_PROCESSED_EDEFAULT;

	protected static final long START_TIME_EDEFAULT = 0;

	protected long startTime = START_TIME_EDEFAULT;

	protected static final long END_TIME_EDEFAULT = 0;

	protected long endTime = END_TIME_EDEFAULT;

	protected BaseStatisticsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.BASE_STATISTICS;
	}

	public long getNumberProcessed() {
		return numberProcessed;
	}

	public void setNumberProcessed(long newNumberProcessed) {
		long oldNumberProcessed = numberProcessed;
		numberProcessed = newNumberProcessed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldNumberProcessed, numberProcessed));
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long newStartTime) {
		long oldStartTime = startTime;
		startTime = newStartTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldStartTime, startTime));
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long newEndTime) {
		long oldEndTime = endTime;
		endTime = newEndTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldEndTime, endTime));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getNumberProcessed();
			case 1:
				return getStartTime();
			case 2:
				return getEndTime();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// Unboxes newValue, so eSet needs a Long: null fails with a NullPointerException
				// and an Integer with a ClassCastException, and the field is left unchanged.
				setNumberProcessed((Long)newValue);
				return;
			case 1:
				setStartTime((Long)newValue);
				return;
			case 2:
				setEndTime((Long)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Unsetting writes 0 through the setter, so listeners still get a SET notification
				// from the old value to 0.
				setNumberProcessed(NUMBER_PROCESSED_EDEFAULT);
				return;
			case 1:
				setStartTime(START_TIME_EDEFAULT);
				return;
			case 2:
				setEndTime(END_TIME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// A stored 0 counts as unset, so a counter that is really at zero cannot be told
				// apart from one never set.
				return numberProcessed != NUMBER_PROCESSED_EDEFAULT;
			case 1:
				return startTime != START_TIME_EDEFAULT;
			case 2:
				return endTime != END_TIME_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// Example: 42 processed, start 1000 and end 2500 give the base text plus "
		// (numberProcessed: 42, startTime: 1000, endTime: 2500)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (numberProcessed: ");
		result.append(numberProcessed);
		result.append(", startTime: ");
		result.append(startTime);
		result.append(", endTime: ");
		result.append(endTime);
		result.append(')');
		return result.toString();
	}

}
