/*
 * Declares the insert request's settings on top of AbstractTableMapBasedRequest. These are row
 * limits and commit frequency as ints, YesNoChoice flags, process-method enums, aging, report and
 * currency options, per-table settings, and a directory map for file attachments. The per-table
 * settings list comes only through a getter, so callers add entries to the returned EList rather
 * than replacing it.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.InsertProcessMethod;
import com.ibm.nex.model.oim.YesNoChoice;

import org.eclipse.emf.common.util.EList;

/**
 * The model object InsertRequest of the distributed model.
 */
public interface InsertRequest extends AbstractTableMapBasedRequest {

	int getDiscardRowLimit();

	void setDiscardRowLimit(int value);

	int getCommitFrequency();

	void setCommitFrequency(int value);

	YesNoChoice getLockTables();

	void setLockTables(YesNoChoice value);

	InsertProcessMethod getInsertMethod();

	void setInsertMethod(InsertProcessMethod value);

	/**
	 * Uses the request-level DeleteBeforeInsertProcessMethod (NULL, NONE, ALL, MIXED), whereas
	 * each InsertTableSettings entry stores its own delete-before-insert value as a YesNoChoice.
	 */
	DeleteBeforeInsertProcessMethod getDeleteBeforeInsertMethod();

	void setDeleteBeforeInsertMethod(DeleteBeforeInsertProcessMethod value);

	CommitDeleteMethod getCommitDeleteMethod();

	void setCommitDeleteMethod(CommitDeleteMethod value);

	YesNoChoice getAlwaysShowCreateBeforeExecution();

	void setAlwaysShowCreateBeforeExecution(YesNoChoice value);

	AlwaysNeverPromptChoice getDisableTriggers();

	void setDisableTriggers(AlwaysNeverPromptChoice value);

	AlwaysNeverPromptChoice getDisableConstraints();

	void setDisableConstraints(AlwaysNeverPromptChoice value);

	YesNoChoice getShowCurrencyPage();

	void setShowCurrencyPage(YesNoChoice value);

	YesNoChoice getShowAgingPages();

	void setShowAgingPages(YesNoChoice value);

	YesNoChoice getProcessFileAttachments();

	void setProcessFileAttachments(YesNoChoice value);

	/**
	 * Function aging and global aging are two separate Aging values, each with its own getter and
	 * setter.
	 */
	Aging getFunctionAging();

	void setFunctionAging(Aging value);

	Aging getGlobalAging();

	void setGlobalAging(Aging value);

	ReportOptions getReportOptions();

	void setReportOptions(ReportOptions value);

	CurrencyOptions getCurrencyOptions();

	void setCurrencyOptions(CurrencyOptions value);

	EList<InsertTableSettings> getTableSettings();

	DirectoryMap getFileAttachmentDirectoryMap();

	void setFileAttachmentDirectoryMap(DirectoryMap value);

}
