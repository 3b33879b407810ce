/*
 * Turns the settings of one DB2 LUW database alias into literal property values on a new db2luw
 * load policy, and returns a binding to that policy. The constructor creates the policy.
 * createLoadPolicyBinding names the shared binding and writes the exception-table and file-type
 * options. It then runs the base template, which calls the vendor-options, mode and process steps
 * here, plus the trigger and constraint hooks that do nothing by default. Last, it attaches the
 * filled policy to the binding. All steps write into the same vendor policy held by the base
 * class, and they all read the alias given to the constructor.
 */
package com.ibm.nex.core.models.oim.load;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.distributed.load.DB2CSDBAlias;
import com.ibm.nex.model.oim.distributed.load.FileType;
import com.ibm.nex.model.oim.distributed.load.StatisticsOption;
import com.ibm.nex.model.policy.PolicyBinding;

import org.eclipse.core.runtime.CoreException;

/**
 *  The DB2LUW DB Databse LoadRequestPolicy Builder
 *
 */
public class Db2LuwLoadRequestPolicyBindingBuilder extends
		AbstractLoadRequestPolicyBindingBuilder {

	 public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2011";

	 private DB2CSDBAlias  dbAlias;

	/**
	 * The alias is not null-checked here, but every option method dereferences it, so it must be
	 * non-null before createLoadPolicyBinding runs.
	 */
	public Db2LuwLoadRequestPolicyBindingBuilder(DB2CSDBAlias  dbAlias) {
		super();
		this.dbAlias=dbAlias;
		try {
			initializePolicy(
					PolicyModelHelper.createPolicy("com.ibm.nex.ois.runtime.policy.db2luwLoadPolicy")
					);
		} catch (CoreException e) {
			// The CoreException is printed and not rethrown, so construction completes even when
			// initializePolicy was never reached and no vendor policy was set.
			e.printStackTrace();
		}

	} // end constructor(com.ibm.nex.model.oim.distributed.load.DB2CSDBAlias)


	@Override
	public PolicyBinding createLoadPolicyBinding() throws CoreException {
		
		// The binding name joins the policy name and the alias name with an underscore; a policy
		// named P with alias DBA gives P_DBA. A null alias name is concatenated as the text null.
		getPolicyBinding().setName(getVendorPolicy().getName() + "_" + dbAlias.getName());
		
		getPolicyBinding().setDescription(getVendorPolicy().getDescription());
		
		// These two options are not part of the base template, so they are written here before the
		// template runs its own steps.
		createExceptionTableOptionPolicyBinding();
		
		createFileTypeOptionPolicyBinding();
		
		// The base method returns the same binding object that getPolicyBinding exposes, so the
		// name and description set above are kept.
		PolicyBinding policyBinding=super.createLoadPolicyBinding();

		// The policy is attached only after every step has written its properties into it.
		policyBinding.setPolicy(getVendorPolicy());

		return policyBinding;

	} // end createLoadPolicyBinding()
	
	public void createExceptionTableOptionPolicyBinding() throws CoreException {
		
		PolicyModelHelper.setPropertyValue(getVendorPolicy(),
				"com.ibm.nex.core.models.policy.exceptionTableOptionLoadProperty",
				dbAlias.getStorePrimaryKeyExceptions() );
		
		PolicyModelHelper.setPropertyValue(getVendorPolicy(),
				"com.ibm.nex.core.models.policy.exceptionTableOptionConstraintsProperty",
				dbAlias.getStoreReferentialIntegrityExceptions() );

	} // end createExceptionTableOptionPolicyBinding()



	public void createFileTypeOptionPolicyBinding() throws CoreException {
		
		//File Type option
		FileType fileType = dbAlias.getFileType();
		
		// fileType must be non-null, because equals is called on it on the next line.
		PolicyModelHelper.setPropertyValue(getVendorPolicy(),
				"com.ibm.nex.core.models.policy.fileTypeOptionProperty",
				fileType );
		
		//ISERIES File Type option
		if(fileType.equals(FileType.ISERIES_IXF))
		{
			// The buffer size override is written only for the ISERIES_IXF file type; for other
			// types the property is left as created.
			PolicyModelHelper.setPropertyValue(getVendorPolicy(),
					"com.ibm.nex.core.models.policy.overrideBufferSizeProperty",
					dbAlias.getOverrideBufferSize() );
			}
	
		//FileTypeProperty-FileTypeDelimitedFileOptions
		String fileDelimiterOption=dbAlias.getDelimiter();
		// handlePropertyGetSet throws IllegalArgumentException on a null value, so optional string
		// settings are written only when present.
		if(fileDelimiterOption!=null) {
			handlePropertyGetSet(getVendorPolicy(),
					"com.ibm.nex.core.models.policy.fileTypeDelimiterProperty",
					fileDelimiterOption );
			}


		//Use Identity Override option
		PolicyModelHelper.setPropertyValue(getVendorPolicy(),
				"com.ibm.nex.core.models.policy.loadIdentityOverrideProperty",
				dbAlias.getUseIdentityOverride() );
	
  
	} // end createFileTypeOptionPolicyBinding()

	
	@Override
	public void createLoadVendorOptionsPolicyBinding() throws CoreException {

	String dbAliasName=dbAlias.getName();
	if(dbAliasName!=null) {
		handlePropertyGetSet(getVendorPolicy(),
				"com.ibm.nex.core.models.policy.dbAliasNameProperty",
				dbAliasName);
	   }
	
	 // Integer settings are always written, converted with String.valueOf; a commit frequency of 0
	 // becomes the literal "0".
	 int saveIntervalOption=dbAlias.getCommitFrequency();//"saveIntervalOptionProperty",
	 handlePropertyGetSet(getVendorPolicy(),
				"com.ibm.nex.core.models.policy.saveIntervalOptionProperty",
				String.valueOf(saveIntervalOption)
		);	

	 int discardRowLimitOption=dbAlias.getDiscardRowLimit();//"warningLimitOptionProperty",
	 handlePropertyGetSet(getVendorPolicy(),
				"com.ibm.nex.core.models.policy.warningLimitOptionProperty",
				String.valueOf(discardRowLimitOption)
		);	

	  PolicyModelHelper.setPropertyValue(getVendorPolicy(),
				"com.ibm.nex.core.models.policy.copyTypeOptionProperty",
				dbAlias.getCopyType()
		);	


	  // The path settings below are skipped when null, leaving those policy properties unbound.
	  String imageCopyPathOption=dbAlias.getImageCopyPath();//"pathNameOptionProperty",
      if(imageCopyPathOption!=null) {
			handlePropertyGetSet(getVendorPolicy(),
					"com.ibm.nex.core.models.policy.pathNameOptionProperty",
					imageCopyPathOption
			);	
         } // end if					 

		  // The session count is a primitive, so it is always written, even when it is 0.
		  int ioSessionCount=dbAlias.getAdsmSessionCount();//ioSessionOptionProperty
		  handlePropertyGetSet(getVendorPolicy(),
					"com.ibm.nex.core.models.policy.ioSessionOptionProperty",
					String.valueOf(ioSessionCount)
			);	

		  String workstationPathTempFilesOption=dbAlias.getWorkstationPathForTemporaryFiles();//workPathToInterimFilesProperty
		  if(workstationPathTempFilesOption!=null) {
			  handlePropertyGetSet(getVendorPolicy(),
					  "com.ibm.nex.core.models.policy.workPathToInterimFilesProperty",
					  workstationPathTempFilesOption
				);	
		     } // end if            

		  String serverPathTempFilesOption=dbAlias.getServerPathForDb2TemporaryFiles();//serverPathToTempFilesOptionProperty
		  if(serverPathTempFilesOption!=null) {
			  handlePropertyGetSet(getVendorPolicy(),
					  "com.ibm.nex.core.models.policy.serverPathToTempFilesOptionProperty",
				  serverPathTempFilesOption
				);	
		  } // end if            

		  String serverPathDb2DataFilesOption=dbAlias.getServerPathForTemporaryFiles();//serverPathToDataFilesOptionProperty
		  if(serverPathDb2DataFilesOption!=null) {
		  	handlePropertyGetSet(getVendorPolicy(),
		  			"com.ibm.nex.core.models.policy.serverPathToDataFilesOptionProperty",
		  			serverPathDb2DataFilesOption
				);	
		  } // end if
		  
		  String additionalParameters=dbAlias.getAdditionalParameters();//additionalLoaderParamProperty
		  if(additionalParameters!=null) {
			  handlePropertyGetSet(getVendorPolicy(),
					  "com.ibm.nex.core.models.policy.additionalLoaderParamProperty",
					  additionalParameters
				);	
		  } // end if
		  
} // end createLoadVendorOptionsPolicyBinding()

	@Override
	public void createModeOptionPolicyBinding() throws CoreException {
		
        PolicyModelHelper.setPropertyValue(getVendorPolicy(),
				"com.ibm.nex.core.models.policy.modeOptionProperty",
				dbAlias.getLoadType());

		//statistic option
		StatisticsOption statisticsOption = dbAlias.getStatisticsOption();
		// With no statistics option set, neither it nor its custom sub-options are written.
		if(statisticsOption!= null)
		{
			PolicyModelHelper.setPropertyValue(getVendorPolicy(),
					"com.ibm.nex.core.models.policy.statisticsOptionProperty",
					statisticsOption);

			// if Update Statistics is set up for Custom Mode, write those custom options
			if(statisticsOption.equals(StatisticsOption.CUSTOM))
			{
			  // stat_tables

			  boolean statTableOption=dbAlias.isSelectStatisticsTableAndIndexes();
			  // Each boolean flag is stored as the literal "true" or "false".
			  handlePropertyGetSet(getVendorPolicy(),
					  "com.ibm.nex.core.models.policy.statisticsTablesProperty",
					  String.valueOf(statTableOption)
					);	

			  // stat_with_distribution

			  boolean statWithDistributionOption=dbAlias.isSelectStatisticsTableAndDistribution();
			  handlePropertyGetSet(getVendorPolicy(),
					  "com.ibm.nex.core.models.policy.statisticsTablesDistributionProperty",
					  String.valueOf(statWithDistributionOption)
					);	
			
			  // stat_for_index_only

			  boolean statIndexesOnly=dbAlias.isSelectStatisticsIndexesOnly();
			  handlePropertyGetSet(getVendorPolicy(),
					  "com.ibm.nex.core.models.policy.statisticsIndexesProperty",
					  String.valueOf(statIndexesOnly)
					);	
			
			  // stat_for_index_detailed
			
			  boolean statDetailedOption=dbAlias.isSelectStatisticsExtendedIndexStats();
			  handlePropertyGetSet(getVendorPolicy(),
					  "com.ibm.nex.core.models.policy.statisticsIndexesDetailedProperty",
					  String.valueOf(statDetailedOption)
					);	

			}  //end CUSTOM


		} //end set up STATISTICS

        // The non-recoverable setting is outside the statistics branch, so it is written whatever
        // the statistics option is.
        PolicyModelHelper.setPropertyValue(getVendorPolicy(),
				"com.ibm.nex.core.models.policy.markAsNonRecoverableProperty",
				dbAlias.getMarkAsNonRecoverable() );

	} // end createModeOptionPolicyBinding()

	/**
	 * All six process settings are passed to setPropertyValue with no check or default here, so
	 * null handling depends on PolicyModelHelper.
	 */
	@Override
	public void createProcessOptionsPolicyBindings() throws CoreException {
		
        PolicyModelHelper.setPropertyValue(getVendorPolicy(),
				"com.ibm.nex.core.models.policy.performLoadProperty",
				dbAlias.getPerformLoad() );

        PolicyModelHelper.setPropertyValue(getVendorPolicy(),
				"com.ibm.nex.core.models.policy.useNamedPipeOptionProperty",
				dbAlias.getUseNamedPipe() );

        PolicyModelHelper.setPropertyValue(getVendorPolicy(),
				"com.ibm.nex.core.models.policy.deleteDataFileIfSuccessfulProperty",
				dbAlias.getDeleteFilesIfSuccessful() );

        PolicyModelHelper.setPropertyValue(getVendorPolicy(),
				"com.ibm.nex.core.models.policy.deleteDataFileIfFailureProperty",
				dbAlias.getDeleteFilesIfFailure() );

        PolicyModelHelper.setPropertyValue(getVendorPolicy(),
				"com.ibm.nex.core.models.policy.loadWithEmptySourceProperty",
				dbAlias.getLoadWhenSourceIsEmpty() );
        
        PolicyModelHelper.setPropertyValue(getVendorPolicy(),
				"com.ibm.nex.core.models.policy.loadRemoteClientOptionProperty",
				dbAlias.getLoadFromRemoteClient() );

	} //end createProcessOptionsPolicyBindings()
	

	
} // end Db2LuwLoadRequestPolicyBindingBuilder
