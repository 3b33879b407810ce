package com.ibm.nex.design.dir.ui.wizards.imp;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * A {@link ViewerFilter} used to display only missing elements in a tree viewer.
 * 
 *
 */
public class MissingElementsViewerFilter extends ViewerFilter {

	public final static String COPYRIGHT = "© Copyright IBM Corp. 2012";

	/**
	 * Creates an instance of <code>MissingElementsViewerFilter</code>.
	 */
	public MissingElementsViewerFilter() {
		super();
	}

	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		// Elements other than validation nodes are always shown.
		if (!(element instanceof ValidationNode)) {
			return true;
		}
		
		ValidationNode validationNode = (ValidationNode) element;
		
		// A node is hidden only when it and all of its descendants succeeded; a successful node
		// above a failure stays visible so the failure can be reached.
		if (validationNode.isSuccess() && !validationNode.hasUnsuccessfulDescendant()) {
			return false;
		}
		
		return true;
	}

}
