/*
 * Holds per-policy counters: a policy name and two long counts, one for successes and one for
 * errors, both starting at 0. The code stores whatever it is given, so it neither adds to the
 * counts nor checks that they stay non-negative. Callers compute the totals and write them through
 * the setters, which notify attached listeners. Feature IDs 0 to 2 give reflective access to the
 * same three values.
 */
package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.PolicyCounts;
import com.ibm.nex.model.svc.SvcPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * The implementation of the model object PolicyCounts: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class PolicyCountsImpl extends EObjectImpl implements PolicyCounts {

	protected static final String POLICY_NAME_EDEFAULT = null;

	protected String policyName = POLICY_NAME_EDEFAULT;

	/**
	 * Both counters start at 0, which eIsSet treats as unset.
	 */
	protected static final long APPLY_SUCCESS_COUNT_EDEFAULT = 0;

	protected long applySuccessCount = APPLY_SUCCESS_COUNT_EDEFAULT;

	protected static final long APPLY_ERROR_COUNT_EDEFAULT = 0;

	protected long applyErrorCount = APPLY_ERROR_COUNT_EDEFAULT;

	protected PolicyCountsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.POLICY_COUNTS;
	}

	public String getPolicyName() {
		return policyName;
	}

	public void setPolicyName(String newPolicyName) {
		String oldPolicyName = policyName;
		policyName = newPolicyName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldPolicyName, policyName));
	}

	public long getApplySuccessCount() {
		return applySuccessCount;
	}

	/**
	 * Replaces the count rather than adding to it; to record one more success, a caller reads the
	 * count, adds one and sets the result, for example 4 becomes 5.
	 */
	public void setApplySuccessCount(long newApplySuccessCount) {
		long oldApplySuccessCount = applySuccessCount;
		applySuccessCount = newApplySuccessCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldApplySuccessCount, applySuccessCount));
	}

	public long getApplyErrorCount() {
		return applyErrorCount;
	}

	public void setApplyErrorCount(long newApplyErrorCount) {
		long oldApplyErrorCount = applyErrorCount;
		applyErrorCount = newApplyErrorCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldApplyErrorCount, applyErrorCount));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getPolicyName();
			case 1:
				// Returned boxed as a Long.
				return getApplySuccessCount();
			case 2:
				return getApplyErrorCount();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setPolicyName((String)newValue);
				return;
			case 1:
				// Expects a Long: an Integer throws ClassCastException, and null throws
				// NullPointerException on unboxing.
				setApplySuccessCount((Long)newValue);
				return;
			case 2:
				setApplyErrorCount((Long)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setPolicyName(POLICY_NAME_EDEFAULT);
				return;
			case 1:
				setApplySuccessCount(APPLY_SUCCESS_COUNT_EDEFAULT);
				return;
			case 2:
				setApplyErrorCount(APPLY_ERROR_COUNT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return POLICY_NAME_EDEFAULT == null ? policyName != null : !POLICY_NAME_EDEFAULT.equals(policyName);
			case 1:
				// A counter of 0 counts as unset, so a policy with no successes looks the same as
				// one never counted.
				return applySuccessCount != APPLY_SUCCESS_COUNT_EDEFAULT;
			case 2:
				return applyErrorCount != APPLY_ERROR_COUNT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (policyName: ");
		result.append(policyName);
		result.append(", applySuccessCount: ");
		result.append(applySuccessCount);
		result.append(", applyErrorCount: ");
		result.append(applyErrorCount);
		result.append(')');
		return result.toString();
	}

}
