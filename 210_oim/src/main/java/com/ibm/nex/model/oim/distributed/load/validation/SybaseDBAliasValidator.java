package com.ibm.nex.model.oim.distributed.load.validation;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AlwaysNeverPromptChoice;
import com.ibm.nex.model.oim.distributed.load.LoadType;
import com.ibm.nex.model.oim.distributed.load.SybaseDBAliasPartitionMapping;

import org.eclipse.emf.common.util.EList;

/**
 * The Interface SybaseDBAliasValidator.
 */
public interface SybaseDBAliasValidator {

	/**
	 * Validate perform load.
	 *
	 * @param performLoad
	 *            the perform load
	 * @return true, if successful
	 */
	public boolean validatePerformLoad(YesNoChoice performLoad);

	/**
	 * Validate load type.
	 *
	 * @param loadType
	 *            the load type
	 * @return true, if successful
	 */
	public boolean validateLoadType(LoadType loadType);

	/**
	 * Validate delete files if successful.
	 *
	 * @param deleteFilesIfSuccessful
	 *            the delete files if successful
	 * @return true, if successful
	 */
	public boolean validateDeleteFilesIfSuccessful(YesNoChoice deleteFilesIfSuccessful);

	/**
	 * Validate delete files if failure.
	 *
	 * @param deleteFilesIfFailure
	 *            the delete files if failure
	 * @return true, if successful
	 */
	public boolean validateDeleteFilesIfFailure(YesNoChoice deleteFilesIfFailure);

	/**
	 * Validate load when source is empty.
	 *
	 * @param loadWhenSourceIsEmpty
	 *            the load when source is empty
	 * @return true, if successful
	 */
	public boolean validateLoadWhenSourceIsEmpty(YesNoChoice loadWhenSourceIsEmpty);

	/**
	 * Validate use named pipe.
	 *
	 * @param useNamedPipe
	 *            the use named pipe
	 * @return true, if successful
	 */
	public boolean validateUseNamedPipe(YesNoChoice useNamedPipe);

	/**
	 * Validate use discard file.
	 *
	 * @param useDiscardFile
	 *            the use discard file
	 * @return true, if successful
	 */
	public boolean validateUseDiscardFile(YesNoChoice useDiscardFile);

	/**
	 * Validate discard row limit.
	 *
	 * @param discardRowLimit
	 *            the discard row limit
	 * @return true, if successful
	 */
	public boolean validateDiscardRowLimit(int discardRowLimit);

	/**
	 * Validate workstation path for temporary files.
	 *
	 * @param workstationPathForTemporaryFiles
	 *            the workstation path for temporary files
	 * @return true, if successful
	 */
	public boolean validateWorkstationPathForTemporaryFiles(String workstationPathForTemporaryFiles);

	/**
	 * Validate server path for temporary files.
	 *
	 * @param serverPathForTemporaryFiles
	 *            the server path for temporary files
	 * @return true, if successful
	 */
	public boolean validateServerPathForTemporaryFiles(String serverPathForTemporaryFiles);

	/**
	 * Validate additional parameters.
	 *
	 * @param additionalParameters
	 *            the additional parameters
	 * @return true, if successful
	 */
	public boolean validateAdditionalParameters(String additionalParameters);

	/**
	 * Validate disable triggers.
	 *
	 * @param disableTriggers
	 *            the disable triggers
	 * @return true, if successful
	 */
	public boolean validateDisableTriggers(AlwaysNeverPromptChoice disableTriggers);

	/**
	 * Validate disable constraints.
	 *
	 * @param disableConstraints
	 *            the disable constraints
	 * @return true, if successful
	 */
	public boolean validateDisableConstraints(AlwaysNeverPromptChoice disableConstraints);

	/**
	 * Validate partition mappings.
	 *
	 * @param partitionMappings
	 *            the partition mappings
	 * @return true, if successful
	 */
	public boolean validatePartitionMappings(EList<SybaseDBAliasPartitionMapping> partitionMappings);

	/**
	 * Validate.
	 *
	 * @return true, if successful
	 */
	public boolean validate();
}
