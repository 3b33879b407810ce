/*
 * Copies the settings of a TeradataDBAlias into a Teradata vendor load policy and returns a policy
 * binding that carries it. The constructor creates the vendor policy. createLoadPolicyBinding
 * names and describes the binding, writes the load utility and then the validated file type and
 * delimiter, runs the abstract builder's createLoadPolicyBinding, and attaches the policy. Every
 * option method reads from the one alias in dbAlias and writes into the same policy from
 * getVendorPolicy. The file type is the one value this class checks and can replace before
 * writing.
 */
package com.ibm.nex.core.models.oim.load;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.distributed.load.FileType;
import com.ibm.nex.model.oim.distributed.load.TeradataDBAlias;
import com.ibm.nex.model.policy.PolicyBinding;

import org.eclipse.core.runtime.CoreException;

/**
 * Builds a Policy Binding for LoadRequests using the Teradata
 * LoadPolicyBindingTemplate.
 *
 */
public class TeradataLoadRequestPolicyBindingBuilder extends
		AbstractLoadRequestPolicyBindingBuilder {

	public static final String COPYRIGHT = "\u00A9 Copyright IBM Corp. 2011";
	
	/**
	 * This is the source of every option value. It is set once by the constructor, with no null
	 * check.
	 */
	private TeradataDBAlias dbAlias;
	
	public TeradataLoadRequestPolicyBindingBuilder (TeradataDBAlias teradataDBAlias) {
		this.dbAlias = teradataDBAlias;
		// A CoreException from policy creation is printed and swallowed, so construction completes
		// without throwing it.
		try {
			// Create the DB vendor's load policy
			initializePolicy(PolicyModelHelper.createPolicy("com.ibm.nex.ois.runtime.policy.teradataLoadPolicy"));	
		} catch (CoreException e) {
			e.printStackTrace();
		}
	}	
	
	/**
	 * The name is the policy name, an underscore and the alias name: P and A give P_A, and a null
	 * on either side appears as "null". The utility and file-type steps both run before the
	 * superclass call, and the policy is attached after it returns.
	 */
	@Override
	public PolicyBinding createLoadPolicyBinding() throws CoreException {

		//name the binding after the vendor policy and the alias name
		getPolicyBinding().setName( new StringBuilder(String.valueOf(getVendorPolicy().getName())).
				append("_").append(dbAlias.getName()).toString());
		getPolicyBinding().setDescription(getVendorPolicy().getDescription());
		
		//vendor specific options
		this.createUtilityOptionPolicyBinding();
		this.createFileTypeOptionPolicyBinding();
		
		//all other common fields
		PolicyBinding policyBinding = super.createLoadPolicyBinding();
		
		//attach the vendor policy whose properties have been set by this builder
		policyBinding.setPolicy(getVendorPolicy());

		return policyBinding;
	}
	
	private void createUtilityOptionPolicyBinding() throws CoreException {
		
		// The load utility is copied into the utility property unchanged.
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.utilityOptionProperty", dbAlias.getLoadUtility());
	}
	
	public void createFileTypeOptionPolicyBinding() throws CoreException {
		
		// Any value other than the three Teradata file types becomes TERADATA_ASCII. A null file
		// type, or any other FileType constant, is replaced this way, while TERADATA_DELIMITED
		// passes through unchanged. The comparisons use identity, which is exact for enum
		// constants.
		FileType defaultFileType = FileType.TERADATA_ASCII;		
		FileType fileType = dbAlias.getFileType();
	
		// only the Teradata file types are valid here; anything else is reset to the default.
		if ( (fileType != FileType.TERADATA_ASCII) && (fileType != FileType.TERADATA_DELIMITED) && (fileType != FileType.TERADATA_BINARY))
			fileType = defaultFileType;
		
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.fileTypeOptionProperty", fileType);

		// The delimiter is written only when it is not null, whatever file type was chosen above.
		String fileDelimiterOption = dbAlias.getDelimiter();
		if (fileDelimiterOption != null)
			handlePropertyGetSet( getVendorPolicy(), "com.ibm.nex.core.models.policy.fileTypeDelimiterProperty", fileDelimiterOption);		
	}

	@Override
	public void createLoadVendorOptionsPolicyBinding() throws CoreException {

		String dbAliasName = dbAlias.getName();		
		if (dbAliasName!= null) 
			handlePropertyGetSet( getVendorPolicy(), "com.ibm.nex.core.models.policy.dbAliasNameProperty", dbAliasName);

		// These three options are Integer objects passed to String.valueOf(Object). They are
		// always written: a checkpoint of 1000 becomes "1000", and a null becomes the text "null".
		Integer checkPointOption = dbAlias.getCheckPoint();
		handlePropertyGetSet( getVendorPolicy(), "com.ibm.nex.core.models.policy.checkpointOptionProperty", String.valueOf(checkPointOption));
		
		Integer errorLimitOption = dbAlias.getErrorLimit();
		handlePropertyGetSet( getVendorPolicy(), "com.ibm.nex.core.models.policy.errorLimitOptionProperty", String.valueOf(errorLimitOption));
		
		Integer maxSessionOption = dbAlias.getMaximumTeradataSessions();
		handlePropertyGetSet( getVendorPolicy(), "com.ibm.nex.core.models.policy.maxSessionsOptionProperty", String.valueOf(maxSessionOption));
		
		String additionalParameters = dbAlias.getAdditionalParameters();
		if (additionalParameters != null)
			handlePropertyGetSet( getVendorPolicy(), "com.ibm.nex.core.models.policy.additionalLoaderParamProperty", additionalParameters);
		
		// This builder reads the data-files path, not the temporary-files path the other builders
		// use, and writes it only when it is not null.
		String workPathForDataFiles = dbAlias.getWorkstationPathForDataFiles();
		if (workPathForDataFiles != null)
			handlePropertyGetSet( getVendorPolicy(), "com.ibm.nex.core.models.policy.workPathToDataFilesOptionProperty", workPathForDataFiles);
	}

	@Override
	public void createModeOptionPolicyBinding() throws CoreException {
		
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.modeOptionProperty", dbAlias.getLoadType());
	}
	
	@Override
	public void createProcessOptionsPolicyBindings() throws CoreException {
		
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.performLoadProperty", dbAlias.getPerformLoad());
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.useNamedPipeOptionProperty", dbAlias.getUseNamedPipe());		
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.deleteDataFileIfSuccessfulProperty", dbAlias.getDeleteFilesIfSuccessful());
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.deleteDataFileIfFailureProperty", dbAlias.getDeleteFilesIfFailure());
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.createExceptionTablesOptionProperty", dbAlias.getCreateExceptionTables());
		// Inline LOBs go under the useInlineLOBS key, not the inlineLOBsOption key used by the
		// Oracle builder. The scan-LOBs-for-delimiters flag fills the delimiter prescan property.
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.useInlineLOBSProperty", dbAlias.getUseInLineLobs());
		
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.enableDelimiterPrescanProperty", dbAlias.getScanLobsForDelimiters());		
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.loadWithEmptySourceProperty", dbAlias.getLoadWhenSourceIsEmpty());	
		
		// The duplicate-row and missing-row flags are written last and copied unchanged from the
		// alias.
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.ignoreDuplicateRows", dbAlias.getIgnoreDuplicateRows());
		
		PolicyModelHelper.setPropertyValue(getVendorPolicy(), "com.ibm.nex.core.models.policy.ignoreMissingRows", dbAlias.getIgnoreMissingRows());
	}
}
