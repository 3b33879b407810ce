package com.ibm.nex.model.oim.distributed.load.validation;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.load.FileType;
import com.ibm.nex.model.oim.distributed.load.LoadType;
import com.ibm.nex.model.oim.distributed.load.LoadUtilityForTeradata;

/**
 * The Interface TeradataDBAliasValidator.
 */
public interface TeradataDBAliasValidator {
	
	/**
	 * Validate load type.
	 *
	 * @param loadType the load type
	 * @return true, if successful
	 */
	public boolean validateLoadType(LoadType loadType);
	
	/**
	 * Validate load utility.
	 *
	 * @param loadUtility the load utility
	 * @return true, if successful
	 */
	public boolean validateLoadUtility(LoadUtilityForTeradata loadUtility);
	
	/**
	 * Validate perform load.
	 *
	 * @param performLoad the perform load
	 * @return true, if successful
	 */
	public boolean validatePerformLoad(YesNoChoice performLoad);

	/**
	 * Validate delete files if successful.
	 *
	 * @param deleteFilesIfSuccessful the delete files if successful
	 * @return true, if successful
	 */
	public boolean validateDeleteFilesIfSuccessful(YesNoChoice deleteFilesIfSuccessful);

	/**
	 * Validate delete files if failure.
	 *
	 * @param deleteFilesIfFailure the delete files if failure
	 * @return true, if successful
	 */
	public boolean validateDeleteFilesIfFailure(YesNoChoice deleteFilesIfFailure);

	/**
	 * Validate load when source is empty.
	 *
	 * @param loadWhenSourceIsEmpty the load when source is empty
	 * @return true, if successful
	 */
	public boolean validateLoadWhenSourceIsEmpty(YesNoChoice loadWhenSourceIsEmpty);

	/**
	 * Validate use named pipe.
	 *
	 * @param useNamedPipe the use named pipe
	 * @return true, if successful
	 */
	public boolean validateUseNamedPipe(YesNoChoice useNamedPipe);

	/**
	 * Validate use in line lobs.
	 *
	 * @param useInLineLobs the use in line lobs
	 * @return true, if successful
	 */
	public boolean validateUseInLineLobs(YesNoChoice useInLineLobs);

	/**
	 * Validate scan lobs for delimiters.
	 *
	 * @param scanLobsForDelimiters the scan lobs for delimiters
	 * @return true, if successful
	 */
	public boolean validateScanLobsForDelimiters(YesNoChoice scanLobsForDelimiters);

	/**
	 * Validate create exception tables.
	 *
	 * @param createExceptionTables the create exception tables
	 * @return true, if successful
	 */
	public boolean validateCreateExceptionTables(YesNoChoice createExceptionTables);
	
	/**
	 * Validate workstation path for data files.
	 *
	 * @param workstationPathForDataFiles the workstation path for data files
	 * @return true, if successful
	 */
	public boolean validateWorkstationPathForDataFiles(String workstationPathForDataFiles);
	
	/**
	 * Validate file type.
	 *
	 * @param fileType the file type
	 * @return true, if successful
	 */
	public boolean validateFileType(FileType fileType);

	/**
	 * Validate delimiter.
	 *
	 * @param delimiter the delimiter
	 * @return true, if successful
	 */
	public boolean validateDelimiter(String delimiter);

	/**
	 * Validate additional parameters.
	 *
	 * @param additionalParameters the additional parameters
	 * @return true, if successful
	 */
	public boolean validateAdditionalParameters(String additionalParameters);

	/**
	 * Validate check point.
	 *
	 * @param checkPoint the check point
	 * @return true, if successful
	 */
	public boolean validateCheckPoint(int checkPoint);

	/**
	 * Validate error limit.
	 *
	 * @param errorLimit the error limit
	 * @return true, if successful
	 */
	public boolean validateErrorLimit(int errorLimit);

	/**
	 * Validate maximum teradata sessions.
	 *
	 * @param maximumTeradataSessions the maximum teradata sessions
	 * @return true, if successful
	 */
	public boolean validateMaximumTeradataSessions(int maximumTeradataSessions);
	
	/**
	 * Validate.
	 *
	 * @return true, if successful
	 */
	public boolean validate();
}
