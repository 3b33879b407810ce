package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.OIMObject;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;

/**
 * Also an ObjectExtension from the SQL schema model, so a Variable can be attached to schema
 * objects in that model. It carries the prompt text and the default value.
 */
public interface Variable extends OIMObject, ObjectExtension {
	/**
	 * Returns the value of the '<em><b>Prompt</b></em>' attribute.
	 * @return the value of the '<em>Prompt</em>' attribute.
	 * @see #setPrompt(String)
	 */
	String getPrompt();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oim.distributed.Variable#getPrompt <em>Prompt</em>}' attribute.
	 * @param value the new value of the '<em>Prompt</em>' attribute.
	 * @see #getPrompt()
	 */
	void setPrompt(String value);

	/**
	 * Returns the value of the '<em><b>Default Value</b></em>' attribute.
	 * @return the value of the '<em>Default Value</em>' attribute.
	 * @see #setDefaultValue(String)
	 */
	String getDefaultValue();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oim.distributed.Variable#getDefaultValue <em>Default Value</em>}' attribute.
	 * @param value the new value of the '<em>Default Value</em>' attribute.
	 * @see #getDefaultValue()
	 */
	void setDefaultValue(String value);

}
