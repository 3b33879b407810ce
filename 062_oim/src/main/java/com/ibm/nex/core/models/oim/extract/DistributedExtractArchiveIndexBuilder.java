/*
 * Builds one distributed ArchiveIndex for each data access plan policy binding whose policy id
 * equals the trigger id. Each index is named after that binding, and its column names come from
 * the policy's archiveIndexes list property. Any exception ends the walk and is recorded in
 * getDiagnostics, and the indexes built so far are returned.
 */
package com.ibm.nex.core.models.oim.extract;

import com.ibm.nex.core.models.oim.policy.AbstractOIMObjectBuilder;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.distributed.ArchiveIndex;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * <p>Builds the ArchiveIndex OIMObject from the data access plan.</p>
 * 
 *
 */
public class DistributedExtractArchiveIndexBuilder extends AbstractOIMObjectBuilder {
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2011"; //$NON-NLS-1$
  
	/**
	 * @param resource
	 * @return a list of OIMObjects (ArchiveIndex instances)
	 */
	@Override
	protected List<OIMObject> doBuild(Resource resource) {		
		List<OIMObject> objects = new ArrayList<OIMObject>();

		try {			
			PolicyBinding archiveIndexPolicyBinding = null;
			List<PolicyBinding> policies = getDataAccessPlanPolicies();
			
			// iterate the data access plan policies
			for (PolicyBinding policyBinding : policies) {
				// Non-matching non-null ids are skipped. A null id falls through and either reuses
				// the last matched binding or triggers the exception below when none has matched.
				if (policyBinding.getPolicy().getId() != null) {
					// Save the archiveIndexPolicy
					if (policyBinding.getPolicy().getId().equals(getTriggerId())) {
						archiveIndexPolicyBinding = policyBinding;
					} else {
						if (!policyBinding.getPolicy().getId().equals(getTriggerId())) {
							continue;
						}
					}
				}

				if (archiveIndexPolicyBinding == null) {
					throw new IllegalArgumentException("The policyBinding is null for " 
							+ getTriggerId());
				}

				validatePolicyId(archiveIndexPolicyBinding, getTriggerId());
				
				Policy policy = archiveIndexPolicyBinding.getPolicy();

				// Create the archive index
				ArchiveIndex archiveIndex = DistributedFactory.eINSTANCE
						.createArchiveIndex();

				List<String> archiveIndexesList = PolicyModelHelper.getListPropertyValues(
						policy,
						"com.ibm.nex.core.models.policy.archiveIndexes"); //$NON-NLS-1$

				// The name is set inside the loop, so an empty list leaves the index unnamed and
				// without columns, yet it is still added. With entries A and B, the index gets the
				// binding's name and the columns A then B.
				for (String entry : archiveIndexesList) {
					archiveIndex.setName(archiveIndexPolicyBinding.getName());
					archiveIndex.getColumnNames().add(entry);
				}
				
				objects.add(archiveIndex);
			}		
		} catch (Exception ex) {
			getDiagnostics().add(
					BasicDiagnostic.toDiagnostic(CorePolicyPlugin.createErrorStatus(ex.getMessage())));
		}
		return objects;
	}

}
