/*
 * Shows only OptimDirectoryProjectNode elements whose project is open. Every other element is
 * hidden at every tree level, so the child nodes of the projects do not appear either.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.wizard;

import com.ibm.nex.datatools.project.ui.dir.extensions.node.OptimDirectoryProjectNode;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Provides a viewer filter to only show Optim Directory projects that are open.
 * 
 *
 */
public class ProjectViewerFilter extends ViewerFilter {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		if (!(element instanceof OptimDirectoryProjectNode)) {
			return false;
		} else {
			OptimDirectoryProjectNode node = (OptimDirectoryProjectNode) element;
			return node.getProject().isOpen();
		}
	}
}
