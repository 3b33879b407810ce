/*
 * Groups selection criteria per table: an AndOrChoice tableOperator joins a contained list of
 * SelectionCriteriaTable children. The list is created lazily on the first getTables call and owns
 * its elements, so adding a table makes this object its container. Reflective access maps feature
 * 9 to the operator and 10 to the list. eInverseRemove keeps the list consistent when a child is
 * detached from its own side.
 */
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.AndOrChoice;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.SelectionCriteria;
import com.ibm.nex.model.oim.distributed.SelectionCriteriaTable;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;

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
 * The implementation of the model object SelectionCriteria: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class SelectionCriteriaImpl extends OIMObjectImpl implements SelectionCriteria {

	/**
	 * The default is the NULL literal, which eIsSet treats as unset.
	 */
	protected static final AndOrChoice TABLE_OPERATOR_EDEFAULT = AndOrChoice.NULL;

	protected AndOrChoice tableOperator = TABLE_OPERATOR_EDEFAULT;

	protected EList<SelectionCriteriaTable> tables;

	protected SelectionCriteriaImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.Literals.SELECTION_CRITERIA;
	}

	public AndOrChoice getTableOperator() {
		return tableOperator;
	}

	public void setTableOperator(AndOrChoice newTableOperator) {
		AndOrChoice oldTableOperator = tableOperator;
		tableOperator = newTableOperator == null ? TABLE_OPERATOR_EDEFAULT : newTableOperator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldTableOperator, tableOperator));
	}

	public EList<SelectionCriteriaTable> getTables() {
		if (tables == null) {
			// The list is created on first access, so untouched objects carry no list; 10 is the
			// feature ID it reports in its notifications and gives its children as their
			// containing feature.
			tables = new EObjectContainmentEList<SelectionCriteriaTable>(SelectionCriteriaTable.class, this, 10);
		}
		return tables;
	}

	/**
	 * Called when a contained table is moved or removed through its own side; basicRemove drops it
	 * from the list without calling back into the child.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 10:
				return ((InternalEList<?>)getTables()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getTableOperator();
			case 10:
				return getTables();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				setTableOperator((AndOrChoice)newValue);
				return;
			// Replaces the whole list: it is cleared first, then each element of the given
			// collection is added and becomes a child of this object.
			case 10:
				getTables().clear();
				getTables().addAll((Collection<? extends SelectionCriteriaTable>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				setTableOperator(TABLE_OPERATOR_EDEFAULT);
				return;
			case 10:
				getTables().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				return tableOperator != TABLE_OPERATOR_EDEFAULT;
			case 10:
				// Reads the field directly, so asking does not create the list; an empty list
				// counts as unset.
				return tables != null && !tables.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (tableOperator: ");
		result.append(tableOperator);
		result.append(')');
		return result.toString();
	}

}
