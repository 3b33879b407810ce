/*
 * Declares the load settings of one alias kind as getter and setter pairs: yes/no choices, paths
 * and free-text strings, enum selections, counts and four boolean statistics flags. The pairs come
 * in the same order as the feature IDs 9 to 41 that LoadPackage gives this class after the nine
 * shared features.
 */
package com.ibm.nex.model.oim.distributed.load;

import com.ibm.nex.model.oim.YesNoChoice;

/**
 * The model object DB2CSDBAlias of the load model.
 */
public interface DB2CSDBAlias extends AbstractLoadDBAlias {

	/**
	 * Typed with LoadType, not the LoadTypeForMainframe enum that DB2MFDBAlias uses for its load
	 * type.
	 */
	LoadType getLoadType();

	void setLoadType(LoadType value);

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

	YesNoChoice getUseMultiLoadImportWithDeleteTask();

	void setUseMultiLoadImportWithDeleteTask(YesNoChoice value);

	YesNoChoice getUseIdentityOverride();

	void setUseIdentityOverride(YesNoChoice value);

	YesNoChoice getLoadFromRemoteClient();

	void setLoadFromRemoteClient(YesNoChoice value);

	YesNoChoice getMarkAsNonRecoverable();

	void setMarkAsNonRecoverable(YesNoChoice value);

	YesNoChoice getStorePrimaryKeyExceptions();

	void setStorePrimaryKeyExceptions(YesNoChoice value);

	YesNoChoice getStoreReferentialIntegrityExceptions();

	void setStoreReferentialIntegrityExceptions(YesNoChoice value);

	String getExceptionTableCreatorID();

	void setExceptionTableCreatorID(String value);

	String getWorkstationPathForTemporaryFiles();

	void setWorkstationPathForTemporaryFiles(String value);

	String getServerPathForTemporaryFiles();

	void setServerPathForTemporaryFiles(String value);

	String getServerPathForDb2TemporaryFiles();

	void setServerPathForDb2TemporaryFiles(String value);

	/**
	 * Takes a FileType constant. That enum's NULL constant, value 0, is an ordinary member and is
	 * not the same as a Java null.
	 */
	FileType getFileType();

	void setFileType(FileType value);

	String getDelimiter();

	void setDelimiter(String value);

	String getAdditionalParameters();

	void setAdditionalParameters(String value);

	/**
	 * CopyType also has a NULL constant with value 0, alongside IMAGE, ADSM and NOCOPY.
	 */
	CopyType getCopyType();

	void setCopyType(CopyType value);

	String getImageCopyPath();

	void setImageCopyPath(String value);

	int getAdsmSessionCount();

	void setAdsmSessionCount(int value);

	/**
	 * These are four separate boolean features, IDs 33 to 36 in LoadPackage. Each is set on its
	 * own, and the interface does not relate them to one another.
	 */
	boolean isSelectStatisticsTableAndDistribution();

	void setSelectStatisticsTableAndDistribution(boolean value);

	boolean isSelectStatisticsIndexesOnly();

	void setSelectStatisticsIndexesOnly(boolean value);

	boolean isSelectStatisticsTableAndIndexes();

	void setSelectStatisticsTableAndIndexes(boolean value);

	boolean isSelectStatisticsExtendedIndexStats();

	void setSelectStatisticsExtendedIndexStats(boolean value);

	/**
	 * Commit frequency is an int here, while HadoopDBAlias declares it as a long.
	 */
	int getCommitFrequency();

	void setCommitFrequency(int value);

	int getDiscardRowLimit();

	void setDiscardRowLimit(int value);

	StatisticsOption getStatisticsOption();

	void setStatisticsOption(StatisticsOption value);

	int getMaximumTeradataSessions();

	void setMaximumTeradataSessions(int value);

	int getOverrideBufferSize();

	void setOverrideBufferSize(int value);

}
