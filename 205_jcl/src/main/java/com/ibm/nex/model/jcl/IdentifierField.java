package com.ibm.nex.model.jcl;

/**
 * A representation of the model object '<em><b>Identifier Field</b></em>'.
 *
 * @see com.ibm.nex.model.jcl.JCLPackage#getIdentifierField()
 * @model
 */
public interface IdentifierField extends Field {
	/**
	 * Returns the value of the '<em><b>Identifier</b></em>' attribute.
	 * @model
	 */
	String getIdentifier();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.jcl.IdentifierField#getIdentifier <em>Identifier</em>}' attribute.
	 */
	void setIdentifier(String value);
}
