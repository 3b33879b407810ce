package com.ibm.nex.model.oef;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Group</b></em>'.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getGroup()
 * @model
 */
public interface Group extends EObject {
	/**
	 * Returns the value of the '<em><b>Column Name</b></em>' attribute.
	 * @model
	 */
	String getColumnName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Group#getColumnName <em>Column Name</em>}' attribute.
	 */
	void setColumnName(String value);

	/**
	 * Returns the value of the '<em><b>Row Count</b></em>' attribute.
	 * @model
	 */
	int getRowCount();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Group#getRowCount <em>Row Count</em>}' attribute.
	 */
	void setRowCount(int value);

	/**
	 * Returns the value of the '<em><b>Value Count</b></em>' attribute.
	 * @model
	 */
	int getValueCount();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Group#getValueCount <em>Value Count</em>}' attribute.
	 */
	void setValueCount(int value);
}
