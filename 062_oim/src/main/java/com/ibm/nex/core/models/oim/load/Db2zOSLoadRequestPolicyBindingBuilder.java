/*
 * Fills a DB2 z/OS load policy from the settings of one DB2MFDBAlias and returns it inside a
 * policy binding. The constructor keeps the alias and gives the base builder a new policy created
 * from the DB2 z/OS load policy id; every later step writes alias values onto that same policy
 * through getVendorPolicy(). createLoadPolicyBinding names and describes the binding, copies the
 * FTP and JCL settings, defers to the superclass, and then attaches the vendor policy to the
 * binding it got back. The vendor, mode and process option overrides each copy their own group of
 * alias fields onto that shared vendor policy.
 */
package com.ibm.nex.core.models.oim.load;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.distributed.load.DB2MFDBAlias;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;

import org.eclipse.core.runtime.CoreException;

/**
 * This class provides for the building of load policies for DB2 z/OS for
 * the database servers defined in OIM for a load request and the applying of any 
 * persisted work installation options.
 * 
 */
public class Db2zOSLoadRequestPolicyBindingBuilder extends AbstractLoadRequestPolicyBindingBuilder {
	
	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2011";
	
	/**
	 * Source of every value written to the vendor policy; it is dereferenced without a null check,
	 * so a builder made with a null alias fails on first use.
	 */
	private DB2MFDBAlias dbAlias;
		
