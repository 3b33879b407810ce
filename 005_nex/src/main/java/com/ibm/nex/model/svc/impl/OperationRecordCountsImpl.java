/*
 * Extends the inherited record counts with an operation name (ID 6) and a list of
 * EntityRecordCounts children (ID 7) that this object contains. The name setter notifies on
 * change. The child list is created on first access. The reflective methods handle IDs 6 and 7 and
 * pass other IDs to RecordCountsImpl.
 */
package com.ibm.nex.model.svc.impl;

import com.ibm.nex.model.svc.EntityRecordCounts;
import com.ibm.nex.model.svc.OperationRecordCounts;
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
 * The implementation of the model object OperationRecordCounts: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class OperationRecordCountsImpl extends RecordCountsImpl implements OperationRecordCounts {

	protected static final String OPERATION_NAME_EDEFAULT = null;

	protected String operationName = OPERATION_NAME_EDEFAULT;

	protected EList<EntityRecordCounts> entityCounts;

	protected OperationRecordCountsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SvcPackage.Literals.OPERATION_RECORD_COUNTS;
	}

	public String getOperationName() {
		return operationName;
	}

	public void setOperationName(String newOperationName) {
		String oldOperationName = operationName;
		operationName = newOperationName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldOperationName, operationName));
	}

	public EList<EntityRecordCounts> getEntityCounts() {
		if (entityCounts == null) {
			// An EObjectContainmentEList makes this object the container of each added element. An
			// element that already has a container is first removed from it.
			entityCounts = new EObjectContainmentEList<EntityRecordCounts>(EntityRecordCounts.class, this, 7);
		}
		return entityCounts;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 7:
				// Called when a contained child moves to another container. basicRemove takes it
				// out of the list without starting another inverse update.
				return ((InternalEList<?>)getEntityCounts()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getOperationName();
			case 7:
				return getEntityCounts();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				setOperationName((String)newValue);
				return;
			case 7:
				// Clearing detaches the old children before the new collection's elements are
				// added and take this object as their container.
				getEntityCounts().clear();
				getEntityCounts().addAll((Collection<? extends EntityRecordCounts>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				setOperationName(OPERATION_NAME_EDEFAULT);
				return;
			case 7:
				// Unsetting empties the list, which detaches every contained child.
				getEntityCounts().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				return OPERATION_NAME_EDEFAULT == null ? operationName != null : !OPERATION_NAME_EDEFAULT.equals(operationName);
			case 7:
				// Checks the field directly, so querying does not create the list. A null list and
				// an empty list both count as not set.
				return entityCounts != null && !entityCounts.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Only the operation name is printed. The entity counts list is left out.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (operationName: ");
		result.append(operationName);
		result.append(')');
		return result.toString();
	}

}
