package com.ibm.nex.core.models.oim.load;

import com.ibm.nex.core.models.oim.AbstractTableMapBasedPolicyBuilder;
import com.ibm.nex.core.models.oim.util.RequestUtils;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.distributed.Aging;
import com.ibm.nex.model.oim.distributed.LoadRequest;
import com.ibm.nex.model.oim.distributed.load.AbstractLoadDBAlias;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * 
 * This class provides the methods for building a Policy Model for a Distributed Load request.
 */
public class DistributedLoadPolicyBuilder extends AbstractTableMapBasedPolicyBuilder<LoadRequest> {
	
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2011"; //$NON-NLS-1$
	
	/**
	 * Creates a new instance of this class. 
	 * 
	 * 
	 * @param request the load request
	 */
	public DistributedLoadPolicyBuilder(LoadRequest request) {
		super(LoadRequest.class, request);
	}
	
	/**
	 * Converts a LoadRequest to policy bindings.
	 * 
	 * @param resource if not null the policy bindings are added to the resource
	 * @return the policy bindings represented by the load request
	 */
	@Override
	protected List<PolicyBinding> doBuild(Resource resource) {
		OIMObject oimObject = getTriggerOIMObject();
		List<PolicyBinding> policyBindingsList = new ArrayList<PolicyBinding>();

		// A trigger object that is not a LoadRequest leaves the list empty. The empty list is
		// still returned, and nothing is added to the resource.
		if( oimObject instanceof LoadRequest)
		{
			LoadRequest request = (LoadRequest)oimObject;
			
			//Policy binding for various load options
			PolicyBinding generalOptionsBinding = createLoadGeneralOptionsPolicyBinding(request);
			
			// Each helper may yield null, and a null result is skipped so that the list holds only
			// real bindings.
			if( generalOptionsBinding != null){
				policyBindingsList.add(generalOptionsBinding);
			}
			
			//policy for aging functions.
			PolicyBinding requestAgeFunctionPolicyBinding = createLoadRequestAgingFunctionPolicyBinding(request);
			
			// The aging helpers return null when building throws, so that binding is left out and
			// only a diagnostic records the failure.
			if( requestAgeFunctionPolicyBinding != null)
			{
				policyBindingsList.add(requestAgeFunctionPolicyBinding);
			}
			//policy for global aging options.
			PolicyBinding requestGlobalAgingPolicyBinding = createLoadRequestGlobalAgingPolicyBinding(request);
			if( requestGlobalAgingPolicyBinding != null){
				policyBindingsList.add(requestGlobalAgingPolicyBinding);
			}
			PolicyBinding currencyOptionPolicyBinding = createLoadCurrencyOptionsPolicyBinding(request);
			if( currencyOptionPolicyBinding != null)
			{
				policyBindingsList.add(currencyOptionPolicyBinding);
			}
			
			PolicyBinding reportOptionsPolicyBinding = createLoadReportOptionsPolicyBinding(request);
			if( reportOptionsPolicyBinding != null)
			{
				policyBindingsList.add(reportOptionsPolicyBinding);
			}
			
			PolicyBinding emailNotifyPolicyBinding = getEmailNotifySettingsPolicyBinding(request); 
			if( emailNotifyPolicyBinding != null)
			{
				policyBindingsList.add(emailNotifyPolicyBinding);
			}
			
			// Vendor specific policy bindings.
			List<PolicyBinding> databaseVendorPolicyBindings = createDatabaseVendorPolicyBinding(request);
			// There is one binding per alias that has a builder. Aliases without a builder or
			// whose build failed add nothing here.
			for( PolicyBinding policyBinding: databaseVendorPolicyBindings)
			{
				policyBindingsList.add(policyBinding);
			}
			
			//Policy for table mapping

			PolicyBinding tabelMapBinding = createTableMapOptionsPolicyBinding();
			if( tabelMapBinding != null)
			{
				policyBindingsList.add(tabelMapBinding);
			}
			
			// Currency and calendar policies are appended last, and the list order is also the
			// order in which bindings are added to the resource.
			policyBindingsList.addAll( createCurrencyPolicies());
			policyBindingsList.addAll( createCalendarPolicies());
		}
		
		if( resource != null) {
			// The bindings are attached only when a resource is given. The same list is returned
			// either way.
			resource.getContents().addAll(policyBindingsList);
		}
		
		return policyBindingsList;
	}
	
	
	/**
	 * Creates the policy bindings for the vendor specific DB aliases
	 * @param request the load request.
	 * @return the vendor policy bindings representing the vendor specific options
	 */
	public List<PolicyBinding> createDatabaseVendorPolicyBinding( LoadRequest request)
	{
		List<PolicyBinding> vendorListPolicyBindings = new ArrayList<PolicyBinding>();
		List<AbstractLoadDBAlias> loadDbAlias =  request.getDbAliases();
		
		DefaultLoadRequestPolicyBindingBuilderFactory factory = new DefaultLoadRequestPolicyBindingBuilderFactory();
		
		for( AbstractLoadDBAlias dbAlias: loadDbAlias){
			try {
				// The factory yields null for alias types it has no builder for, and those aliases
				// are skipped.
				LoadRequestPolicyBindingBuilder loadRequestPolicyBindingBuilder = factory.getLoadRequestPolicyBindingBuilder(dbAlias);
				if (loadRequestPolicyBindingBuilder == null)
					continue;
				
				vendorListPolicyBindings.add(loadRequestPolicyBindingBuilder.createLoadPolicyBinding());
			} 
			catch (CoreException e) {
				e.printStackTrace();
				getContext().addDiagnostics(CorePolicyPlugin.createErrorStatus(e.getMessage()));
			}    					
		}
		
		
		return vendorListPolicyBindings;
	}
	
