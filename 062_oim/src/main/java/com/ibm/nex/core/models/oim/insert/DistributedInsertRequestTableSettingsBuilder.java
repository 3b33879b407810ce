/*
 * Builds one InsertTableSettings object per table named in the trigger policy's insert-method map
 * property. For each non-null insert entry, the key is the table name and the value is turned into
 * an insert method by OIMObjectBuilderUtility. The delete-before-insert choice is looked up by the
 * same key in a second map property and defaults to NO. Errors become error diagnostics on the
 * inherited collection. Because objects are added as they are built, an exception partway through
 * still returns the settings built so far.
 */
package com.ibm.nex.core.models.oim.insert;

import com.ibm.nex.core.models.oim.policy.AbstractOIMObjectBuilder;
import com.ibm.nex.core.models.oim.util.OIMObjectBuilderUtility;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.InsertTableSettings;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * 
 * This object builder builds the Table Settings OIM objects
 *
 */
public class DistributedInsertRequestTableSettingsBuilder extends AbstractOIMObjectBuilder{
	
	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2011";

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.models.oim.policy.AbstractOIMObjectBuilder#doBuild(org.eclipse.emf.ecore.resource.Resource)
	 */
	@Override
	protected List<OIMObject> doBuild(Resource resource) {
		List<OIMObject> objects = new ArrayList<OIMObject>();
		try {
			// Null until a matching binding is seen; the last matching binding is kept.
			PolicyBinding tableSettingsPolicyBinding = null;
			List<PolicyBinding> policies = getServicePolicies();
			for (PolicyBinding policyBinding : policies) {
                if (policyBinding.getPolicy().getId() != null) {
                	if (policyBinding.getPolicy().getId().equals(getTriggerId())) {
                		tableSettingsPolicyBinding = policyBinding;
        			}
                } 					
			}

			if (tableSettingsPolicyBinding != null) {
				validatePolicyId(tableSettingsPolicyBinding, this.getTriggerId());
				Policy tableSettingsPolicy = tableSettingsPolicyBinding.getPolicy();
				// Both maps are read up front; the delete map is searched in full once for every
				// insert entry.
				List<Map.Entry<String, String>> insertMethodMapList = PolicyModelHelper.getMapPropertyValues(tableSettingsPolicy, "com.ibm.nex.core.models.policy.insertMethodProperty");
				List<Map.Entry<String, String>> deleteMethodMapList = PolicyModelHelper.getMapPropertyValues(tableSettingsPolicy, "com.ibm.nex.core.models.policy.deleteBeforeInsertMethodProperty");
				
				// loop over each entry and create the required objects
				for (Map.Entry<String, String> insertMethodMapEntry : insertMethodMapList) {
					if (insertMethodMapEntry != null) {
						InsertTableSettings insertTableSettings = DistributedFactory.eINSTANCE.createInsertTableSettings();
						insertTableSettings.setName(insertMethodMapEntry.getKey());							
						insertTableSettings.setInsertMethod(OIMObjectBuilderUtility.getInsertTableMethod(insertMethodMapEntry.getValue()));
						
						// get the deleteBeforeInsertMethod entry
						YesNoChoice deleteBeforeInsertMethod = YesNoChoice.NO;						
						for (Map.Entry<String, String> deleteMethodMapEntry : deleteMethodMapList) {
							// Keys must match exactly by equals; with no break, the last matching
							// delete entry decides the choice.
							if (deleteMethodMapEntry.getKey().equals(insertMethodMapEntry.getKey())) {
								deleteBeforeInsertMethod= YesNoChoice.getByName(deleteMethodMapEntry.getValue());
							}
						}						
						insertTableSettings.setDeleteBeforeInsertMethod(deleteBeforeInsertMethod);
						// Added at once, so settings built before a later exception stay in the
						// returned list.
						objects.add(insertTableSettings);
					}
				}							
			} else {
				// Thrown only so the catch records the missing policy as a diagnostic, leaving the
				// list empty.
				throw new IllegalStateException("The policyBinding is null for " + getTriggerId());
			}
		} catch (Exception ex) {	
			this.getDiagnostics().add(BasicDiagnostic.toDiagnostic(CorePolicyPlugin.createErrorStatus(ex.getMessage())));
		}
		
		return objects;		
	}
}
