package com.ibm.nex.model.oef;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Directory Map</b></em>'.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getDirectoryMap()
 * @model
 */
public interface DirectoryMap extends EObject {
	/**
	 * Returns the value of the '<em><b>Default Directory</b></em>' attribute.
	 * @model
	 */
	String getDefaultDirectory();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.DirectoryMap#getDefaultDirectory <em>Default Directory</em>}' attribute.
	 */
	void setDefaultDirectory(String value);

	/**
	 * Returns the value of the '<em><b>Entries</b></em>' reference.
	 * @model
	 */
	EList<DirectoryMapAssignment> getEntries();
}
