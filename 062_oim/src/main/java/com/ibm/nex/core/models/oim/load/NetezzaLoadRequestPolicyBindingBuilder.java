/*
 * Copies the settings of a NetezzaDBAlias into a Netezza vendor load policy and returns a policy
 * binding that carries that policy. The constructor creates the vendor policy and passes it to
 * initializePolicy. createLoadPolicyBinding then names and describes the binding, writes the
 * file-type options, lets the abstract builder fill the common fields and attaches the vendor
 * policy last. Each option method reads from the one alias in dbAlias and writes into the one
 * policy from getVendorPolicy, so their values build up on that shared object.
 */
package com.ibm.nex.core.models.oim.load;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.distributed.load.NetezzaDBAlias;
import com.ibm.nex.model.policy.PolicyBinding;

import org.eclipse.core.runtime.CoreException;

/**
 * Builds a Policy Binding for LoadRequests using the Netezza
 * LoadPolicyBindingTemplate.
 *
 */
public class NetezzaLoadRequestPolicyBindingBuilder extends
		AbstractLoadRequestPolicyBindingBuilder {

	public static final String COPYRIGHT = "\u00A9 Copyright IBM Corp. 2012";
	
	/**
	 * This is the source of every option value. It is set once by the constructor and never
	 * checked for null, so a null alias throws NullPointerException as soon as
	 * createLoadPolicyBinding reads its name.
	 */
	private NetezzaDBAlias dbAlias;
	
	public NetezzaLoadRequestPolicyBindingBuilder (NetezzaDBAlias netezzaDBAlias) {
		this.dbAlias = netezzaDBAlias;
		// A CoreException from policy creation is printed and not rethrown, so this constructor
		// never throws it to the caller.
		try {
			// Create the DB vendor's load policy
			initializePolicy(PolicyModelHelper.createPolicy("com.ibm.nex.ois.runtime.policy.netezzaLoadPolicy"));	
		} catch (CoreException e) {
			e.printStackTrace();
		}
	}	
	
	/**
	 * The binding name is the vendor policy name, then an underscore, then the alias name. A
	 * policy named P and an alias named A give P_A. String.valueOf turns a null policy name into
	 * "null", and StringBuilder appends a null alias name as "null". The vendor options are
	 * written before the superclass call, and the policy is attached only after that call returns.
	 */
	@Override
	public PolicyBinding createLoadPolicyBinding() throws CoreException {

		//name the binding after the vendor policy and the alias name
		getPolicyBinding().setName( new StringBuilder(String.valueOf(getVendorPolicy().getName())).
				append("_").append(dbAlias.getName()).toString());
		getPolicyBinding().setDescription(getVendorPolicy().getDescription());
		
		//vendor specific options
		this.createFileTypeOptionPolicyBinding();
		
		//all other common fields
		PolicyBinding policyBinding = super.createLoadPolicyBinding();
		
		//attach the vendor policy whose properties have been set by this builder
		policyBinding.setPolicy(getVendorPolicy());

		return policyBinding;
	}
	
	/**
	 * The file type is written unchecked, unlike the Teradata builder, which resets unknown types.
	 * The delimiter is written only when it is not null.
	 */
	public void createFileTypeOptionPolicyBinding() throws CoreException {
		
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.fileTypeNetezzaOptionProperty", dbAlias.getFileType());

		String fileDelimiterOption = dbAlias.getDelimiter();
		if (fileDelimiterOption != null)
			handlePropertyGetSet( getVendorPolicy(), "com.ibm.nex.core.models.policy.fileTypeDelimiterProperty", fileDelimiterOption);				
	}
	
	@Override
	public void createLoadVendorOptionsPolicyBinding() throws CoreException {

		// A null name, null additional parameters or a null work path are skipped.
		String dbAliasName = dbAlias.getName();		
		if (dbAliasName!= null) 
			handlePropertyGetSet( getVendorPolicy(), "com.ibm.nex.core.models.policy.dbAliasNameProperty", dbAliasName);

		// maxErrors is a primitive int, so it is always written as decimal text; 0 becomes "0" and
		// is not skipped.
		int maxErrors = dbAlias.getMaxErrors();
		handlePropertyGetSet( getVendorPolicy(), "com.ibm.nex.core.models.policy.loadMaxErrorFileOptionProperty", String.valueOf(maxErrors));
		
		String additionalParameters = dbAlias.getAdditionalParameters();
		if (additionalParameters != null)
			handlePropertyGetSet( getVendorPolicy(), "com.ibm.nex.core.models.policy.additionalLoaderParamProperty", additionalParameters);
		
		String workstationPath = dbAlias.getWorkstationPathForTemporaryFiles();
		if (workstationPath != null)
			handlePropertyGetSet( getVendorPolicy(), "com.ibm.nex.core.models.policy.workPathToDataFilesOptionProperty", workstationPath);			
	}

	@Override
	public void createModeOptionPolicyBinding() throws CoreException {
		// The load type is copied into the mode property unchanged.
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.modeOptionProperty", dbAlias.getLoadType());
	}
	
	@Override
	public void createProcessOptionsPolicyBindings() throws CoreException {
		
		// Each flag is copied straight from the alias. The delimiter prescan property set at the
		// end is not written by the Oracle or Sybase builders.
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.performLoadProperty", dbAlias.getPerformLoad());
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.useNamedPipeOptionProperty", dbAlias.getUseNamedPipe());
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.deleteDataFileIfSuccessfulProperty", dbAlias.getDeleteFilesIfSuccessful());
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.deleteDataFileIfFailureProperty", dbAlias.getDeleteFilesIfFailure());
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.loadWithEmptySourceProperty", dbAlias.getLoadWhenSourceIsEmpty());

		//Netezza Specific...
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.enableDelimiterPrescanProperty", dbAlias.getEnableDelimiterPreScan());
	}
}
