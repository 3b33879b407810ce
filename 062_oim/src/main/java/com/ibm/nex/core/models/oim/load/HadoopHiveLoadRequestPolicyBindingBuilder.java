/*
 * Builds a policy binding for a Hadoop Hive load from a HadoopDBAlias by writing alias values into
 * a vendor policy created from the fixed Hive load policy id. The constructor stores the alias and
 * initializes that policy. createLoadPolicyBinding names the binding after the policy and the
 * alias, lets the base class build it, and attaches the vendor policy. Only vendor options are
 * mapped; the mode and process option methods write nothing.
 */
package com.ibm.nex.core.models.oim.load;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.distributed.load.HadoopDBAlias;
import com.ibm.nex.model.policy.PolicyBinding;

import org.eclipse.core.runtime.CoreException;

public class HadoopHiveLoadRequestPolicyBindingBuilder extends
		AbstractLoadRequestPolicyBindingBuilder {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2014"; ////$NON-NLS-1$

	private HadoopDBAlias dbAlias;

	public HadoopHiveLoadRequestPolicyBindingBuilder(HadoopDBAlias dbAlias) {
		this.dbAlias = dbAlias;
		// A CoreException from policy creation is printed and not rethrown, so the builder is
		// still constructed in that case.
		try {
			initializePolicy(PolicyModelHelper
					.createPolicy("com.ibm.nex.ois.runtime.policy.hadoopHiveLoadPolicy")); //$NON-NLS-1$
		} catch (CoreException e) {
			e.printStackTrace();
		}
	}

	@Override
	public PolicyBinding createLoadPolicyBinding() throws CoreException {
		// The binding name joins the policy and alias names with an underscore, so policy P and
		// alias A give P_A. Name and description are set before the base class builds the binding.
		getPolicyBinding().setName(
				getVendorPolicy().getName() + "_" + dbAlias.getName()); //$NON-NLS-1$
		getPolicyBinding().setDescription(getVendorPolicy().getDescription());
		PolicyBinding policyBinding = super.createLoadPolicyBinding();
		policyBinding.setPolicy(getVendorPolicy());
		return policyBinding;
	}

	@Override
	public void createLoadVendorOptionsPolicyBinding() throws CoreException {
		// Each alias value is written only when it is non-null; an unset field leaves that policy
		// property untouched by this method.
		String dbAliasName = dbAlias.getName();
		if (dbAliasName != null) {
			handlePropertyGetSet(
					getVendorPolicy(),
					"com.ibm.nex.core.models.policy.dbAliasNameProperty", dbAliasName); //$NON-NLS-1$			
		}
		Long commitFreq = dbAlias.getCommitFrequency();
		if(commitFreq != null){
			// The Long commit frequency is stored as decimal text, so 1000 becomes "1000".
			handlePropertyGetSet(
					getVendorPolicy(),
					"com.ibm.nex.core.models.policy.hadoopHiveCommitFrequenceProperty", String.valueOf(commitFreq)); //$NON-NLS-1$									
		}
		
		String workPathForTempFiles = dbAlias.getWorkstationPathForTemporaryFiles();
		if(workPathForTempFiles != null){
			handlePropertyGetSet(
					getVendorPolicy(),
					"com.ibm.nex.core.models.policy.loadWorkstationPathToTempLoaderFileOptionProperty", workPathForTempFiles); //$NON-NLS-1$												
		}
		
		String userName = dbAlias.getHadoopUserId();
		if(userName != null){
			handlePropertyGetSet(
					getVendorPolicy(),
					"com.ibm.nex.core.models.policy.hadoopHiveUserNameProperty", userName); //$NON-NLS-1$												
		}
		
		String userPassword = dbAlias.getHadoopEncodedPassword();
		if(userPassword != null){
			handlePropertyGetSet(
					getVendorPolicy(),
					"com.ibm.nex.core.models.policy.hadoopHiveUserPasswordProperty", userPassword); //$NON-NLS-1$															
		}
		
		String hadoopURL = dbAlias.getHadoopUrl();
		if(hadoopURL != null){
			handlePropertyGetSet(
					getVendorPolicy(),
					"com.ibm.nex.core.models.policy.hadoopHiveURLProperty", hadoopURL); //$NON-NLS-1$															
		}

	}

	@Override
	public void createModeOptionPolicyBinding() throws CoreException {
		//no mode options for this policy binding
		
	}

	@Override
	public void createProcessOptionsPolicyBindings() throws CoreException {
		//no process options for this policy binding
		
	}
}
