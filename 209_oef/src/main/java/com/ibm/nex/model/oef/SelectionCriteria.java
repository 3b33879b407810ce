package com.ibm.nex.model.oef;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Selection Criteria</b></em>'.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getSelectionCriteria()
 * @model
 */
public interface SelectionCriteria extends EObject {
	/**
	 * Returns the value of the '<em><b>Table Operator</b></em>' attribute.
	 * @model
	 */
	AndOrChoice getTableOperator();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.SelectionCriteria#getTableOperator <em>Table Operator</em>}' attribute.
	 */
	void setTableOperator(AndOrChoice value);

	/**
	 * Returns the value of the '<em><b>Tables</b></em>' reference.
	 * @model
	 */
	EList<SelectionCriteriaTable> getTables();
}
