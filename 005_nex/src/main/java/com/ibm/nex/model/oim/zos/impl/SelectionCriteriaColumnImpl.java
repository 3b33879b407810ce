/*
 * Holds an operator string and a predicate string on top of OIMObjectImpl, both defaulting to
 * null. Typed accessors and EMF's reflective eGet, eSet, eUnset and eIsSet share feature IDs 9 for
 * the operator and 10 for the predicate, and any other ID goes to the superclass. Setters store
 * the value and then send a SET notification carrying the old and new value when listeners need
 * it.
 */
package com.ibm.nex.model.oim.zos.impl;

import com.ibm.nex.model.oim.impl.OIMObjectImpl;
import com.ibm.nex.model.oim.zos.SelectionCriteriaColumn;
import com.ibm.nex.model.oim.zos.ZosPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * The implementation of the model object SelectionCriteriaColumn: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class SelectionCriteriaColumnImpl extends OIMObjectImpl implements SelectionCriteriaColumn {

	/**
	 * Null defaults make "set" mean non-null for both features; eUnset restores them.
	 */
	protected static final String OPERATOR_EDEFAULT = null;

	protected String operator = OPERATOR_EDEFAULT;

	protected static final String PREDICATE_EDEFAULT = null;

	protected String predicate = PREDICATE_EDEFAULT;

	protected SelectionCriteriaColumnImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ZosPackage.Literals.SELECTION_CRITERIA_COLUMN;
	}

	public String getOperator() {
		return operator;
	}

	/**
	 * No check is made on the operator text, and nothing compares it with the old value, so
	 * repeating a value still sends a notification with ID 9.
	 */
	public void setOperator(String newOperator) {
		String oldOperator = operator;
		operator = newOperator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldOperator, operator));
	}

	public String getPredicate() {
		return predicate;
	}

	/**
	 * Notifies under ID 10, the same ID the reflective switches use for the predicate; changing
	 * one without the other would misroute reflective access.
	 */
	public void setPredicate(String newPredicate) {
		String oldPredicate = predicate;
		predicate = newPredicate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldPredicate, predicate));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getOperator();
			case 10:
				return getPredicate();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// The String cast makes a non-String value throw ClassCastException; null is stored as is
		// and leaves the feature unset.
		switch (featureID) {
			case 9:
				setOperator((String)newValue);
				return;
			case 10:
				setPredicate((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				setOperator(OPERATOR_EDEFAULT);
				return;
			case 10:
				setPredicate(PREDICATE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				// Because the default is null, this is operator != null: true after
				// setOperator("="), false after eUnset(9).
				return OPERATOR_EDEFAULT == null ? operator != null : !OPERATOR_EDEFAULT.equals(operator);
			case 10:
				return PREDICATE_EDEFAULT == null ? predicate != null : !PREDICATE_EDEFAULT.equals(predicate);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy returns only the inherited string; otherwise the output ends like " (operator:
		// =, predicate: null)", with null fields printed as "null".
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (operator: ");
		result.append(operator);
		result.append(", predicate: ");
		result.append(predicate);
		result.append(')');
		return result.toString();
	}

}