	/**
	 * This method creates a policy binding for various load options
	 * 
	 * @param request the LoadRequest object that contains the load option values
	 * 
	 * @return the policyBinding that represents the model of the Load Request object.
	 */
	public PolicyBinding createLoadGeneralOptionsPolicyBinding(LoadRequest request)
	{
		// The binding is created before the try block, so a CoreException still returns a binding
		// (possibly without policy or properties) rather than null.
		PolicyBinding generalOptionsPolicyBinding = PolicyFactory.eINSTANCE.createPolicyBinding();
		
		try {		
			// Create a new policy to store the model 	
			Policy policy = PolicyModelHelper.createPolicy("com.ibm.nex.ois.runtime.policy.generalOptionsLoadPolicy");
			
			generalOptionsPolicyBinding.setPolicy(policy);
			generalOptionsPolicyBinding.setName(policy.getName());
			generalOptionsPolicyBinding.setDescription(policy.getDescription());
	  
			// Set General option properties
			super.populateGeneralOptionsPolicy(generalOptionsPolicyBinding,request);
			
			PolicyModelHelper.setPropertyValue(policy,"com.ibm.nex.core.models.policy.stopLoadErrorOptionProperty",request.getStopOnErrorInLoader());
			PolicyModelHelper.setPropertyValue(policy,"com.ibm.nex.core.models.policy.stopLoadConversionErrorOptionProperty",request.getStopOnFirstConvertError());
			
			// Create and Execute Options.
			PolicyModelHelper.setPropertyValue(policy,"com.ibm.nex.core.models.policy.policyProperty.callCreate",request.getAlwaysShowCreateBeforeExecution());
			
			//Process Mode
			PolicyModelHelper.setPropertyValue(policy,"com.ibm.nex.core.models.policy.loadProcessingModeOptionProperty",request.getProcessingMode());
			
			//Process File attachments option
			PolicyModelHelper.setPropertyValue(policy,"com.ibm.nex.core.models.policy.loadFileAttachmentsProperty",request.getProcessFileAttachments());
			
			
			// Determine if source file name and control file names need to be translated:
			String serverName =  request.getServer();
			String sourceFileName = request.getSourceFileName();
			String controlFileName = request.getControlFileName();
			
			// If Local, resolve the Absolute path.
			if ( serverName == null || serverName.isEmpty() || serverName.equals("(Local)") || serverName.equals("Local")){
				sourceFileName = RequestUtils.getLocalAbsoluteFilePath(sourceFileName);
				controlFileName = RequestUtils.getLocalAbsoluteFilePath(controlFileName);

				// If the absolute path was not resolved, revert to saved path.
				if( sourceFileName == null || sourceFileName.isEmpty()){
					sourceFileName = request.getSourceFileName();
				}
	
				if( controlFileName == null || controlFileName.isEmpty()){
					controlFileName =  request.getControlFileName();
				}
			}

			PolicyModelHelper.setPropertyValue(policy,"com.ibm.nex.core.models.policy.sourceFileName",sourceFileName);
			PolicyModelHelper.setPropertyValue(policy,"com.ibm.nex.core.models.policy.controlFileName",controlFileName);
			
		} 
		 catch (CoreException e) {
			e.printStackTrace();
			getContext().addDiagnostics(CorePolicyPlugin.createErrorStatus(e.getMessage()));
		}   				

		return generalOptionsPolicyBinding;
		
	}

