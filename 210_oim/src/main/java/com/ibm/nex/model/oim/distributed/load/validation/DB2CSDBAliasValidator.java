package com.ibm.nex.model.oim.distributed.load.validation;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.load.CopyType;
import com.ibm.nex.model.oim.distributed.load.FileType;
import com.ibm.nex.model.oim.distributed.load.LoadType;
import com.ibm.nex.model.oim.distributed.load.StatisticsOption;

/**
 * The Interface DB2CSDBAliasValidator.
 */
public interface DB2CSDBAliasValidator {

	/**
	 * Validate load type.
	 *
	 * @param loadType
	 *            the load type
	 * @return true, if successful
	 */
	public boolean validateLoadType(LoadType loadType);

	/**
	 * Validate perform load.
	 *
	 * @param performLoad
	 *            the perform load
	 * @return true, if successful
	 */
	public boolean validatePerformLoad(YesNoChoice performLoad);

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
	 * Validate use in line lobs.
	 *
	 * @param useInLineLobs
	 *            the use in line lobs
	 * @return true, if successful
	 */
	public boolean validateUseInLineLobs(YesNoChoice useInLineLobs);

	/**
	 * Validate scan lobs for delimiters.
	 *
	 * @param scanLobsForDelimiters
	 *            the scan lobs for delimiters
	 * @return true, if successful
	 */
	public boolean validateScanLobsForDelimiters(YesNoChoice scanLobsForDelimiters);

	/**
	 * Validate use multi load import with delete task.
	 *
	 * @param useMultiLoadImportWithDeleteTask
	 *            the use multi load import with delete task
	 * @return true, if successful
	 */
	public boolean validateUseMultiLoadImportWithDeleteTask(YesNoChoice useMultiLoadImportWithDeleteTask);

	/**
	 * Validate load from remote client.
	 *
	 * @param loadFromRemoteClient
	 *            the load from remote client
	 * @return true, if successful
	 */
	public boolean validateLoadFromRemoteClient(YesNoChoice loadFromRemoteClient);

	/**
	 * Validate mark as non recoverable.
	 *
	 * @param markAsNonRecoverable
	 *            the mark as non recoverable
	 * @return true, if successful
	 */
	public boolean validateMarkAsNonRecoverable(YesNoChoice markAsNonRecoverable);

	/**
	 * Validate store primary key exceptions.
	 *
	 * @param storePrimaryKeyExceptions
	 *            the store primary key exceptions
	 * @return true, if successful
	 */
	public boolean validateStorePrimaryKeyExceptions(YesNoChoice storePrimaryKeyExceptions);

	/**
	 * Validate store referential integrity exceptions.
	 *
	 * @param storeReferentialIntegrityExceptions
	 *            the store referential integrity exceptions
	 * @return true, if successful
	 */
	public boolean validateStoreReferentialIntegrityExceptions(YesNoChoice storeReferentialIntegrityExceptions);

	/**
	 * Validate exception table creator id.
	 *
	 * @param exceptionTableCreatorID
	 *            the exception table creator id
	 * @return true, if successful
	 */
	public boolean validateExceptionTableCreatorID(String exceptionTableCreatorID);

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
	 * Validate server path for db2 temporary files.
	 *
	 * @param serverPathForDb2TemporaryFiles
	 *            the server path for db2 temporary files
	 * @return true, if successful
	 */
	public boolean validateServerPathForDb2TemporaryFiles(String serverPathForDb2TemporaryFiles);

	/**
	 * Validate file type.
	 *
	 * @param fileType
	 *            the file type
	 * @return true, if successful
	 */
	public boolean validateFileType(FileType fileType);

	/**
	 * Validate delimiter.
	 *
	 * @param delimiter
	 *            the delimiter
	 * @return true, if successful
	 */
	public boolean validateDelimiter(String delimiter);

	/**
	 * Validate additional parameters.
	 *
	 * @param additionalParameters
	 *            the additional parameters
	 * @return true, if successful
	 */
	public boolean validateAdditionalParameters(String additionalParameters);

	/**
	 * Validate copy type.
	 *
	 * @param copyType
	 *            the copy type
	 * @return true, if successful
	 */
	public boolean validateCopyType(CopyType copyType);

	/**
	 * Validate image copy path.
	 *
	 * @param imageCopyPath
	 *            the image copy path
	 * @return true, if successful
	 */
	public boolean validateImageCopyPath(String imageCopyPath);

	/**
	 * Validate adsm session count.
	 *
	 * @param adsmSessionCount
	 *            the adsm session count
	 * @return true, if successful
	 */
	public boolean validateAdsmSessionCount(int adsmSessionCount);

	/**
	 * Validate select statistics table and distribution.
	 *
	 * @param selectStatisticsTableAndDistribution
	 *            the select statistics table and distribution
	 * @return true, if successful
	 */
	public boolean validateSelectStatisticsTableAndDistribution(boolean selectStatisticsTableAndDistribution);

	/**
	 * Validate select statistics indexes only.
	 *
	 * @param selectStatisticsIndexesOnly
	 *            the select statistics indexes only
	 * @return true, if successful
	 */
	public boolean validateSelectStatisticsIndexesOnly(boolean selectStatisticsIndexesOnly);

	/**
	 * Validate select statistics table and indexes.
	 *
	 * @param selectStatisticsTableAndIndexes
	 *            the select statistics table and indexes
	 * @return true, if successful
	 */
	public boolean validateSelectStatisticsTableAndIndexes(boolean selectStatisticsTableAndIndexes);

	/**
	 * Validate select statistics extended index stats.
	 *
	 * @param selectStatisticsExtendedIndexStats
	 *            the select statistics extended index stats
	 * @return true, if successful
	 */
	public boolean validateSelectStatisticsExtendedIndexStats(boolean selectStatisticsExtendedIndexStats);

	/**
	 * Validate commit frequency.
	 *
	 * @param commitFrequency
	 *            the commit frequency
	 * @return true, if successful
	 */
	public boolean validateCommitFrequency(int commitFrequency);

	/**
	 * Validate discard row limit.
	 *
	 * @param discardRowLimit
	 *            the discard row limit
	 * @return true, if successful
	 */
	public boolean validateDiscardRowLimit(int discardRowLimit);

	/**
	 * Validate statistics option.
	 *
	 * @param statisticsOption
	 *            the statistics option
	 * @return true, if successful
	 */
	public boolean validateStatisticsOption(StatisticsOption statisticsOption);

	/**
	 * Validate maximum teradata sessions.
	 *
	 * @param maximumTeradataSessions
	 *            the maximum teradata sessions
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
