package com.ibm.nex.model.policy;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>EString Content</b></em>'.
 *
 * @see com.ibm.nex.model.policy.PolicyPackage#getEStringContent()
 * @model
 */
public interface EStringContent extends SQLObject, ObjectExtension, PersistenceContent {
	/**
	 * Returns the value of the '<em><b>Content</b></em>' attribute.
	 * @model
	 */
	String getContent();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.policy.EStringContent#getContent <em>Content</em>}' attribute.
	 */
	void setContent(String value);
}
