package com.ibm.nex.model.oef;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Table Assignment</b></em>'.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getTableAssignment()
 * @model
 */
public interface TableAssignment extends AbstractAssignment {
	/**
	 * Returns the value of the '<em><b>Column Map Name</b></em>' attribute.
	 * @model
	 */
	String getColumnMapName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.TableAssignment#getColumnMapName <em>Column Map Name</em>}' attribute.
	 */
	void setColumnMapName(String value);

	/**
	 * Returns the value of the '<em><b>Column Assignments</b></em>' reference.
	 * @model
	 */
	EList<ColumnAssignment> getColumnAssignments();

	/**
	 * Returns the value of the '<em><b>Archive Actions</b></em>' reference.
	 * @model
	 */
	EList<ArchiveAction> getArchiveActions();
}
