/*
 * Describes a z/OS restore from an archive file. Rows may be chosen by selection criteria or a
 * subset file, and the search can be case-sensitive or not. It has its own restore, commit and
 * discard limits and carries a nested insert request.
 */
package com.ibm.nex.model.oim.zos;

import com.ibm.nex.model.oim.InsertProcessMethod;
import com.ibm.nex.model.oim.YesNoChoice;

public interface RestoreRequest extends AbstractZosRequest {

	String getArchiveFileName();

	void setArchiveFileName(String value);

	InsertProcessMethod getRestoreMethod();

	void setRestoreMethod(InsertProcessMethod value);

	int getRestoreRowLimit();

	void setRestoreRowLimit(int value);

	int getCommitFrequency();

	void setCommitFrequency(int value);

	int getDiscardRowLimit();

	void setDiscardRowLimit(int value);

	ProcessReportType getProcessReportType();

	void setProcessReportType(ProcessReportType value);

	SelectionCriteria getSelectionCriteria();

	void setSelectionCriteria(SelectionCriteria value);

	String getSubsetFileName();

	void setSubsetFileName(String value);

	YesNoChoice getUseCaseSensitiveSearch();

	void setUseCaseSensitiveSearch(YesNoChoice value);

	/**
	 * In ResolveSearchMethod every name equals its literal, so get(String) and getByName resolve
	 * the same text.
	 */
	ResolveSearchMethod getResolveSearchMethod();

	void setResolveSearchMethod(ResolveSearchMethod value);

	InsertRequest getInsertRequest();

	void setInsertRequest(InsertRequest value);

}
