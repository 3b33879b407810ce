package com.ibm.nex.core.models.oim.load;

import com.ibm.nex.core.models.oim.util.OIMObjectBuilderUtility;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AlwaysNeverPromptChoice;
import com.ibm.nex.model.oim.distributed.load.AbstractLoadDBAlias;
import com.ibm.nex.model.oim.distributed.load.InformixDBAlias;
import com.ibm.nex.model.oim.distributed.load.LoadType;
import com.ibm.nex.model.policy.Policy;

import org.eclipse.core.runtime.CoreException;

/**
 * Builds a load request {@link com.ibm.nex.model.oim.distributed.load.InformixDBAlias} object from a
 * {@link com.ibm.nex.model.policy.Policy} object.
 * 
 *
 */
public class DistributedInformixLoadRequestBuilder extends AbstractDistributedVendorLoadRequestBuilder
{
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2011"; //$NON-NLS-1$
		
	/**
	 * Extracts specific information from the policy model.
	 * @param policy the policy to extract values from.
	 * @param dbAlias the vendor specific Alias object.
	 * @throws CoreException throws exception model errors.
	 */
	private void populateModeOptions(Policy policy,InformixDBAlias dbAlias) throws CoreException
	{   
		//modeOption
		LoadType loadType = (LoadType) PolicyModelHelper.getEnumPropertyValue(policy,"com.ibm.nex.core.models.policy.modeOptionProperty");
		// The property value is cast to LoadType, so a policy holding another enum type for this
		// key fails with a ClassCastException.
		dbAlias.setLoadType(loadType);
	}
	
	/**
	 * Both properties are read as AlwaysNeverPromptChoice, and one local is reused for the
	 * constraint and the trigger settings.
	 */
	private void populateDisableConstraintsTriggerOptions(Policy policy,InformixDBAlias dbAlias) throws CoreException {
		// Disable Constraints
		 AlwaysNeverPromptChoice alwaysNeverPromptChoiceValue = (AlwaysNeverPromptChoice)PolicyModelHelper.getEnumPropertyValue(policy,"com.ibm.nex.core.models.policy.policyProperty.disableConstraints");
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
	private void populateGeneralDatabaseOption(Policy policy,InformixDBAlias dbAlias) throws CoreException{
		// name
		String dbAliasName = PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.dbAliasNameProperty");
		dbAlias.setName(dbAliasName);
		
		// Additional parameters:
		String additionalLoadParamValue = PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.additionalLoaderParamProperty");
		dbAlias.setAdditionalParameters(additionalLoadParamValue);
				
		//loadWorkstationPathToTempLoaderFileOption
		String workPathForTemporaryFiles = PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.loadWorkstationPathToTempLoaderFileOptionProperty");
		// Informix reads its work path from the temp-loader-file property key. The SQL Server
		// builder fills the same setter from a different key.
		dbAlias.setWorkstationPathForTemporaryFiles(workPathForTemporaryFiles);
		
		// commitOption
		String commitFrequency = PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.loadCommitOptionProperty");
		// The policy stores the commit frequency as text, so it is converted to an integer before
		// it is set on the alias.
		dbAlias.setCommitFrequency(OIMObjectBuilderUtility.getIntegerValue(commitFrequency));
				
		//warningLimitOption
		String discardLimit = PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.loadWarningLimitOptionProperty");  
		// The warning limit property feeds the alias's discard row limit, not a field with a
		// matching name.
		dbAlias.setDiscardRowLimit(OIMObjectBuilderUtility.getIntegerValue(discardLimit));

	}
	
	/**
	 * Extracts specific information from the policy model.
	 * @param policy the policy to extract values from.
	 * @param dbAlias the vendor specific Alias object.
	 * @throws CoreException throws exception model errors.
	 */
	private void populateProcessOptions(Policy policy,InformixDBAlias dbAlias) throws CoreException {
	    //performLoad:  Yes/No
		YesNoChoice  yesNoCHoice = (YesNoChoice)PolicyModelHelper.getEnumPropertyValue(policy,"com.ibm.nex.core.models.policy.performLoadProperty"); 
		dbAlias.setPerformLoad(yesNoCHoice);
		
		//deleteDataFileIfSuccessful : Yes / No 
		yesNoCHoice =  (YesNoChoice) PolicyModelHelper.getEnumPropertyValue(policy,"com.ibm.nex.core.models.policy.deleteDataFileIfSuccessfulProperty");
		dbAlias.setDeleteFilesIfSuccessful(yesNoCHoice);
		 
		// deleteDataFileIfFailure  Yes/No
		yesNoCHoice =   (YesNoChoice) PolicyModelHelper.getEnumPropertyValue(policy,"com.ibm.nex.core.models.policy.deleteDataFileIfFailureProperty");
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
	private void populateViolationExceptionTableOptions(Policy policy,InformixDBAlias dbAlias) throws CoreException{
		//startViolationTableOption: Yes/No
		YesNoChoice  yesNoCHoice = (YesNoChoice)PolicyModelHelper.getEnumPropertyValue(policy,"com.ibm.nex.core.models.policy.startViolationTableOptionProperty");
		// The start-violation-table option decides whether exception tables are created.
		dbAlias.setCreateExceptionTables(yesNoCHoice);

		// deleteAllRowsOption
		yesNoCHoice = (YesNoChoice)PolicyModelHelper.getEnumPropertyValue(policy,"com.ibm.nex.core.models.policy.deleteAllRowsOptionProperty");
		// The delete-all-rows option applies to exception tables that already exist.
		dbAlias.setDeleteRowsFromExistingExceptionTables(yesNoCHoice);
	}
		
	
	/**
	 * Populates the Informix specific DB alias from the policy model.
	 * 
	 * @param policy the policy to populate values From
	 * @return the DB alias populated from the properties saved in the policy model.
	 */
	@Override
	public AbstractLoadDBAlias createDatabaseAliasOptions(Policy  policy) throws CoreException
	{
		// The alias for this policy id is cast to InformixDBAlias, so a ClassCastException is
		// thrown if that id maps to another vendor's alias type.
		InformixDBAlias dbAlias = (InformixDBAlias)getVendorDBAlias(policy.getId());
		
		// populate the fields.
		populateModeOptions(policy, dbAlias);
		// Each populate step writes its own setters on the alias, so these calls can run in any
		// order.
		populateGeneralDatabaseOption(policy, dbAlias);
		populateDisableConstraintsTriggerOptions(policy, dbAlias);
		populateViolationExceptionTableOptions(policy, dbAlias);
		populateProcessOptions(policy, dbAlias);
		
		return dbAlias;
	}

	
	
}
