package com.ibm.nex.model.jcl;

/**
 * A representation of the model object '<em><b>Operation Statement</b></em>'.
 *
 * @see com.ibm.nex.model.jcl.JCLPackage#getOperationStatement()
 * @model abstract="true"
 */
public interface OperationStatement extends Statement {
	/**
	 * Returns the value of the '<em><b>Operation</b></em>' reference.
	 * @model
	 */
	OperationField getOperation();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.jcl.OperationStatement#getOperation <em>Operation</em>}' reference.
	 */
	void setOperation(OperationField value);
}
