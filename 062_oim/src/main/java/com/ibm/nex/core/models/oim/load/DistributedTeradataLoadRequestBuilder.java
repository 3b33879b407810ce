/*
 * Reads load settings from a policy's properties and copies them onto a Teradata database alias,
 * the opposite direction from the policy binding builders. createDatabaseAliasOptions gets the
 * alias from the inherited getVendorDBAlias using the policy id. It then runs five private helpers
 * in turn, and each one looks up a fixed set of property keys through PolicyModelHelper and calls
 * the matching alias setters. Enum-valued keys are read with getEnumPropertyValue and cast to the
 * alias's enum types. Text keys use getPropertyValue, and three numeric ones are converted through
 * OIMObjectBuilderUtility.
 */
package com.ibm.nex.core.models.oim.load;

import com.ibm.nex.core.models.oim.util.OIMObjectBuilderUtility;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.load.AbstractLoadDBAlias;
import com.ibm.nex.model.oim.distributed.load.FileType;
import com.ibm.nex.model.oim.distributed.load.LoadType;
import com.ibm.nex.model.oim.distributed.load.LoadUtilityForTeradata;
import com.ibm.nex.model.oim.distributed.load.TeradataDBAlias;
import com.ibm.nex.model.policy.Policy;

import org.eclipse.core.runtime.CoreException;

/**
 * 
 * This builder class populates the database alias object for a Teradata load
 * request.
 * 
 * 
 */
