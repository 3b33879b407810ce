/*
 * Copies the settings of an OracleDBAlias into an Oracle vendor load policy and returns a policy
 * binding that holds it. The constructor creates the vendor policy. createLoadPolicyBinding names
 * and describes the binding, writes the load-method flags, runs the abstract builder's
 * createLoadPolicyBinding and then attaches the vendor policy. Every overridden option method
 * reads from the one alias in dbAlias and writes into the same policy from getVendorPolicy, so
 * they all act on shared state. Its process options also cover exception tables, inline LOBs,
 * discard files, compressed files and commit frequency.
 */
package com.ibm.nex.core.models.oim.load;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.distributed.load.OracleDBAlias;
import com.ibm.nex.model.policy.PolicyBinding;

import org.eclipse.core.runtime.CoreException;

/**
 * Builds a Policy Binding for LoadRequests using the Oracle
 * LoadPolicyBindingTemplate.
 *
 */
public class OracleLoadRequestPolicyBindingBuilder extends
		AbstractLoadRequestPolicyBindingBuilder {

	public static final String COPYRIGHT = "\u00A9 Copyright IBM Corp. 2011";
	
	/**
	 * This is the source of every option value. It is assigned once in the constructor without a
	 * null check, so a null alias fails with NullPointerException on first use.
	 */
	private OracleDBAlias dbAlias;
	
	public OracleLoadRequestPolicyBindingBuilder (OracleDBAlias oracleDBAlias) {
		this.dbAlias = oracleDBAlias;
		// A CoreException from creating the policy is printed and swallowed, so construction
		// completes without throwing.
		try {
			// Create the DB vendor's load policy
			initializePolicy(PolicyModelHelper.createPolicy("com.ibm.nex.ois.runtime.policy.oracleLoadPolicy"));	
		} catch (CoreException e) {
			e.printStackTrace();
		}
	}	
	
	/**
	 * The name joins the vendor policy name and the alias name with an underscore: P and A give
	 * P_A. A null policy name or a null alias name appears as "null". The load-method flags are
	 * set before the superclass call, and the policy is attached after it returns, so the returned
	 * binding carries every property written along the way.
	 */
	@Override
	public PolicyBinding createLoadPolicyBinding() throws CoreException {

		//name the binding after the vendor policy and the alias name
		getPolicyBinding().setName( new StringBuilder(String.valueOf(getVendorPolicy().getName())).
				append("_").append(dbAlias.getName()).toString());
		getPolicyBinding().setDescription(getVendorPolicy().getDescription());
		
		//vendor specific options
		this.createLoadMethodOptionPolicyBinding();
		
		//all other common fields
		PolicyBinding policyBinding = super.createLoadPolicyBinding();
		
		//attach the vendor policy whose properties have been set by this builder
		policyBinding.setPolicy(getVendorPolicy());

		return policyBinding;
	}
	
	@Override
	public void createProcessOptionsPolicyBindings() throws CoreException {
		
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.performLoadProperty", dbAlias.getPerformLoad());
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.useNamedPipeOptionProperty", dbAlias.getUseNamedPipe());
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.deleteDataFileIfSuccessfulProperty", dbAlias.getDeleteFilesIfSuccessful());
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.deleteDataFileIfFailureProperty", dbAlias.getDeleteFilesIfFailure());
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.createExceptionTablesOptionProperty", dbAlias.getCreateExceptionTables());
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.inlineLOBsOptionProperty", dbAlias.getInlineLOBs());
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.createDiscardFileOptionProperty", dbAlias.getUseDiscardFile());
		
		// The discard row limit and the commit frequency are primitive ints. They are always
		// written as decimal text, so a limit of 0 is stored as "0" and not skipped. The delimiter
		// between them is written only when it is not null.
		int discardLimit = dbAlias.getDiscardRowLimit();
		handlePropertyGetSet( getVendorPolicy(), "com.ibm.nex.core.models.policy.discardLimitOptionProperty", String.valueOf(discardLimit));
		
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.compressedFilesOptionProperty", dbAlias.getCompressedFiles());	
		
		String delimiter = dbAlias.getDelimiter();
		if (delimiter != null)
			handlePropertyGetSet( getVendorPolicy(), "com.ibm.nex.core.models.policy.delimiterOptionProperty", delimiter);
	
		int commitFrequency = dbAlias.getCommitFrequency();
		handlePropertyGetSet( getVendorPolicy(), "com.ibm.nex.core.models.policy.commitOptionProperty", String.valueOf(commitFrequency));
		
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.loadWithEmptySourceProperty", dbAlias.getLoadWhenSourceIsEmpty());	
		
	}
	
	/**
	 * The direct-path flag is stored under the mode-method property, next to the parallel and
	 * unrecoverable load flags. This private step is called only from createLoadPolicyBinding,
	 * before the superclass call.
	 */
	private void createLoadMethodOptionPolicyBinding() throws CoreException {
	
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.modeMethodOptionProperty", dbAlias.getUseDirectPath());
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.parallelLoadProperty", dbAlias.getUseParallelLoads());
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.unrecoverableLoadProperty", dbAlias.getUseUnrecoverableLoads());
	}	
	
	@Override
	public void createModeOptionPolicyBinding() throws CoreException {
		
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.modeOptionProperty", dbAlias.getLoadType());
	}	
	

	
	@Override
	public void createDisableConstraintsOptionPolicyBinding() throws CoreException {
		
		// The constraint flag uses a policyProperty-prefixed key, as does the trigger flag below.
		// Both are copied unchanged from the alias.
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.policyProperty.disableConstraints", dbAlias.getDisableConstraints());
	}	
	
	@Override
	public void createDisableTriggersOptionPolicyBinding() throws CoreException {
	
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.policyProperty.disableTriggers", dbAlias.getDisableTriggers());
	}	
	
	@Override
	public void createLoadVendorOptionsPolicyBinding() throws CoreException {
		
		// A null name, null additional parameters or a null work path are skipped. The work path
		// goes to the interim-files property, while the Netezza builder puts it under the
		// data-files property.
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
}
