package com.ibm.nex.model.oef;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Currency Options</b></em>'.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getCurrencyOptions()
 * @model
 */
public interface CurrencyOptions extends EObject {
	/**
	 * Returns the value of the '<em><b>Default Table Name</b></em>' attribute.
	 * @model
	 */
	String getDefaultTableName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.CurrencyOptions#getDefaultTableName <em>Default Table Name</em>}' attribute.
	 */
	void setDefaultTableName(String value);

	/**
	 * Returns the value of the '<em><b>Global Table Name</b></em>' attribute.
	 * @model
	 */
	String getGlobalTableName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.CurrencyOptions#getGlobalTableName <em>Global Table Name</em>}' attribute.
	 */
	void setGlobalTableName(String value);

	/**
	 * Returns the value of the '<em><b>From Type</b></em>' attribute.
	 * @model
	 */
	String getFromType();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.CurrencyOptions#getFromType <em>From Type</em>}' attribute.
	 */
	void setFromType(String value);

	/**
	 * Returns the value of the '<em><b>To Type</b></em>' attribute.
	 * @model
	 */
	String getToType();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.CurrencyOptions#getToType <em>To Type</em>}' attribute.
	 */
	void setToType(String value);

	/**
	 * Returns the value of the '<em><b>Triang</b></em>' attribute.
	 * @model
	 */
	TrueFalseChoice getTriang();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.CurrencyOptions#getTriang <em>Triang</em>}' attribute.
	 */
	void setTriang(TrueFalseChoice value);
}
