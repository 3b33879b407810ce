package com.ibm.nex.ois.runtime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A Classification object describes a classification in the OIS runtime model.
 * 
 */
public class Classification extends AbstractDescriptor {

	public static final java.lang.String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private Classification parent;

	private List<Enforcement> enforcements;

	private List<String> recommendedPolicyIds;
	
	private String defaultPolicyId;
	
	private boolean isGroupOnly;
	
	private boolean isPolicyGroup;

	/**
	 * Create a leaf Classification.
	 * 
	 * @param id
	 *            the classification id
	 * @param label
	 *            the classification label
	 * @param description
	 *            the classification description
	 * @param enforcements
	 *            the list of enforcements that should be enforced for this
	 *            classification
	 * @param recommendedPolicyIds
	 * 						the list of recommended policy ids.
	 */
	public Classification(String id, String label, String description,
			List<Enforcement> enforcements, List<String> recommendedPolicyIds) {
		this(id, label, description, null, enforcements, recommendedPolicyIds);
	}

	/**
	 * Create a non-leaf Classification. In the OIS runtime model parents can be
	 * "pure" name groups or policy groups.
	 * 
	 * @param id
	 *            the classification id
	 * @param label
	 *            the classification label
	 * @param description
	 *            the classification description
	 * @param parent
	 *            the parent of this classification
	 * @param enforcements
	 *            the list of enforcements that should be enforced for this
	 *            classification
	 * @param recommendedPolicyIds
	 * 						the list of recommended policy ids.
	 */
	public Classification(String id, String label, String description,
			Classification parent, List<Enforcement> enforcements, List<String> recommendedPolicyIds) {
		// The parent is stored as given; getRoot and getChildren assume the parent chain has no
		// cycle.
		super(id, label, description);
		this.enforcements = new ArrayList<Enforcement>();
		this.recommendedPolicyIds = new ArrayList<String>();
		this.parent = parent;
		// The lists passed in are copied, so later changes by the caller do not affect this
		// classification.
		if (enforcements != null && !enforcements.isEmpty()) {
			this.enforcements.addAll(enforcements);
		}
		if(recommendedPolicyIds != null) {
			this.recommendedPolicyIds.clear();
			this.recommendedPolicyIds.addAll(recommendedPolicyIds);			
		}
	}

	/**
	 * @return the parent
	 */
	public Classification getParent() {
		return parent;
	}

	/**
	 * Is the classification a root? A root is a classification without a parent.
	 * 
	 * @return <code>true</code> if the classification has no parent and a 
	 * 									<code>false</code> if the Classification does have a parent
	 */
	public boolean isRoot() {
		if (this.parent == null) {
			return true;
		}
		return false;
	}

	/**
	 * Return the root of the current classification.
	 * 
	 * @return the root classification
	 */
	public Classification getRoot() {
		// This walks up the parent links; a classification with no parent is its own root.
		Classification classification = this;
		Classification parent = this.parent;
		while (true) {
			if (parent == null) {
				break;
			}
			classification = parent;
			parent = classification.getParent();
		}
		return classification;
	}

	/**
	 * Return the children of the current classification. The children of a
	 * classification, could be leaves or non-leaves. The caller should not
	 * modify the returned list.
	 * 
	 * @return all children of the current classification
	 */
	public List<Classification> getChildren() {
		// Children are found by scanning every classification in the runtime model for one whose
		// parent is this exact instance, so this needs the plug-in to be started, and each call
		// costs a pass over all classifications.
		List<Classification> children = new ArrayList<Classification>();
		RuntimeInfo runtimeInfo = RuntimePlugin.getDefault().getRuntimeInfo();
		for (Classification classification : runtimeInfo.getClassifications()) {
			if (this == classification.getParent()) {
				children.add(classification);
			}
		}
		return Collections.unmodifiableList(children);
	}

	/**
	 * Returns the list of enforcements. The returned list may not be modified by the caller.
	 * 
	 * @return an immutable List of Enforcements
	 */
	public List<Enforcement> getEnforcements() {
		return Collections.unmodifiableList(this.enforcements);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.ois.runtime.AbstractDescriptor#createURI(java.lang.String)
	 */
	@Override
	protected String createURI(String id) {
		// Only the segment after the last dot is used, lowercased, so "a.b.Visa" becomes
		// ".../classification/visa"; ids that differ only in earlier segments or case give the
		// same URI.
		int index = id.lastIndexOf('.');
		String classification = id.substring(index + 1).toLowerCase();
		return String.format("http://www.ibm.com/nex/classification/%s", //$NON-NLS-1$
				classification);
	}


	/**
	 * return the list of recommended policy ids that may be modified by the caller.
	 * 
	 * @return the recommendedPolicyIds
	 */
	public List<String> getRecommendedPolicyIds() {
		// The internal list is returned directly, unlike getEnforcements, so caller changes alter
		// this classification.
		return this.recommendedPolicyIds;
	}

	/**
	 * Is this classification intended to be used as name group only, and should not be shown in any
	 * classification UI?
	 * @return the isGroupOnly
	 */
	public boolean isGroupOnly() {
		return isGroupOnly;
	}

	/**
	 * Set if this classification intended to be used as name group only, and should not be shown in any
	 * classification UI?.
	 * @param isGroupOnly the isGroupOnly to set
	 */
	public void setGroupOnly(boolean isGroupOnly) {
		this.isGroupOnly = isGroupOnly;
	}

	/**
	 * Is this classification intended to be used as only to provide a policy list, and should not be shown in any
	 * classification UI?
	 * @return the isPolicyGroup
	 */
	public boolean isPolicyGroup() {
		return isPolicyGroup;
	}

	/**
	 * Set if this classification used as only to provide a policy list, and should not be shown in any
	 * classification UI?.
	 * @param isPolicyGroup the isPolicyGroup to set
	 */
	public void setPolicyGroup(boolean isPolicyGroup) {
		this.isPolicyGroup = isPolicyGroup;
	}
	
	/**
	 * @return the default policy id
	 */
	public String getDefaultPolicyId() {
		return this.defaultPolicyId;
	}

	/**
	 * Set the default policy id
	 * 
	 * @param policyId
	 */
	public void setDefaultPolicyId(String policyId) {
		this.defaultPolicyId = policyId;
	}
}
