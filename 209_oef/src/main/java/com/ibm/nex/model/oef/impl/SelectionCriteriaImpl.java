package com.ibm.nex.model.oef.impl;

import com.ibm.nex.model.oef.AndOrChoice;
import com.ibm.nex.model.oef.OEFPackage;
import com.ibm.nex.model.oef.SelectionCriteria;
import com.ibm.nex.model.oef.SelectionCriteriaTable;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Selection Criteria</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.nex.model.oef.impl.SelectionCriteriaImpl#getTableOperator <em>Table
 * Operator</em>}</li>
 * <li>{@link com.ibm.nex.model.oef.impl.SelectionCriteriaImpl#getTables <em>Tables</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class SelectionCriteriaImpl extends EObjectImpl implements
		SelectionCriteria {
	/**
	 * The default value of the '{@link #getTableOperator() <em>Table Operator</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getTableOperator()
	 * @generated
	 * @ordered
	 */
	protected static final AndOrChoice TABLE_OPERATOR_EDEFAULT = AndOrChoice.NULL;

	/**
	 * The cached value of the '{@link #getTableOperator() <em>Table Operator</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getTableOperator()
	 * @generated
	 * @ordered
	 */
	protected AndOrChoice tableOperator = TABLE_OPERATOR_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTables() <em>Tables</em>}' reference list. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #getTables()
	 * @generated
	 * @ordered
	 */
	protected EList<SelectionCriteriaTable> tables;

	protected SelectionCriteriaImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return OEFPackage.Literals.SELECTION_CRITERIA;
	}

	public AndOrChoice getTableOperator() {
		return tableOperator;
	}

	public void setTableOperator(AndOrChoice newTableOperator) {
		AndOrChoice oldTableOperator = tableOperator;
		tableOperator = newTableOperator == null ? TABLE_OPERATOR_EDEFAULT : newTableOperator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.SELECTION_CRITERIA__TABLE_OPERATOR, oldTableOperator, tableOperator));
	}

	public EList<SelectionCriteriaTable> getTables() {
		if (tables == null) {
			tables = new EObjectResolvingEList<SelectionCriteriaTable>(SelectionCriteriaTable.class, this, OEFPackage.SELECTION_CRITERIA__TABLES);
		}
		return tables;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case OEFPackage.SELECTION_CRITERIA__TABLE_OPERATOR:
				return getTableOperator();
			case OEFPackage.SELECTION_CRITERIA__TABLES:
				return getTables();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case OEFPackage.SELECTION_CRITERIA__TABLE_OPERATOR:
				setTableOperator((AndOrChoice)newValue);
				return;
			case OEFPackage.SELECTION_CRITERIA__TABLES:
				getTables().clear();
				getTables().addAll((Collection<? extends SelectionCriteriaTable>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case OEFPackage.SELECTION_CRITERIA__TABLE_OPERATOR:
				setTableOperator(TABLE_OPERATOR_EDEFAULT);
				return;
			case OEFPackage.SELECTION_CRITERIA__TABLES:
				getTables().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case OEFPackage.SELECTION_CRITERIA__TABLE_OPERATOR:
				return tableOperator != TABLE_OPERATOR_EDEFAULT;
			case OEFPackage.SELECTION_CRITERIA__TABLES:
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

} //SelectionCriteriaImpl
