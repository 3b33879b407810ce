/*
 * Fills a DB2MFDBAlias, the mainframe DB2 load alias, from a policy's stored properties.
 * createDatabaseAliasOptions looks the alias up by policy id and applies four helpers in turn: the
 * load mode, then the alias name and workstation path, then the process options, then the file
 * transfer and job settings. It finishes by forcing the reset pending flag off. Each helper reads
 * properties by key through PolicyModelHelper, casts enum values to the model enum types, and
 * converts numeric text with OIMObjectBuilderUtility.getIntegerValue.
 */
package com.ibm.nex.core.models.oim.load;

import com.ibm.nex.core.models.oim.util.OIMObjectBuilderUtility;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.load.AbstractLoadDBAlias;
import com.ibm.nex.model.oim.distributed.load.DB2MFDBAlias;
import com.ibm.nex.model.oim.distributed.load.LoadTypeForMainframe;
import com.ibm.nex.model.policy.Policy;

import org.eclipse.core.runtime.CoreException;

/**
 * This builder creates a DB2MFDBAlias object
 */
public class DistributedDb2zOSLoadRequestBuilder extends
		AbstractDistributedVendorLoadRequestBuilder {
	/**
	 * The copyright statement.
	 */
	public static final String COPYRIGHT = "\u00A9 Copyright IBM Corp. 2011"; //$NON-NLS-1$

	/**
	 * Constructs an instance of this class.
	 */
	public DistributedDb2zOSLoadRequestBuilder() {
	}

	/**
	 * Uses the db2zos mode property and the mainframe load type enum, not the key and enum used
	 * for the LUW alias.
	 */
	private void populateModeOptions(Policy policy, DB2MFDBAlias dbAlias)
			throws CoreException {
		// Mode Option
		LoadTypeForMainframe loadType = (LoadTypeForMainframe) PolicyModelHelper
				.getEnumPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.db2zosModeOptionProperty");
		dbAlias.setLoadType(loadType);
	}

	/**
	 * Besides six yes/no switches, reads the target code page and the discard limit as text and
	 * stores both as integers.
	 */
	private void populateProcessOptions(Policy policy, DB2MFDBAlias dbAlias)
			throws CoreException {
		YesNoChoice yesNoCHoice = (YesNoChoice) PolicyModelHelper
				.getEnumPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.performLoggingDuringLoadProperty");

		dbAlias.setPerformLoggingDuringLoad(yesNoCHoice);

		yesNoCHoice = (YesNoChoice) PolicyModelHelper
				.getEnumPropertyValue(policy,
						"com.ibm.nex.core.models.policy.useSingleLoadFileProperty");

		dbAlias.setUseSingleLoadDataFile(yesNoCHoice);

		yesNoCHoice = (YesNoChoice) PolicyModelHelper
				.getEnumPropertyValue(policy,
						"com.ibm.nex.core.models.policy.runInlineRunstatsProperty");
		dbAlias.setRunInlineRunstats(yesNoCHoice);

		yesNoCHoice = (YesNoChoice) PolicyModelHelper
				.getEnumPropertyValue(policy,
						"com.ibm.nex.core.models.policy.produceStatisticsReportProperty");
		dbAlias.setProduceStatisticsReport(yesNoCHoice);

		yesNoCHoice = (YesNoChoice) PolicyModelHelper
				.getEnumPropertyValue(policy,
						"com.ibm.nex.core.models.policy.enforceRIProperty");
		dbAlias.setEnforceReferentialIntegrityDuringLoad(yesNoCHoice);

		yesNoCHoice = (YesNoChoice) PolicyModelHelper
				.getEnumPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.loadWithEmptySourceProperty");
		dbAlias.setLoadWhenSourceIsEmpty(yesNoCHoice);

		String targetCodePage = PolicyModelHelper
				.getPropertyValue(policy,
						"com.ibm.nex.core.models.policy.targetCodePageProperty");
		dbAlias.setCodePage(OIMObjectBuilderUtility
				.getIntegerValue(targetCodePage));

		String discardLimit = PolicyModelHelper
				.getPropertyValue(policy,
						"com.ibm.nex.core.models.policy.discardLimitOptionProperty");
		dbAlias.setDiscardRowLimit(OIMObjectBuilderUtility
				.getIntegerValue(discardLimit));
	}

	/**
	 * Sets only the alias name and the workstation path for interim files. No server paths are
	 * read for this alias.
	 */
	private void populateGeneralDatabaseOption(Policy policy,
			DB2MFDBAlias dbAlias) throws CoreException {
		String dbAliasName = PolicyModelHelper.getPropertyValue(policy,
				"com.ibm.nex.core.models.policy.dbAliasNameProperty");
		dbAlias.setName(dbAliasName);
		String workPathForInterimFiles = PolicyModelHelper
				.getPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.workPathToInterimFilesProperty");
		dbAlias.setWorkstationPathForTemporaryFiles(workPathForInterimFiles);
	}

	/**
	 * Reads five yes/no switches that control transferring the file, submitting the job, and
	 * reviewing and saving the generated JCL. It then reads the FTP server, port, user, dataset
	 * qualifier and JCL template. Only the port is converted to an integer; the other text values
	 * are stored unchanged.
	 */
	private void populateFTPOptions(Policy policy, DB2MFDBAlias dbAlias)
			throws CoreException {
		YesNoChoice yesNoCHoice = (YesNoChoice) PolicyModelHelper
				.getEnumPropertyValue(policy,
						"com.ibm.nex.core.models.policy.transferFileToZOSProperty");
		dbAlias.setTransferFileToZOS(yesNoCHoice);

		yesNoCHoice = (YesNoChoice) PolicyModelHelper.getEnumPropertyValue(policy,
				"com.ibm.nex.core.models.policy.submitJobZOSProperty");
		dbAlias.setSubmitJobOnZOS(yesNoCHoice);

		yesNoCHoice = (YesNoChoice) PolicyModelHelper.getEnumPropertyValue(policy,
				"com.ibm.nex.core.models.policy.reviewGeneratedJCLProperty");
		dbAlias.setReviewGeneratedJCLOnZOS(yesNoCHoice);

		yesNoCHoice = (YesNoChoice) PolicyModelHelper.getEnumPropertyValue(policy,
				"com.ibm.nex.core.models.policy.saveGeneratedJCLProperty");
		dbAlias.setSaveGeneratedJCLOnZOS(yesNoCHoice);

		yesNoCHoice = (YesNoChoice) PolicyModelHelper.getEnumPropertyValue(policy,
				"com.ibm.nex.core.models.policy.useFTPLoginProperty");
		dbAlias.setUseFTPLoginFromPersonalOptions(yesNoCHoice);

		String ftpServer = PolicyModelHelper.getPropertyValue(policy,
				"com.ibm.nex.core.models.policy.ftpServerProperty");
		dbAlias.setFtpServer(ftpServer);

		String ftpServerPort = PolicyModelHelper.getPropertyValue(policy,
				"com.ibm.nex.core.models.policy.ftpPortProperty");
		dbAlias.setFtpPort(OIMObjectBuilderUtility
				.getIntegerValue(ftpServerPort));

		String userID = PolicyModelHelper
				.getPropertyValue(policy,
						"com.ibm.nex.core.models.policy.userIDOptionProperty");
		dbAlias.setFtpUserId(userID);
		
		String password = PolicyModelHelper
				.getPropertyValue(policy,
						"com.ibm.nex.core.models.policy.passwordOptionProperty");
		dbAlias.setFtpEncodedPassword(password);

		String datasetQualifier = PolicyModelHelper
				.getPropertyValue(policy,
						"com.ibm.nex.core.models.policy.zosDatasetQualifierProperty");
		dbAlias.setFtpDatasetQualifier(datasetQualifier);
		
		String jclTemplate = PolicyModelHelper.getPropertyValue(policy,
				"com.ibm.nex.core.models.policy.jclTemplateProperty");
		dbAlias.setJclTemplate(jclTemplate);
	}



	@Override
	public AbstractLoadDBAlias createDatabaseAliasOptions(Policy policy)
			throws CoreException {
		// Throws a ClassCastException if the alias registered for this policy id is not a
		// DB2MFDBAlias.
		DB2MFDBAlias dbAlias = (DB2MFDBAlias) getVendorDBAlias(policy.getId());
		
		//Mode Options
		populateModeOptions(policy, dbAlias);

		populateGeneralDatabaseOption(policy, dbAlias);

		
		populateProcessOptions( policy, dbAlias);


		populateFTPOptions( policy, dbAlias );
		
		// Set after all policy reads and taken from no property, so every alias built here carries
		// NO for the reset pending flag whatever the policy holds.
		dbAlias.setResetPendingFlag(YesNoChoice.NO);

		return dbAlias;
	}


}
