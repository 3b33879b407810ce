/*
 * Filters the target model tree by name. Only IResource elements are selectable, and a resource
 * leaf matches when its name matches the typed pattern. A resource that fails to match and is the
 * viewer's first selected element is deselected, so a hidden item does not stay selected.
 */
package com.ibm.nex.datatools.svc.ui.dialog;

import org.eclipse.core.resources.IResource;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.dialogs.PatternFilter;

/**
 * The pattern filter used by the basic model model selector.
 * 
 */
public class TargetModelPatternFilter extends PatternFilter {

    /**
     * The current copyright information for this class.
     */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

    /**
     * Constructor.
     */
    public TargetModelPatternFilter() {
    }

    @Override
    public boolean isElementSelectable(Object element) {
    	if (element instanceof IResource)
    		return true;
    	else return false;
    }

    @Override
    protected boolean isLeafMatch(Viewer viewer, Object element) {
        if (element instanceof IResource) {

        	IResource desc = (IResource) element;
            String text = desc.getName();
            
            if (wordMatches(text)) {
                return true;
            }
            
        	// Assumes the viewer's selection is an IStructuredSelection, as it is for tree
        	// viewers.
        	if (((IStructuredSelection) viewer.getSelection()).getFirstElement() == element) 
                viewer.setSelection(null);
            
        }

        return false;
    }


}
