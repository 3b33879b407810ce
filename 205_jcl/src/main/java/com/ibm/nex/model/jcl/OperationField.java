package com.ibm.nex.model.jcl;

/**
 * A representation of the model object '<em><b>Operation Field</b></em>'.
 *
 * @see com.ibm.nex.model.jcl.JCLPackage#getOperationField()
 * @model
 */
public interface OperationField extends Field {
	/**
	 * Returns the value of the '<em><b>Operation</b></em>' attribute.
	 * @model
	 */
	String getOperation();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.jcl.OperationField#getOperation <em>Operation</em>}' attribute.
	 */
	void setOperation(String value);
}
