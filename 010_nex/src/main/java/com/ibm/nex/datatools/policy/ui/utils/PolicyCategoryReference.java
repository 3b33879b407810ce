package com.ibm.nex.datatools.policy.ui.utils;

import com.ibm.nex.core.models.policy.IdReference;

/**
 * POJO to represent a reference to a policy category
 *
 */
public class PolicyCategoryReference extends IdReference {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";

	/**
	 * @param reference the policy category id
	 */
	public PolicyCategoryReference(String reference) {
		// Holds only the category id, not the category descriptor itself.
		super(reference);
	}

	/**
	 * @return the id this reference names
	 */
	public String getReference() {
		return getId();
	}
}
