/*
 * Builds a single distributed CurrencyOptions object from the service policy whose id equals the
 * trigger id. doBuild scans the inherited service-policy bindings and validates the one that
 * matches. It then copies four string properties and one true/false enum property into the new
 * object and returns it alone in a list. Any exception, including the one raised when no binding
 * matches, becomes an error diagnostic and the list comes back empty.
 */
package com.ibm.nex.core.models.oim.insert;

import com.ibm.nex.core.models.oim.policy.AbstractOIMObjectBuilder;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.TrueFalseChoice;
import com.ibm.nex.model.oim.distributed.CurrencyOptions;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * 
 * This object builder builds the Currency Options OIM objects
 *
 */
public class DistributedInsertRequestCurrencyOptionsBuilder extends AbstractOIMObjectBuilder {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2011";
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.core.models.oim.policy.AbstractOIMObjectBuilder#doBuild(org.eclipse.emf.ecore.resource.Resource)
	 */
	@Override
	protected List<OIMObject> doBuild(Resource resource) {			
		List<OIMObject> objects = new ArrayList<OIMObject>();
		try {
			// Stays null unless some binding's policy id matches; the loop has no break, so the
			// last matching binding wins when several share the trigger id.
			PolicyBinding currencyOptionsPolicyBinding = null;
			List<PolicyBinding> policies = getServicePolicies();
			for (PolicyBinding policyBinding : policies) {
                // Bindings whose policy id is null are skipped, so equals is never called on a
                // null id.
                if (policyBinding.getPolicy().getId() != null) {
                	if (policyBinding.getPolicy().getId().equals(getTriggerId())) {
        				currencyOptionsPolicyBinding = policyBinding;
        			}
                } 					
			}
	
			if (currencyOptionsPolicyBinding != null) {
				validatePolicyId(currencyOptionsPolicyBinding, this.getTriggerId());

				Policy policy = currencyOptionsPolicyBinding.getPolicy();
						
				CurrencyOptions currencyOptions
					= DistributedFactory.eINSTANCE.createCurrencyOptions();
				String defaultTableName = PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.defaultTableName");
				currencyOptions.setDefaultTableName(defaultTableName);
				String globalTableName = PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.globalTableName");
				currencyOptions.setGlobalTableName(globalTableName);
				String fromType = PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.fromTable");
				currencyOptions.setFromType(fromType);
				String toType = PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.toTable");
				currencyOptions.setToType(toType);
				// The enum lookup result is cast to TrueFalseChoice; a value of another type
				// throws ClassCastException, which lands in the catch and drops the whole object.
				TrueFalseChoice triangulate = (TrueFalseChoice)PolicyModelHelper.getEnumPropertyValue(policy, "com.ibm.nex.core.models.policy.triangulate");
				currencyOptions.setTriang(triangulate);

				objects.add(currencyOptions);
			
			} else {
				// Thrown only to reach the catch below, so a missing policy becomes a diagnostic
				// instead of escaping doBuild.
				throw new IllegalStateException("The policyBinding is null for " + getTriggerId());
			}			
		} catch (Exception ex) {	
			this.getDiagnostics().add(BasicDiagnostic.toDiagnostic(CorePolicyPlugin.createErrorStatus(ex.getMessage())));
		}
				
		return objects;
	}
}
