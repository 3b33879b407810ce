package com.ibm.nex.model.policy;

/**
 * A representation of the model object '<em><b>Override Binding</b></em>'.
 *
 * @see com.ibm.nex.model.policy.PolicyPackage#getOverrideBinding()
 * @model
 */
public interface OverrideBinding extends PolicyBinding {
	/**
	 * Returns the value of the '<em><b>Overridden Binding</b></em>' attribute.
	 * @model
	 */
	String getOverriddenBinding();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.policy.OverrideBinding#getOverriddenBinding <em>Overridden Binding</em>}' attribute.
	 */
	void setOverriddenBinding(String value);
}
