package com.ibm.nex.model.oef;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Point And Shoot State</b></em>'.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getPointAndShootState()
 * @model
 */
public interface PointAndShootState extends EObject {
	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @model
	 */
	NoneLocalNamedChoice getType();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.PointAndShootState#getType <em>Type</em>}' attribute.
	 */
	void setType(NoneLocalNamedChoice value);

	/**
	 * Returns the value of the '<em><b>Local Row List Definition</b></em>' attribute.
	 * @model
	 */
	String getLocalRowListDefinition();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.PointAndShootState#getLocalRowListDefinition <em>Local Row List Definition</em>}' attribute.
	 */
	void setLocalRowListDefinition(String value);

	/**
	 * Returns the value of the '<em><b>File Name</b></em>' attribute.
	 * @model
	 */
	String getFileName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.PointAndShootState#getFileName <em>File Name</em>}' attribute.
	 */
	void setFileName(String value);
}
