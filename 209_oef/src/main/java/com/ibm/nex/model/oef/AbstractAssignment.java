package com.ibm.nex.model.oef;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Abstract Assignment</b></em>'.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getAbstractAssignment()
 * @model
 */
public interface AbstractAssignment extends EObject {
	/**
	 * Returns the value of the '<em><b>Left</b></em>' attribute.
	 * @model
	 */
	String getLeft();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AbstractAssignment#getLeft <em>Left</em>}' attribute.
	 */
	void setLeft(String value);

	/**
	 * Returns the value of the '<em><b>Right</b></em>' attribute.
	 * @model
	 */
	String getRight();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.AbstractAssignment#getRight <em>Right</em>}' attribute.
	 */
	void setRight(String value);
}
