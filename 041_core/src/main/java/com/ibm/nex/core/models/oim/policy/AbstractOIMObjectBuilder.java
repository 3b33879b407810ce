package com.ibm.nex.core.models.oim.policy;

import java.util.List;

import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;

/**
 * The base of the builders that turn the policy bindings of a service and its data access plan
 * into OIM objects. The trigger id names the policy the builder works from.
 */
public abstract class AbstractOIMObjectBuilder extends AbstractOIMObjectListBuilder implements OIMObjectBuilder {

	private List<PolicyBinding> servicePolicies;

	private List<PolicyBinding> dataAccessPlanPolicies;

	private String triggerId;

	public List<PolicyBinding> getServicePolicies() {
		return servicePolicies;
	}

	public void setServicePolicies(List<PolicyBinding> servicePolicies) {
		this.servicePolicies = servicePolicies;
	}

	public List<PolicyBinding> getDataAccessPlanPolicies() {
		return dataAccessPlanPolicies;
	}

	public void setDataAccessPlanPolicies(List<PolicyBinding> dataAccessPlanPolicies) {
		this.dataAccessPlanPolicies = dataAccessPlanPolicies;
	}

	public String getTriggerId() {
		return triggerId;
	}

	public void setTriggerId(String triggerId) {
		this.triggerId = triggerId;
	}

	/**
	 * Checks that the binding holds the policy with the given id.
	 * 
	 * @throws IllegalArgumentException if the binding or its policy is null or has another id
	 */
	protected void validatePolicyId(PolicyBinding policyBinding, String policyId) {
		if (policyBinding == null) {
			throw new IllegalArgumentException("The policy binding is null"); //$NON-NLS-1$
		}
		Policy policy = policyBinding.getPolicy();
		if (policy == null) {
			throw new IllegalArgumentException("The policy binding '" + policyBinding.getName() + "' has no policy"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (policyId == null || !policyId.equals(policy.getId())) {
			throw new IllegalArgumentException("The policy id '" + policy.getId() + "' is not '" + policyId + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}
}
