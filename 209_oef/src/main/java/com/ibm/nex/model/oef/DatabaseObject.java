package com.ibm.nex.model.oef;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Database Object</b></em>'.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getDatabaseObject()
 * @model
 */
public interface DatabaseObject extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @model
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.DatabaseObject#getName <em>Name</em>}' attribute.
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @model
	 */
	DatabaseObjectType getType();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.DatabaseObject#getType <em>Type</em>}' attribute.
	 */
	void setType(DatabaseObjectType value);
}
