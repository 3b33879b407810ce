package com.ibm.nex.core.models.oim.load;

import com.ibm.nex.core.models.oim.OIMModelsPlugin;
import com.ibm.nex.core.models.oim.insert.DistributedInsertRequestAgingOptionsBuilder;
import com.ibm.nex.core.models.oim.insert.DistributedInsertRequestCurrencyOptionsBuilder;
import com.ibm.nex.core.models.oim.insert.DistributedInsertRequestReportOptionsBuilder;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.Aging;
import com.ibm.nex.model.oim.distributed.CurrencyOptions;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.LoadRequest;
import com.ibm.nex.model.oim.distributed.ReportOptions;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.List;

import org.eclipse.emf.ecore.resource.Resource;

/**
 * This class provides for the building of load request objects
 * from default policies and the applying of any work installation
 * options. It also provides for the 
 * building of oracle, DB2 LUW, DB2 z/OS, Informix, MS SQL Server, Sybase,
 * Teradata, Netezza or Hadoop Hive specific options that have been added to the default
 * policies that are associated with the table map that is using
 * these as targets.
 */
public class DefaultLoadRequestBuilder extends AbstractDistributedLoadRequestBuilder {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2011";
	
	/**
	 * Every one of these ids is searched, since a table map can carry options for several vendors
	 * at once.
	 */
	public static final String[] vendorPolicyIds = { 
		"com.ibm.nex.ois.runtime.policy.oracleLoadPolicy", 
		"com.ibm.nex.ois.runtime.policy.db2luwLoadPolicy", 
		"com.ibm.nex.ois.runtime.policy.db2zosLoadPolicy",
		"com.ibm.nex.ois.runtime.policy.informixLoadPolicy",
		"com.ibm.nex.ois.runtime.policy.sybaseLoadPolicy",
		"com.ibm.nex.ois.runtime.policy.sqlServerLoadPolicy",
		"com.ibm.nex.ois.runtime.policy.teradataLoadPolicy",
		"com.ibm.nex.ois.runtime.policy.netezzaLoadPolicy",
		"com.ibm.nex.ois.runtime.policy.hadoopHiveLoadPolicy"
	};
	
	/**
	 * Default constructor
	 */
	public DefaultLoadRequestBuilder() {
	}
	
	@Override
	protected LoadRequest createRequest() {
		return DistributedFactory.eINSTANCE.createLoadRequest();
	}

