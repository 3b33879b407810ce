package com.ibm.nex.model.jcl;

/**
 * A representation of the model object '<em><b>Positional Parameter</b></em>'.
 *
 * @see com.ibm.nex.model.jcl.JCLPackage#getPositionalParameter()
 * @model
 */
public interface PositionalParameter extends Parameter {
	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * @model
	 */
	String getValue();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.jcl.PositionalParameter#getValue <em>Value</em>}' attribute.
	 */
	void setValue(String value);
}
