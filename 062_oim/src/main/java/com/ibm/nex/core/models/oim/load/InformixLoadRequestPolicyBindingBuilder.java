/*
 * Builds a policy binding for an Informix load by copying settings from an InformixDBAlias into a
 * vendor policy created from the Informix load policy id. The constructor stores the alias and
 * initializes that policy. createLoadPolicyBinding names the binding and writes the
 * violation-table options, then hands over to the base class and attaches the vendor policy. Each
 * overridden create method writes one group of alias values: text values go through
 * handlePropertyGetSet, and choice and enum values go through PolicyModelHelper.setPropertyValue.
 */
package com.ibm.nex.core.models.oim.load;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.distributed.load.InformixDBAlias;
import com.ibm.nex.model.policy.PolicyBinding;

import org.eclipse.core.runtime.CoreException;

/**
 * Builder class that creates the policy bindings for an Informix load request.
 * 
 * 
 */
public class InformixLoadRequestPolicyBindingBuilder extends
		AbstractLoadRequestPolicyBindingBuilder {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2011"; ////$NON-NLS-1$

	private InformixDBAlias dbAlias;

	public InformixLoadRequestPolicyBindingBuilder(InformixDBAlias dbAlias) {
		this.dbAlias = dbAlias;
		// If policy creation throws a CoreException, it is only printed and the constructor still
		// returns.
		try {
			initializePolicy(PolicyModelHelper
					.createPolicy("com.ibm.nex.ois.runtime.policy.informixLoadPolicy")); //$NON-NLS-1$
		} catch (CoreException e) {
			e.printStackTrace();
		}
	}

	@Override
	public PolicyBinding createLoadPolicyBinding() throws CoreException {

		// Name and description come first, so they are on the binding before the base class
		// finishes building it. The name is the policy name, an underscore, then the alias name.
		getPolicyBinding().setName(
				getVendorPolicy().getName() + "_" + dbAlias.getName()); //$NON-NLS-1$

		getPolicyBinding().setDescription(getVendorPolicy().getDescription());

		// Violation-table properties are written to the vendor policy before the inherited build
		// runs, so they are already present when it does.
		createViolationTablesOptionPolicyBinding();

		PolicyBinding policyBinding = super.createLoadPolicyBinding();

		policyBinding.setPolicy(getVendorPolicy());

		return policyBinding;

	}

	private void createViolationTablesOptionPolicyBinding()
			throws CoreException {
		// The alias's create-exception-tables value is stored under the start-violation-table key,
		// so the two names must stay matched when either side changes.
		PolicyModelHelper
				.setPropertyValue(
						getVendorPolicy(),
						"com.ibm.nex.core.models.policy.startViolationTableOptionProperty", dbAlias.getCreateExceptionTables()); //$NON-NLS-1$

		PolicyModelHelper
				.setPropertyValue(
						getVendorPolicy(),
						"com.ibm.nex.core.models.policy.deleteAllRowsOptionProperty", dbAlias.getDeleteRowsFromExistingExceptionTables()); //$NON-NLS-1$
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
	public void createLoadVendorOptionsPolicyBinding() throws CoreException {

		// Text values are written only when non-null.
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
		
		String workstationPathTempLoadFiles = dbAlias.getWorkstationPathForTemporaryFiles();
		if (workstationPathTempLoadFiles != null) {
			handlePropertyGetSet(
					getVendorPolicy(),
					"com.ibm.nex.core.models.policy.loadWorkstationPathToTempLoaderFileOptionProperty", workstationPathTempLoadFiles); //$NON-NLS-1$												
		}
		
		// Commit frequency and discard row limit are written on every call as decimal text, so a
		// limit of 50 becomes "50".
		int commitFrequency = dbAlias.getCommitFrequency();
		handlePropertyGetSet(
				getVendorPolicy(),
				"com.ibm.nex.core.models.policy.loadCommitOptionProperty", String.valueOf(commitFrequency)); //$NON-NLS-1$															

		int warningLimitForDiscard = dbAlias.getDiscardRowLimit();
		handlePropertyGetSet(
				getVendorPolicy(),
				"com.ibm.nex.core.models.policy.loadWarningLimitOptionProperty", String.valueOf(warningLimitForDiscard)); //$NON-NLS-1$																			
	}

	@Override
	public void createModeOptionPolicyBinding() throws CoreException {
		PolicyModelHelper.setPropertyValue(
				getVendorPolicy(),
				"com.ibm.nex.core.models.policy.modeOptionProperty", dbAlias.getLoadType()); //$NON-NLS-1$
	}

	@Override
	public void createProcessOptionsPolicyBindings() throws CoreException {

		// Only these four process properties are mapped for Informix, against ten in the Teradata
		// alias builder.
		PolicyModelHelper.setPropertyValue(
				getVendorPolicy(),
				"com.ibm.nex.core.models.policy.performLoadProperty", dbAlias.getPerformLoad()); //$NON-NLS-1$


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
						"com.ibm.nex.core.models.policy.loadWithEmptySourceProperty", dbAlias.getLoadWhenSourceIsEmpty());		 //$NON-NLS-1$
	}

}
