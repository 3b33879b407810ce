package com.ibm.nex.model.oef;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Restore Request File Entry</b></em>'.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getRestoreRequestFileEntry()
 * @model
 */
public interface RestoreRequestFileEntry extends EObject {
	/**
	 * Returns the value of the '<em><b>File Name</b></em>' attribute.
	 * @model
	 */
	String getFileName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.RestoreRequestFileEntry#getFileName <em>File Name</em>}' attribute.
	 */
	void setFileName(String value);

	/**
	 * Returns the value of the '<em><b>File ID</b></em>' attribute.
	 * @model
	 */
	int getFileID();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.RestoreRequestFileEntry#getFileID <em>File ID</em>}' attribute.
	 */
	void setFileID(int value);

	/**
	 * Returns the value of the '<em><b>Server</b></em>' attribute.
	 * @model
	 */
	String getServer();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.RestoreRequestFileEntry#getServer <em>Server</em>}' attribute.
	 */
	void setServer(String value);

	/**
	 * Returns the value of the '<em><b>Subset File Name</b></em>' attribute.
	 * @model
	 */
	String getSubsetFileName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.RestoreRequestFileEntry#getSubsetFileName <em>Subset File Name</em>}' attribute.
	 */
	void setSubsetFileName(String value);

	/**
	 * Returns the value of the '<em><b>Restore Row Limit</b></em>' attribute.
	 * @model
	 */
	int getRestoreRowLimit();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.RestoreRequestFileEntry#getRestoreRowLimit <em>Restore Row Limit</em>}' attribute.
	 */
	void setRestoreRowLimit(int value);

	/**
	 * Returns the value of the '<em><b>Overridden Access Definition Image</b></em>' attribute.
	 * @model
	 */
	String getOverriddenAccessDefinitionImage();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.RestoreRequestFileEntry#getOverriddenAccessDefinitionImage <em>Overridden Access Definition Image</em>}' attribute.
	 */
	void setOverriddenAccessDefinitionImage(String value);

	/**
	 * Returns the value of the '<em><b>Point And Shoot State</b></em>' reference.
	 * @model
	 */
	PointAndShootState getPointAndShootState();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.RestoreRequestFileEntry#getPointAndShootState <em>Point And Shoot State</em>}' reference.
	 */
	void setPointAndShootState(PointAndShootState value);

	/**
	 * Returns the value of the '<em><b>Selection Criteria Type</b></em>' attribute.
	 * @model
	 */
	SelectionCriteriaType getSelectionCriteriaType();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.RestoreRequestFileEntry#getSelectionCriteriaType <em>Selection Criteria Type</em>}' attribute.
	 */
	void setSelectionCriteriaType(SelectionCriteriaType value);

	/**
	 * Returns the value of the '<em><b>Local Selection Criteria</b></em>' reference.
	 * @model
	 */
	SelectionCriteria getLocalSelectionCriteria();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.RestoreRequestFileEntry#getLocalSelectionCriteria <em>Local Selection Criteria</em>}' reference.
	 */
	void setLocalSelectionCriteria(SelectionCriteria value);
}
