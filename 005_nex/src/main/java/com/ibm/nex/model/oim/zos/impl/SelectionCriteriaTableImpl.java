package com.ibm.nex.model.oim.zos.impl;

import com.ibm.nex.model.oim.AndOrChoice;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;
import com.ibm.nex.model.oim.zos.SelectionCriteriaColumn;
import com.ibm.nex.model.oim.zos.SelectionCriteriaTable;
import com.ibm.nex.model.oim.zos.ZosPackage;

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
 * An implementation of the model object '<em><b>Selection Criteria Table</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.SelectionCriteriaTableImpl#getReference
 * <em>Reference</em>}</li>
 * <li>
 * {@link com.ibm.nex.model.oim.zos.impl.SelectionCriteriaTableImpl#getPredicateOperator
 * <em>Predicate Operator</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.SelectionCriteriaTableImpl#getColumnCriteria
 * <em>Column Criteria</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.zos.impl.SelectionCriteriaTableImpl#getWhereClause
 * <em>Where Clause</em>}</li>
 * </ul>
 * </p>
 * Feature IDs: 9 reference, 10 predicate operator, 11 column criteria,
 * 12 where clause.
 */
public class SelectionCriteriaTableImpl extends OIMObjectImpl implements
		SelectionCriteriaTable {
	/**
	 * The default value of the '{@link #getReference() <em>Reference</em>}'
	 * attribute.
	 * 
	 * @see #getReference()
	 */
	protected static final YesNoChoice REFERENCE_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getReference() <em>Reference</em>}'
	 * attribute.
	 * 
	 * @see #getReference()
	 */
	protected YesNoChoice reference = REFERENCE_EDEFAULT;

	/**
	 * The default value of the '{@link #getPredicateOperator()
	 * <em>Predicate Operator</em>}' attribute.
	 * 
	 * @see #getPredicateOperator()
	 */
	protected static final AndOrChoice PREDICATE_OPERATOR_EDEFAULT = AndOrChoice.NULL;

	/**
	 * The cached value of the '{@link #getPredicateOperator()
	 * <em>Predicate Operator</em>}' attribute.
	 * 
	 * @see #getPredicateOperator()
	 */
	protected AndOrChoice predicateOperator = PREDICATE_OPERATOR_EDEFAULT;

	/**
	 * The cached value of the '{@link #getColumnCriteria()
	 * <em>Column Criteria</em>}' containment reference list.
	 * 
	 * @see #getColumnCriteria()
	 */
	protected EList<SelectionCriteriaColumn> columnCriteria;

	/**
	 * The default value of the '{@link #getWhereClause() <em>Where Clause</em>}
	 * ' attribute.
	 * 
	 * @see #getWhereClause()
	 */
	protected static final String WHERE_CLAUSE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getWhereClause() <em>Where Clause</em>}
	 * ' attribute.
	 * 
	 * @see #getWhereClause()
	 */
	protected String whereClause = WHERE_CLAUSE_EDEFAULT;

	protected SelectionCriteriaTableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ZosPackage.Literals.SELECTION_CRITERIA_TABLE;
	}

	@Override
	public YesNoChoice getReference() {
		return reference;
	}

	@Override
	public void setReference(YesNoChoice newReference) {
		YesNoChoice oldReference = reference;
		// A null argument is stored as the NULL literal, so this field is never null and eIsSet
		// can compare against the default by identity.
		reference = newReference == null ? REFERENCE_EDEFAULT : newReference;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					9,
					oldReference, reference));
	}

	@Override
	public AndOrChoice getPredicateOperator() {
		return predicateOperator;
	}

	@Override
	public void setPredicateOperator(AndOrChoice newPredicateOperator) {
		AndOrChoice oldPredicateOperator = predicateOperator;
		// Null is mapped to the NULL literal, as with reference, so the field is never null.
		predicateOperator = newPredicateOperator == null ? PREDICATE_OPERATOR_EDEFAULT
				: newPredicateOperator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					10,
					oldPredicateOperator, predicateOperator));
	}

	@Override
	public EList<SelectionCriteriaColumn> getColumnCriteria() {
		// The list is created on first access and owns its elements, so adding a column moves it
		// out of any earlier container. The ID 11 passed here must match the feature ID used in
		// eInverseRemove and eGet.
		if (columnCriteria == null) {
			columnCriteria = new EObjectContainmentEList<SelectionCriteriaColumn>(
					SelectionCriteriaColumn.class, this,
					11);
		}
		return columnCriteria;
	}

	@Override
	public String getWhereClause() {
		return whereClause;
	}

	@Override
	public void setWhereClause(String newWhereClause) {
		String oldWhereClause = whereClause;
		// Unlike the enum setters, null is kept as given, since the default for this attribute is
		// itself null.
		whereClause = newWhereClause;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					12,
					oldWhereClause, whereClause));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		// Reached when a contained column is detached from this table; basicRemove drops it from
		// the list without sending the removal back to the column.
		case 11:
			return ((InternalEList<?>) getColumnCriteria()).basicRemove(
					otherEnd, msgs);
		default:
			return super.eInverseRemove(otherEnd, featureID, msgs);
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 9:
			return getReference();
		case 10:
			return getPredicateOperator();
		case 11:
			return getColumnCriteria();
		case 12:
			return getWhereClause();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 9:
			setReference((YesNoChoice) newValue);
			return;
		case 10:
			setPredicateOperator((AndOrChoice) newValue);
			return;
		case 11:
			// Setting the list replaces its contents rather than the list instance, so callers
			// holding the list keep a live view. Passing null fails at addAll.
			getColumnCriteria().clear();
			getColumnCriteria().addAll(
					(Collection<? extends SelectionCriteriaColumn>) newValue);
			return;
		case 12:
			setWhereClause((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 9:
			setReference(REFERENCE_EDEFAULT);
			return;
		case 10:
			setPredicateOperator(PREDICATE_OPERATOR_EDEFAULT);
			return;
		case 11:
			getColumnCriteria().clear();
			return;
		case 12:
			setWhereClause(WHERE_CLAUSE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 9:
			// Identity comparison is enough because the setters never store null and enum literals
			// are singletons.
			return reference != REFERENCE_EDEFAULT;
		case 10:
			return predicateOperator != PREDICATE_OPERATOR_EDEFAULT;
		case 11:
			// A list that was never created and one that was emptied both count as unset.
			return columnCriteria != null && !columnCriteria.isEmpty();
		case 12:
			return WHERE_CLAUSE_EDEFAULT == null ? whereClause != null
					: !WHERE_CLAUSE_EDEFAULT.equals(whereClause);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy has no loaded attributes, so only the inherited form is printed.
		if (eIsProxy())
			return super.toString();

		// Column criteria are left out; only the scalar attributes are listed.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (reference: ");
		result.append(reference);
		result.append(", predicateOperator: ");
		result.append(predicateOperator);
		result.append(", whereClause: ");
		result.append(whereClause);
		result.append(')');
		return result.toString();
	}

} //SelectionCriteriaTableImpl
