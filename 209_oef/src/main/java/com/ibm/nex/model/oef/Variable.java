package com.ibm.nex.model.oef;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Variable</b></em>'.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getVariable()
 * @model
 */
public interface Variable extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @model
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Variable#getName <em>Name</em>}' attribute.
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Prompt</b></em>' attribute.
	 * @model
	 */
	String getPrompt();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Variable#getPrompt <em>Prompt</em>}' attribute.
	 */
	void setPrompt(String value);

	/**
	 * Returns the value of the '<em><b>Default Value</b></em>' attribute.
	 * @model
	 */
	String getDefaultValue();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Variable#getDefaultValue <em>Default Value</em>}' attribute.
	 */
	void setDefaultValue(String value);
}
