/*
 * Builds a PointAndShootState from the data access plan policy whose id equals the trigger id.
 * doBuild finds that binding, copies the file name, server, type and local row list definition
 * into a new state, and returns it as the only object. When no binding matches, the result is
 * simply empty and no diagnostic is added. Any exception while reading is recorded as a
 * diagnostic.
 */
package com.ibm.nex.core.models.oim.extract;

import com.ibm.nex.core.models.oim.policy.AbstractOIMObjectBuilder;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.NoneLocalNamedChoice;
import com.ibm.nex.model.oim.distributed.PointAndShootState;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Builds the distributed point and shoot state contained within a requests access definition when it is specified.
 * 
 *
 */
public class DistributedAccessDefinitionPointAndShootBuilder extends
		AbstractOIMObjectBuilder {

	/** A constant that indicates the module's IP copyright status */
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2011"; //$NON-NLS-1$

	@Override
	protected List<OIMObject> doBuild(Resource resource) {

		List<OIMObject> objects = new ArrayList<OIMObject>();

		try {
			PolicyBinding pointAndShootPolicyBinding = null;
			List<PolicyBinding> policies = getDataAccessPlanPolicies();
			// The last binding with the trigger id wins, because the loop keeps scanning after a
			// match.
			for (PolicyBinding policyBinding : policies) {
				if (policyBinding.getPolicy().getId() != null && policyBinding.getPolicy().getId().equals(getTriggerId()))
					pointAndShootPolicyBinding = policyBinding;
			}
			if (pointAndShootPolicyBinding != null) {
				validatePolicyId(pointAndShootPolicyBinding, getTriggerId());
				
				Policy policy = pointAndShootPolicyBinding.getPolicy();
				PointAndShootState pointAndShootState = DistributedFactory.eINSTANCE.createPointAndShootState();

				String fileName = PolicyModelHelper.getPropertyValue(policy,
						"com.ibm.nex.core.models.policy.pointAndShootFileName");
				// The file name and the local row list definition are copied only when present, so
				// a null value leaves the factory default in place.
				if (fileName != null) {
					pointAndShootState.setFileName(fileName);
				}
				
				String serverName = PolicyModelHelper.getPropertyValue(policy,
						"com.ibm.nex.core.models.policy.server");

				// The server is set even when null, unlike the file name.
				pointAndShootState.setServer(serverName);

				// The type is stored as read, including null when the property is unset.
				NoneLocalNamedChoice choice = (NoneLocalNamedChoice) PolicyModelHelper
						.getEnumPropertyValue(policy,
								"com.ibm.nex.core.models.policy.pointAndShootTypeProperty");

				pointAndShootState.setType(choice);

				String localRowListDefinition = PolicyModelHelper
						.getPropertyValue(policy,
								"com.ibm.nex.core.models.policy.localRowListDefinitionProperty");

				if (localRowListDefinition != null) {
					pointAndShootState.setLocalRowListDefinition(localRowListDefinition);
				}
				
				// The state is added only after every property is read, so an exception during
				// reading leaves the list empty.
				objects.add(pointAndShootState);
				
			}
		} catch (Exception ex) {
			// Every exception type is caught here. Only its message is kept, wrapped as an error
			// status diagnostic.
			getDiagnostics().add(BasicDiagnostic.toDiagnostic
					(CorePolicyPlugin.createErrorStatus(ex.getMessage())));
		}
		
		return objects;

	}

}
