package com.ibm.nex.model.policy;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>List Property Binding</b></em>'.
 *
 * @see com.ibm.nex.model.policy.PolicyPackage#getListPropertyBinding()
 * @model
 */
public interface ListPropertyBinding extends PropertyBinding {
	/**
	 * Returns the value of the '<em><b>Paths</b></em>' attribute.
	 * @model
	 */
	EList<String> getPaths();

	/**
	 * Returns the value of the '<em><b>Values</b></em>' attribute.
	 * @model
	 */
	EList<String> getValues();
}
