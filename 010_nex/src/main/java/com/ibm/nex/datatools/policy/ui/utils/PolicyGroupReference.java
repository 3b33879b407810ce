package com.ibm.nex.datatools.policy.ui.utils;

import com.ibm.nex.core.models.policy.IdReference;

/**
 * POJO to represent a reference to a policy group id
 *
 */
public class PolicyGroupReference extends IdReference {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";

	/**
	 * @param reference The id for a policy group
	 */
	public PolicyGroupReference(String reference) {
		// Holds only the group id, not the group descriptor itself.
		super(reference);
	}

	/**
	 * @return the id this reference names
	 */
	public String getReference() {
		return getId();
	}
}
