/*
 * Describes a z/OS delete run driven by an extract or archive file and a control file, with
 * locking, commit, discard and compare settings and a list of access methods.
 */
package com.ibm.nex.model.oim.zos;

import com.ibm.nex.model.oim.YesNoChoice;

import org.eclipse.emf.common.util.EList;

public interface DeleteRequest extends AbstractZosRequest {

	String getExtractFileName();

	void setExtractFileName(String value);

	String getControlFileName();

	void setControlFileName(String value);

	YesNoChoice getLockTables();

	void setLockTables(YesNoChoice value);

	int getCommitFrequency();

	void setCommitFrequency(int value);

	int getDiscardRowLimit();

	void setDiscardRowLimit(int value);

	YesNoChoice getCompareRowContents();

	void setCompareRowContents(YesNoChoice value);

	YesNoChoice getReviewArchiveDeleteList();

	void setReviewArchiveDeleteList(YesNoChoice value);

	YesNoChoice getIsSourceFileArchive();

	void setIsSourceFileArchive(YesNoChoice value);

	/**
	 * There is no setter, so access methods are added to or removed from the returned list itself.
	 */
	EList<AccessMethod> getAccessMethodList();

}
