package com.ibm.nex.model.policy;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Lookup Policy</b></em>'.
 *
 * @see com.ibm.nex.model.policy.PolicyPackage#getLookupPolicy()
 * @model
 */
public interface LookupPolicy extends EObject {
	/**
	 * Returns the value of the '<em><b>Access Model</b></em>' reference.
	 * @model
	 */
	SQLObject getAccessModel();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.policy.LookupPolicy#getAccessModel <em>Access Model</em>}' reference.
	 */
	void setAccessModel(SQLObject value);
}
