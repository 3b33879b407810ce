package com.ibm.nex.model.policy;

/**
 * A representation of the model object '<em><b>Enum Type</b></em>'.
 *
 * @see com.ibm.nex.model.policy.PolicyPackage#getEnumType()
 * @model
 */
public interface EnumType extends BaseJavaType {
	/**
	 * Returns the value of the '<em><b>Enum Class Name</b></em>' attribute.
	 * @model
	 */
	String getEnumClassName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.policy.EnumType#getEnumClassName <em>Enum Class Name</em>}' attribute.
	 */
	void setEnumClassName(String value);

	/**
	 * Returns the value of the '<em><b>Enum Class</b></em>' attribute.
	 * @model
	 */
	Class<?> getEnumClass();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.policy.EnumType#getEnumClass <em>Enum Class</em>}' attribute.
	 */
	void setEnumClass(Class<?> value);
}
