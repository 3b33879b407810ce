/*
 * Adds a trace URL string to the status fields of BaseStatusTypeImpl. It uses feature ID 0 in its
 * notifications and in the eGet, eSet, eUnset and eIsSet switches, and any other ID goes to the
 * superclass.
 */
package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.Failure;
import com.ibm.nex.model.svc.SvcPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * The implementation of the model object Failure: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class FailureImpl extends BaseStatusTypeImpl implements Failure {

	/**
	 * With a null default, eIsSet(0) is true exactly when the URL is non-null. eUnset(0) sets it
	 * back to null through the setter, which notifies listeners.
	 */
	protected static final String TRACE_URL_EDEFAULT = null;

	protected String traceURL = TRACE_URL_EDEFAULT;

	protected FailureImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.FAILURE;
	}

	public String getTraceURL() {
		return traceURL;
	}

	public void setTraceURL(String newTraceURL) {
		String oldTraceURL = traceURL;
		traceURL = newTraceURL;
		// The SET notification carries the previous and the new URL, and it is built only when a
		// listener is attached.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldTraceURL, traceURL));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getTraceURL();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setTraceURL((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setTraceURL(TRACE_URL_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return TRACE_URL_EDEFAULT == null ? traceURL != null : !TRACE_URL_EDEFAULT.equals(traceURL);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// Appends the URL to the superclass text, e.g. " (traceURL: null)" when none is set.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (traceURL: ");
		result.append(traceURL);
		result.append(')');
		return result.toString();
	}

}