	/**
	 * This method constructs the load request object and populates
	 * the default options from the policies, work installation preferences,
	 * and any database vendor specific options from the policies
	 * associated with the table maps.
	 * 
	 * @param resource	a Resource instance
	 * @return List<OIMObject>	a list of OIMObjects
	 */
	@Override
	protected List<OIMObject> doBuild(Resource resource) {

		// The superclass builds the base objects and the request; options are applied to that
		// request afterwards.
		List<OIMObject> objects = super.doBuild(resource);
		LoadRequest loadRequest = super.getRequest();
		
		//set defaults
		try{
			
			// Hard defaults come first so that any policy applied later can override them.
			loadRequest.setAlwaysEstimateResourcesBeforeExecution(YesNoChoice.YES);
			loadRequest.setAlwaysShowTableMapBeforeExecution(YesNoChoice.NO);
			loadRequest.setDeleteControlFileIfSuccessful(YesNoChoice.NO);
			loadRequest.setShowAgingPages(YesNoChoice.NO);
			loadRequest.setShowCurrencyPage(YesNoChoice.YES);
			loadRequest.setStopOnErrorInLoader(YesNoChoice.YES);
			loadRequest.setStopOnFirstConvertError(YesNoChoice.YES);


			//apply general options
			List<PolicyBinding> bindings = 
				PolicyModelHelper.getPolicyBindingByPolicyId(getServicePolicies(), 
						"com.ibm.nex.ois.runtime.policy.generalOptionsLoadPolicy");
			// Only the first general options binding is used; any others are ignored.
			if (bindings.size() > 0) {
				PolicyBinding policyBinding = bindings.get(0);
				populateLoadGeneralOptions(policyBinding, loadRequest);
			}

			//load database specific options
			//the table map can contain options from different vendors
			//and each persistor is responsible for parsing for the options
			//that it implements
			for (String vendorPolicyId : vendorPolicyIds) {
				List<PolicyBinding> vendorPolicyBindings = 
					PolicyModelHelper.getPolicyBindingByPolicyId(getServicePolicies(), 
							vendorPolicyId);
				// Every binding for each vendor id is applied, not just the first, and each
				// persistor picks out only the options it implements.
				for (PolicyBinding policyBinding : vendorPolicyBindings) {
					populateDatabaseSpecificOptions(policyBinding, loadRequest);
				}
			}

			//apply table map options
			bindings = 
				PolicyModelHelper.getPolicyBindingByPolicyId(getServicePolicies(), 
						"com.ibm.nex.ois.runtime.policy.tableMapOptionsPolicy");
			if (bindings.size() > 0) {
				PolicyBinding policyBinding = bindings.get(0);
				populateTableMapOptions(policyBinding, loadRequest);
			}

			//apply email notification settings
			bindings = 
				PolicyModelHelper.getPolicyBindingByPolicyId(getServicePolicies(), 
						"com.ibm.nex.ois.runtime.policy.emailNotifySettingsPolicy");
			if (bindings.size() > 0) {
				PolicyBinding policyBinding = bindings.get(0);
				populateEmailNotificationSettings(policyBinding, loadRequest);
			}

			//apply aging options
			List<OIMObject> buildObjects;
			// Only the presence of the age function binding is checked; the builder looks the
			// policy up again through its trigger id.
			bindings = 
				PolicyModelHelper.getPolicyBindingByPolicyId(getServicePolicies(), 
						"com.ibm.nex.core.models.policy.requestAgeFunctionPolicy");
			if (bindings.size() > 0){
				DistributedInsertRequestAgingOptionsBuilder agingOptionsBuilder
					= new DistributedInsertRequestAgingOptionsBuilder();
				agingOptionsBuilder.setServicePolicies(getServicePolicies());
				agingOptionsBuilder.setName(getName());
				agingOptionsBuilder.setTriggerId("com.ibm.nex.core.models.policy.requestAgeFunctionPolicy");
				
				buildObjects = agingOptionsBuilder.build();
				// Assumes the builder returns at least one object whose first element is an Aging;
				// any failure lands in the catch below.
				Aging ageFunction = (Aging) buildObjects.get(0);
				loadRequest.setFunctionAging(ageFunction);
				//set the show aging page flag so that it will be visible on the editor
				loadRequest.setShowAgingPages(YesNoChoice.YES);
			}	
			
			//apply global aging options
			bindings = PolicyModelHelper.getPolicyBindingByPolicyId(getServicePolicies(), 
					"com.ibm.nex.core.models.policy.requestGlobalAgingPolicy");
			// Global aging also turns on the aging pages, as the age function does, overriding the
			// NO default.
			if (bindings.size() > 0){
				DistributedInsertRequestAgingOptionsBuilder gloablAgingOptionsBuilder
					= new DistributedInsertRequestAgingOptionsBuilder();
				gloablAgingOptionsBuilder.setServicePolicies(getServicePolicies());
				gloablAgingOptionsBuilder.setName(getName());
				gloablAgingOptionsBuilder.setTriggerId("com.ibm.nex.core.models.policy.requestGlobalAgingPolicy");
				buildObjects = gloablAgingOptionsBuilder.build();
				Aging globalAging = (Aging) buildObjects.get(0);
				loadRequest.setGlobalAging(globalAging);
				//set the show aging page flag so that it will be visible on the editor
				loadRequest.setShowAgingPages(YesNoChoice.YES);
			}
			
			//apply report options
			bindings = PolicyModelHelper.getPolicyBindingByPolicyId(getServicePolicies(), 
						"com.ibm.nex.ois.runtime.policy.reportOptionsPolicy");
			if (bindings.size() > 0){
				DistributedInsertRequestReportOptionsBuilder reportOptionsBuilder
					= new DistributedInsertRequestReportOptionsBuilder();
				reportOptionsBuilder.setServicePolicies(getServicePolicies());
				reportOptionsBuilder.setName(getName());
				reportOptionsBuilder.setTriggerId("com.ibm.nex.ois.runtime.policy.reportOptionsPolicy");
				
				buildObjects = reportOptionsBuilder.build();
				ReportOptions reportOptions = (ReportOptions) buildObjects.get(0);
				loadRequest.setReportOptions(reportOptions);
			}
						
			//apply currency options
			bindings = PolicyModelHelper.getPolicyBindingByPolicyId(getServicePolicies(), 
						"com.ibm.nex.ois.runtime.policy.currencyOptionsPolicy");
			if (bindings.size() > 0){
				DistributedInsertRequestCurrencyOptionsBuilder currencyOptionsBuilder
					= new DistributedInsertRequestCurrencyOptionsBuilder();
				currencyOptionsBuilder.setServicePolicies(getServicePolicies());
				currencyOptionsBuilder.setName(getName());
				currencyOptionsBuilder.setTriggerId("com.ibm.nex.ois.runtime.policy.currencyOptionsPolicy");
				
				buildObjects = currencyOptionsBuilder.build();
				CurrencyOptions currencyOptions = (CurrencyOptions) buildObjects.get(0);
				loadRequest.setCurrencyOptions(currencyOptions);
				//set show currency page to true since the currency options have been provided
				loadRequest.setShowCurrencyPage(YesNoChoice.YES);
			}
			
		} catch (Exception e){
			// Any failure stops the remaining steps, but the request is still added and returned,
			// possibly with only some options applied.
			OIMModelsPlugin.getDefault().logErrorMessage(e, e.getMessage());
		}
		
		//add the load request created
		objects.add(loadRequest);
		// Everything, including the objects from the superclass, is added to the resource
		// together.
		if (resource != null){
			resource.getContents().addAll(objects);
		}

		return objects;
	}

}
