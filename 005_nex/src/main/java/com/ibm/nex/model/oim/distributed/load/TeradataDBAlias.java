/*
 * Declares the load settings that a Teradata database alias adds to AbstractLoadDBAlias, as getter
 * and setter pairs. Besides the load type, the alias names a load utility from
 * LoadUtilityForTeradata. It has YesNoChoice switches for LOB handling, exception tables and
 * duplicate or missing rows, and three int limits for checkpoint, errors and sessions. Unlike the
 * other aliases, it keeps a workstation path for data files rather than for temporary files.
 */
package com.ibm.nex.model.oim.distributed.load;

import com.ibm.nex.model.oim.YesNoChoice;

/**
 * The model object TeradataDBAlias of the load model.
 */
public interface TeradataDBAlias extends AbstractLoadDBAlias {

	LoadType getLoadType();

	void setLoadType(LoadType value);

	/**
	 * The value is one of NULL, MULTILOAD or FASTLOAD. NULL is an actual constant with value 0, so
	 * a set alias can return it as distinct from a Java null.
	 */
	LoadUtilityForTeradata getLoadUtility();

	void setLoadUtility(LoadUtilityForTeradata value);

	YesNoChoice getPerformLoad();

	void setPerformLoad(YesNoChoice value);

	YesNoChoice getDeleteFilesIfSuccessful();

	void setDeleteFilesIfSuccessful(YesNoChoice value);

	YesNoChoice getDeleteFilesIfFailure();

	void setDeleteFilesIfFailure(YesNoChoice value);

	YesNoChoice getLoadWhenSourceIsEmpty();

	void setLoadWhenSourceIsEmpty(YesNoChoice value);

	YesNoChoice getUseNamedPipe();

	void setUseNamedPipe(YesNoChoice value);

	YesNoChoice getUseInLineLobs();

	void setUseInLineLobs(YesNoChoice value);

	YesNoChoice getScanLobsForDelimiters();

	void setScanLobsForDelimiters(YesNoChoice value);

	YesNoChoice getCreateExceptionTables();

	void setCreateExceptionTables(YesNoChoice value);

	YesNoChoice getIgnoreDuplicateRows();

	void setIgnoreDuplicateRows(YesNoChoice value);

	YesNoChoice getIgnoreMissingRows();

	void setIgnoreMissingRows(YesNoChoice value);

	/**
	 * Named for data files, unlike the temporary-file paths of the other aliases, so code that
	 * copies settings between aliases cannot map the two one-to-one.
	 */
	String getWorkstationPathForDataFiles();

	void setWorkstationPathForDataFiles(String value);

	FileType getFileType();

	void setFileType(FileType value);

	String getDelimiter();

	void setDelimiter(String value);

	String getAdditionalParameters();

	void setAdditionalParameters(String value);

	int getCheckPoint();

	void setCheckPoint(int value);

	int getErrorLimit();

	void setErrorLimit(int value);

	int getMaximumTeradataSessions();

	void setMaximumTeradataSessions(int value);

}
