package com.ibm.nex.model.oef;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Selection Criteria Table</b></em>'.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getSelectionCriteriaTable()
 * @model
 */
public interface SelectionCriteriaTable extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @model
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.SelectionCriteriaTable#getName <em>Name</em>}' attribute.
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Predicate Operator</b></em>' attribute.
	 * @model
	 */
	AndOrChoice getPredicateOperator();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.SelectionCriteriaTable#getPredicateOperator <em>Predicate Operator</em>}' attribute.
	 */
	void setPredicateOperator(AndOrChoice value);

	/**
	 * Returns the value of the '<em><b>Where Clause</b></em>' attribute.
	 * @model
	 */
	String getWhereClause();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.SelectionCriteriaTable#getWhereClause <em>Where Clause</em>}' attribute.
	 */
	void setWhereClause(String value);

	/**
	 * Returns the value of the '<em><b>Columns</b></em>' reference.
	 * @model
	 */
	EList<SelectionCriteriaColumn> getColumns();
}
