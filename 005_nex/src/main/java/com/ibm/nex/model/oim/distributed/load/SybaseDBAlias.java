/*
 * Declares the load settings that a Sybase database alias adds to AbstractLoadDBAlias, as getter
 * and setter pairs plus one list of partition mappings. Switches are YesNoChoice values, and
 * disabling triggers and constraints takes an AlwaysNeverPromptChoice. The discard row limit is an
 * int, and temporary-file paths are kept apart for the workstation and the server.
 */
package com.ibm.nex.model.oim.distributed.load;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AlwaysNeverPromptChoice;

import org.eclipse.emf.common.util.EList;

/**
 * The model object SybaseDBAlias of the load model.
 */
public interface SybaseDBAlias extends AbstractLoadDBAlias {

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

	YesNoChoice getUseDiscardFile();

	void setUseDiscardFile(YesNoChoice value);

	int getDiscardRowLimit();

	void setDiscardRowLimit(int value);

	String getWorkstationPathForTemporaryFiles();

	void setWorkstationPathForTemporaryFiles(String value);

	String getServerPathForTemporaryFiles();

	void setServerPathForTemporaryFiles(String value);

	String getAdditionalParameters();

	void setAdditionalParameters(String value);

	AlwaysNeverPromptChoice getDisableTriggers();

	void setDisableTriggers(AlwaysNeverPromptChoice value);

	AlwaysNeverPromptChoice getDisableConstraints();

	void setDisableConstraints(AlwaysNeverPromptChoice value);

	/**
	 * This has no setter. As with EMF many-valued features, mappings are added to or removed from
	 * the returned EList itself, and each element pairs a table name with a partition name.
	 */
	EList<SybaseDBAliasPartitionMapping> getPartitionMappings();

}
