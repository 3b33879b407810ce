package com.ibm.nex.model.oef;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Access Strategy</b></em>'.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getAccessStrategy()
 * @model
 */
public interface AccessStrategy extends EObject {
	/**
	 * Returns the value of the '<em><b>Table Name</b></em>' attribute.
	 * @model
	 */
	String getTableName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AccessStrategy#getTableName <em>Table Name</em>}' attribute.
	 */
	void setTableName(String value);

	/**
	 * Returns the value of the '<em><b>Access Strategy Type</b></em>' attribute.
	 * @model
	 */
	AccessStrategyType getAccessStrategyType();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AccessStrategy#getAccessStrategyType <em>Access Strategy Type</em>}' attribute.
	 */
	void setAccessStrategyType(AccessStrategyType value);

	/**
	 * Returns the value of the '<em><b>Key Lookup Limit</b></em>' attribute.
	 * @model
	 */
	int getKeyLookupLimit();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AccessStrategy#getKeyLookupLimit <em>Key Lookup Limit</em>}' attribute.
	 */
	void setKeyLookupLimit(int value);
}
