package com.ibm.nex.model.jcl;

/**
 * A representation of the model object '<em><b>Name Field</b></em>'.
 *
 * @see com.ibm.nex.model.jcl.JCLPackage#getNameField()
 * @model
 */
public interface NameField extends Field {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @model
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.jcl.NameField#getName <em>Name</em>}' attribute.
	 */
	void setName(String value);
}
