package com.ibm.nex.datatools.svc.ui.editors;

import com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode;
import com.ibm.nex.model.policy.PolicyBinding;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * A viewer sorter for target policies.
 * 
 */
public class TargetPolicyViewerSorter extends ViewerSorter {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Co. 2008, 2009"; //$NON-NLS-1$
	
	/*
	 *  (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ViewerSorter#compare(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public int compare(Viewer viewer, Object e1, Object e2) {
		// Pairs that are not both policy binding nodes, or that lack a binding, compare as equal.
		if (e1 instanceof PolicyBindingNode && e2 instanceof PolicyBindingNode) {
			
			// data store references are left unordered
			if (isDataStoreReference(e1) || isDataStoreReference(e2)) {
				return 0;
			}
			
			PolicyBinding policyBinding1 = ((PolicyBindingNode)e1).getPolicyBinidng();
			PolicyBinding policyBinding2 = ((PolicyBindingNode)e2).getPolicyBinidng();
			if (policyBinding1 != null && policyBinding2 != null) {
				// Sorts ascending by binding order. Subtraction is used, so orders far apart could
				// overflow int.
				return policyBinding1.getBindingOrder() - policyBinding2.getBindingOrder();
			}
		}
		return 0;
	}
	
	/*
	 *  (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ViewerSorter#isSorterProperty(java.lang.Object, java.lang.String)
	 */
	public boolean isSorterProperty(Object element,
			String property) {
		// Every policy binding node property change is treated as affecting the sort.
		if (element instanceof PolicyBindingNode) {
			return true;
		}
		return false;
	}

	/**
	 * Determine if the node represents a data store reference.
	 * 
	 * @param element the node
	 * @return true if the node is a data store reference
	 */
	private boolean isDataStoreReference(Object element) {
		if (!(element instanceof DataStorePolicyNode)) {
			return false;
		}
		return ((DataStorePolicyNode) element).isReference();
	}
}
