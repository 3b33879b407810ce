package com.ibm.nex.datatools.policy.ui.utils;

import com.ibm.nex.core.models.policy.AbstractNonOISDescriptor;

/**
 *
	A descriptor/wrapper for policy groups
 *
 */
public class PolicyGroupDescriptor extends AbstractNonOISDescriptor {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";
	/**
	 * Both references start as null and stay so until their setters are called.
	 */
	private PolicyCategoryReference categoryReference;
	/**
	 * Refers to a group by id, so a group can point to another group without holding its
	 * descriptor.
	 */
	private PolicyGroupReference groupReference;

	/**
	 * @param id The group ID
	 * @param label The group name
	 * @param description The group description
	 */
	public PolicyGroupDescriptor(String id, String label, String description) {
		// No category or group reference is set here.
		super(id, label, description);
	}

	/**
	 * @return a reference to a policy category descriptor
	 */
	public PolicyCategoryReference getCategoryReference() {
		return categoryReference;
	}

	/**
	 * @param categoryReference a reference to a policy category descriptor
	 */
	public void setCategoryReference(PolicyCategoryReference categoryReference) {
		this.categoryReference = categoryReference;
	}

	/**
	 * @return a reference to a policy group descriptor
	 */
	public PolicyGroupReference getGroupReference() {
		return groupReference;
	}

	/**
	 * @param groupReference a reference to a policy group descriptor
	 */
	public void setGroupReference(PolicyGroupReference groupReference) {
		this.groupReference = groupReference;
	}

}
