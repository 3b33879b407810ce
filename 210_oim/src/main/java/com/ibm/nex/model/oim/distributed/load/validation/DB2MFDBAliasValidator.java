package com.ibm.nex.model.oim.distributed.load.validation;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.load.LoadTypeForMainframe;

/**
 * The Interface DB2MFDBAliasValidator.
 */
public interface DB2MFDBAliasValidator {

	/**
	 * Validate load type.
	 *
	 * @param loadType
	 *            the load type
	 * @return true, if successful
	 */
	public boolean validateLoadType(LoadTypeForMainframe loadType);

	/**
	 * Validate workstation path for temporary files.
	 *
	 * @param workstationPathForTemporaryFiles
	 *            the workstation path for temporary files
	 * @return true, if successful
	 */
	public boolean validateWorkstationPathForTemporaryFiles(String workstationPathForTemporaryFiles);

	/**
	 * Validate perform logging during load.
	 *
	 * @param performLoggingDuringLoad
	 *            the perform logging during load
	 * @return true, if successful
	 */
	public boolean validatePerformLoggingDuringLoad(YesNoChoice performLoggingDuringLoad);

	/**
	 * Validate reset pending flag.
	 *
	 * @param resetPendingFlag
	 *            the reset pending flag
	 * @return true, if successful
	 */
	public boolean validateResetPendingFlag(YesNoChoice resetPendingFlag);

	/**
	 * Validate enforce referential integrity during load.
	 *
	 * @param enforceReferentialIntegrityDuringLoad
	 *            the enforce referential integrity during load
	 * @return true, if successful
	 */
	public boolean validateEnforceReferentialIntegrityDuringLoad(YesNoChoice enforceReferentialIntegrityDuringLoad);

	/**
	 * Validate use single load data file.
	 *
	 * @param useSingleLoadDataFile
	 *            the use single load data file
	 * @return true, if successful
	 */
	public boolean validateUseSingleLoadDataFile(YesNoChoice useSingleLoadDataFile);

	/**
	 * Validate run inline runstats.
	 *
	 * @param runInlineRunstats
	 *            the run inline runstats
	 * @return true, if successful
	 */
	public boolean validateRunInlineRunstats(YesNoChoice runInlineRunstats);

	/**
	 * Validate produce statistics report.
	 *
	 * @param produceStatisticsReport
	 *            the produce statistics report
	 * @return true, if successful
	 */
	public boolean validateProduceStatisticsReport(YesNoChoice produceStatisticsReport);

	/**
	 * Validate load when source is empty.
	 *
	 * @param loadWhenSourceIsEmpty
	 *            the load when source is empty
	 * @return true, if successful
	 */
	public boolean validateLoadWhenSourceIsEmpty(YesNoChoice loadWhenSourceIsEmpty);

	/**
	 * Validate discard row limit.
	 *
	 * @param discardRowLimit
	 *            the discard row limit
	 * @return true, if successful
	 */
	public boolean validateDiscardRowLimit(int discardRowLimit);

	/**
	 * Validate code page.
	 *
	 * @param codePage
	 *            the code page
	 * @return true, if successful
	 */
	public boolean validateCodePage(int codePage);

	/**
	 * Validate transfer file to zos.
	 *
	 * @param transferFileToZOS
	 *            the transfer file to zos
	 * @return true, if successful
	 */
	public boolean validateTransferFileToZOS(YesNoChoice transferFileToZOS);

	/**
	 * Validate submit job on zos.
	 *
	 * @param submitJobOnZOS
	 *            the submit job on zos
	 * @return true, if successful
	 */
	public boolean validateSubmitJobOnZOS(YesNoChoice submitJobOnZOS);

	/**
	 * Validate review generated jcl on zos.
	 *
	 * @param reviewGeneratedJCLOnZOS
	 *            the review generated jcl on zos
	 * @return true, if successful
	 */
	public boolean validateReviewGeneratedJCLOnZOS(YesNoChoice reviewGeneratedJCLOnZOS);

	/**
	 * Validate save generated jcl on zos.
	 *
	 * @param saveGeneratedJCLOnZOS
	 *            the save generated jcl on zos
	 * @return true, if successful
	 */
	public boolean validateSaveGeneratedJCLOnZOS(YesNoChoice saveGeneratedJCLOnZOS);

	/**
	 * Validate use ftp login from personal options.
	 *
	 * @param useFTPLoginFromPersonalOptions
	 *            the use ftp login from personal options
	 * @return true, if successful
	 */
	public boolean validateUseFTPLoginFromPersonalOptions(YesNoChoice useFTPLoginFromPersonalOptions);

	/**
	 * Validate ftp server.
	 *
	 * @param ftpServer
	 *            the ftp server
	 * @return true, if successful
	 */
	public boolean validateFtpServer(String ftpServer);

	/**
	 * Validate ftp port.
	 *
	 * @param ftpPort
	 *            the ftp port
	 * @return true, if successful
	 */
	public boolean validateFtpPort(int ftpPort);

	/**
	 * Validate ftp user id.
	 *
	 * @param ftpUserId
	 *            the ftp user id
	 * @return true, if successful
	 */
	public boolean validateFtpUserId(String ftpUserId);

	/**
	 * Validate ftp encoded password.
	 *
	 * @param ftpEncodedPassword
	 *            the ftp encoded password
	 * @return true, if successful
	 */
	public boolean validateFtpEncodedPassword(String ftpEncodedPassword);

	/**
	 * Validate ftp dataset qualifier.
	 *
	 * @param ftpDatasetQualifier
	 *            the ftp dataset qualifier
	 * @return true, if successful
	 */
	public boolean validateFtpDatasetQualifier(String ftpDatasetQualifier);

	/**
	 * Validate jcl template.
	 *
	 * @param jclTemplate
	 *            the jcl template
	 * @return true, if successful
	 */
	public boolean validateJclTemplate(String jclTemplate);

	/**
	 * Validate.
	 *
	 * @return true, if successful
	 */
	public boolean validate();
}
