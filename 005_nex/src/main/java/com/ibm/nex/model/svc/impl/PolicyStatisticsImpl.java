/*
 * Adds a binding name and a policy id, both strings defaulting to null, to the statistics kept by
 * its superclass. Its own features use IDs 3 and 4. Every reflective method handles those two IDs
 * and passes any other ID to the superclass, and toString appends the two values after the
 * superclass's text.
 */
package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.PolicyStatistics;
import com.ibm.nex.model.svc.SvcPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * The implementation of the model object PolicyStatistics: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class PolicyStatisticsImpl extends BaseStatisticsImpl implements PolicyStatistics {

	protected static final String BINDING_NAME_EDEFAULT = null;

	protected String bindingName = BINDING_NAME_EDEFAULT;

	protected static final String POLICY_ID_EDEFAULT = null;

	protected String policyId = POLICY_ID_EDEFAULT;

	protected PolicyStatisticsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.POLICY_STATISTICS;
	}

	public String getBindingName() {
		return bindingName;
	}

	/**
	 * Stores the name and notifies listeners with feature 3 even when the value is unchanged;
	 * setPolicyId does the same with feature 4.
	 */
	public void setBindingName(String newBindingName) {
		String oldBindingName = bindingName;
		bindingName = newBindingName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldBindingName, bindingName));
	}

	public String getPolicyId() {
		return policyId;
	}

	public void setPolicyId(String newPolicyId) {
		String oldPolicyId = policyId;
		policyId = newPolicyId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldPolicyId, policyId));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 3:
				return getBindingName();
			case 4:
				return getPolicyId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// Only IDs 3 and 4 are handled here; other IDs go to the superclass, so casts for its
		// features happen there.
		switch (featureID) {
			case 3:
				setBindingName((String)newValue);
				return;
			case 4:
				setPolicyId((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 3:
				setBindingName(BINDING_NAME_EDEFAULT);
				return;
			case 4:
				setPolicyId(POLICY_ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3:
				// The default is null, so any non-null name, empty included, counts as set.
				return BINDING_NAME_EDEFAULT == null ? bindingName != null : !BINDING_NAME_EDEFAULT.equals(bindingName);
			case 4:
				return POLICY_ID_EDEFAULT == null ? policyId != null : !POLICY_ID_EDEFAULT.equals(policyId);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, without the binding name and policy id.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (bindingName: ");
		result.append(bindingName);
		result.append(", policyId: ");
		result.append(policyId);
		result.append(')');
		return result.toString();
	}

}
