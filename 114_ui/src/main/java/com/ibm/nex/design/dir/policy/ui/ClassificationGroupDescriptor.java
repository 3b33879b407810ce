package com.ibm.nex.design.dir.policy.ui;

import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.privacy.ClassificationEntry;
import com.ibm.nex.model.privacy.PrivacyInformation;
import com.ibm.nex.ois.runtime.Policy;
import com.ibm.nex.ois.runtime.RuntimeInfo;
import com.ibm.nex.ois.runtime.RuntimePlugin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;

/**
 * A classification group read from a classification metadata policy binding: the classification
 * entry of its privacy information, its parent classification and the policies it recommends.
 */
public class ClassificationGroupDescriptor {

	/**
	 * A property of the policy that holds the parent classification id. When it is missing or
	 * empty, the group is a root.
	 */
	public static final String PARENT_PROPERTY = "com.ibm.nex.core.models.policy.privacyClassificationParent";
	/**
	 * Only the exact text "true" marks the group as a policy group.
	 */
	public static final String POLICY_GROUP_PROPERTY = "com.ibm.nex.core.models.policy.isPolicyGroup";

	private PolicyBinding policyBinding;
	private List<PrivacyInformation> privacyInformationList;
	private ClassificationEntry classificationEntry;
	private String parentId;
	private boolean policyGroup;

	/**
	 * @throws IllegalStateException if the binding holds no privacy information with a
	 *         classification entry, or its properties cannot be read.
	 */
	public ClassificationGroupDescriptor(PolicyBinding policyBinding) {
		// A null binding is an argument error; a binding without usable content gives
		// IllegalStateException instead.
		if (policyBinding == null) {
			throw new IllegalArgumentException("The argument 'policyBinding' is null");
		}
		this.policyBinding = policyBinding;
		privacyInformationList = AnnotationHelper.getObjectExtensionsByType(policyBinding, PrivacyInformation.class);
		for (PrivacyInformation privacyInformation : privacyInformationList) {
			if (!privacyInformation.getClassificationEntries().isEmpty()) {
				// Only the first entry of the first privacy information that has any is used; the
				// rest are ignored.
				classificationEntry = privacyInformation.getClassificationEntries().get(0);
				break;
			}
		}
		if (classificationEntry == null || classificationEntry.getClassificationId() == null) {
			throw new IllegalStateException("The policy binding '" + policyBinding.getName() + "' has no classification entry.");
		}
		try {
			// The parent is read once here. isRoot and getChildGroups use this cached value, while
			// getParentId reads the policy again on each call.
			parentId = getParentId();
			policyGroup = "true".equals(PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(), POLICY_GROUP_PROPERTY));
		} catch (CoreException e) {
			// Unreadable properties make the binding unusable, so the checked exception becomes
			// IllegalStateException.
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	public String getId() {
		return classificationEntry.getClassificationId();
	}

	public ClassificationEntry getClassificationEntry() {
		return classificationEntry;
	}

	public String getParentId() throws CoreException {
		String value = PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(), PARENT_PROPERTY);
		return value == null || value.isEmpty() ? null : value;
	}

	public boolean isRoot() {
		return parentId == null;
	}

	public boolean isPolicyGroup() {
		return policyGroup;
	}

	/**
	 * Returns the runtime policies named by the policy entries of this group's privacy
	 * information; ids the runtime does not know are left out.
	 */
	public List<Policy> getPolicies() {
		List<Policy> policies = new ArrayList<Policy>();
		RuntimeInfo runtimeInfo = RuntimePlugin.getDefault().getRuntimeInfo();
		for (PrivacyInformation privacyInformation : privacyInformationList) {
			if (privacyInformation.getPolicyEntry() == null || privacyInformation.getPolicyEntry().getPolicyId() == null) {
				continue;
			}
			// Policies keep the order of the privacy information, and an id that appears twice is
			// added twice.
			Policy policy = runtimeInfo.getPolicyById(privacyInformation.getPolicyEntry().getPolicyId());
			if (policy != null) {
				policies.add(policy);
			}
		}
		return policies;
	}

	/**
	 * Returns the groups of the given map, keyed by classification id, whose parent is this group.
	 */
	public List<ClassificationGroupDescriptor> getChildGroups(Map<String, ClassificationGroupDescriptor> groups) {
		List<ClassificationGroupDescriptor> children = new ArrayList<ClassificationGroupDescriptor>();
		for (ClassificationGroupDescriptor group : groups.values()) {
			// The map's keys are not consulted; each group's cached parent id is compared with
			// this group's id.
			if (getId().equals(group.parentId)) {
				children.add(group);
			}
		}
		return children;
	}
}
