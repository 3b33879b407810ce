package com.ibm.nex.core.models.policy;

import com.ibm.nex.ois.runtime.Policy;

import java.util.ArrayList;
import java.util.List;

/**
 * The <code>SwitchedPropertyDescriptor</code> class contains all the
 * information necessary to create and process switched
 * properties.
 * 
 * 
 */
public class SwitchedPropertyDescriptor extends AbstractNonOISDescriptor {

	/** Copyright notice. */
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";

	/** The ois policy. */
	private Policy policy;

	/** The base property. */
	private PolicyPropertyDescriptor baseProperty;

	/** The user prompt. */
	private String userPrompt;

	/**
	 * Create a new instance of <code>SwitchedPropertyDescriptor</code>
	 * 
	 * @param id
	 *            This descriptor's ID.
	 * @param label
	 *            This descriptor's label.
	 * @param description
	 *            This descriptor's description.
	 * @param policy
	 *            The ois policy.
	 * @param baseProperty
	 *            The base property.
	 */
	public SwitchedPropertyDescriptor(String id, String label,
			String description, Policy policy,
			PolicyPropertyDescriptor baseProperty) {
		// The policy passed here scopes the provider lookup in getDataMaskProviders. The user
		// prompt is set later through its setter.
		super(id, label, description);
		this.policy = policy;
		this.baseProperty = baseProperty;
	}

	/**
	 * Get the data mask providers.
	 * 
	 * @return The data mask providers.
	 */
	public List<DataMaskProviderDescriptor> getDataMaskProviders() {
		// Builds a new list on every call, so the caller may modify it freely. The result is
		// empty, never null, when no candidates exist.
		List<DataMaskProviderDescriptor> providers = new ArrayList<DataMaskProviderDescriptor>();

		PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();

		// Only providers registered for this descriptor's policy are considered.
		List<DataMaskProviderDescriptor> candidates = policyInfo.getDataMaskProviderDescriptors(policy);
		if (candidates == null) {
			return providers;
		}
		for (DataMaskProviderDescriptor candidate : candidates) {
			// Keeps providers whose switched property reference equals this descriptor's ID. For
			// example, with ID "p1", only candidates whose reference is "p1" are returned. A
			// candidate with a null reference throws NullPointerException here.
			if (candidate.getSwitchedPropertyRef().equals(getId())) {
				providers.add(candidate);
			}
		}

		return providers;
	}

	/**
	 * Get the base property.
	 * 
	 * @return The base property.
	 */
	public PolicyPropertyDescriptor getBaseProperty() {
		return baseProperty;
	}

	/**
	 * Get the user prompt.
	 * 
	 * @return The user prompt.
	 */
	public String getUserPrompt() {
		return userPrompt;
	}

	/**
	 * Set the user prompt.
	 * 
	 * @param userPrompt
	 *            The user prompt.
	 */
	public void setUserPrompt(String userPrompt) {
		this.userPrompt = userPrompt;
	}

}