public class DistributedTeradataLoadRequestBuilder extends
		AbstractDistributedVendorLoadRequestBuilder {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2011"; ////$NON-NLS-1$

	/**
	 * The mode property must hold a LoadType value; any other enum type fails the cast with a
	 * ClassCastException, which is not caught here.
	 */
	private void populateModeOptions(Policy policy, TeradataDBAlias dbAlias)
			throws CoreException {
		LoadType loadType = (LoadType) PolicyModelHelper
				.getEnumPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.modeOptionProperty"); //$NON-NLS-1$
		dbAlias.setLoadType(loadType);
	}

	private void populateFileTypeOptions(Policy policy, TeradataDBAlias dbAlias)
			throws CoreException {
		FileType fileType = (FileType) PolicyModelHelper
				.getEnumPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.fileTypeOptionProperty"); //$NON-NLS-1$

		// Only the three Teradata file types are kept. Any other value, including null when the
		// property yields none, is replaced by TERADATA_ASCII, so the alias never receives a file
		// type outside that set.
		if (fileType != FileType.TERADATA_ASCII
				&& fileType != FileType.TERADATA_DELIMITED
				&& fileType != FileType.TERADATA_BINARY) {
			fileType = FileType.TERADATA_ASCII;
		}
		dbAlias.setFileType(fileType);

		// The delimiter is copied as read whatever file type was chosen above, so an ASCII or
		// binary load still carries whatever delimiter text the policy holds.
		String fileTypeDelimiter = PolicyModelHelper
				.getPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.fileTypeDelimiterProperty"); //$NON-NLS-1$
		dbAlias.setDelimiter(fileTypeDelimiter);
	}

	private void populateUtilityOptions(Policy policy, TeradataDBAlias dbAlias)
			throws CoreException {

		// The same cast rule as the mode option applies: the property must yield a
		// LoadUtilityForTeradata value.
		LoadUtilityForTeradata utilityType = (LoadUtilityForTeradata) PolicyModelHelper
		.getEnumPropertyValue(
				policy,
				"com.ibm.nex.core.models.policy.utilityOptionProperty"); //$NON-NLS-1$
		dbAlias.setLoadUtility(utilityType);
	}

	private void populateGeneralDatabaseOption(Policy policy,
			TeradataDBAlias dbAlias) throws CoreException {
		String dbAliasName = PolicyModelHelper
				.getPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.dbAliasNameProperty"); //$NON-NLS-1$

		dbAlias.setName(dbAliasName);
		String additionalLoadParamValue = PolicyModelHelper
				.getPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.additionalLoaderParamProperty"); //$NON-NLS-1$
		dbAlias.setAdditionalParameters(additionalLoadParamValue);
		String workPathForDataFiles = PolicyModelHelper
				.getPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.workPathToDataFilesOptionProperty"); //$NON-NLS-1$

		dbAlias.setWorkstationPathForDataFiles(workPathForDataFiles);

		// Checkpoint, error limit and session count are held as text in the policy and turned into
		// integers by OIMObjectBuilderUtility.getIntegerValue before they reach the alias.
		String checkPoint = PolicyModelHelper
		.getPropertyValue(
				policy,
				"com.ibm.nex.core.models.policy.checkpointOptionProperty");		 //$NON-NLS-1$
		
		dbAlias.setCheckPoint(OIMObjectBuilderUtility.getIntegerValue(checkPoint));
		
		String errorLimit = PolicyModelHelper
		.getPropertyValue(
				policy,
				"com.ibm.nex.core.models.policy.errorLimitOptionProperty");		 //$NON-NLS-1$
		
		dbAlias.setErrorLimit(OIMObjectBuilderUtility.getIntegerValue(errorLimit));
		
		String maxSessions = PolicyModelHelper
		.getPropertyValue(
				policy,
				"com.ibm.nex.core.models.policy.maxSessionsOptionProperty");		 //$NON-NLS-1$
		
		dbAlias.setMaximumTeradataSessions(OIMObjectBuilderUtility.getIntegerValue(maxSessions));

	}

	private void populateProcessOptions(Policy policy, TeradataDBAlias dbAlias)
			throws CoreException {

		// One local variable is reused for all ten yes/no properties. Each value is passed to its
		// setter before the next read overwrites it, so a new option must keep its read and its
		// set together.
		YesNoChoice yesNoCHoice = (YesNoChoice) PolicyModelHelper
		.getEnumPropertyValue(
				policy,
				"com.ibm.nex.core.models.policy.performLoadProperty"); //$NON-NLS-1$

		dbAlias.setPerformLoad(yesNoCHoice);

		yesNoCHoice = (YesNoChoice) PolicyModelHelper
		.getEnumPropertyValue(
				policy,
				"com.ibm.nex.core.models.policy.useNamedPipeOptionProperty"); //$NON-NLS-1$
		dbAlias.setUseNamedPipe(yesNoCHoice);

		yesNoCHoice = (YesNoChoice) PolicyModelHelper
		.getEnumPropertyValue(
				policy,
				"com.ibm.nex.core.models.policy.deleteDataFileIfSuccessfulProperty"); //$NON-NLS-1$

		dbAlias.setDeleteFilesIfSuccessful(yesNoCHoice);

		yesNoCHoice = (YesNoChoice) PolicyModelHelper
		.getEnumPropertyValue(
				policy,
				"com.ibm.nex.core.models.policy.deleteDataFileIfFailureProperty"); //$NON-NLS-1$
		dbAlias.setDeleteFilesIfFailure(yesNoCHoice);

		yesNoCHoice = (YesNoChoice) PolicyModelHelper
		.getEnumPropertyValue(
				policy,
				"com.ibm.nex.core.models.policy.createExceptionTablesOptionProperty"); //$NON-NLS-1$
		dbAlias.setCreateExceptionTables(yesNoCHoice);

		yesNoCHoice = (YesNoChoice) PolicyModelHelper
		.getEnumPropertyValue(
				policy,
				"com.ibm.nex.core.models.policy.loadWithEmptySourceProperty"); //$NON-NLS-1$
		dbAlias.setLoadWhenSourceIsEmpty(yesNoCHoice);
		
		yesNoCHoice = (YesNoChoice) PolicyModelHelper
		.getEnumPropertyValue(
				policy,
				"com.ibm.nex.core.models.policy.useInlineLOBSProperty"); //$NON-NLS-1$
		dbAlias.setUseInLineLobs(yesNoCHoice);
		
		// The property key and the setter name differ here: the delimiter prescan flag is stored
		// as the alias's scan-LOBs-for-delimiters setting.
		yesNoCHoice = (YesNoChoice) PolicyModelHelper
		.getEnumPropertyValue(
				policy,
				"com.ibm.nex.core.models.policy.enableDelimiterPrescanProperty"); //$NON-NLS-1$
		dbAlias.setScanLobsForDelimiters(yesNoCHoice);
		
		yesNoCHoice = (YesNoChoice) PolicyModelHelper
		.getEnumPropertyValue(
				policy,
				"com.ibm.nex.core.models.policy.ignoreDuplicateRows"); //$NON-NLS-1$
		dbAlias.setIgnoreDuplicateRows(yesNoCHoice);
		
		yesNoCHoice = (YesNoChoice) PolicyModelHelper
		.getEnumPropertyValue(
				policy,
				"com.ibm.nex.core.models.policy.ignoreMissingRows"); //$NON-NLS-1$
		dbAlias.setIgnoreMissingRows(yesNoCHoice);
	}

	/**
	 * The helpers set separate alias fields, so their order does not change the result. The object
	 * returned by getVendorDBAlias must be a TeradataDBAlias or the cast throws; the same object,
	 * now filled in, is returned.
	 */
	@Override
	public AbstractLoadDBAlias createDatabaseAliasOptions(Policy policy)
			throws CoreException {

		TeradataDBAlias dbAlias = (TeradataDBAlias) getVendorDBAlias(policy.getId());
		populateModeOptions(policy, dbAlias);
		populateGeneralDatabaseOption(policy, dbAlias);
		populateFileTypeOptions(policy, dbAlias);
		populateUtilityOptions(policy, dbAlias);
		populateProcessOptions(policy, dbAlias);
		return dbAlias;
	}

}
