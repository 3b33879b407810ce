package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.YesNoChoice;

import org.eclipse.emf.common.util.EList;

/**
 * The model object RestoreRequest of the distributed model.
 */
public interface RestoreRequest extends AbstractDistributedRequest {

	EList<RestoreRequestFileEntry> getFileEntries();

	RestoreProcessType getProcessType();

	EList<RestoreRequestProcessorEntry> getProcessorEntries();

	RestoreProcessSelectionMode getRequestSelectionMode();

	YesNoChoice getAutomaticallyGenerateSubsetFiles();

	YesNoChoice getCompressSubsetFiles();

	YesNoChoice getContinueProcessingIfErrors();

	YesNoChoice getDeleteSubsetFilesAfterSuccessfulRun();

	SelectionCriteria getGlobalSelectionCriteria();

}
