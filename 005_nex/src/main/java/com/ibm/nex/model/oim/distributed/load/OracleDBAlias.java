/*
 * Declares the load settings that an Oracle database alias adds to AbstractLoadDBAlias, as getter
 * and setter pairs. Most switches are YesNoChoice values. Disabling triggers and constraints
 * instead takes an AlwaysNeverPromptChoice. Counts such as the discard row limit and the commit
 * frequency are ints. Temporary-file locations on the workstation and on the server are kept as
 * two separate strings.
 */
package com.ibm.nex.model.oim.distributed.load;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AlwaysNeverPromptChoice;

/**
 * The model object OracleDBAlias of the load model.
 */
public interface OracleDBAlias extends AbstractLoadDBAlias {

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

	YesNoChoice getCompressedFiles();

	void setCompressedFiles(YesNoChoice value);

	YesNoChoice getInlineLOBs();

	void setInlineLOBs(YesNoChoice value);

	YesNoChoice getUseDiscardFile();

	void setUseDiscardFile(YesNoChoice value);

	YesNoChoice getUseDirectPath();

	void setUseDirectPath(YesNoChoice value);

	YesNoChoice getUseParallelLoads();

	void setUseParallelLoads(YesNoChoice value);

	YesNoChoice getUseUnrecoverableLoads();

	void setUseUnrecoverableLoads(YesNoChoice value);

	YesNoChoice getCreateExceptionTables();

	void setCreateExceptionTables(YesNoChoice value);

	int getDiscardRowLimit();

	void setDiscardRowLimit(int value);

	String getWorkstationPathForTemporaryFiles();

	void setWorkstationPathForTemporaryFiles(String value);

	/**
	 * This is separate from the workstation path above, so the two can point to different places
	 * and have to be set independently.
	 */
	String getServerPathForTemporaryFiles();

	void setServerPathForTemporaryFiles(String value);

	String getAdditionalParameters();

	void setAdditionalParameters(String value);

	/**
	 * Typed AlwaysNeverPromptChoice rather than YesNoChoice, so a caller must handle that
	 * enumerator's constants instead of a plain yes or no.
	 */
	AlwaysNeverPromptChoice getDisableTriggers();

	void setDisableTriggers(AlwaysNeverPromptChoice value);

	AlwaysNeverPromptChoice getDisableConstraints();

	void setDisableConstraints(AlwaysNeverPromptChoice value);

	int getCommitFrequency();

	void setCommitFrequency(int value);

	String getDelimiter();

	void setDelimiter(String value);

}
