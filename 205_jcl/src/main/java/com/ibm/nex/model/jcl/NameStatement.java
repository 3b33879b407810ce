package com.ibm.nex.model.jcl;

/**
 * A representation of the model object '<em><b>Name Statement</b></em>'.
 *
 * @see com.ibm.nex.model.jcl.JCLPackage#getNameStatement()
 * @model
 */
public interface NameStatement extends Statement {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' reference.
	 * @model
	 */
	NameField getName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.jcl.NameStatement#getName <em>Name</em>}' reference.
	 */
	void setName(NameField value);
}
