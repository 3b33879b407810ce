package com.ibm.nex.model.oef.impl;

import com.ibm.nex.model.oef.AndOrChoice;
import com.ibm.nex.model.oef.OEFPackage;
import com.ibm.nex.model.oef.SelectionCriteriaColumn;
import com.ibm.nex.model.oef.SelectionCriteriaTable;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Selection Criteria Table</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class SelectionCriteriaTableImpl extends EObjectImpl implements SelectionCriteriaTable {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected SelectionCriteriaTableImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return OEFPackage.Literals.SELECTION_CRITERIA_TABLE;
	}

	/**
	 * The features from this class on are held in the dynamic settings, so the static
	 * feature count is that of the superclass implementation.
	 * @generated
	 */
	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	/**
	 * @generated
	 */
	public String getName() {
		return (String)eDynamicGet(OEFPackage.SELECTION_CRITERIA_TABLE__NAME - eStaticFeatureCount(), OEFPackage.Literals.SELECTION_CRITERIA_TABLE__NAME, true, true);
	}

	/**
	 * @generated
	 */
	public void setName(String newName) {
		eDynamicSet(OEFPackage.SELECTION_CRITERIA_TABLE__NAME - eStaticFeatureCount(), OEFPackage.Literals.SELECTION_CRITERIA_TABLE__NAME, newName);
	}

	/**
	 * @generated
	 */
	public AndOrChoice getPredicateOperator() {
		return (AndOrChoice)eDynamicGet(OEFPackage.SELECTION_CRITERIA_TABLE__PREDICATE_OPERATOR - eStaticFeatureCount(), OEFPackage.Literals.SELECTION_CRITERIA_TABLE__PREDICATE_OPERATOR, true, true);
	}

	/**
	 * @generated
	 */
	public void setPredicateOperator(AndOrChoice newPredicateOperator) {
		eDynamicSet(OEFPackage.SELECTION_CRITERIA_TABLE__PREDICATE_OPERATOR - eStaticFeatureCount(), OEFPackage.Literals.SELECTION_CRITERIA_TABLE__PREDICATE_OPERATOR, newPredicateOperator);
	}

	/**
	 * @generated
	 */
	public String getWhereClause() {
		return (String)eDynamicGet(OEFPackage.SELECTION_CRITERIA_TABLE__WHERE_CLAUSE - eStaticFeatureCount(), OEFPackage.Literals.SELECTION_CRITERIA_TABLE__WHERE_CLAUSE, true, true);
	}

	/**
	 * @generated
	 */
	public void setWhereClause(String newWhereClause) {
		eDynamicSet(OEFPackage.SELECTION_CRITERIA_TABLE__WHERE_CLAUSE - eStaticFeatureCount(), OEFPackage.Literals.SELECTION_CRITERIA_TABLE__WHERE_CLAUSE, newWhereClause);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<SelectionCriteriaColumn> getColumns() {
		return (EList<SelectionCriteriaColumn>)eDynamicGet(OEFPackage.SELECTION_CRITERIA_TABLE__COLUMNS - eStaticFeatureCount(), OEFPackage.Literals.SELECTION_CRITERIA_TABLE__COLUMNS, true, true);
	}
}
