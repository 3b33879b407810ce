package com.ibm.nex.model.policy;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>EByte Array Content</b></em>'.
 *
 * @see com.ibm.nex.model.policy.PolicyPackage#getEByteArrayContent()
 * @model
 */
public interface EByteArrayContent extends SQLObject, ObjectExtension, PersistenceContent {
	/**
	 * Returns the value of the '<em><b>Content</b></em>' attribute.
	 * @model
	 */
	byte[] getContent();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.policy.EByteArrayContent#getContent <em>Content</em>}' attribute.
	 */
	void setContent(byte[] value);
}
