/*
 * Describes the criteria for one table: an AndOrChoice predicateOperator, a whereClause string and
 * a lazily created list that owns its SelectionCriteriaColumn children. Typed setters notify
 * listeners with the old and new values. The reflective switches map feature 9 to the operator, 10
 * to the where clause and 11 to the column list, and pass other IDs to OIMObjectImpl.
 * eInverseRemove handles feature 11 here because the column list is the only feature in this class
 * that contains objects.
 */
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.AndOrChoice;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.SelectionCriteriaColumn;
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
 * The implementation of the model object SelectionCriteriaTable: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class SelectionCriteriaTableImpl extends OIMObjectImpl implements SelectionCriteriaTable {

	/**
	 * The default is the NULL literal; setPredicateOperator maps a null argument to it.
	 */
	protected static final AndOrChoice PREDICATE_OPERATOR_EDEFAULT = AndOrChoice.NULL;

	protected AndOrChoice predicateOperator = PREDICATE_OPERATOR_EDEFAULT;

	protected static final String WHERE_CLAUSE_EDEFAULT = null;

	protected String whereClause = WHERE_CLAUSE_EDEFAULT;

	protected EList<SelectionCriteriaColumn> columns;

	protected SelectionCriteriaTableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.Literals.SELECTION_CRITERIA_TABLE;
	}

	public AndOrChoice getPredicateOperator() {
		return predicateOperator;
	}

	public void setPredicateOperator(AndOrChoice newPredicateOperator) {
		AndOrChoice oldPredicateOperator = predicateOperator;
		// For example, setPredicateOperator(null) stores AndOrChoice.NULL, and eIsSet(9) then
		// reports false.
		predicateOperator = newPredicateOperator == null ? PREDICATE_OPERATOR_EDEFAULT : newPredicateOperator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldPredicateOperator, predicateOperator));
	}

	public String getWhereClause() {
		return whereClause;
	}

	public void setWhereClause(String newWhereClause) {
		String oldWhereClause = whereClause;
		// The clause is stored verbatim; nothing here parses it or checks it against the columns
		// list.
		whereClause = newWhereClause;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldWhereClause, whereClause));
	}

	public EList<SelectionCriteriaColumn> getColumns() {
		if (columns == null) {
			// The list is created lazily with feature ID 11, which must equal the ID used in eGet,
			// eSet, eUnset, eIsSet and eInverseRemove so that notifications and container lookups
			// agree.
			columns = new EObjectContainmentEList<SelectionCriteriaColumn>(SelectionCriteriaColumn.class, this, 11);
		}
		return columns;
	}

	/**
	 * Invoked when a contained column leaves through its own side; it is removed from the list
	 * without a further callback to that column.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 11:
				return ((InternalEList<?>)getColumns()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getPredicateOperator();
			case 10:
				return getWhereClause();
			case 11:
				return getColumns();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				setPredicateOperator((AndOrChoice)newValue);
				return;
			case 10:
				setWhereClause((String)newValue);
				return;
			// Replaces the column list: the old children are removed first, then each element of
			// the given collection is added and contained here.
			case 11:
				getColumns().clear();
				getColumns().addAll((Collection<? extends SelectionCriteriaColumn>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				setPredicateOperator(PREDICATE_OPERATOR_EDEFAULT);
				return;
			case 10:
				setWhereClause(WHERE_CLAUSE_EDEFAULT);
				return;
			case 11:
				// Clearing removes every contained column and detaches each one from this table.
				getColumns().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				return predicateOperator != PREDICATE_OPERATOR_EDEFAULT;
			case 10:
				return WHERE_CLAUSE_EDEFAULT == null ? whereClause != null : !WHERE_CLAUSE_EDEFAULT.equals(whereClause);
			case 11:
				// Reads the field rather than calling getColumns, so eIsSet never allocates the
				// list; an empty list counts as unset.
				return columns != null && !columns.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Only the two attribute values are printed; the column list is left out.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (predicateOperator: ");
		result.append(predicateOperator);
		result.append(", whereClause: ");
		result.append(whereClause);
		result.append(')');
		return result.toString();
	}

}
