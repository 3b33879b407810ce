package com.ibm.nex.core.models.oim.policy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.EMap;

import com.ibm.nex.core.models.oim.util.PolicyBuilderUtilities;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.YesNoChoice;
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

	private String description;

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
		// The checks run in this order so the message names the first missing part: the binding,
		// then its policy, then the id.
		if (policyBinding == null) {
			throw new IllegalArgumentException("The policy binding is null"); //$NON-NLS-1$
		}
		Policy policy = policyBinding.getPolicy();
		if (policy == null) {
			throw new IllegalArgumentException("The policy binding '" + policyBinding.getName() + "' has no policy"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// A null expected id always fails, even when the policy's own id is null too.
		if (policyId == null || !policyId.equals(policy.getId())) {
			throw new IllegalArgumentException("The policy id '" + policy.getId() + "' is not '" + policyId + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Records the error of a failed build in the diagnostics.
	 */
	protected void addDiagnostics(CoreException exception) {
		// The exception's status becomes one more diagnostic beside those already recorded.
		getDiagnostics().add(BasicDiagnostic.toDiagnostic(exception.getStatus()));
	}

	protected YesNoChoice getYesNoChoice(boolean value) {
		return value ? YesNoChoice.YES : YesNoChoice.NO;
	}

	/**
	 * @return the first binding of the data access plan policies that holds the policy with the
	 *         given id, or null
	 */
	protected PolicyBinding getDataAccessPlanPolicy(String policyId) {
		List<PolicyBinding> policies = getDataAccessPlanPolicies();
		// A null list of data access plan policies means no match, not an error.
		if (policies != null) {
			for (PolicyBinding policyBinding : policies) {
				// Bindings without a policy are skipped; policyId must not be null, since equals
				// is called on it.
				if (policyBinding.getPolicy() != null && policyId.equals(policyBinding.getPolicy().getId())) {
					return policyBinding;
				}
			}
		}
		return null;
	}

	/**
	 * Each of these three getters returns null when the data access plan policies hold no binding
	 * for that id.
	 */
	public PolicyBinding getSelectionPolicy() {
		return getDataAccessPlanPolicy("com.ibm.nex.ois.runtime.policy.selectionPolicy"); //$NON-NLS-1$
	}

	public PolicyBinding getDataSamplingPolicy() {
		return getDataAccessPlanPolicy("com.ibm.nex.ois.runtime.policy.dataSamplingPolicy"); //$NON-NLS-1$
	}

	public PolicyBinding getGroupPolicy() {
		return getDataAccessPlanPolicy("com.ibm.nex.ois.runtime.policy.dataGroupPolicy"); //$NON-NLS-1$
	}

	/**
	 * @return the dotted name ("DB.SCHEMA.TABLE[.COLUMN]") of a model path of the selection policy
	 */
	protected String getQualifiedPath(String path) {
		return PolicyBuilderUtilities.getQualifiedPath(path);
	}

	/**
	 * @return the dotted name of the start entity of the selection policy
	 */
	public String getQualifiedStartEntity() throws CoreException {
		// Needs a selection policy among the data access plan policies; getSelectionPolicy returns
		// null without one.
		return getQualifiedPath(PolicyModelHelper.getPropertyPath(getSelectionPolicy().getPolicy(),
				"com.ibm.nex.core.models.policy.startEntity")); //$NON-NLS-1$
	}

	public List<String> getQualifiedRelatedEntities() throws CoreException {
		return getQualifiedListPropertyPaths(getSelectionPolicy(), "com.ibm.nex.core.models.policy.relatedEntities"); //$NON-NLS-1$
	}

	public List<String> getQualifiedReferenceEntities() throws CoreException {
		return getQualifiedListPropertyPaths(getSelectionPolicy(), "com.ibm.nex.core.models.policy.referenceEntities"); //$NON-NLS-1$
	}

	/**
	 * @return the dotted names of the paths of a list property; empty when the policy lacks the
	 *         property
	 */
	protected List<String> getQualifiedListPropertyPaths(PolicyBinding policyBinding, String propertyId) throws CoreException {
		List<String> qualifiedPaths = new ArrayList<String>();
		// Checked first so that a policy without the property gives an empty list.
		if (PolicyModelHelper.getInputProperty(policyBinding.getPolicy(), propertyId) == null) {
			return qualifiedPaths;
		}
		for (String path : PolicyModelHelper.getListPropertyPaths(policyBinding.getPolicy(), propertyId)) {
			// The paths keep their listed order, and duplicates stay.
			qualifiedPaths.add(getQualifiedPath(path));
		}
		return qualifiedPaths;
	}

	/**
	 * @return the entries of a map property keyed by the dotted names of their model paths; empty
	 *         when the policy lacks the property
	 */
	public Map<String, String> getQualifiedMapPropertyPaths(PolicyBinding policyBinding, String propertyId) throws CoreException {
		// Keys that turn into the same dotted name collapse into one entry; the one iterated last
		// wins.
		Map<String, String> qualifiedMap = new HashMap<String, String>();
		if (PolicyModelHelper.getInputProperty(policyBinding.getPolicy(), propertyId) == null) {
			return qualifiedMap;
		}
		EMap<String, String> values = PolicyModelHelper.getMapPropertyValues(policyBinding.getPolicy(), propertyId);
		for (Map.Entry<String, String> entry : values.entrySet()) {
			qualifiedMap.put(getQualifiedPath(entry.getKey()), entry.getValue());
		}
		return qualifiedMap;
	}
}
