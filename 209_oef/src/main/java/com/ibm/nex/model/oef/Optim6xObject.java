package com.ibm.nex.model.oef;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Optim6x Object</b></em>'.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getOptim6xObject()
 * @model
 */
public interface Optim6xObject extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @model
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Optim6xObject#getName <em>Name</em>}' attribute.
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Description</b></em>' attribute.
	 * @model
	 */
	String getDescription();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Optim6xObject#getDescription <em>Description</em>}' attribute.
	 */
	void setDescription(String value);
}
