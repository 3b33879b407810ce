package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.utils.PolicyGroupDescriptor;
import com.ibm.nex.ois.runtime.Policy;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Tree content for the policy selector. The root yields its stored list, a group yields its child
 * groups followed by its policies, and any other element is a leaf.
 */
public class PolicySelectorPageContentProvider implements ITreeContentProvider {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$
	
	private Object[] EMPTY_ARRAY = new Object[0];
	
	private List<String> excludedPolicyList;
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
	 */
	@Override
	public Object[] getChildren(Object parentElement) {
		
		List<Object> children = new ArrayList<Object>();
		List<Object> inputs = new ArrayList<Object>();
		
		// selector page input root
		if(parentElement instanceof PolicySelectorPageInputRoot &&
				((PolicySelectorPageInputRoot)parentElement).getInput() != null) {
			// This reuses the root's own list. Only the no-exclusion path below returns it, and it
			// returns a copy.
			inputs = ((PolicySelectorPageInputRoot)parentElement).getInput();
		}
		// policy category groups
		else if(parentElement instanceof PolicyGroupDescriptor) {
			
			PolicyGroupDescriptor parentGroup = (PolicyGroupDescriptor) parentElement;
			
			// child policy category groups
			inputs.addAll(DataAccessPlanUIPlugin.getDefault().getPolicyUIInfo().getChildGroups(parentGroup));
			
			// policies of the parent group
			inputs.addAll(DataAccessPlanUIPlugin.getDefault().getPolicyUIInfo().getGroupPolicies(parentGroup));
		}
		else {
			return EMPTY_ARRAY;
		}
		// With no exclusions, every input, groups included, is returned unchanged.
		if(excludedPolicyList == null || excludedPolicyList.isEmpty()) {
			return inputs.toArray(new Object[inputs.size()]);
		}

		// Once any exclusion is set, only groups and non-excluded Policy objects survive. Groups
		// are kept, so the policies inside them can still be reached.
		for(Object input : inputs) {
			if(input instanceof PolicyGroupDescriptor || (input instanceof Policy && !isExcluded((Policy) input))) {				
				children.add(input);
			}
		}
		
		return children.toArray(new Object[children.size()]);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
	 */
	@Override
	public Object getParent(Object element) {
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
	 */
	@Override
	public boolean hasChildren(Object element) {

		// selector page input root
		if(element instanceof PolicySelectorPageInputRoot &&
				((PolicySelectorPageInputRoot)element).getInput() != null) {
			return true;
		}
		// policy category groups
		else if(element instanceof PolicyGroupDescriptor) {
			
			PolicyGroupDescriptor parentGroup = (PolicyGroupDescriptor) element;
			
			// child policy category groups exist
			if(DataAccessPlanUIPlugin.getDefault().getPolicyUIInfo().getPolicyGroupGroupMap().containsKey(parentGroup)) {
				return true;
			}
			
			// policies of the parent group exist
			if(DataAccessPlanUIPlugin.getDefault().getPolicyUIInfo().getPolicyGroupPolicyMap().containsKey(parentGroup)) {
				return true;
			}
		}
		else {
			return false;
		}
		
		return false;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
	 */
	@Override
	public Object[] getElements(Object inputElement) {
		// Top-level elements come from the same logic as children, so the input root is treated as
		// a parent.
		return getChildren(inputElement);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	@Override
	public void dispose() {		
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		
	}
	
	/**
	 * Gets the excluded policy list.
	 *
	 * @return excluded policy List
	 */
	public List<String> getExcludedPolicyList() {
		return excludedPolicyList;
	}

	/**
	 * Sets the excluded policy list.
	 *
	 * @param excludedPolicyList the excluded policy List
	 */
	public void setExcludedPolicyList(List<String> excludedPolicyList) {
		this.excludedPolicyList = excludedPolicyList;
	}
	

	
	/**
	 * Tests if the current policy is excluded.
	 *
	 * @param policy the policy
	 * @return true, if it is excluded
	 */
	private boolean isExcluded(Policy policy) {
		
		// With a null list nothing is excluded. A null policy counts as excluded, though
		// getChildren never passes one because instanceof rejects null.
		if (excludedPolicyList == null) {
			return false;
		}
		
		if (policy == null) {
			return true;
		}
		
		String policyId = policy.getId();
		return excludedPolicyList.contains(policyId); 
	}
}
