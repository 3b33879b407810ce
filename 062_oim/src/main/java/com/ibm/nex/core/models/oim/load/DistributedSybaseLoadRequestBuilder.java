/*
 * Builds the Sybase load options for a policy by fetching the alias for the policy id through the
 * inherited getVendorDBAlias. Five helpers then copy policy property values onto that alias.
 * Sybase has no direct-path branch and no named-pipe, prescan or commit settings. Its error-file
 * settings are stored in the alias's discard-file fields.
 */
package com.ibm.nex.core.models.oim.load;

import com.ibm.nex.core.models.oim.util.OIMObjectBuilderUtility;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AlwaysNeverPromptChoice;
import com.ibm.nex.model.oim.distributed.load.AbstractLoadDBAlias;
import com.ibm.nex.model.oim.distributed.load.LoadType;
import com.ibm.nex.model.oim.distributed.load.SybaseDBAlias;
import com.ibm.nex.model.policy.Policy;

import org.eclipse.core.runtime.CoreException;

public class DistributedSybaseLoadRequestBuilder extends
		AbstractDistributedVendorLoadRequestBuilder {

	public static final String COPYRIGHT = "\u00a9 Copyright Example Corp. 2011";

	private void populateModeOptions(final Policy policy,
			final SybaseDBAlias dbAlias) throws CoreException {

		LoadType loadType = (LoadType) PolicyModelHelper
				.getEnumPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.modeOptionProperty");
		dbAlias.setLoadType(loadType);
		
	}
	
	/**
	 * Triggers are read before constraints, the reverse of the Oracle builder; the two settings
	 * are independent, so the order has no effect.
	 */
	private void populateDisableConstraintsTriggerOptions(final Policy policy, final SybaseDBAlias dbAlias) throws CoreException {
		AlwaysNeverPromptChoice alwaysNeverPromptChoiceValue;

		alwaysNeverPromptChoiceValue = (AlwaysNeverPromptChoice) PolicyModelHelper.getEnumPropertyValue(
				policy,
				"com.ibm.nex.core.models.policy.policyProperty.disableTriggers");
		dbAlias.setDisableTriggers(alwaysNeverPromptChoiceValue);
		
		alwaysNeverPromptChoiceValue = (AlwaysNeverPromptChoice) PolicyModelHelper.getEnumPropertyValue(
				policy, 
				"com.ibm.nex.core.models.policy.policyProperty.disableConstraints");
		dbAlias.setDisableConstraints(alwaysNeverPromptChoiceValue);
	} 
	
	/**
	 * Sets only four yes/no switches: perform load, delete on success, delete on failure, and load
	 * with an empty source.
	 */
	private void populateProcessOptions(final Policy policy, final SybaseDBAlias dbAlias) throws CoreException {
		YesNoChoice yesNoCHoice;
		
		yesNoCHoice = (YesNoChoice) PolicyModelHelper.getEnumPropertyValue(policy, "com.ibm.nex.core.models.policy.performLoadProperty");
		dbAlias.setPerformLoad(yesNoCHoice);
		
		yesNoCHoice = (YesNoChoice) PolicyModelHelper.getEnumPropertyValue(policy, "com.ibm.nex.core.models.policy.deleteDataFileIfSuccessfulProperty");
		dbAlias.setDeleteFilesIfSuccessful(yesNoCHoice);
		
		yesNoCHoice = (YesNoChoice) PolicyModelHelper.getEnumPropertyValue(policy, "com.ibm.nex.core.models.policy.deleteDataFileIfFailureProperty");
		dbAlias.setDeleteFilesIfFailure(yesNoCHoice);
		
		yesNoCHoice = (YesNoChoice) PolicyModelHelper.getEnumPropertyValue(policy, "com.ibm.nex.core.models.policy.loadWithEmptySourceProperty");
		dbAlias.setLoadWhenSourceIsEmpty(yesNoCHoice);
	}
	
	private void populateGeneralDatabaseOption(final Policy policy, final SybaseDBAlias dbAlias ) throws CoreException {
		String dbAliasName = PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.dbAliasNameProperty");
		dbAlias.setName(dbAliasName);
		
		String additionalLoadParamValue = PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.additionalLoaderParamProperty");
		dbAlias.setAdditionalParameters(additionalLoadParamValue);
		
		String workPathForInterimFiles = PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.workPathToInterimFilesProperty");
		dbAlias.setWorkstationPathForTemporaryFiles(workPathForInterimFiles);
	}

	/**
	 * The error-file policy keys map onto the alias's discard fields. The create-error-file choice
	 * drives setUseDiscardFile, and the max-errors string, converted by getIntegerValue, becomes
	 * the discard row limit; Netezza stores that same key as max errors.
	 */
	private void populateErrorFileOption(final Policy policy, final SybaseDBAlias dbAlias) throws CoreException {
		YesNoChoice yesNoCHoice = null;
	
		yesNoCHoice = (YesNoChoice) PolicyModelHelper.getEnumPropertyValue(policy, "com.ibm.nex.core.models.policy.loadCreateErrorFileOptionProperty");
		dbAlias.setUseDiscardFile(yesNoCHoice);
		
		String maxErrors = PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.loadMaxErrorFileOptionProperty");
		dbAlias.setDiscardRowLimit(OIMObjectBuilderUtility.getIntegerValue(maxErrors));
	}
	
	
	@Override
	public AbstractLoadDBAlias createDatabaseAliasOptions(Policy policy)
			throws CoreException {
		// The cast relies on the inherited lookup returning a SybaseDBAlias; any other alias type
		// throws ClassCastException before any helper runs.
		SybaseDBAlias dbAlias = (SybaseDBAlias) getVendorDBAlias(policy.getId());
		// The helpers write disjoint fields, so their order does not matter; a CoreException from
		// any step leaves earlier settings applied and returns no alias.
		populateModeOptions(policy, dbAlias);
		populateGeneralDatabaseOption(policy, dbAlias);
		populateDisableConstraintsTriggerOptions(policy, dbAlias);
		populateErrorFileOption(policy, dbAlias);
		populateProcessOptions(policy, dbAlias);
		
		return dbAlias;
	}

}
