package com.ibm.nex.model.jcl;

/**
 * A representation of the model object '<em><b>Parameter Statement</b></em>'.
 *
 * @see com.ibm.nex.model.jcl.JCLPackage#getParameterStatement()
 * @model abstract="true"
 */
public interface ParameterStatement extends Statement {
	/**
	 * Returns the value of the '<em><b>Parameter</b></em>' reference.
	 * @model
	 */
	ParameterField getParameter();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.jcl.ParameterStatement#getParameter <em>Parameter</em>}' reference.
	 */
	void setParameter(ParameterField value);
}
