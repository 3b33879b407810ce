package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.nex.ois.runtime.Policy;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.dialogs.PatternFilter;

/**
 * The Class PolicySelectorPagePatternFilter.
 */
public class PolicySelectorPagePatternFilter extends PatternFilter {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * An element is selectable if it is a policy.
	 * 
	 * @param element
	 *            the element to be checked for selectability
	 * @return boolean true if the element is selectable
	 */
	@Override
	public boolean isElementSelectable(Object element) {
		// Only policies can be selected; groups are just containers.
		return element instanceof Policy;
	}
	
	/**
	 * Checks whether the label of a policy matches the filter text. A
	 * selected policy that does not match is deselected.
	 * 
	 * @param viewer
	 *            the viewer that contains the element
	 * @param element
	 *            an element of the viewer
	 * @return <code>true</code> if the element is a policy whose label matches
	 */
	protected boolean isLeafMatch(Viewer viewer, Object element) {
		
		// Only policies are matched against the filter text; groups never match as leaves and are
		// shown only through matching descendants.
		if (element instanceof Policy) {
			Policy desc = (Policy) element;
			

			String text = desc.getLabel();
			if (wordMatches(text)) {
				return true;
			}
			
			// A selected policy that the filter hides is deselected, so the page's
			// selectionChanged runs again with an empty selection.
			if (((IStructuredSelection) viewer.getSelection())
					.getFirstElement() == element) {
				viewer.setSelection(null);
			}
		}
		return false;
	}

}
