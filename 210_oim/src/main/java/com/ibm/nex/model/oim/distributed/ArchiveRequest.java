/*
 * Extends the abstract extract request with archive settings: the archive and index file names, a
 * file access definition, group and storage profile names, and yes/no switches for deferring
 * delete, reviewing the delete list, creating a report and compressing the index file.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.YesNoChoice;

import org.eclipse.emf.common.util.EList;

public interface ArchiveRequest extends AbstractExtractRequest {

	String getArchiveFileName();

	void setArchiveFileName(String value);

	String getArchiveIndexFileName();

	void setArchiveIndexFileName(String value);

	String getFileAccessDefinitionName();

	void setFileAccessDefinitionName(String value);

	String getGroupName();

	void setGroupName(String value);

	String getStorageProfileName();

	void setStorageProfileName(String value);

	YesNoChoice getDeferDeleteAfterArchive();

	void setDeferDeleteAfterArchive(YesNoChoice value);

	YesNoChoice getReviewDeleteList();

	void setReviewDeleteList(YesNoChoice newReviewDeleteList);

	YesNoChoice getCreateReport();

	void setCreateReport(YesNoChoice newCreateReport);

	String getReportRequestName();

	void setReportRequestName(String newArchiveReportRequestName);

	String getLocalReportRequestString();

	void setLocalReportRequestString(String newLocalArchiveReportRequestString);

	DeleteRequest getDeleteRequest();

	/**
	 * Holds a nested DeleteRequest object rather than a name that refers to one.
	 */
	void setDeleteRequest(DeleteRequest newArchiveDeleteRequestHolder);

	/**
	 * Collection names have no setter, so callers change them through the returned list.
	 */
	EList<String> getCollectionNames();

	YesNoChoice getCompressIndexFile();

	void setCompressIndexFile(YesNoChoice value);

}
