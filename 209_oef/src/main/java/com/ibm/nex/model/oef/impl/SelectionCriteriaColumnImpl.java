package com.ibm.nex.model.oef.impl;

import com.ibm.nex.model.oef.OEFPackage;
import com.ibm.nex.model.oef.SelectionCriteriaColumn;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Selection Criteria Column</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class SelectionCriteriaColumnImpl extends EObjectImpl implements SelectionCriteriaColumn {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected SelectionCriteriaColumnImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return OEFPackage.Literals.SELECTION_CRITERIA_COLUMN;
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
		return (String)eDynamicGet(OEFPackage.SELECTION_CRITERIA_COLUMN__NAME - eStaticFeatureCount(), OEFPackage.Literals.SELECTION_CRITERIA_COLUMN__NAME, true, true);
	}

	/**
	 * @generated
	 */
	public void setName(String newName) {
		eDynamicSet(OEFPackage.SELECTION_CRITERIA_COLUMN__NAME - eStaticFeatureCount(), OEFPackage.Literals.SELECTION_CRITERIA_COLUMN__NAME, newName);
	}

	/**
	 * @generated
	 */
	public String getOperator() {
		return (String)eDynamicGet(OEFPackage.SELECTION_CRITERIA_COLUMN__OPERATOR - eStaticFeatureCount(), OEFPackage.Literals.SELECTION_CRITERIA_COLUMN__OPERATOR, true, true);
	}

	/**
	 * @generated
	 */
	public void setOperator(String newOperator) {
		eDynamicSet(OEFPackage.SELECTION_CRITERIA_COLUMN__OPERATOR - eStaticFeatureCount(), OEFPackage.Literals.SELECTION_CRITERIA_COLUMN__OPERATOR, newOperator);
	}

	/**
	 * @generated
	 */
	public String getPredicate() {
		return (String)eDynamicGet(OEFPackage.SELECTION_CRITERIA_COLUMN__PREDICATE - eStaticFeatureCount(), OEFPackage.Literals.SELECTION_CRITERIA_COLUMN__PREDICATE, true, true);
	}

	/**
	 * @generated
	 */
	public void setPredicate(String newPredicate) {
		eDynamicSet(OEFPackage.SELECTION_CRITERIA_COLUMN__PREDICATE - eStaticFeatureCount(), OEFPackage.Literals.SELECTION_CRITERIA_COLUMN__PREDICATE, newPredicate);
	}
}
