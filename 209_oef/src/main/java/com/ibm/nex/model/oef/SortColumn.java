package com.ibm.nex.model.oef;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Sort Column</b></em>'.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getSortColumn()
 * @model
 */
public interface SortColumn extends EObject {
	/**
	 * Returns the value of the '<em><b>Order</b></em>' attribute.
	 * @model
	 */
	AscendingDescendingChoice getOrder();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.SortColumn#getOrder <em>Order</em>}' attribute.
	 */
	void setOrder(AscendingDescendingChoice value);

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @model
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.SortColumn#getName <em>Name</em>}' attribute.
	 */
	void setName(String value);
}
