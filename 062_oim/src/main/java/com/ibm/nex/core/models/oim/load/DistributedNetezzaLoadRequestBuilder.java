/*
 * Builds the Netezza load options for a policy. createDatabaseAliasOptions takes the alias object
 * that the inherited getVendorDBAlias returns for the policy id. Four private helpers then each
 * read a fixed set of policy property keys through PolicyModelHelper and copy the values onto that
 * same alias with its setters. The helpers write disjoint alias fields, so their call order does
 * not change the result, and the populated alias is what the method returns.
 */
package com.ibm.nex.core.models.oim.load;

import com.ibm.nex.core.models.oim.util.OIMObjectBuilderUtility;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.load.AbstractLoadDBAlias;
import com.ibm.nex.model.oim.distributed.load.FileType;
import com.ibm.nex.model.oim.distributed.load.LoadType;
import com.ibm.nex.model.oim.distributed.load.NetezzaDBAlias;
import com.ibm.nex.model.policy.Policy;

import org.eclipse.core.runtime.CoreException;

public class DistributedNetezzaLoadRequestBuilder extends
		AbstractDistributedVendorLoadRequestBuilder {

	public static final String COPYRIGHT = "\u00a9 Copyright Example Corp. 2012";

	/**
	 * The mode property is read as an enum and cast to LoadType; a value of another enum type
	 * would fail the cast with ClassCastException, while a null value passes the cast and is set
	 * as is.
	 */
	private void populateModeOptions(final Policy policy,
			final NetezzaDBAlias dbAlias) throws CoreException {

		LoadType loadType = (LoadType) PolicyModelHelper
				.getEnumPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.modeOptionProperty");
		dbAlias.setLoadType(loadType);
		
	}
	
	/**
	 * Copies six yes/no switches onto the alias, reusing one local for every read; each value is
	 * cast to YesNoChoice and handed to its setter with no null check.
	 */
	private void populateProcessOptions(final Policy policy,
			final NetezzaDBAlias dbAlias) throws CoreException {
		YesNoChoice yesNoChoice;

		yesNoChoice = (YesNoChoice) PolicyModelHelper.getEnumPropertyValue(
				policy, "com.ibm.nex.core.models.policy.performLoadProperty");
		dbAlias.setPerformLoad(yesNoChoice);

		yesNoChoice = (YesNoChoice) PolicyModelHelper.getEnumPropertyValue(
				policy, "com.ibm.nex.core.models.policy.useNamedPipeOptionProperty");
		dbAlias.setUseNamedPipe(yesNoChoice);


		yesNoChoice = (YesNoChoice) PolicyModelHelper.getEnumPropertyValue(
				policy,
				"com.ibm.nex.core.models.policy.deleteDataFileIfSuccessfulProperty");
		dbAlias.setDeleteFilesIfSuccessful(yesNoChoice);

		yesNoChoice = (YesNoChoice) PolicyModelHelper.getEnumPropertyValue(
				policy,
				"com.ibm.nex.core.models.policy.deleteDataFileIfFailureProperty");
		dbAlias.setDeleteFilesIfFailure(yesNoChoice);

		yesNoChoice = (YesNoChoice) PolicyModelHelper.getEnumPropertyValue(
				policy,
				"com.ibm.nex.core.models.policy.loadWithEmptySourceProperty");
		dbAlias.setLoadWhenSourceIsEmpty(yesNoChoice);

		yesNoChoice = (YesNoChoice) PolicyModelHelper.getEnumPropertyValue(
				policy,
				"com.ibm.nex.core.models.policy.enableDelimiterPrescanProperty");
		dbAlias.setEnableDelimiterPreScan(yesNoChoice);

	}

	private void populateGeneralDatabaseOptions(final Policy policy,
			final NetezzaDBAlias dbAlias) throws CoreException {
		String dbAliasName = PolicyModelHelper.getPropertyValue(policy,
				"com.ibm.nex.core.models.policy.dbAliasNameProperty");
		dbAlias.setName(dbAliasName);

		String workPathForDataFiles = PolicyModelHelper.getPropertyValue(
				policy,
				"com.ibm.nex.core.models.policy.workPathToDataFilesOptionProperty");
		dbAlias.setWorkstationPathForTemporaryFiles(workPathForDataFiles);

		String additionalParameters = PolicyModelHelper
				.getPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.additionalLoaderParamProperty");
		dbAlias.setAdditionalParameters(additionalParameters);

		// The max-errors setting arrives as a string and goes through
		// OIMObjectBuilderUtility.getIntegerValue before it is set; the Sybase builder reads this
		// same key for its discard row limit.
		String maxErrors = PolicyModelHelper.getPropertyValue(policy,
				"com.ibm.nex.core.models.policy.loadMaxErrorFileOptionProperty");
		dbAlias.setMaxErrors(OIMObjectBuilderUtility.getIntegerValue(maxErrors));
	}

	private void populateFileTypeOptions(final Policy policy,
			final NetezzaDBAlias dbAlias) throws CoreException {
		FileType fileType = (FileType) PolicyModelHelper
				.getEnumPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.fileTypeNetezzaOptionProperty");
		dbAlias.setFileType(fileType);
		
		// The delimiter is read as a plain string apart from the file type just set; neither value
		// is checked against the other.
		String fileTypeDelimiter = PolicyModelHelper
		.getPropertyValue(policy,
				"com.ibm.nex.core.models.policy.fileTypeDelimiterProperty");
		dbAlias.setDelimiter(fileTypeDelimiter);
	}

	@Override
	public AbstractLoadDBAlias createDatabaseAliasOptions(Policy policy)
			throws CoreException {
		// The cast relies on the inherited lookup returning a NetezzaDBAlias for this policy id;
		// any other alias type throws ClassCastException here.
		NetezzaDBAlias dbAlias = (NetezzaDBAlias) getVendorDBAlias(policy
				.getId());

		// If any helper throws CoreException, the method exits without returning the alias, and
		// the setters already called stay applied to it.
		populateModeOptions(policy, dbAlias);
		populateGeneralDatabaseOptions(policy, dbAlias);
		populateProcessOptions(policy, dbAlias);
		populateFileTypeOptions(policy, dbAlias);

		return dbAlias;
	}

}
