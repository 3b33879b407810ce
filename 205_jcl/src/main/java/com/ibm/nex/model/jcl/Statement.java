package com.ibm.nex.model.jcl;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Statement</b></em>'.
 *
 * @see com.ibm.nex.model.jcl.JCLPackage#getStatement()
 * @model abstract="true"
 */
public interface Statement extends EObject {
	/**
	 * Returns the value of the '<em><b>Identifier</b></em>' reference.
	 * @model
	 */
	IdentifierField getIdentifier();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.jcl.Statement#getIdentifier <em>Identifier</em>}' reference.
	 */
	void setIdentifier(IdentifierField value);
}
