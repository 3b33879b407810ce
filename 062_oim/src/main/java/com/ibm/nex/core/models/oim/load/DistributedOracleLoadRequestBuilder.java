/*
 * Builds the Oracle load options for a policy. createDatabaseAliasOptions fetches the alias for
 * the policy id through the inherited getVendorDBAlias. Five helpers then read policy properties
 * with PolicyModelHelper and set them on that alias: mode, load method, general database settings,
 * constraint and trigger handling, and process switches. Only the load-method helper branches. It
 * reads the parallel-load and unrecoverable-load settings only when the direct-path choice is yes,
 * so those two fields can be left as the alias already had them.
 */
package com.ibm.nex.core.models.oim.load;

import com.ibm.nex.core.models.oim.util.OIMObjectBuilderUtility;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AlwaysNeverPromptChoice;
import com.ibm.nex.model.oim.distributed.load.AbstractLoadDBAlias;
import com.ibm.nex.model.oim.distributed.load.LoadType;
import com.ibm.nex.model.oim.distributed.load.OracleDBAlias;
import com.ibm.nex.model.policy.Policy;

import org.eclipse.core.runtime.CoreException;

public class DistributedOracleLoadRequestBuilder extends
		AbstractDistributedVendorLoadRequestBuilder {

	public static final String COPYRIGHT = "\u00a9 Copyright Example Corp. 2011";

	private void populateModeOptions(final Policy policy,
			final OracleDBAlias dbAlias) throws CoreException {

		LoadType loadType = (LoadType) PolicyModelHelper
				.getEnumPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.modeOptionProperty");
		dbAlias.setLoadType(loadType);
		
	}
	
	private void populateLoadMethodOptions(Policy policy, OracleDBAlias dbAlias) throws CoreException {
		YesNoChoice yesNoCHoice;
		
		yesNoCHoice = (YesNoChoice) PolicyModelHelper.getEnumPropertyValue(
				policy,
				"com.ibm.nex.core.models.policy.modeMethodOptionProperty");
		// The local is reused; right after this set it may be overwritten by the parallel-load
		// value, so the direct-path choice is tested only once, before that reassignment.
		dbAlias.setUseDirectPath(yesNoCHoice);
		
		// Parallel and unrecoverable loads only apply to direct path loads
		if ( yesNoCHoice != null && yesNoCHoice.getLiteral().equalsIgnoreCase("Y")) {
			
			// Reached only when the direct-path literal equals "Y" ignoring case, so "y" qualifies
			// too. For a null choice or any other literal neither setter below runs, and those two
			// alias fields keep whatever values the alias held when it was fetched.
			yesNoCHoice = (YesNoChoice) PolicyModelHelper.getEnumPropertyValue(
					policy,
					"com.ibm.nex.core.models.policy.parallelLoadProperty");
			dbAlias.setUseParallelLoads(yesNoCHoice);
			
			yesNoCHoice = (YesNoChoice) PolicyModelHelper.getEnumPropertyValue(
					policy,
					"com.ibm.nex.core.models.policy.unrecoverableLoadProperty");
			dbAlias.setUseUnrecoverableLoads(yesNoCHoice);
			
			
		} 
	}

	/**
	 * Both settings are three-way AlwaysNeverPromptChoice values, not yes/no, and are set with no
	 * null check.
	 */
	private void populateDisableConstraintsTriggerOptions(Policy policy, OracleDBAlias dbAlias) throws CoreException {
		AlwaysNeverPromptChoice alwaysNeverPromptChoiceValue;
		
		alwaysNeverPromptChoiceValue = (AlwaysNeverPromptChoice) PolicyModelHelper.getEnumPropertyValue(
				policy,
				"com.ibm.nex.core.models.policy.policyProperty.disableConstraints");
		dbAlias.setDisableConstraints(alwaysNeverPromptChoiceValue);
		
		alwaysNeverPromptChoiceValue = (AlwaysNeverPromptChoice) PolicyModelHelper.getEnumPropertyValue(
				policy,
				"com.ibm.nex.core.models.policy.policyProperty.disableTriggers");
		dbAlias.setDisableTriggers(alwaysNeverPromptChoiceValue);
	}
	
	/**
	 * Unlike the Netezza builder, the workstation temporary-file path comes from the interim-files
	 * key rather than the data-files key.
	 */
	private void populateGeneralDatabaseOption(Policy policy, OracleDBAlias dbAlias) throws CoreException {
		String dbAliasName = PolicyModelHelper.getPropertyValue(policy,
				"com.ibm.nex.core.models.policy.dbAliasNameProperty");
		dbAlias.setName(dbAliasName);
		
		String additionalLoadParamValue = PolicyModelHelper.getPropertyValue(
				policy, "com.ibm.nex.core.models.policy.additionalLoaderParamProperty");
		dbAlias.setAdditionalParameters(additionalLoadParamValue);

		String workPathForInterimFiles = PolicyModelHelper.getPropertyValue(
				policy,
				"com.ibm.nex.core.models.policy.workPathToInterimFilesProperty");
		dbAlias.setWorkstationPathForTemporaryFiles(workPathForInterimFiles);
	}

	/**
	 * Mixes yes/no switches with two numeric settings, discard limit and commit frequency. Both
	 * arrive as strings and pass through getIntegerValue before they are set.
	 */
	private void populateProcessOptions(final Policy policy,
			final OracleDBAlias dbAlias) throws CoreException {
		YesNoChoice yesNoCHoice;

		yesNoCHoice = (YesNoChoice) PolicyModelHelper.getEnumPropertyValue(
				policy, "com.ibm.nex.core.models.policy.performLoadProperty");
		dbAlias.setPerformLoad(yesNoCHoice);

		yesNoCHoice = (YesNoChoice) PolicyModelHelper.getEnumPropertyValue(
				policy, "com.ibm.nex.core.models.policy.useNamedPipeOptionProperty");
		dbAlias.setUseNamedPipe(yesNoCHoice);

		yesNoCHoice = (YesNoChoice) PolicyModelHelper.getEnumPropertyValue(
				policy,
				"com.ibm.nex.core.models.policy.deleteDataFileIfSuccessfulProperty");
		dbAlias.setDeleteFilesIfSuccessful(yesNoCHoice);

		yesNoCHoice = (YesNoChoice) PolicyModelHelper.getEnumPropertyValue(
				policy,
				"com.ibm.nex.core.models.policy.deleteDataFileIfFailureProperty");
		dbAlias.setDeleteFilesIfFailure(yesNoCHoice);

		yesNoCHoice = (YesNoChoice) PolicyModelHelper
				.getEnumPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.createExceptionTablesOptionProperty");
		dbAlias.setCreateExceptionTables(yesNoCHoice);

		yesNoCHoice = (YesNoChoice) PolicyModelHelper
				.getEnumPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.inlineLOBsOptionProperty");
		dbAlias.setInlineLOBs(yesNoCHoice);

		yesNoCHoice = (YesNoChoice) PolicyModelHelper
				.getEnumPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.createDiscardFileOptionProperty");
		dbAlias.setUseDiscardFile(yesNoCHoice);

		String discardLimit = PolicyModelHelper.getPropertyValue(policy,
				"com.ibm.nex.core.models.policy.discardLimitOptionProperty");
		dbAlias.setDiscardRowLimit(OIMObjectBuilderUtility
				.getIntegerValue(discardLimit));

		yesNoCHoice = (YesNoChoice) PolicyModelHelper
				.getEnumPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.compressedFilesOptionProperty");
		dbAlias.setCompressedFiles(yesNoCHoice);

		// The delimiter comes from delimiterOptionProperty, a different key from the
		// fileTypeDelimiterProperty that the Netezza builder reads.
		String delimiter = PolicyModelHelper.getPropertyValue(policy,
				"com.ibm.nex.core.models.policy.delimiterOptionProperty");
		dbAlias.setDelimiter(delimiter);

		String commitFrequency = PolicyModelHelper.getPropertyValue(policy,
				"com.ibm.nex.core.models.policy.commitOptionProperty");
		dbAlias.setCommitFrequency(OIMObjectBuilderUtility
				.getIntegerValue(commitFrequency));

		yesNoCHoice = (YesNoChoice) PolicyModelHelper.getEnumPropertyValue(
				policy,
				"com.ibm.nex.core.models.policy.loadWithEmptySourceProperty");
		dbAlias.setLoadWhenSourceIsEmpty(yesNoCHoice);
	}

	@Override
	public AbstractLoadDBAlias createDatabaseAliasOptions(final Policy policy)
			throws CoreException {

		// The cast relies on the inherited lookup returning an OracleDBAlias for this policy id;
		// any other alias type throws ClassCastException.
		OracleDBAlias dbAlias = (OracleDBAlias) getVendorDBAlias(policy.getId());

		// The helpers write disjoint fields, so reordering them keeps the result; a CoreException
		// from any of them ends the method with no alias returned and the earlier settings still
		// applied.
		populateModeOptions(policy, dbAlias);
		populateLoadMethodOptions(policy, dbAlias);
		populateGeneralDatabaseOption(policy, dbAlias);
		populateDisableConstraintsTriggerOptions(policy, dbAlias);
		populateProcessOptions(policy, dbAlias);
		
		return dbAlias;
	}

}
