/*
 * Builds the default policy bindings for a distributed load request that uses a given table map.
 * doBuild starts from the superclass bindings and adds a general options binding whose callCreate
 * property is set to YES. For a table map that is not local it also adds one vendor load policy
 * binding per entry of vendorDataStoreMap. Each entry's key picks the vendor, and its value
 * becomes both the binding name and its dbAliasName property. Every binding added is appended to
 * the returned list and, when a resource is given, to that resource's contents.
 */
package com.ibm.nex.core.models.oim.load;

import com.ibm.nex.core.entity.datastore.VendorProfile;
import com.ibm.nex.core.models.oim.AbstractTableMapBasedServiceDefaultPolicyBuilder;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.TableMap;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * This class provides for the building of default policies for
 * a distributed load request and the applying of instance options.
 * 
 */
public class DefaultDistributedLoadPolicyBuilder extends AbstractTableMapBasedServiceDefaultPolicyBuilder {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2012";
	
	/**
	 * These five ids are what getTargetPolicyIDs reports; the static array is shared by all
	 * instances and handed out directly.
	 */
	private static String[] loadPolicyIds = 
		{						
			"com.ibm.nex.ois.runtime.policy.emailNotifySettingsPolicy",
			"com.ibm.nex.core.models.policy.requestAgeFunctionPolicy",
			"com.ibm.nex.core.models.policy.requestGlobalAgingPolicy", 
			"com.ibm.nex.ois.runtime.policy.reportOptionsPolicy",
			"com.ibm.nex.ois.runtime.policy.currencyOptionsPolicy"
		};
	
	/**
	 * Keys are vendor names matched case-insensitively against VendorProfile names; values are the
	 * alias names given to the matching bindings. It is read only for non-local table maps.
	 */
	private Map<String, String> vendorDataStoreMap;
	
	public DefaultDistributedLoadPolicyBuilder(TableMap tableMap, Map<String, String> vendorDataStoreMap) {
		super("com.ibm.nex.model.oim.distributed.LoadRequest", tableMap);
		this.vendorDataStoreMap = vendorDataStoreMap;
	}

	@Override
	protected List<PolicyBinding> doBuild(Resource resource) 
	{
		
		List<PolicyBinding> targetBindings = super.doBuild(resource);
		
		//general options for file decorator/load
		PolicyBinding generalOptionsBinding = createGeneralOptionsPolicyBindingWithFileDecorator("com.ibm.nex.ois.runtime.policy.generalOptionsLoadPolicy");
		// Only a non-null general options binding is changed and added; if setting callCreate
		// fails, the binding is still added without it.
		if(generalOptionsBinding != null){
			//set the call create property to yes
			try {
				PolicyModelHelper.setPropertyValue(generalOptionsBinding.getPolicy(), "com.ibm.nex.core.models.policy.policyProperty.callCreate", YesNoChoice.YES);
			} catch (CoreException e) {
			}
			targetBindings.add(generalOptionsBinding);			
			// With no resource, the bindings are only returned and not attached anywhere.
			if (resource != null){
				resource.getContents().add(generalOptionsBinding);
			}
		}
		
		//if this is not a local table map, create the load options policy bindings
		if (!isLocalTableMap()) {
			List<PolicyBinding> loadOptionsBinding = createLoadOptionsPolicyBinding();
			// The list can hold nulls for unmatched vendors or failed builds, so each entry is
			// checked before it is added.
			for (PolicyBinding policyBinding : loadOptionsBinding) {
				if (policyBinding != null){
					targetBindings.add(policyBinding);
					if (resource != null){
						resource.getContents().add(policyBinding);
					}
				}
			}
			return targetBindings;
		} else {
			
			return targetBindings;
		}

	}


	public String[] getTargetPolicyIDs() {
		return loadPolicyIds;
	}

	/**
	 * Returns one list element per map entry, in the map's iteration order, including null
	 * elements where no binding was made.
	 */
	public List<PolicyBinding> createLoadOptionsPolicyBinding(){
		List<PolicyBinding> bindings = new ArrayList<PolicyBinding>();
		
		Set<Map.Entry<String, String>> entries = vendorDataStoreMap.entrySet();
		for (Map.Entry<String, String> entry : entries) {
			
				//get the vendor name from the map
			String vendorName = entry.getKey();

			PolicyBinding binding = null;
			try {
				// Each vendor name selects one of nine load policy ids; a key that matches none
				// leaves binding null.
				if (VendorProfile.ORACLE.getVendorName().equalsIgnoreCase(vendorName)) 
				{
					binding = buildDefaultPolicyBinding("com.ibm.nex.ois.runtime.policy.oracleLoadPolicy");
				}
				else if (VendorProfile.DB2UDB.getVendorName().equalsIgnoreCase(vendorName)) 
				{
					binding = buildDefaultPolicyBinding("com.ibm.nex.ois.runtime.policy.db2luwLoadPolicy");
				}
				else if (VendorProfile.NETEZZA.getVendorName().equalsIgnoreCase(vendorName)) 
				{
					binding = buildDefaultPolicyBinding("com.ibm.nex.ois.runtime.policy.netezzaLoadPolicy");
				}
				else if (VendorProfile.SYBASE.getVendorName().equalsIgnoreCase(vendorName)) 
				{
					binding = buildDefaultPolicyBinding("com.ibm.nex.ois.runtime.policy.sybaseLoadPolicy");
				}
				else if (VendorProfile.INFORMIX.getVendorName().equalsIgnoreCase(vendorName)) 
				{
					binding = buildDefaultPolicyBinding("com.ibm.nex.ois.runtime.policy.informixLoadPolicy");
				}
				else if (VendorProfile.SQL_SERVER.getVendorName().equalsIgnoreCase(vendorName)) 
				{
					binding = buildDefaultPolicyBinding("com.ibm.nex.ois.runtime.policy.sqlServerLoadPolicy");
				}
				else if (VendorProfile.TERADATA.getVendorName().equalsIgnoreCase(vendorName)) 
				{
					binding = buildDefaultPolicyBinding("com.ibm.nex.ois.runtime.policy.teradataLoadPolicy");
				}
				else if (VendorProfile.DB2ZOS.getVendorName().equalsIgnoreCase(vendorName)) 
				{
					binding = buildDefaultPolicyBinding("com.ibm.nex.ois.runtime.policy.db2zosLoadPolicy");
				}
				else if (VendorProfile.HIVE.getVendorName().equalsIgnoreCase(vendorName)) 
				{
					binding = buildDefaultPolicyBinding("com.ibm.nex.ois.runtime.policy.hadoopHiveLoadPolicy");
				}

				if(binding != null){
					// The alias name is written into the policy's dbAliasName property and also
					// used as the binding name.
					PolicyModelHelper.setPropertyValue(binding.getPolicy(), "com.ibm.nex.core.models.policy.dbAliasNameProperty", entry.getValue());
					binding.setName(entry.getValue());
				}
			} 
			catch (CoreException e) 
			{
				// A CoreException from building or setting the property is recorded as an error
				// diagnostic on the context, and the loop goes on to the next entry.
				getContext().addDiagnostics(CorePolicyPlugin.createErrorStatus(e.getMessage()));
			}
			// This is reached even after a failure, so a null or partly set binding is still
			// added.
			bindings.add(binding);
		}
		return bindings;
	}


}
