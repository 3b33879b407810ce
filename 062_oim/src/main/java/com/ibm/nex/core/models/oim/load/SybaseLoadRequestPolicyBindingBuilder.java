/*
 * Copies the settings of a SybaseDBAlias into a Sybase vendor load policy and returns a policy
 * binding that carries it. The constructor creates the vendor policy. createLoadPolicyBinding
 * names and describes the binding, writes the error-file options, delegates the common fields to
 * the abstract builder and attaches the vendor policy last. The overridden option methods all read
 * the single alias in dbAlias and write into the single policy from getVendorPolicy.
 */
package com.ibm.nex.core.models.oim.load;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.distributed.load.SybaseDBAlias;
import com.ibm.nex.model.policy.PolicyBinding;

import org.eclipse.core.runtime.CoreException;

/**
 * Builds a Policy Binding for LoadRequests using the Sybase
 * LoadPolicyBindingTemplate.
 *
 */
public class SybaseLoadRequestPolicyBindingBuilder extends
		AbstractLoadRequestPolicyBindingBuilder {

	public static final String COPYRIGHT = "\u00A9 Copyright IBM Corp. 2011";
	
	/**
	 * This is the source of every option value. It is set once by the constructor and dereferenced
	 * without a null check.
	 */
	private SybaseDBAlias dbAlias;
	
	public SybaseLoadRequestPolicyBindingBuilder (SybaseDBAlias sybaseDBAlias) {
		this.dbAlias = sybaseDBAlias;
		// A CoreException while creating the policy is printed and not rethrown, so the
		// constructor always returns normally.
		try {
			// Create the DB vendor's load policy
			initializePolicy(PolicyModelHelper.createPolicy("com.ibm.nex.ois.runtime.policy.sybaseLoadPolicy"));	
		} catch (CoreException e) {
			e.printStackTrace();
		}
	}	
	
	/**
	 * The name is the policy name, an underscore and the alias name, so P and A give P_A. A null
	 * on either side appears as "null". The error-file options are set before the superclass call,
	 * and the policy is attached after it.
	 */
	@Override
	public PolicyBinding createLoadPolicyBinding() throws CoreException {

		//name the binding after the vendor policy and the alias name
		getPolicyBinding().setName( new StringBuilder(String.valueOf(getVendorPolicy().getName())).
				append("_").append(dbAlias.getName()).toString());
		getPolicyBinding().setDescription(getVendorPolicy().getDescription());
		
		//vendor specific options
		this.createErrorFileOptionsPolicyBinding();
		
		//all other common fields
		PolicyBinding policyBinding = super.createLoadPolicyBinding();
		
		//attach the vendor policy whose properties have been set by this builder
		policyBinding.setPolicy(getVendorPolicy());

		return policyBinding;
	}
	
	private void createErrorFileOptionsPolicyBinding() throws CoreException {
		
		// The alias's discard-file flag is stored under the create-error-file property, and its
		// discard row limit is stored under the max-error property. The limit is a primitive int,
		// so it is always written: 5 becomes "5" and 0 becomes "0".
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.loadCreateErrorFileOptionProperty", dbAlias.getUseDiscardFile());

		int maxErrorsOption = dbAlias.getDiscardRowLimit();
		handlePropertyGetSet( getVendorPolicy(), "com.ibm.nex.core.models.policy.loadMaxErrorFileOptionProperty", String.valueOf(maxErrorsOption));
	}
	
	@Override
	public void createDisableTriggersOptionPolicyBinding() throws CoreException {
	
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.policyProperty.disableTriggers", dbAlias.getDisableTriggers());
	}	
	
	@Override
	public void createDisableConstraintsOptionPolicyBinding() throws CoreException {
		
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.policyProperty.disableConstraints", dbAlias.getDisableConstraints());
	}	
	
	@Override
	public void createLoadVendorOptionsPolicyBinding() throws CoreException {
		
		// Each of the name, the additional parameters and the interim work path is written only
		// when it is not null.
		String dbAliasName = dbAlias.getName();		
		if (dbAliasName!= null) 
			handlePropertyGetSet( getVendorPolicy(), "com.ibm.nex.core.models.policy.dbAliasNameProperty", dbAliasName);

		String additionalParameters = dbAlias.getAdditionalParameters();
		if (additionalParameters != null)
			handlePropertyGetSet( getVendorPolicy(), "com.ibm.nex.core.models.policy.additionalLoaderParamProperty", additionalParameters);
		
		String workPathForInterimFiles = dbAlias.getWorkstationPathForTemporaryFiles();
		if (workPathForInterimFiles != null)
			handlePropertyGetSet( getVendorPolicy(), "com.ibm.nex.core.models.policy.workPathToInterimFilesProperty", workPathForInterimFiles);	
	}

	@Override
	public void createModeOptionPolicyBinding() throws CoreException {
		
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.modeOptionProperty", dbAlias.getLoadType());
	}
	
	@Override
	public void createProcessOptionsPolicyBindings() throws CoreException {
		
		// No named-pipe flag is written here, unlike the Netezza, Oracle and Teradata builders.
		// Each remaining flag is copied unchanged.
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.performLoadProperty", dbAlias.getPerformLoad());
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.deleteDataFileIfSuccessfulProperty", dbAlias.getDeleteFilesIfSuccessful());
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.deleteDataFileIfFailureProperty", dbAlias.getDeleteFilesIfFailure());
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.loadWithEmptySourceProperty", dbAlias.getLoadWhenSourceIsEmpty());	
	}
}
