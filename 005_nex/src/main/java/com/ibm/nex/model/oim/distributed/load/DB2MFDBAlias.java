/*
 * Declares the load settings of another alias kind as getter and setter pairs. It covers a
 * mainframe load type, yes/no choices for load behaviour and for transferring, submitting,
 * reviewing and saving a job, a code page, and FTP connection details. The pairs follow
 * LoadPackage's feature IDs 9 to 30 for this class.
 */
package com.ibm.nex.model.oim.distributed.load;

import com.ibm.nex.model.oim.YesNoChoice;

/**
 * The model object DB2MFDBAlias of the load model.
 */
public interface DB2MFDBAlias extends AbstractLoadDBAlias {

	/**
	 * Uses LoadTypeForMainframe, classifier 14 in LoadPackage, rather than LoadType, classifier
	 * 13.
	 */
	LoadTypeForMainframe getLoadType();

	void setLoadType(LoadTypeForMainframe value);

	String getWorkstationPathForTemporaryFiles();

	void setWorkstationPathForTemporaryFiles(String value);

	YesNoChoice getPerformLoggingDuringLoad();

	void setPerformLoggingDuringLoad(YesNoChoice value);

	YesNoChoice getResetPendingFlag();

	void setResetPendingFlag(YesNoChoice value);

	YesNoChoice getEnforceReferentialIntegrityDuringLoad();

	void setEnforceReferentialIntegrityDuringLoad(YesNoChoice value);

	YesNoChoice getUseSingleLoadDataFile();

	void setUseSingleLoadDataFile(YesNoChoice value);

	YesNoChoice getRunInlineRunstats();

	void setRunInlineRunstats(YesNoChoice value);

	YesNoChoice getProduceStatisticsReport();

	void setProduceStatisticsReport(YesNoChoice value);

	/**
	 * DB2CSDBAlias has the same setting, but its feature ID there is 13 rather than 17 as here.
	 */
	YesNoChoice getLoadWhenSourceIsEmpty();

	void setLoadWhenSourceIsEmpty(YesNoChoice value);

	int getDiscardRowLimit();

	void setDiscardRowLimit(int value);

	int getCodePage();

	void setCodePage(int value);

	YesNoChoice getTransferFileToZOS();

	void setTransferFileToZOS(YesNoChoice value);

	YesNoChoice getSubmitJobOnZOS();

	void setSubmitJobOnZOS(YesNoChoice value);

	YesNoChoice getReviewGeneratedJCLOnZOS();

	void setReviewGeneratedJCLOnZOS(YesNoChoice value);

	YesNoChoice getSaveGeneratedJCLOnZOS();

	void setSaveGeneratedJCLOnZOS(YesNoChoice value);

	YesNoChoice getUseFTPLoginFromPersonalOptions();

	void setUseFTPLoginFromPersonalOptions(YesNoChoice value);

	String getFtpServer();

	void setFtpServer(String value);

	/**
	 * The port is a plain int, while the server, user ID, encoded password and dataset qualifier
	 * are strings.
	 */
	int getFtpPort();

	void setFtpPort(int value);

	String getFtpUserId();

	void setFtpUserId(String value);

	String getFtpEncodedPassword();

	void setFtpEncodedPassword(String value);

	String getFtpDatasetQualifier();

	void setFtpDatasetQualifier(String value);

	String getJclTemplate();

	void setJclTemplate(String value);

}
