/*
 * Holds one int feature, the threshold, on top of the base OIM object. It exposes the value
 * through a typed getter and setter and through EMF's reflective eGet, eSet, eUnset and eIsSet,
 * which send feature ID 9 to those accessors and pass every other ID to OIMObjectImpl. Reflective
 * writes and resets both go through setThreshold, so they raise the same change notification as a
 * direct call.
 */
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.TableThreshold;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * The implementation of the model object TableThreshold: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class TableThresholdImpl extends OIMObjectImpl implements TableThreshold {

	protected static final int THRESHOLD_EDEFAULT = 0;

	protected int threshold = THRESHOLD_EDEFAULT;

	protected TableThresholdImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.Literals.TABLE_THRESHOLD;
	}

	public int getThreshold() {
		return threshold;
	}

	public void setThreshold(int newThreshold) {
		int oldThreshold = threshold;
		threshold = newThreshold;
		// A notification is built only when adapters are listening. It carries the old value,
		// captured before the assignment. It goes out even when the new value equals the old one.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldThreshold, threshold));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getThreshold();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				// The cast unboxes an Integer, so a null value throws NullPointerException.
				setThreshold((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				setThreshold(THRESHOLD_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				// The default is 0, so after an explicit setThreshold(0) the feature reads as
				// unset: a threshold of 5 gives true, and 0 gives false.
				return threshold != THRESHOLD_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (threshold: ");
		result.append(threshold);
		result.append(')');
		return result.toString();
	}

}
