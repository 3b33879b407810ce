package com.ibm.nex.datatools.policy.ui.utils;

import com.ibm.nex.core.models.policy.AbstractNonOISDescriptor;

/**
 * A descriptor/wrapper for policy categories
 *
 */
public class PolicyCategoryDescriptor extends AbstractNonOISDescriptor {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";

	/**
	 * Holds the policy kind identifier this category belongs to; it may be changed after
	 * construction through the setter.
	 */
	private String policyKindId;

	/**
	 * @param id The category ID
	 * @param label The category name
	 * @param description The category description
	 * @param policyKindId The policy kind with which this category is associated.
	 */
	public PolicyCategoryDescriptor(String id, String label,
			String description, String policyKindId) {
		// Identity, label and description are held by the parent descriptor.
		super(id, label, description);
		this.policyKindId = policyKindId;
	}

	/**
	 * @return the associated policy kind
	 */
	public String getPolicyKindId() {
		return policyKindId;
	}

	/**
	 * @param policyKindId the associated policy kind
	 */
	public void setPolicyKindId(String policyKindId) {
		this.policyKindId = policyKindId;
	}

}
