package com.ibm.nex.core.models.oim.load;

import com.ibm.nex.core.models.oim.util.OIMObjectBuilderUtility;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AlwaysNeverPromptChoice;
import com.ibm.nex.model.oim.distributed.load.AbstractLoadDBAlias;
import com.ibm.nex.model.oim.distributed.load.LoadType;
import com.ibm.nex.model.oim.distributed.load.SQLServerDBAlias;
import com.ibm.nex.model.policy.Policy;

import org.eclipse.core.runtime.CoreException;

/**
 * Builds a load request {@link com.ibm.nex.model.oim.distributed.load.SQLServerDBAlias} object from a
 * {@link com.ibm.nex.model.policy.Policy} object.
 * 
 *
 */
public class DistributedMSSqlServerLoadRequestBuilder extends AbstractDistributedVendorLoadRequestBuilder
{
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2011"; //$NON-NLS-1$

		
	/**
	 * Extracts specific information from the policy model.
	 * @param policy the policy to extract values from.
	 * @param dbAlias the vendor specific Alias object.
	 * @throws CoreException throws exception model errors.
	 */
	private void populateModeOptions(Policy policy,SQLServerDBAlias dbAlias) throws CoreException
	{   
		//modeOption
		LoadType loadType = (LoadType) PolicyModelHelper.getEnumPropertyValue(policy,"com.ibm.nex.core.models.policy.modeOptionProperty");
		// The property value is cast to LoadType, so a policy holding another enum type for this
		// key fails with a ClassCastException.
		dbAlias.setLoadType(loadType);
	}
	
	/**
	 * Extracts specific information from the policy model.
	 * @param policy the policy to extract values from.
	 * @param dbAlias the vendor specific Alias object.
	 * @throws CoreException throws exception model errors.
	 */
	private void populateErrorFileOption(Policy policy,SQLServerDBAlias dbAlias) throws CoreException
	{	
		// createErrorFileOption: Yes/No.
		YesNoChoice  yesNoCHoice = (YesNoChoice) PolicyModelHelper.getEnumPropertyValue(policy, "com.ibm.nex.core.models.policy.loadCreateErrorFileOptionProperty");
		// The create-error-file Yes/No option controls whether a discard file is used.
		dbAlias.setUseDiscardFile(yesNoCHoice);
		// loadMaxErrorFileOption
		String  maxErrors  = PolicyModelHelper.getPropertyValue(policy,"com.ibm.nex.core.models.policy.loadMaxErrorFileOptionProperty");
		// The maximum error count is stored as text and becomes the alias's discard row limit once
		// converted to an integer.
		dbAlias.setDiscardRowLimit(OIMObjectBuilderUtility.getIntegerValue(maxErrors));				
		
	}
	
	/**
	 * Extracts specific information from the policy model.
	 * @param policy the policy to extract values from.
	 * @param dbAlias the vendor specific Alias object.
	 * @throws CoreException throws exception model errors.
	 */
	private void populateProcessOptions(Policy policy,SQLServerDBAlias dbAlias) throws CoreException {
	    // performLoad:  Yes/No
		YesNoChoice  yesNoCHoice = (YesNoChoice)PolicyModelHelper.getEnumPropertyValue(policy,"com.ibm.nex.core.models.policy.performLoadProperty"); 
		dbAlias.setPerformLoad(yesNoCHoice );
		
		//deleteDataFileIfSuccessful : Yes / No 
		yesNoCHoice = (YesNoChoice) PolicyModelHelper.getEnumPropertyValue(policy,"com.ibm.nex.core.models.policy.deleteDataFileIfSuccessfulProperty");
		dbAlias.setDeleteFilesIfSuccessful(yesNoCHoice);
		 
		// deleteDataFileIfFailure  Yes/No
		yesNoCHoice = (YesNoChoice) PolicyModelHelper.getEnumPropertyValue(policy,"com.ibm.nex.core.models.policy.deleteDataFileIfFailureProperty");
		dbAlias.setDeleteFilesIfFailure(yesNoCHoice);
		
		//loadWithEmptySource
		yesNoCHoice =   (YesNoChoice) PolicyModelHelper.getEnumPropertyValue(policy,"com.ibm.nex.core.models.policy.loadWithEmptySourceProperty");  
		dbAlias.setLoadWhenSourceIsEmpty(yesNoCHoice);	
	}
	
