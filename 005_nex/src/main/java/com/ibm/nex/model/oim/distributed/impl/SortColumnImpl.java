/*
 * Keeps the sort direction of one column as an AscendingDescendingChoice. It is exposed by a
 * notifying getter and setter and by reflective access under feature ID 9, and all other IDs go to
 * OIMObjectImpl.
 */
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.AscendingDescendingChoice;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.SortColumn;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * The implementation of the model object SortColumn: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class SortColumnImpl extends OIMObjectImpl implements SortColumn {

	/**
	 * The NULL literal is both the initial value and what eIsSet compares against, so an order of
	 * NULL reads as unset.
	 */
	protected static final AscendingDescendingChoice ORDER_EDEFAULT = AscendingDescendingChoice.NULL;

	protected AscendingDescendingChoice order = ORDER_EDEFAULT;

	protected SortColumnImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.Literals.SORT_COLUMN;
	}

	public AscendingDescendingChoice getOrder() {
		return order;
	}

	public void setOrder(AscendingDescendingChoice newOrder) {
		AscendingDescendingChoice oldOrder = order;
		// A null argument is replaced by the NULL literal, which keeps order non-null; the
		// notification still fires when the value is unchanged.
		order = newOrder == null ? ORDER_EDEFAULT : newOrder;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldOrder, order));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getOrder();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				setOrder((AscendingDescendingChoice)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				// Goes through setOrder, so unsetting notifies listeners with a SET from the old
				// order to NULL.
				setOrder(ORDER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				return order != ORDER_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited text; otherwise the order literal is appended in
		// parentheses.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (order: ");
		result.append(order);
		result.append(')');
		return result.toString();
	}

}
