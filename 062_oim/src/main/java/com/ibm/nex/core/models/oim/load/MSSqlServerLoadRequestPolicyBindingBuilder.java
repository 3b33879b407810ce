/*
 * Builds a policy binding for a SQL Server load by copying settings from a SQLServerDBAlias into a
 * vendor policy created from the SQL Server load policy id. createLoadPolicyBinding sets the name
 * and description and writes the error-file options. It then lets the base class build the binding
 * and attaches the vendor policy. The overridden create methods cover constraints, triggers,
 * vendor, mode and process options, with text values going through handlePropertyGetSet and choice
 * values through PolicyModelHelper.setPropertyValue.
 */
package com.ibm.nex.core.models.oim.load;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.distributed.load.SQLServerDBAlias;
import com.ibm.nex.model.policy.PolicyBinding;

import org.eclipse.core.runtime.CoreException;

/**
 * Builder class that creates the policy bindings for a SQL Server load request.
 * 
 * 
 */

public class MSSqlServerLoadRequestPolicyBindingBuilder extends
		AbstractLoadRequestPolicyBindingBuilder {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2011"; ////$NON-NLS-1$

	private SQLServerDBAlias dbAlias;
	
	public MSSqlServerLoadRequestPolicyBindingBuilder(SQLServerDBAlias dbAlias) {
		this.dbAlias = dbAlias;
		// A CoreException here is printed and not rethrown.
		try {
			initializePolicy(PolicyModelHelper
					.createPolicy("com.ibm.nex.ois.runtime.policy.sqlServerLoadPolicy")); //$NON-NLS-1$
		} catch (CoreException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void createDisableConstraintsOptionPolicyBinding()
			throws CoreException {
		PolicyModelHelper
		.setPropertyValue(
				getVendorPolicy(),
				"com.ibm.nex.core.models.policy.policyProperty.disableConstraints", dbAlias.getDisableConstraints()); //$NON-NLS-1$
	}

	@Override
	public void createDisableTriggersOptionPolicyBinding()
			throws CoreException {
		PolicyModelHelper
		.setPropertyValue(
				getVendorPolicy(),
				"com.ibm.nex.core.models.policy.policyProperty.disableTriggers", dbAlias.getDisableTriggers()); //$NON-NLS-1$
	}

	

	@Override
	public PolicyBinding createLoadPolicyBinding() throws CoreException {
		getPolicyBinding().setName(
				getVendorPolicy().getName() + "_" + dbAlias.getName()); //$NON-NLS-1$
		getPolicyBinding().setDescription(getVendorPolicy().getDescription());
		// Error-file properties are written before the inherited build runs, so the base class
		// finds them on the vendor policy.
		createErrorFileOptionsPolicyBinding();
		PolicyBinding policyBinding = super.createLoadPolicyBinding();
		policyBinding.setPolicy(getVendorPolicy());
		return policyBinding;
	}

	private void createErrorFileOptionsPolicyBinding() throws CoreException {
		// The discard-file flag sets the create-error-file property, and the discard row limit
		// becomes the maximum-errors value as decimal text, so 25 becomes "25".
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.loadCreateErrorFileOptionProperty", dbAlias.getUseDiscardFile()); //$NON-NLS-1$
		int maxErrorsOption = dbAlias.getDiscardRowLimit();
		handlePropertyGetSet(getVendorPolicy(),"com.ibm.nex.core.models.policy.loadMaxErrorFileOptionProperty", String.valueOf(maxErrorsOption)); //$NON-NLS-1$		
	}

	@Override
	public void createLoadVendorOptionsPolicyBinding() throws CoreException {
		String dbAliasName = dbAlias.getName();
		if (dbAliasName != null) {
			handlePropertyGetSet(
					getVendorPolicy(),
					"com.ibm.nex.core.models.policy.dbAliasNameProperty", dbAliasName); //$NON-NLS-1$			
		}
		String additionalParameters = dbAlias.getAdditionalParameters();
		if (additionalParameters != null) {
			handlePropertyGetSet(
					getVendorPolicy(),
					"com.ibm.nex.core.models.policy.additionalLoaderParamProperty", additionalParameters); //$NON-NLS-1$												
		}	
		

		// The NT authentication choice is written on every call, unlike the name and parameter
		// strings, which are skipped when null.
		PolicyModelHelper.setPropertyValue(getVendorPolicy(),
				"com.ibm.nex.core.models.policy.useNTAuthProperty", dbAlias.getUseNTAuthentication()); //$NON-NLS-1$
		
		// The alias's temporary-files path is stored under the interim-files key here, not under
		// the temp-loader key used for Informix and Hive.
		String workPathForInterimFiles = dbAlias.getWorkstationPathForTemporaryFiles();
		if (workPathForInterimFiles != null) {
			handlePropertyGetSet(
					getVendorPolicy(),
					"com.ibm.nex.core.models.policy.workPathToInterimFilesProperty", workPathForInterimFiles); //$NON-NLS-1$												
		}
	}

	@Override
	public void createModeOptionPolicyBinding() throws CoreException {
		PolicyModelHelper.setPropertyValue(getVendorPolicy(),
				"com.ibm.nex.core.models.policy.modeOptionProperty", dbAlias.getLoadType());		 //$NON-NLS-1$
	}
	

	@Override
	public void createProcessOptionsPolicyBindings() throws CoreException {

		// The same four process flags as in the Informix builder are copied to the policy.
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.performLoadProperty", dbAlias.getPerformLoad()); //$NON-NLS-1$

		PolicyModelHelper
				.setPropertyValue(
						getVendorPolicy(),
						"com.ibm.nex.core.models.policy.deleteDataFileIfSuccessfulProperty", dbAlias.getDeleteFilesIfSuccessful()); //$NON-NLS-1$

		PolicyModelHelper
				.setPropertyValue(
						getVendorPolicy(),
						"com.ibm.nex.core.models.policy.deleteDataFileIfFailureProperty", dbAlias.getDeleteFilesIfFailure()); //$NON-NLS-1$

		PolicyModelHelper
				.setPropertyValue(
						getVendorPolicy(),
						"com.ibm.nex.core.models.policy.loadWithEmptySourceProperty", dbAlias.getLoadWhenSourceIsEmpty()); //$NON-NLS-1$

	}
}
