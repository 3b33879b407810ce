package com.ibm.nex.model.oef;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Archive Index</b></em>'.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getArchiveIndex()
 * @model
 */
public interface ArchiveIndex extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @model
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.ArchiveIndex#getName <em>Name</em>}' attribute.
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Column Names</b></em>' attribute.
	 * @model
	 */
	EList<String> getColumnNames();
}
