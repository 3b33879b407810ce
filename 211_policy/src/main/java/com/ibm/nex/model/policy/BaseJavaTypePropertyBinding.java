package com.ibm.nex.model.policy;

/**
 * A representation of the model object '<em><b>Base Java Type Property Binding</b></em>'.
 *
 * @see com.ibm.nex.model.policy.PolicyPackage#getBaseJavaTypePropertyBinding()
 * @model
 */
public interface BaseJavaTypePropertyBinding extends PropertyBinding {
	/**
	 * Returns the value of the '<em><b>Path</b></em>' attribute.
	 * @model
	 */
	String getPath();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.policy.BaseJavaTypePropertyBinding#getPath <em>Path</em>}' attribute.
	 */
	void setPath(String value);

	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * @model
	 */
	String getValue();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.policy.BaseJavaTypePropertyBinding#getValue <em>Value</em>}' attribute.
	 */
	void setValue(String value);
}
