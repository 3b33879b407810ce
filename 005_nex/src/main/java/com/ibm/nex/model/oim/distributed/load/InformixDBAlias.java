/*
 * Declares this alias kind's load settings as getter and setter pairs. They include yes/no
 * choices, commit frequency and discard row limit as ints, paths and extra parameters as strings,
 * and two settings for triggers and constraints.
 */
package com.ibm.nex.model.oim.distributed.load;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AlwaysNeverPromptChoice;

/**
 * The model object InformixDBAlias of the load model.
 */
public interface InformixDBAlias extends AbstractLoadDBAlias {

	/**
	 * Perform load comes first here and takes feature ID 9 in LoadPackage, with load type at 10.
	 * DB2CSDBAlias has these two the other way round.
	 */
	YesNoChoice getPerformLoad();

	void setPerformLoad(YesNoChoice value);

	LoadType getLoadType();

	void setLoadType(LoadType value);

	YesNoChoice getDeleteFilesIfSuccessful();

	void setDeleteFilesIfSuccessful(YesNoChoice value);

	YesNoChoice getDeleteFilesIfFailure();

	void setDeleteFilesIfFailure(YesNoChoice value);

	YesNoChoice getLoadWhenSourceIsEmpty();

	void setLoadWhenSourceIsEmpty(YesNoChoice value);

	YesNoChoice getUseNamedPipe();

	void setUseNamedPipe(YesNoChoice value);

	int getCommitFrequency();

	void setCommitFrequency(int value);

	int getDiscardRowLimit();

	void setDiscardRowLimit(int value);

	YesNoChoice getCreateExceptionTables();

	void setCreateExceptionTables(YesNoChoice value);

	YesNoChoice getDeleteRowsFromExistingExceptionTables();

	void setDeleteRowsFromExistingExceptionTables(YesNoChoice value);

	String getWorkstationPathForTemporaryFiles();

	void setWorkstationPathForTemporaryFiles(String value);

	String getAdditionalParameters();

	void setAdditionalParameters(String value);

	/**
	 * These two use AlwaysNeverPromptChoice from the parent distributed package rather than
	 * YesNoChoice.
	 */
	AlwaysNeverPromptChoice getDisableTriggers();

	void setDisableTriggers(AlwaysNeverPromptChoice value);

	AlwaysNeverPromptChoice getDisableConstraints();

	void setDisableConstraints(AlwaysNeverPromptChoice value);

}
