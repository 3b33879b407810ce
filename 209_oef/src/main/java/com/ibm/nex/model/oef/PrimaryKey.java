package com.ibm.nex.model.oef;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Primary Key</b></em>'.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getPrimaryKey()
 * @model
 */
public interface PrimaryKey extends Optim6xObject {
	/**
	 * Returns the value of the '<em><b>Base Creator ID</b></em>' attribute.
	 * @model
	 */
	String getBaseCreatorID();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.PrimaryKey#getBaseCreatorID <em>Base Creator ID</em>}' attribute.
	 */
	void setBaseCreatorID(String value);

	/**
	 * Returns the value of the '<em><b>Column Names</b></em>' attribute.
	 * @model
	 */
	EList<String> getColumnNames();
}
