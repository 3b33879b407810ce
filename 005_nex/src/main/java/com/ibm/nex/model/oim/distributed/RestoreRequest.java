/*
 * Declares a restore request's settings as typed getter and setter pairs on top of the base
 * distributed request. Its file entries and processor entries are exposed as lists.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.YesNoChoice;

import org.eclipse.emf.common.util.EList;

/**
 * The model object RestoreRequest of the distributed model.
 */
public interface RestoreRequest extends AbstractDistributedRequest {

	/**
	 * No setter is declared for this list or for the processor entries; only the scalar features
	 * and the global selection criteria have setters.
	 */
	EList<RestoreRequestFileEntry> getFileEntries();

	RestoreProcessType getProcessType();

	void setProcessType(RestoreProcessType value);

	EList<RestoreRequestProcessorEntry> getProcessorEntries();

	RestoreProcessSelectionMode getRequestSelectionMode();

	void setRequestSelectionMode(RestoreProcessSelectionMode value);

	YesNoChoice getAutomaticallyGenerateSubsetFiles();

	void setAutomaticallyGenerateSubsetFiles(YesNoChoice value);

	YesNoChoice getCompressSubsetFiles();

	void setCompressSubsetFiles(YesNoChoice value);

	YesNoChoice getContinueProcessingIfErrors();

	void setContinueProcessingIfErrors(YesNoChoice value);

	YesNoChoice getDeleteSubsetFilesAfterSuccessfulRun();

	void setDeleteSubsetFilesAfterSuccessfulRun(YesNoChoice value);

	SelectionCriteria getGlobalSelectionCriteria();

	void setGlobalSelectionCriteria(SelectionCriteria value);

}