	/**
	 * Creates a new policy binding object, based on the request model object properties ..
	 * For the function aging model.
	 * 
	 * @param request the LoadRequest object that contains the parameters
	 * @return the policyBinding that represents the model of the Load Request object.
	 */
	public PolicyBinding createLoadRequestAgingFunctionPolicyBinding(LoadRequest request)
	{
		PolicyBinding ageFunctionPolicyBinding = null;
		try {
			ageFunctionPolicyBinding = createLoadRequestAgingPolicyBinding(request, true);
		} catch (Exception e) {
			getContext().addDiagnostics(CorePolicyPlugin.createErrorStatus(e.getMessage()));
		}
		return ageFunctionPolicyBinding;
	}	
	/**
	 * Creates a new policy binding object, based on the request model object properties ..
	 * For the global aging model.
	 * 
	 * @param request the LoadRequest object that contains the parameters
	 * @return the policyBinding that represents the model of the Load Request object.
	 */
	public PolicyBinding createLoadRequestGlobalAgingPolicyBinding(LoadRequest request) {
		PolicyBinding requestGlobalagingPolicyBinding = null;
		
		try {
			requestGlobalagingPolicyBinding =  createLoadRequestAgingPolicyBinding(request, false);
		} catch (Exception e) {
			getContext().addDiagnostics(CorePolicyPlugin.createErrorStatus(e.getMessage()));
		}
		
		return requestGlobalagingPolicyBinding;
	}
	
	/**
	 * Creates a new policy binding object for the currency options of the load request.
	 * 
	 * @param request the LoadRequest object that contains the currency options
	 * @return the policyBinding that represents the currency options.
	 */
	public PolicyBinding createLoadCurrencyOptionsPolicyBinding( LoadRequest request)
	{
		return createCurrencyOptionsPolicyBinding(request.getCurrencyOptions());
	}
	
	/**
	 * Creates a new policy binding object, for the report loading  process
	 * 
	 * @param request the LoadRequest object that contains the parameters
	 * @return the policyBinding that represents the model of the Load Request object.
	 */
	public PolicyBinding createLoadReportOptionsPolicyBinding( LoadRequest request)
	{
		return createReportOptionsPolicyBinding(request.getReportOptions());
	}
	
	
	/**
	 * Create the Aging policy for the load request
	 * @param request LoadRequest 
	 * @param isFunctionAgingPolicy  determines If the policy is the function aging policy.
	 * @return policy representing the aging model.
	 */
	private PolicyBinding createLoadRequestAgingPolicyBinding(LoadRequest request,boolean isFunctionAgingPolicy)
	{
		Aging agingOptions = null;
		// The flag picks function or global aging and is also passed on, so that the built binding
		// knows which kind it is.
		if( isFunctionAgingPolicy)
		{
			agingOptions = request.getFunctionAging();
		}
		else
		{
			agingOptions = request.getGlobalAging();
		}
		
		return createAgingPolicyBinding( agingOptions,isFunctionAgingPolicy);
	}

}
