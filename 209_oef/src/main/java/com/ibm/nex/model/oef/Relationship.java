package com.ibm.nex.model.oef;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Relationship</b></em>'.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getRelationship()
 * @model
 */
public interface Relationship extends Optim6xObject {
	/**
	 * Returns the value of the '<em><b>Child Table Name</b></em>' attribute.
	 * @model
	 */
	String getChildTableName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Relationship#getChildTableName <em>Child Table Name</em>}' attribute.
	 */
	void setChildTableName(String value);

	/**
	 * Returns the value of the '<em><b>Parent Table Name</b></em>' attribute.
	 * @model
	 */
	String getParentTableName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Relationship#getParentTableName <em>Parent Table Name</em>}' attribute.
	 */
	void setParentTableName(String value);

	/**
	 * Returns the value of the '<em><b>Base Creator Id</b></em>' attribute.
	 * @model
	 */
	String getBaseCreatorId();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Relationship#getBaseCreatorId <em>Base Creator Id</em>}' attribute.
	 */
	void setBaseCreatorId(String value);

	/**
	 * Returns the value of the '<em><b>Column Assignments</b></em>' reference.
	 * @model
	 */
	EList<ColumnAssignment> getColumnAssignments();
}