	public Db2zOSLoadRequestPolicyBindingBuilder(DB2MFDBAlias dbAlias) {

		this.dbAlias = dbAlias;
		try {
			// The policy created here becomes the vendor policy that all other methods read back
			// through getVendorPolicy(). If creation throws, the exception is only printed and the
			// constructor still returns.
			initializePolicy(PolicyModelHelper.createPolicy("com.ibm.nex.ois.runtime.policy.db2zosLoadPolicy"));
		} catch (CoreException e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public PolicyBinding createLoadPolicyBinding() throws CoreException {
		
		//set the name of the PolicyBinding using the name in the DB2MFDBAlias in OIM
		
		getPolicyBinding().setName(new StringBuilder(String.valueOf(getVendorPolicy().getName())).append("_").
				append(this.dbAlias.getName()).toString());
		// The name is the vendor policy name, an underscore, then the alias name; a policy named P
		// and an alias named DB1 give P_DB1. String.valueOf turns a null policy name into the text
		// null, and the description is copied as is.
		getPolicyBinding().setDescription(getVendorPolicy().getDescription());
		
		//create any FTP Options Policy Bindings
		createFTPOptionsPolicyBinding();
		
		//create any vendor policy bindings and process options policy bindings
		
		PolicyBinding policyBinding = super.createLoadPolicyBinding();
		//set the vendor policy on the binding to function as the vendor specific persistor
		policyBinding.setPolicy(getVendorPolicy());
		
		// The binding returned is the one the superclass built, now pointing at the vendor policy
		// that holds all the values written by this class.
		return policyBinding;
	}

	/**
	 * Runs before the superclass call in createLoadPolicyBinding, so these FTP and JCL values are
	 * already on the vendor policy when it is attached to the binding. The five yes/no style
	 * settings are passed straight to setPropertyValue, while the text fields go through
	 * handlePropertyGetSet.
	 */
	private void createFTPOptionsPolicyBinding() throws CoreException {
		
		Policy vendorPolicy = getVendorPolicy();
		
		//transfer file to z/OS
		PolicyModelHelper.setPropertyValue(vendorPolicy,
				"com.ibm.nex.core.models.policy.transferFileToZOSProperty",
				dbAlias.getTransferFileToZOS());
		
		//submit job to z/OS
		PolicyModelHelper.setPropertyValue(vendorPolicy,
				"com.ibm.nex.core.models.policy.submitJobZOSProperty",
				dbAlias.getSubmitJobOnZOS());

		//review generated JCL
		PolicyModelHelper.setPropertyValue(vendorPolicy,
				"com.ibm.nex.core.models.policy.reviewGeneratedJCLProperty",
				dbAlias.getReviewGeneratedJCLOnZOS());

		//save generated JCL
		PolicyModelHelper.setPropertyValue(vendorPolicy,
				"com.ibm.nex.core.models.policy.saveGeneratedJCLProperty",
				dbAlias.getSaveGeneratedJCLOnZOS());
				
		//use FTP login from personal options
		PolicyModelHelper.setPropertyValue(vendorPolicy,
				"com.ibm.nex.core.models.policy.useFTPLoginProperty",
				dbAlias.getUseFTPLoginFromPersonalOptions());

		//FTP Server
		String ftpServerName = dbAlias.getFtpServer();
		// A null server name leaves the property untouched, and the same null rule holds for user
		// ID, password, dataset qualifier and JCL template below.
		if(ftpServerName != null){
			handlePropertyGetSet(vendorPolicy,
				"com.ibm.nex.core.models.policy.ftpServerProperty",
				ftpServerName);
		}	
		
		//FTP Port
		int ftpPort = dbAlias.getFtpPort();
		// The port is a primitive int, so it is always written, converted to text: a port of 21 is
		// stored as "21".
		handlePropertyGetSet(vendorPolicy,
				"com.ibm.nex.core.models.policy.ftpPortProperty",
				String.valueOf(ftpPort));
		
		//FTP user ID
		String ftpUserID = dbAlias.getFtpUserId();
		if(ftpUserID != null){
			handlePropertyGetSet(vendorPolicy,
					"com.ibm.nex.core.models.policy.userIDOptionProperty",
					ftpUserID);
		}		
		
		//FTP password
		String ftpPassword = dbAlias.getFtpEncodedPassword();
		
		if(ftpPassword != null){
			handlePropertyGetSet(vendorPolicy,
					"com.ibm.nex.core.models.policy.passwordOptionProperty",
					ftpPassword);
		}		
		
		//FTP Dataset Qualifier
		String ftpDatasetQualifier = dbAlias.getFtpDatasetQualifier();
		if(ftpDatasetQualifier != null){
			handlePropertyGetSet(vendorPolicy,
					"com.ibm.nex.core.models.policy.zosDatasetQualifierProperty",
					ftpDatasetQualifier);
		}		
		
		//JCL Template
		String jclTemplate = dbAlias.getJclTemplate();
		if(jclTemplate != null){
			handlePropertyGetSet(vendorPolicy,
					"com.ibm.nex.core.models.policy.jclTemplateProperty",
					jclTemplate);
		}
		
	}
	
	/**
	 * Writes the alias name and the workstation path for temporary files, each only when it is
	 * non-null.
	 */
	@Override
	public void createLoadVendorOptionsPolicyBinding() throws CoreException {
		
		String dbAliasName = this.dbAlias.getName();
		if(dbAliasName != null){
		handlePropertyGetSet(getVendorPolicy(),
				"com.ibm.nex.core.models.policy.dbAliasNameProperty",
				dbAliasName);
		}

		String workPathForInterimFiles = this.dbAlias.getWorkstationPathForTemporaryFiles();
		if(workPathForInterimFiles != null){
			handlePropertyGetSet(getVendorPolicy(),
					"com.ibm.nex.core.models.policy.workPathToInterimFilesProperty",
					workPathForInterimFiles);
			}

	}

	@Override
	public void createModeOptionPolicyBinding() throws CoreException {
		
		// The alias load type is stored as given, without conversion.
		PolicyModelHelper.setPropertyValue(getVendorPolicy(),
				"com.ibm.nex.core.models.policy.db2zosModeOptionProperty", dbAlias.getLoadType());
		
	}
	
	@Override
	public void createProcessOptionsPolicyBindings() throws CoreException {

		// The seven process settings are copied straight from the alias onto the vendor policy;
		// only the code page below is turned into text first.
		PolicyModelHelper.setPropertyValue(getVendorPolicy(),
				"com.ibm.nex.core.models.policy.performLoggingDuringLoadProperty", dbAlias.getPerformLoggingDuringLoad());

		PolicyModelHelper.setPropertyValue(getVendorPolicy(),
				"com.ibm.nex.core.models.policy.useSingleLoadFileProperty", dbAlias.getUseSingleLoadDataFile());

		PolicyModelHelper.setPropertyValue(getVendorPolicy(),
				"com.ibm.nex.core.models.policy.runInlineRunstatsProperty", dbAlias.getRunInlineRunstats());

		PolicyModelHelper.setPropertyValue(getVendorPolicy(),
				"com.ibm.nex.core.models.policy.produceStatisticsReportProperty", dbAlias.getProduceStatisticsReport());

		PolicyModelHelper.setPropertyValue(getVendorPolicy(),
				"com.ibm.nex.core.models.policy.enforceRIProperty", dbAlias.getEnforceReferentialIntegrityDuringLoad());

		PolicyModelHelper.setPropertyValue(getVendorPolicy(),
				"com.ibm.nex.core.models.policy.loadWithEmptySourceProperty", dbAlias.getLoadWhenSourceIsEmpty());

		PolicyModelHelper.setPropertyValue(getVendorPolicy(),
				"com.ibm.nex.core.models.policy.discardLimitOptionProperty", dbAlias.getDiscardRowLimit());

		//target code page
		int targetCodePage = dbAlias.getCodePage();	
		// Like the FTP port, the code page is an int, so it is always written as its decimal text,
		// for example 37 becomes "37".
		handlePropertyGetSet(getVendorPolicy(),
				"com.ibm.nex.core.models.policy.targetCodePageProperty",
				String.valueOf(targetCodePage));
		
	}

	
}
