package com.ibm.nex.model.oef;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>File Attachment</b></em>'.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getFileAttachment()
 * @model
 */
public interface FileAttachment extends EObject {
	/**
	 * Returns the value of the '<em><b>Prefix</b></em>' attribute.
	 * @model
	 */
	String getPrefix();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.FileAttachment#getPrefix <em>Prefix</em>}' attribute.
	 */
	void setPrefix(String value);

	/**
	 * Returns the value of the '<em><b>Trigger</b></em>' attribute.
	 * @model
	 */
	String getTrigger();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.FileAttachment#getTrigger <em>Trigger</em>}' attribute.
	 */
	void setTrigger(String value);

	/**
	 * Returns the value of the '<em><b>Stop</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getStop();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.FileAttachment#getStop <em>Stop</em>}' attribute.
	 */
	void setStop(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Delete File</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getDeleteFile();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.FileAttachment#getDeleteFile <em>Delete File</em>}' attribute.
	 */
	void setDeleteFile(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Include Default Paths</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getIncludeDefaultPaths();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.FileAttachment#getIncludeDefaultPaths <em>Include Default Paths</em>}' attribute.
	 */
	void setIncludeDefaultPaths(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Name Parts</b></em>' attribute.
	 * @model
	 */
	EList<String> getNameParts();

	/**
	 * Returns the value of the '<em><b>Search Paths</b></em>' attribute.
	 * @model
	 */
	EList<String> getSearchPaths();
}
