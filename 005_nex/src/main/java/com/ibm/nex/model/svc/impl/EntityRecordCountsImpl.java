/*
 * Holds record counts for a pair of entities, adding a source entity name, a target entity name
 * and a list of owned policy count objects to the fields RecordCountsImpl supplies. The setters
 * notify listeners under feature IDs 6 and 7 and the list under 8. The reflective eGet, eSet,
 * eUnset and eIsSet switch on those IDs and pass all others to the superclass.
 */
package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.EntityRecordCounts;
import com.ibm.nex.model.svc.PolicyCounts;
import com.ibm.nex.model.svc.SvcPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * The implementation of the model object EntityRecordCounts: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class EntityRecordCountsImpl extends RecordCountsImpl implements EntityRecordCounts {

	/**
	 * Both name defaults are null, so a name counts as set whenever it is non-null.
	 */
	protected static final String SOURCE_ENTITY_NAME_EDEFAULT = null;

	protected String sourceEntityName = SOURCE_ENTITY_NAME_EDEFAULT;

	protected static final String TARGET_ENTITY_NAME_EDEFAULT = null;

	protected String targetEntityName = TARGET_ENTITY_NAME_EDEFAULT;

	/**
	 * Owns its entries: adding a PolicyCounts makes this object its container. The list is created
	 * lazily by getPolicyCounts.
	 */
	protected EList<PolicyCounts> policyCounts;

	protected EntityRecordCountsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.ENTITY_RECORD_COUNTS;
	}

	public String getSourceEntityName() {
		return sourceEntityName;
	}

	public void setSourceEntityName(String newSourceEntityName) {
		String oldSourceEntityName = sourceEntityName;
		sourceEntityName = newSourceEntityName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldSourceEntityName, sourceEntityName));
	}

	public String getTargetEntityName() {
		return targetEntityName;
	}

	public void setTargetEntityName(String newTargetEntityName) {
		String oldTargetEntityName = targetEntityName;
		targetEntityName = newTargetEntityName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldTargetEntityName, targetEntityName));
	}

	public EList<PolicyCounts> getPolicyCounts() {
		if (policyCounts == null) {
			// An EObjectContainmentEList takes an added child out of any earlier container first,
			// so each entry belongs to at most one list.
			policyCounts = new EObjectContainmentEList<PolicyCounts>(PolicyCounts.class, this, 8);
		}
		return policyCounts;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 8:
				return ((InternalEList<?>)getPolicyCounts()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getSourceEntityName();
			case 7:
				return getTargetEntityName();
			case 8:
				return getPolicyCounts();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				setSourceEntityName((String)newValue);
				return;
			case 7:
				setTargetEntityName((String)newValue);
				return;
			case 8:
				// Clearing first detaches every current entry, then addAll takes ownership of each
				// new one; setting [p1] on a list holding [p2] leaves only p1 in the list and p2
				// with no container.
				getPolicyCounts().clear();
				getPolicyCounts().addAll((Collection<? extends PolicyCounts>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				setSourceEntityName(SOURCE_ENTITY_NAME_EDEFAULT);
				return;
			case 7:
				setTargetEntityName(TARGET_ENTITY_NAME_EDEFAULT);
				return;
			case 8:
				getPolicyCounts().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				return SOURCE_ENTITY_NAME_EDEFAULT == null ? sourceEntityName != null : !SOURCE_ENTITY_NAME_EDEFAULT.equals(sourceEntityName);
			case 7:
				return TARGET_ENTITY_NAME_EDEFAULT == null ? targetEntityName != null : !TARGET_ENTITY_NAME_EDEFAULT.equals(targetEntityName);
			case 8:
				// Tests the field so that checking does not create the list; an empty list counts
				// as unset.
				return policyCounts != null && !policyCounts.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// Only the two names are appended, e.g. " (sourceEntityName: A, targetEntityName: null)";
		// the policy counts are left out.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (sourceEntityName: ");
		result.append(sourceEntityName);
		result.append(", targetEntityName: ");
		result.append(targetEntityName);
		result.append(')');
		return result.toString();
	}

}
