package com.ibm.nex.model.policy;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Policy Binding</b></em>'.
 *
 * @see com.ibm.nex.model.policy.PolicyPackage#getPolicyBinding()
 * @model
 */
public interface PolicyBinding extends SQLObject, ObjectExtension, PersistenceContent {
	/**
	 * Returns the value of the '<em><b>Policy</b></em>' reference.
	 * @model
	 */
	Policy getPolicy();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.policy.PolicyBinding#getPolicy <em>Policy</em>}' reference.
	 */
	void setPolicy(Policy value);

	/**
	 * Returns the value of the '<em><b>Binding Order</b></em>' attribute.
	 * @model
	 */
	int getBindingOrder();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.policy.PolicyBinding#getBindingOrder <em>Binding Order</em>}' attribute.
	 */
	void setBindingOrder(int value);

	/**
	 * Returns the value of the '<em><b>Policy Targets</b></em>' attribute.
	 * @model
	 */
	EList<String> getPolicyTargets();
}
