package com.ibm.nex.model.oef;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Selection Criteria Column</b></em>'.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getSelectionCriteriaColumn()
 * @model
 */
public interface SelectionCriteriaColumn extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @model
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.SelectionCriteriaColumn#getName <em>Name</em>}' attribute.
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Operator</b></em>' attribute.
	 * @model
	 */
	String getOperator();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.SelectionCriteriaColumn#getOperator <em>Operator</em>}' attribute.
	 */
	void setOperator(String value);

	/**
	 * Returns the value of the '<em><b>Predicate</b></em>' attribute.
	 * @model
	 */
	String getPredicate();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.SelectionCriteriaColumn#getPredicate <em>Predicate</em>}' attribute.
	 */
	void setPredicate(String value);
}
