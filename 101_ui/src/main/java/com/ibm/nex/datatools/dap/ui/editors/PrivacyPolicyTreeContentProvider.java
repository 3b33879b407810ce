/*
 * Supplies a JFace tree viewer with policy groups, categories and policies taken from the plugin's
 * PolicyUIInfo for the configured platform. getElements and getChildren share one path: a
 * PolicySelectorPageInputRoot yields its input list, a group yields its child groups and then its
 * policies, and a category yields its groups and then its policies. When an exclusion list is set,
 * Policy children whose id is on it are dropped before the array is returned. Set the platform and
 * the exclusion list before the viewer asks for content, because both are read on every call.
 */
package com.ibm.nex.datatools.dap.ui.editors;

import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicySelectorPageInputRoot;
import com.ibm.nex.datatools.policy.ui.utils.PolicyCategoryDescriptor;
import com.ibm.nex.datatools.policy.ui.utils.PolicyGroupDescriptor;
import com.ibm.nex.datatools.policy.ui.utils.PolicyUIInfo;
import com.ibm.nex.ois.runtime.Policy;
import com.ibm.nex.ois.runtime.ProductPlatform;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content provider for the policy selector tree.  It provides the policy groups, categories and
 * policies, leaving out the policies on the excluded list.
 */
public class PrivacyPolicyTreeContentProvider implements ITreeContentProvider {
	
	public static final String COPYRIGHT = "\ufffd Copyright Acme Software 2008, 2009";
	
	// an empty array to return when there are genuinely no elements to display.
    private Object[] EMPTY_ARRAY = new Object[0];
    /**
     * The list of policies to exclude from being displayed.
     */
    private List<String> excludedPolicyList;
    /**
     * The targeted platform for the policies.
     */
    private ProductPlatform platform;
    /**
     * Constructor
     */
    public PrivacyPolicyTreeContentProvider() {
	}

    @Override
    public Object[] getChildren(Object parentElement) {
	List<Object> children = new ArrayList<Object>();
	// The root's input list is used by reference, not copied; below it is only read, either turned
	// into an array or walked to build a new filtered list.
	if (parentElement instanceof PolicySelectorPageInputRoot
		&& ((PolicySelectorPageInputRoot) parentElement).getInput() != null) {
	    children = ((PolicySelectorPageInputRoot) parentElement).getInput();
	} else if (parentElement instanceof PolicyGroupDescriptor) {
	    PolicyGroupDescriptor parentGroup = (PolicyGroupDescriptor) parentElement;
	    children.addAll(DataAccessPlanUIPlugin.getDefault()
		    .getPolicyUIInfo().getChildGroups(platform, parentGroup));
	    children.addAll(DataAccessPlanUIPlugin.getDefault().getPolicyUIInfo()
		    .getGroupPolicies(platform, parentGroup));
	} else if (parentElement instanceof PolicyCategoryDescriptor) {
	    PolicyUIInfo policyUIInfo = DataAccessPlanUIPlugin.getDefault()
		    .getPolicyUIInfo();
	    List<PolicyGroupDescriptor> groups = policyUIInfo.getGroups(
		    platform,
		    ((PolicyCategoryDescriptor) parentElement).getId());
	    if (!groups.isEmpty())
		children.addAll(groups);
	    children.addAll(policyUIInfo.getCategoryPolicies(platform,
		    ((PolicyCategoryDescriptor) parentElement).getId()));
	} else {
	    // Any other element, including a root whose input is null, has no children.
	    return EMPTY_ARRAY;
	}
	// With no exclusions, the gathered list is returned unfiltered.
	if (this.excludedPolicyList == null || this.excludedPolicyList.isEmpty())
	    return children.toArray(new Object[children.size()]);

	List<Object> adjustedList = new ArrayList<Object>();
	// Null entries are dropped here as well. For example, with exclusions ["p1"], the children
	// [group, policy p1, policy p2] become [group, policy p2].
	for (Object child : children) {
	    // Once an exclusion list is set, excluded Policy children are left out, while groups and
	    // categories are kept in the result.
	    if (child instanceof Policy) {
		Policy policy = (Policy) child;
		if (!isExcluded(policy)) {
		    adjustedList.add(child);
		}
	    } else if (child != null) {
		adjustedList.add(child);
	    }
	}
	return adjustedList.toArray(new Object[adjustedList.size()]);

    }

	@Override
	public Object getParent(Object element) {
		// Returning null means the viewer cannot find an element's parent, so any operation that
		// walks upward from an item has nothing to follow.
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		// A root with a non-null input reports children even when that list is empty. This method
		// does not consult the exclusion list, so a node can show as expandable even though
		// getChildren filters out every one of its children.
		if (element instanceof PolicySelectorPageInputRoot
			&& ((PolicySelectorPageInputRoot) element).getInput() != null) {
		    return true;
		}
		else if (element instanceof PolicyGroupDescriptor) {
		    PolicyGroupDescriptor parentGroup = (PolicyGroupDescriptor) element;
		    if (DataAccessPlanUIPlugin.getDefault()
			    .getPolicyUIInfo().getPolicyGroupGroupMap().containsKey(parentGroup)) {
		    return true;
		    }
		    if (DataAccessPlanUIPlugin.getDefault()
			    .getPolicyUIInfo().getPolicyGroupPolicyMap().containsKey(parentGroup)) {
				return true;
			    }
		} else if (element instanceof PolicyCategoryDescriptor) {
			boolean hasChildren = false;
		    PolicyUIInfo policyUIInfo = DataAccessPlanUIPlugin.getDefault()
			    .getPolicyUIInfo();
		    // Unlike getChildren, these lookups take only the category id and no platform
		    // argument.
		    List<PolicyGroupDescriptor> groups = policyUIInfo.getGroups(
			    ((PolicyCategoryDescriptor) element).getId());
		    hasChildren = !groups.isEmpty();
		    if (!hasChildren) {
		    	List<Policy> policies = policyUIInfo.getCategoryPolicies(((PolicyCategoryDescriptor) element).getId());
		    	hasChildren = !policies.isEmpty();
		    }
		    return hasChildren;
		} 
		return false;
	}

	@Override
	public Object[] getElements(Object inputElement) {
		// The viewer input goes through the same dispatch as any other node, so an input of any
		// other type gives an empty tree.
		return getChildren(inputElement);
	}

	@Override
	public void dispose() {		
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		
	} 
	
	public List<String> getExcludedPolicyList() {
        return excludedPolicyList;
    }

    public void setExcludedPolicyList(List<String> excludedPolicyList) {
        this.excludedPolicyList = excludedPolicyList;
    }
    
    /*
     * Convenience method to determine if the policy is on the excluded list.
     */
    private boolean isExcluded(Policy policy) {
        // No list means nothing is excluded, and a null policy counts as excluded. Matching is by
        // exact id through List.contains.
        if (this.excludedPolicyList == null)
            return false;

        if (policy == null)
            return true;

        String policyId = policy.getId();
        if (this.excludedPolicyList.contains(policyId))
            return true;
        else
            return false;
    }

	public ProductPlatform getPlatform() {
		return platform;
	}
	
	/**
	 * getChildren passes the platform to the PolicyUIInfo lookups on each call, so a change takes
	 * effect only when the viewer next asks for children.
	 */
	public void setPlatform(ProductPlatform platform) {
		this.platform = platform;
	}
    
}
