package com.ibm.nex.model.policy;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Policy</b></em>'.
 *
 * @see com.ibm.nex.model.policy.PolicyPackage#getPolicy()
 * @model
 */
public interface Policy extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Id</b></em>' attribute.
	 * @model
	 */
	String getId();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.policy.Policy#getId <em>Id</em>}' attribute.
	 */
	void setId(String value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @model
	 */
	String getType();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.policy.Policy#getType <em>Type</em>}' attribute.
	 */
	void setType(String value);

	/**
	 * Returns the value of the '<em><b>Policy Model</b></em>' reference.
	 * @model
	 */
	SQLObject getPolicyModel();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.policy.Policy#getPolicyModel <em>Policy Model</em>}' reference.
	 */
	void setPolicyModel(SQLObject value);

	/**
	 * Returns the value of the '<em><b>Input Properties</b></em>' reference.
	 * @model
	 */
	EList<PolicyProperty> getInputProperties();

	/**
	 * Returns the value of the '<em><b>Output Properties</b></em>' reference.
	 * @model
	 */
	EList<PolicyProperty> getOutputProperties();
}
