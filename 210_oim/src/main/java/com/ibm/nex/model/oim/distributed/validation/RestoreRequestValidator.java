/*
 * Declares the checks for a restore request model object. It has a no-argument validate for the
 * whole object and one boolean check per setting, each handed only the candidate value. File
 * entries and processor entries arrive as EMF lists, and the subset file options arrive as
 * YesNoChoice switches.
 */
package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.RestoreProcessSelectionMode;
import com.ibm.nex.model.oim.distributed.RestoreProcessType;
import com.ibm.nex.model.oim.distributed.RestoreRequestFileEntry;
import com.ibm.nex.model.oim.distributed.RestoreRequestProcessorEntry;
import com.ibm.nex.model.oim.distributed.SelectionCriteria;

import org.eclipse.emf.common.util.EList;

/**
 * A validator for the model object '<em><b>Restore Request</b></em>'.
 *
 */
public interface RestoreRequestValidator {
	public boolean validate();
	/**
	 * Each list check receives the whole list, so an empty list of file or processor entries
	 * reaches the implementation as a single call.
	 */
	public boolean validateFileEntries(EList<RestoreRequestFileEntry> fileEntries);
	public boolean validateProcessType(RestoreProcessType processType);
	public boolean validateProcessorEntries(EList<RestoreRequestProcessorEntry> processorEntries);
	public boolean validateRequestSelectionMode(RestoreProcessSelectionMode requestSelectionMode);
	public boolean validateAutomaticallyGenerateSubsetFiles(YesNoChoice automaticallyGenerateSubsetFiles);
	public boolean validateCompressSubsetFiles(YesNoChoice compressSubsetFiles);
	public boolean validateContinueProcessingIfErrors(YesNoChoice continueProcessingIfErrors);
	public boolean validateDeleteSubsetFilesAfterSuccessfulRun(YesNoChoice deleteSubsetFilesAfterSuccessfulRun);
	/**
	 * The global selection criteria are checked here as one object, separately from any local
	 * criteria checked on each file entry.
	 */
	public boolean validateGlobalSelectionCriteria(SelectionCriteria globalSelectionCriteria);

}
