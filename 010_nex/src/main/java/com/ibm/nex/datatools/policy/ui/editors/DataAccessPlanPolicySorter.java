/*
 * Orders policy binding elements in a viewer by ascending binding order and treats every other
 * pair of elements as equal.
 */
package com.ibm.nex.datatools.policy.ui.editors;

import com.ibm.nex.model.policy.PolicyBinding;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

public class DataAccessPlanPolicySorter extends ViewerSorter {

	public static final String COPYRIGHT = "\ufffd Copyright Acme Widgets Ltd. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Constructor for DataAccessPlanPolicySorter.
	 */
	public DataAccessPlanPolicySorter() {
		super();
	}

	/*
	 * @see ViewerSorter#compare(Viewer, Object, Object)
	 */
	public int compare(Viewer viewer, Object e1, Object e2) {

		if (e1 instanceof PolicyBinding && e2 instanceof PolicyBinding) {
			PolicyBinding policyBinding1 = (PolicyBinding) e1;
			PolicyBinding policyBinding2 = (PolicyBinding) e2;

			if (policyBinding1 != null && policyBinding2 != null) {
				// Example: orders 1 and 3 give -2, so the binding with order 1 comes first; equal
				// orders give 0 and tie.
				return policyBinding1.getBindingOrder()
						- policyBinding2.getBindingOrder();
			}
		}
		return 0;
	}

	/*
	 * @see ViewerSorter#isSorterProperty(Object, String)
	 */
	public boolean isSorterProperty(Object element, String property) {
		// A change to any property of a binding is reported as affecting its sort position, so the
		// viewer sorts again.
		if (element instanceof PolicyBinding) {
			return true;
		}

		return false;
	}
}
