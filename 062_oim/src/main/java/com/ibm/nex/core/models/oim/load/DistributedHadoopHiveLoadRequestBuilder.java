/*
 * Fills a HadoopDBAlias from a policy. createDatabaseAliasOptions looks the alias up by policy id
 * and hands it to one helper, which copies the name, commit frequency, workstation path, user
 * name, password and URL. Unlike the DB2 builders, every property except the name is applied only
 * when the policy value is present and non-empty.
 */
package com.ibm.nex.core.models.oim.load;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.distributed.load.AbstractLoadDBAlias;
import com.ibm.nex.model.oim.distributed.load.HadoopDBAlias;
import com.ibm.nex.model.policy.Policy;

import org.eclipse.core.runtime.CoreException;

/**
 * This builder creates a HadoopDBAlias object
 */
public class DistributedHadoopHiveLoadRequestBuilder extends AbstractDistributedVendorLoadRequestBuilder { 
	/**
	 * The copyright statement.
	 */
	public static final String COPYRIGHT = "\u00A9 Copyright IBM Corp. 2014"; //$NON-NLS-1$

	/**
	 * Constructs an instance of this class.
	 */
	public DistributedHadoopHiveLoadRequestBuilder() {
	}


	@Override
	public AbstractLoadDBAlias createDatabaseAliasOptions(Policy policy)
			throws CoreException {
		// The cast throws a ClassCastException if the alias found for this policy id belongs to
		// another vendor type.
		HadoopDBAlias dbAlias = (HadoopDBAlias) getVendorDBAlias(policy.getId());

		populateGeneralDatabaseOption(policy, dbAlias);

		return dbAlias;
	}

	/**
	 * Populate the options for the general database
	 * 
	 * @param policy
	 * @param dbAlias
	 * @throws CoreException
	 */
	private void populateGeneralDatabaseOption(Policy policy,
			HadoopDBAlias dbAlias) throws CoreException {
		String dbAliasName = PolicyModelHelper.getPropertyValue(policy,
				"com.ibm.nex.core.models.policy.dbAliasNameProperty");
		// The name is set even when null or empty, unlike the guarded values below.
		dbAlias.setName(dbAliasName);

		String commitFrequence = PolicyModelHelper.getPropertyValue(policy,
				"com.ibm.nex.core.models.policy.hadoopHiveCommitFrequenceProperty");
		// A null or empty value leaves the alias commit frequency unchanged. Otherwise the text is
		// parsed with Long.valueOf, so "500" gives 500, while text such as "5k" or " 500" throws
		// NumberFormatException.
		if (commitFrequence != null && !commitFrequence.isEmpty())
			dbAlias.setCommitFrequency(Long.valueOf(commitFrequence));

		String workPathForTempFiles = PolicyModelHelper
				.getPropertyValue(
						policy,
						"com.ibm.nex.core.models.policy.loadWorkstationPathToTempLoaderFileOptionProperty");
		// Each remaining property follows the same guard, so a blank policy value keeps whatever
		// the alias already held instead of clearing it.
		if (workPathForTempFiles != null && !workPathForTempFiles.isEmpty())
			dbAlias.setWorkstationPathForTemporaryFiles(workPathForTempFiles);

		String userName = PolicyModelHelper.getPropertyValue(policy,
				"com.ibm.nex.core.models.policy.hadoopHiveUserNameProperty");
		if (userName != null && !userName.isEmpty())
			dbAlias.setHadoopUserId(userName);
		String userPassword = PolicyModelHelper.getPropertyValue(policy,
				"com.ibm.nex.core.models.policy.hadoopHiveUserPasswordProperty");
		if (userPassword != null && !userPassword.isEmpty())
			dbAlias.setHadoopEncodedPassword(userPassword);

		String hadoopURL = PolicyModelHelper.getPropertyValue(policy,
				"com.ibm.nex.core.models.policy.hadoopHiveURLProperty");
		if (hadoopURL != null && !hadoopURL.isEmpty())
			dbAlias.setHadoopUrl(hadoopURL);
	}

}
