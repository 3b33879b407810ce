/*
 * Fills a DB2CSDBAlias load alias from the values stored in a policy. createDatabaseAliasOptions
 * fetches the alias registered under the policy id through the inherited getVendorDBAlias. It then
 * runs seven populate helpers over that alias, each reading a group of policy properties by key
 * through PolicyModelHelper and copying them onto it. Enum properties come from
 * getEnumPropertyValue and are cast to the model enum type. Text properties come from
 * getPropertyValue and are set as they are or converted to integers or booleans first.
 */
package com.ibm.nex.core.models.oim.load;

import com.ibm.nex.core.models.oim.util.OIMObjectBuilderUtility;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.load.CopyType;
import com.ibm.nex.model.oim.distributed.load.DB2CSDBAlias;
import com.ibm.nex.model.oim.distributed.load.FileType;
import com.ibm.nex.model.oim.distributed.load.LoadType;
import com.ibm.nex.model.oim.distributed.load.StatisticsOption;
import com.ibm.nex.model.policy.Policy;

import org.eclipse.core.runtime.CoreException;

/**
 * This builder creates a DB2CSDBAlias object
 */
public class DistributedDb2LuwLoadRequestBuilder extends
		AbstractDistributedVendorLoadRequestBuilder {
	/**
	 * The copyright statement.
	 */
	public static final String COPYRIGHT = "\u00A9 Copyright IBM Corp. 2011"; //$NON-NLS-1$

	/**
	 * Constructs an instance of this class.
	 */
	public DistributedDb2LuwLoadRequestBuilder() {
	}

	/**
	 * Sets the load type from the mode option property. The cast throws a ClassCastException if
	 * the policy holds an enum of another type, while a null value passes through and is set as
	 * null.
	 */
	private void populateModeOptions(Policy policy, DB2CSDBAlias dbAlias)
			throws CoreException {
		// Mode Option
		LoadType loadType = (LoadType) PolicyModelHelper.getEnumPropertyValue(
				policy,
				"com.ibm.nex.core.models.policy.modeOptionProperty");
		dbAlias.setLoadType(loadType);
	}

	/**
	 * Copies six yes/no switches onto the alias, each read from its own property key. The one
	 * local variable is reused for every read, so each setter must run before the next read
	 * overwrites it.
	 */
	private void populateProcessOptions(Policy policy, DB2CSDBAlias dbAlias)
			throws CoreException {

		YesNoChoice yesNoCHoice = (YesNoChoice) PolicyModelHelper
				.getEnumPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.performLoadProperty");
		dbAlias.setPerformLoad(yesNoCHoice);

		yesNoCHoice = (YesNoChoice) PolicyModelHelper
				.getEnumPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.useNamedPipeOptionProperty");
		dbAlias.setUseNamedPipe(yesNoCHoice);

		yesNoCHoice = (YesNoChoice) PolicyModelHelper
				.getEnumPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.deleteDataFileIfSuccessfulProperty");
		dbAlias.setDeleteFilesIfSuccessful(yesNoCHoice);

		yesNoCHoice = (YesNoChoice) PolicyModelHelper
				.getEnumPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.deleteDataFileIfFailureProperty");
		dbAlias.setDeleteFilesIfFailure(yesNoCHoice);

		yesNoCHoice = (YesNoChoice) PolicyModelHelper
				.getEnumPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.loadWithEmptySourceProperty");
		dbAlias.setLoadWhenSourceIsEmpty(yesNoCHoice);

		yesNoCHoice = (YesNoChoice) PolicyModelHelper
				.getEnumPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.loadRemoteClientOptionProperty");
		dbAlias.setLoadFromRemoteClient(yesNoCHoice);

	}

	/**
	 * Reads the alias name, limits, paths and extra loader parameters. Numeric text goes through
	 * OIMObjectBuilderUtility.getIntegerValue before it reaches the alias, and path and parameter
	 * strings are stored unchanged.
	 */
	private void populateGeneralDatabaseOptions(Policy policy,
			DB2CSDBAlias dbAlias) throws CoreException {
		String dbAliasName = PolicyModelHelper.getPropertyValue(policy,
				"com.ibm.nex.core.models.policy.dbAliasNameProperty");
		dbAlias.setName(dbAliasName);

		String saveInterval = PolicyModelHelper
				.getPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.saveIntervalOptionProperty");
		// The save interval property becomes the alias commit frequency, and in the next step the
		// warning limit property becomes the discard row limit. The property keys and the alias
		// fields carry different names.
		dbAlias.setCommitFrequency(OIMObjectBuilderUtility
				.getIntegerValue(saveInterval));

		String discardLimit = PolicyModelHelper
				.getPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.warningLimitOptionProperty");

		dbAlias.setDiscardRowLimit(OIMObjectBuilderUtility
				.getIntegerValue(discardLimit));

		String workPathForDataFiles = PolicyModelHelper
				.getPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.workPathToInterimFilesProperty");
		dbAlias.setWorkstationPathForTemporaryFiles(workPathForDataFiles);

		String serverPathForDataFiles = PolicyModelHelper
				.getPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.serverPathToDataFilesOptionProperty");

		// The server path for data files goes into the alias field for server temporary files. The
		// server temp files property goes into the separate DB2 temporary files field below.
		dbAlias.setServerPathForTemporaryFiles(serverPathForDataFiles);

		String serverPathForTemporaryFiles = PolicyModelHelper
				.getPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.serverPathToTempFilesOptionProperty");
		dbAlias.setServerPathForDb2TemporaryFiles(serverPathForTemporaryFiles);

		String additionalParameters = PolicyModelHelper
				.getPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.additionalLoaderParamProperty");
		dbAlias.setAdditionalParameters(additionalParameters);
	}

	/**
	 * Two yes/no switches decide whether primary key exceptions and referential integrity
	 * exceptions are stored.
	 */
	private void populateExceptionTableOptions(Policy policy,
			DB2CSDBAlias dbAlias) throws CoreException {
		/******** Exception table options **********************************/
		YesNoChoice yesNoCHoice = (YesNoChoice) PolicyModelHelper
				.getEnumPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.exceptionTableOptionLoadProperty");
		dbAlias.setStorePrimaryKeyExceptions(yesNoCHoice);

		yesNoCHoice = (YesNoChoice) PolicyModelHelper
				.getEnumPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.exceptionTableOptionConstraintsProperty");
		dbAlias.setStoreReferentialIntegrityExceptions(yesNoCHoice);

	}

	/**
	 * Reads the statistics option enum, four statistics selections kept as text, and the
	 * non-recoverable switch.
	 */
	private void populateReplaceOptions(Policy policy, DB2CSDBAlias dbAlias)
			throws CoreException {
		/******** Replace table options ************************************/
		StatisticsOption statisticsOption = (StatisticsOption) PolicyModelHelper
				.getEnumPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.statisticsOptionProperty");
		dbAlias.setStatisticsOption(statisticsOption);

		String statTableOption = PolicyModelHelper
				.getPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.statisticsTablesProperty");
		// Boolean.parseBoolean returns true only for the text "true" in any letter case. A null,
		// empty or other value, such as "yes" or "1", gives false.
		dbAlias.setSelectStatisticsTableAndIndexes(Boolean
				.parseBoolean(statTableOption));

		String statWithDistributionOption = PolicyModelHelper
				.getPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.statisticsTablesDistributionProperty");
		dbAlias.setSelectStatisticsTableAndDistribution(Boolean
				.parseBoolean(statWithDistributionOption));

		String statTableIndexesOption = PolicyModelHelper
				.getPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.statisticsIndexesProperty");
		dbAlias.setSelectStatisticsIndexesOnly(Boolean
				.parseBoolean(statTableIndexesOption));

		String statDetailedOption = PolicyModelHelper
				.getPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.statisticsIndexesDetailedProperty");
		dbAlias.setSelectStatisticsExtendedIndexStats(Boolean
				.parseBoolean(statDetailedOption));


		YesNoChoice yesNoCHoice = (YesNoChoice) PolicyModelHelper
				.getEnumPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.markAsNonRecoverableProperty");
		dbAlias.setMarkAsNonRecoverable(yesNoCHoice);

	}

	/**
	 * Reads the file type, then the buffer size override, the delimiter and the identity override
	 * switch.
	 */
	private void populateFileTypeOptions(Policy policy, DB2CSDBAlias dbAlias)
			throws CoreException {
		FileType fileType = (FileType) PolicyModelHelper
				.getEnumPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.fileTypeOptionProperty");
		dbAlias.setFileType(fileType);

		// The override buffer size is read only for ISERIES_IXF files. For any other type, or a
		// null type, the alias keeps whatever buffer size it already had. The constant is the
		// receiver of equals, so a null fileType does not throw.
		if (FileType.ISERIES_IXF.equals(fileType)) {
			String overrideBufferSize = PolicyModelHelper
					.getPropertyValue(
							policy,
							"com.ibm.nex.core.models.policy.overrideBufferSizeProperty");
			dbAlias.setOverrideBufferSize(OIMObjectBuilderUtility
					.getIntegerValue(overrideBufferSize));
		}

		String fileTypeDelimiter = PolicyModelHelper
				.getPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.fileTypeDelimiterProperty");
		dbAlias.setDelimiter(fileTypeDelimiter);

		YesNoChoice yesNoChoice = (YesNoChoice) PolicyModelHelper
				.getEnumPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.loadIdentityOverrideProperty");
		dbAlias.setUseIdentityOverride(yesNoChoice);
	}

	/**
	 * Copies the copy type and the image copy path. The I/O session count is converted to an
	 * integer and stored as the alias session count.
	 */
	private void populateCopyOptions(Policy policy, DB2CSDBAlias dbAlias)
			throws CoreException {

		CopyType copyType = (CopyType) PolicyModelHelper
				.getEnumPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.copyTypeOptionProperty");
		dbAlias.setCopyType(copyType);

		String imagePathName = PolicyModelHelper
				.getPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.pathNameOptionProperty");
		dbAlias.setImageCopyPath(imagePathName);

		String ioSession = PolicyModelHelper
				.getPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.ioSessionOptionProperty");
		dbAlias.setAdsmSessionCount(OIMObjectBuilderUtility
				.getIntegerValue(ioSession));
	}

	@Override
	public DB2CSDBAlias createDatabaseAliasOptions(Policy policy)
			throws CoreException {
		// The alias comes from the inherited lookup keyed by the policy id and is cast to
		// DB2CSDBAlias. A policy whose alias is another vendor type fails here with a
		// ClassCastException before anything is populated.
		DB2CSDBAlias dbAlias = (DB2CSDBAlias) getVendorDBAlias(policy.getId());
		
		//Mode Options
		populateModeOptions( policy, dbAlias );

		// General database options
		populateGeneralDatabaseOptions(policy, dbAlias);

		/* ******* Exception table options ********************************** */
		populateExceptionTableOptions(policy, dbAlias);

		/* ******** Replace table options ************************************ */
		populateReplaceOptions(policy, dbAlias);

		/* ******** File options ******************************************** */
		populateFileTypeOptions(policy, dbAlias);

		/* ******** copy options ******************************************** */
		populateCopyOptions(policy, dbAlias);

		/* ******** Process Options ***************************************** */
		populateProcessOptions( policy, dbAlias );
		// Returns the same instance obtained from the lookup, now carrying every option read
		// above. The covariant override narrows the return type to DB2CSDBAlias.
		return dbAlias;
	}

}
