package com.ibm.nex.model.policy;

/**
 * A representation of the model object '<em><b>Java Collection Type</b></em>'.
 *
 * @see com.ibm.nex.model.policy.PolicyPackage#getJavaCollectionType()
 * @model
 */
public interface JavaCollectionType extends BaseJavaType {
	/**
	 * Returns the value of the '<em><b>Max Size</b></em>' attribute.
	 * @model
	 */
	int getMaxSize();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.policy.JavaCollectionType#getMaxSize <em>Max Size</em>}' attribute.
	 */
	void setMaxSize(int value);
}
