package com.ibm.nex.core.models.oim.insert;

import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.oim.policy.AbstractOIMObjectBuilder;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.distributed.Aging;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Builds the aging of an insert or load request (function aging or global aging, as the
 * trigger id says) from the aging policy binding of the service, which carries the aging as
 * its object extension. Like the other option builders, a missing binding ends as an error
 * diagnostic and an empty list.
 */
public class DistributedInsertRequestAgingOptionsBuilder extends AbstractOIMObjectBuilder {

	/**
	 * The result is empty unless every step below succeeds, because the aging is only added at the
	 * end.
	 */
	@Override
	protected List<OIMObject> doBuild(Resource resource) {
		List<OIMObject> objects = new ArrayList<OIMObject>();
		try {
			PolicyBinding agingPolicyBinding = null;
			// There is no break, so when several bindings match the trigger id, the last one wins.
			for (PolicyBinding policyBinding : getServicePolicies()) {
				if (policyBinding.getPolicy().getId() != null && policyBinding.getPolicy().getId().equals(getTriggerId())) {
					agingPolicyBinding = policyBinding;
				}
			}
			if (agingPolicyBinding == null) {
				// This is thrown inside the try, so it ends as an error diagnostic and never
				// reaches the caller.
				throw new IllegalStateException("The policyBinding is null for " + getTriggerId()); //$NON-NLS-1$
			}
			validatePolicyId(agingPolicyBinding, getTriggerId());
			List<Aging> agings = AnnotationHelper.getObjectExtensionsByType(agingPolicyBinding, Aging.class);
			if (agings.isEmpty()) {
				throw new IllegalStateException("The policyBinding holds no aging for " + getTriggerId()); //$NON-NLS-1$
			}
			// Only the first aging is used, and as a copy, so the built object is separate from
			// the one the binding holds.
			objects.add(EcoreUtil.copy(agings.get(0)));
		} catch (Exception ex) {
			// Every failure, the two checks above included, becomes an error diagnostic carrying
			// the exception's message.
			getDiagnostics().add(BasicDiagnostic.toDiagnostic(CorePolicyPlugin.createErrorStatus(ex.getMessage())));
		}
		return objects;
	}
}
