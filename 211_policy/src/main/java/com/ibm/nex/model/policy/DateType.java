package com.ibm.nex.model.policy;

/**
 * A representation of the model object '<em><b>Date Type</b></em>'.
 *
 * @see com.ibm.nex.model.policy.PolicyPackage#getDateType()
 * @model
 */
public interface DateType extends BaseJavaType {
	/**
	 * Returns the value of the '<em><b>Date Format</b></em>' attribute.
	 * @model
	 */
	String getDateFormat();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.policy.DateType#getDateFormat <em>Date Format</em>}' attribute.
	 */
	void setDateFormat(String value);
}