	/**
	 * Extracts specific information from the policy model.
	 * @param policy the policy to extract values from.
	 * @param dbAlias the vendor specific Alias object.
	 * @throws CoreException throws exception model errors.
	 */
	private void populateDisableConstraintsTriggerOptions(Policy policy,SQLServerDBAlias dbAlias) throws CoreException
	{
	// Disable Constraints
		 AlwaysNeverPromptChoice alwaysNeverPromptChoiceValue = (AlwaysNeverPromptChoice)PolicyModelHelper.getEnumPropertyValue(policy,"com.ibm.nex.core.models.policy.policyProperty.disableConstraints");
		 // The constraint and trigger settings are read from the same keys the Informix builder
		 // uses.
		 dbAlias.setDisableConstraints(alwaysNeverPromptChoiceValue);
		//Disable Triggers
		 alwaysNeverPromptChoiceValue = (AlwaysNeverPromptChoice)PolicyModelHelper.getEnumPropertyValue(policy,"com.ibm.nex.core.models.policy.policyProperty.disableTriggers");
		 dbAlias.setDisableTriggers(alwaysNeverPromptChoiceValue);		
	}
	
	/**
	 * Extracts specific information from the policy model.
	 * @param policy the policy to extract values from.
	 * @param dbAlias the vendor specific Alias object.
	 * @throws CoreException throws exception model errors.
	 */
	private void populateGeneralDatabaseOption(Policy policy,SQLServerDBAlias dbAlias) throws CoreException
	{
		//name
		String dbAliasName = PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.dbAliasNameProperty"); 
		dbAlias.setName(dbAliasName);
		
		// Additional parameters:
		String additionalLoadParamValue = PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.additionalLoaderParamProperty");		
		dbAlias.setAdditionalParameters(additionalLoadParamValue);
		 
		//workPathToInterimFiles
		String workPathForInterimFiles = PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.workPathToInterimFilesProperty");		
		// SQL Server reads its work path from the interim-files property key. The Informix builder
		// fills the same setter from a different key.
		dbAlias.setWorkstationPathForTemporaryFiles(workPathForInterimFiles);
		
		//useNTAuth: 
		YesNoChoice yesNoCHoice = (YesNoChoice)PolicyModelHelper.getEnumPropertyValue(policy,"com.ibm.nex.core.models.policy.useNTAuthProperty");
		// The NT authentication choice is set only on the SQL Server alias and has no Informix
		// counterpart.
		dbAlias.setUseNTAuthentication(yesNoCHoice );
	}
	
	/**
	 * Populates the SQLServer specific DB alias from the policy model
	 * 
	 * @param policy the policy to populate values From
	 * @return the DB alias populated from the properties saved in the policy model
	 */
	@Override
	public AbstractLoadDBAlias createDatabaseAliasOptions(Policy  policy) throws CoreException
	{
		// The alias for this policy id is cast to SQLServerDBAlias, so a ClassCastException is
		// thrown if that id maps to another vendor's alias type.
		SQLServerDBAlias dbAlias = (SQLServerDBAlias)getVendorDBAlias(policy.getId());
		
		// populate the fields.
		populateModeOptions(policy, dbAlias);
		populateGeneralDatabaseOption(policy, dbAlias);
		populateDisableConstraintsTriggerOptions(policy, dbAlias);
		// SQL Server reads error file options where the Informix builder reads violation table
		// options. Every other step is shared.
		populateErrorFileOption(policy, dbAlias);
		populateProcessOptions(policy, dbAlias);
			
		return dbAlias;
	}

}
