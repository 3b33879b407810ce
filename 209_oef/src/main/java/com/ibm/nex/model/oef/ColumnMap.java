package com.ibm.nex.model.oef;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Column Map</b></em>'.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getColumnMap()
 * @model
 */
public interface ColumnMap extends Optim6xObject {
	/**
	 * Returns the value of the '<em><b>Extract File Name</b></em>' attribute.
	 * @model
	 */
	String getExtractFileName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.ColumnMap#getExtractFileName <em>Extract File Name</em>}' attribute.
	 */
	void setExtractFileName(String value);

	/**
	 * Returns the value of the '<em><b>Source Table Name</b></em>' attribute.
	 * @model
	 */
	String getSourceTableName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.ColumnMap#getSourceTableName <em>Source Table Name</em>}' attribute.
	 */
	void setSourceTableName(String value);

	/**
	 * Returns the value of the '<em><b>Destination Table Name</b></em>' attribute.
	 * @model
	 */
	String getDestinationTableName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.ColumnMap#getDestinationTableName <em>Destination Table Name</em>}' attribute.
	 */
	void setDestinationTableName(String value);

	/**
	 * Returns the value of the '<em><b>Validation Rule</b></em>' attribute.
	 * @model
	 */
	MoveCompareChoice getValidationRule();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.ColumnMap#getValidationRule <em>Validation Rule</em>}' attribute.
	 */
	void setValidationRule(MoveCompareChoice value);

	/**
	 * Returns the value of the '<em><b>Column Assignments</b></em>' reference.
	 * @model
	 */
	EList<ColumnAssignment> getColumnAssignments();
}
