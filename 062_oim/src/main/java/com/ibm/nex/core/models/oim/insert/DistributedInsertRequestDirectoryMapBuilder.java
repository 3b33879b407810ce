/*
 * Builds one distributed DirectoryMap from the service policy bound to the trigger id. doBuild
 * picks the matching binding from the inherited service policies and sets the default directory
 * when that property has a value. Each key/value pair of the assignment map property then becomes
 * a DirectoryMapAssignment, with the key as the left side and the value as the right side, in list
 * order. Failures, including a missing binding, are recorded as error diagnostics and yield an
 * empty list.
 */
package com.ibm.nex.core.models.oim.insert;

import com.ibm.nex.core.models.oim.policy.AbstractOIMObjectBuilder;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.distributed.DirectoryMap;
import com.ibm.nex.model.oim.distributed.DirectoryMapAssignment;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * 
 * This object builder builds the Directory Map OIM objects
 *
 */
public class DistributedInsertRequestDirectoryMapBuilder extends AbstractOIMObjectBuilder {
	
	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2011";

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.models.oim.policy.AbstractOIMObjectBuilder#doBuild(org.eclipse.emf.ecore.resource.Resource)
	 */
	@Override
	protected List<OIMObject> doBuild(Resource resource) {			
		List<OIMObject> objects = new ArrayList<OIMObject>();
		try {	
			// Left null when no policy id matches; if several match, the last one wins.
			PolicyBinding directoryMapPolicyBinding = null;
			List<PolicyBinding> policies = getServicePolicies();
			for (PolicyBinding policyBinding : policies) {
                if (policyBinding.getPolicy().getId() != null) {
                	if (policyBinding.getPolicy().getId().equals(getTriggerId())) {
        				directoryMapPolicyBinding = policyBinding;
        			}
                } 					
			}

			if (directoryMapPolicyBinding != null) {
				
				Policy policy = directoryMapPolicyBinding.getPolicy();
						
				DirectoryMap directoryMap = DistributedFactory.eINSTANCE.createDirectoryMap();
				
				String defaultDirectory = PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.defaultDirectory");
				// A null or empty value leaves the default directory unset rather than storing an
				// empty string.
				if (defaultDirectory != null && !defaultDirectory.isEmpty()) { 
				   directoryMap.setDefaultDirectory(defaultDirectory);
				}

				// Each entry becomes one assignment; for example, entries (a, x) and (b, y) give
				// two assignments, a to x and b to y, in that order.
				List<Map.Entry<String, String>> directoryMapAssignmentEntryList = PolicyModelHelper.getMapPropertyValues(policy, "com.ibm.nex.core.models.policy.directoryMapAssignmentEntries");
				for (Map.Entry<String, String> directoryMapAssignmentEntry : directoryMapAssignmentEntryList) {
					// Null entries in the returned list are skipped rather than producing an
					// assignment with null sides.
					if (directoryMapAssignmentEntry != null) {
						DirectoryMapAssignment directoryMapAssignment = DistributedFactory.eINSTANCE.createDirectoryMapAssignment();
						directoryMapAssignment.setLeft(directoryMapAssignmentEntry.getKey());
						directoryMapAssignment.setRight(directoryMapAssignmentEntry.getValue());
						directoryMap.getEntries().add(directoryMapAssignment);
					}
				}				

				// The map is added only after every assignment is attached, so an exception
				// mid-loop leaves the returned list empty.
				objects.add(directoryMap);
			
			} else {
				throw new IllegalStateException("The policyBinding is null for " + getTriggerId());
			}			
		} catch(Exception ex) {
			this.getDiagnostics().add(BasicDiagnostic.toDiagnostic(CorePolicyPlugin.createErrorStatus(ex.getMessage())));
		}
				
		return objects;		
	}
}
