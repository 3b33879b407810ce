package com.ibm.nex.model.policy;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Base Java Type</b></em>'.
 *
 * @see com.ibm.nex.model.policy.PolicyPackage#getBaseJavaType()
 * @model
 */
public interface BaseJavaType extends EObject {
	/**
	 * Returns the value of the '<em><b>Value Type</b></em>' attribute.
	 * @model
	 */
	JavaType getValueType();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.policy.BaseJavaType#getValueType <em>Value Type</em>}' attribute.
	 */
	void setValueType(JavaType value);
}
