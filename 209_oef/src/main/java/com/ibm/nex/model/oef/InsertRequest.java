package com.ibm.nex.model.oef;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Insert Request</b></em>'.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getInsertRequest()
 * @model
 */
public interface InsertRequest extends AbstractRequest {
	/**
	 * Returns the value of the '<em><b>Source File Name</b></em>' attribute.
	 * @model
	 */
	String getSourceFileName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.InsertRequest#getSourceFileName <em>Source File Name</em>}' attribute.
	 */
	void setSourceFileName(String value);

	/**
	 * Returns the value of the '<em><b>Control File Name</b></em>' attribute.
	 * @model
	 */
	String getControlFileName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.InsertRequest#getControlFileName <em>Control File Name</em>}' attribute.
	 */
	void setControlFileName(String value);

	/**
	 * Returns the value of the '<em><b>Delete Control File If Successful</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getDeleteControlFileIfSuccessful();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.InsertRequest#getDeleteControlFileIfSuccessful <em>Delete Control File If Successful</em>}' attribute.
	 */
	void setDeleteControlFileIfSuccessful(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Table Map Name</b></em>' attribute.
	 * @model
	 */
	String getTableMapName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.InsertRequest#getTableMapName <em>Table Map Name</em>}' attribute.
	 */
	void setTableMapName(String value);

	/**
	 * Returns the value of the '<em><b>Local Table Map</b></em>' reference.
	 * @model
	 */
	TableMap getLocalTableMap();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.InsertRequest#getLocalTableMap <em>Local Table Map</em>}' reference.
	 */
	void setLocalTableMap(TableMap value);

	/**
	 * Returns the value of the '<em><b>Always Show Table Map Before Execution</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getAlwaysShowTableMapBeforeExecution();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.InsertRequest#getAlwaysShowTableMapBeforeExecution <em>Always Show Table Map Before Execution</em>}' attribute.
	 */
	void setAlwaysShowTableMapBeforeExecution(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Insert Method</b></em>' attribute.
	 * @model
	 */
	InsertProcessMethod getInsertMethod();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.InsertRequest#getInsertMethod <em>Insert Method</em>}' attribute.
	 */
	void setInsertMethod(InsertProcessMethod value);

	/**
	 * Returns the value of the '<em><b>Delete Before Insert Method</b></em>' attribute.
	 * @model
	 */
	DeleteBeforeInsertProcessMethod getDeleteBeforeInsertMethod();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.InsertRequest#getDeleteBeforeInsertMethod <em>Delete Before Insert Method</em>}' attribute.
	 */
	void setDeleteBeforeInsertMethod(DeleteBeforeInsertProcessMethod value);

	/**
	 * Returns the value of the '<em><b>Commit Delete Method</b></em>' attribute.
	 * @model
	 */
	CommitDeleteMethod getCommitDeleteMethod();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.InsertRequest#getCommitDeleteMethod <em>Commit Delete Method</em>}' attribute.
	 */
	void setCommitDeleteMethod(CommitDeleteMethod value);

	/**
	 * Returns the value of the '<em><b>Table Settings</b></em>' reference.
	 * @model
	 */
	EList<InsertTableSettings> getTableSettings();

	/**
	 * Returns the value of the '<em><b>Lock Tables</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getLockTables();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.InsertRequest#getLockTables <em>Lock Tables</em>}' attribute.
	 */
	void setLockTables(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Process File Attachments</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getProcessFileAttachments();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.InsertRequest#getProcessFileAttachments <em>Process File Attachments</em>}' attribute.
	 */
	void setProcessFileAttachments(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Function Aging</b></em>' reference.
	 * @model
	 */
	Aging getFunctionAging();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.InsertRequest#getFunctionAging <em>Function Aging</em>}' reference.
	 */
	void setFunctionAging(Aging value);

	/**
	 * Returns the value of the '<em><b>Global Aging</b></em>' reference.
	 * @model
	 */
	Aging getGlobalAging();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.InsertRequest#getGlobalAging <em>Global Aging</em>}' reference.
	 */
	void setGlobalAging(Aging value);

	/**
	 * Returns the value of the '<em><b>Commit Frequency</b></em>' attribute.
	 * @model
	 */
	int getCommitFrequency();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.InsertRequest#getCommitFrequency <em>Commit Frequency</em>}' attribute.
	 */
	void setCommitFrequency(int value);

	/**
	 * Returns the value of the '<em><b>Discard Row Limit</b></em>' attribute.
	 * @model
	 */
	int getDiscardRowLimit();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.InsertRequest#getDiscardRowLimit <em>Discard Row Limit</em>}' attribute.
	 */
	void setDiscardRowLimit(int value);

	/**
	 * Returns the value of the '<em><b>Disable Triggers</b></em>' attribute.
	 * @model
	 */
	AlwaysNeverPromptChoice getDisableTriggers();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.InsertRequest#getDisableTriggers <em>Disable Triggers</em>}' attribute.
	 */
	void setDisableTriggers(AlwaysNeverPromptChoice value);

	/**
	 * Returns the value of the '<em><b>Disable Constraints</b></em>' attribute.
	 * @model
	 */
	AlwaysNeverPromptChoice getDisableConstraints();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.InsertRequest#getDisableConstraints <em>Disable Constraints</em>}' attribute.
	 */
	void setDisableConstraints(AlwaysNeverPromptChoice value);

	/**
	 * Returns the value of the '<em><b>Always Show Create Before Execution</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getAlwaysShowCreateBeforeExecution();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.InsertRequest#getAlwaysShowCreateBeforeExecution <em>Always Show Create Before Execution</em>}' attribute.
	 */
	void setAlwaysShowCreateBeforeExecution(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Report Options</b></em>' reference.
	 * @model
	 */
	ReportOptions getReportOptions();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.InsertRequest#getReportOptions <em>Report Options</em>}' reference.
	 */
	void setReportOptions(ReportOptions value);

	/**
	 * Returns the value of the '<em><b>Currency Options</b></em>' reference.
	 * @model
	 */
	CurrencyOptions getCurrencyOptions();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.InsertRequest#getCurrencyOptions <em>Currency Options</em>}' reference.
	 */
	void setCurrencyOptions(CurrencyOptions value);

	/**
	 * Returns the value of the '<em><b>File Attachment Directory Map</b></em>' reference.
	 * @model
	 */
	DirectoryMap getFileAttachmentDirectoryMap();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.InsertRequest#getFileAttachmentDirectoryMap <em>File Attachment Directory Map</em>}' reference.
	 */
	void setFileAttachmentDirectoryMap(DirectoryMap value);
}
