package com.ibm.nex.model.oef;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Restore Request</b></em>'.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getRestoreRequest()
 * @model
 */
public interface RestoreRequest extends AbstractRequest {
	/**
	 * Returns the value of the '<em><b>File Entries</b></em>' reference.
	 * @model
	 */
	EList<RestoreRequestFileEntry> getFileEntries();

	/**
	 * Returns the value of the '<em><b>Process Type</b></em>' attribute.
	 * @model
	 */
	RestoreProcessType getProcessType();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.RestoreRequest#getProcessType <em>Process Type</em>}' attribute.
	 */
	void setProcessType(RestoreProcessType value);

	/**
	 * Returns the value of the '<em><b>Processor Entries</b></em>' reference.
	 * @model
	 */
	EList<RestoreRequestProcessorEntry> getProcessorEntries();

	/**
	 * Returns the value of the '<em><b>Request Selection Mode</b></em>' attribute.
	 * @model
	 */
	RestoreProcessSelectionMode getRequestSelectionMode();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.RestoreRequest#getRequestSelectionMode <em>Request Selection Mode</em>}' attribute.
	 */
	void setRequestSelectionMode(RestoreProcessSelectionMode value);

	/**
	 * Returns the value of the '<em><b>Automatically Generate Subset Files</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getAutomaticallyGenerateSubsetFiles();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.RestoreRequest#getAutomaticallyGenerateSubsetFiles <em>Automatically Generate Subset Files</em>}' attribute.
	 */
	void setAutomaticallyGenerateSubsetFiles(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Compress Subset Files</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getCompressSubsetFiles();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.RestoreRequest#getCompressSubsetFiles <em>Compress Subset Files</em>}' attribute.
	 */
	void setCompressSubsetFiles(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Continue Processing If Errors</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getContinueProcessingIfErrors();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.RestoreRequest#getContinueProcessingIfErrors <em>Continue Processing If Errors</em>}' attribute.
	 */
	void setContinueProcessingIfErrors(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Delete Subset Files After Successful Run</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getDeleteSubsetFilesAfterSuccessfulRun();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.RestoreRequest#getDeleteSubsetFilesAfterSuccessfulRun <em>Delete Subset Files After Successful Run</em>}' attribute.
	 */
	void setDeleteSubsetFilesAfterSuccessfulRun(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Global Selection Criteria</b></em>' reference.
	 * @model
	 */
	SelectionCriteria getGlobalSelectionCriteria();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.RestoreRequest#getGlobalSelectionCriteria <em>Global Selection Criteria</em>}' reference.
	 */
	void setGlobalSelectionCriteria(SelectionCriteria value);
}
