package com.ibm.nex.model.lic;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Product</b></em>'.
 *
 * @see com.ibm.nex.model.lic.LicPackage#getProduct()
 * @model
 */
public interface Product extends LicensedComponent {
	/**
	 * Returns the value of the '<em><b>Module</b></em>' reference.
	 * @model
	 */
	EList<ModuleType> getModule();

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @model
	 */
	ProductEnum getName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.lic.Product#getName <em>Name</em>}' attribute.
	 */
	void setName(ProductEnum value);

	/**
	 * Clears Name to its unset state.
	 */
	void unsetName();

	/**
	 * Reports whether Name was explicitly set, rather than left unset or cleared by unsetName.
	 */
	boolean isSetName();
}
