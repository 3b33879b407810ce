package com.ibm.nex.model.lic;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Solution</b></em>'.
 *
 * @see com.ibm.nex.model.lic.LicPackage#getSolution()
 * @model
 */
public interface Solution extends LicensedComponent {
	/**
	 * Returns the value of the '<em><b>Product</b></em>' reference.
	 * @model
	 */
	EList<Product> getProduct();

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @model
	 */
	SolutionEnum getName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.lic.Solution#getName <em>Name</em>}' attribute.
	 */
	void setName(SolutionEnum value);

	/**
	 * Removes the name entirely, so isSetName reports false instead of a stored value.
	 */
	void unsetName();

	/**
	 * Tells an unset name apart from one that was explicitly set.
	 */
	boolean isSetName();
}
