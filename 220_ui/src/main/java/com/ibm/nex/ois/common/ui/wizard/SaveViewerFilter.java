package com.ibm.nex.ois.common.ui.wizard;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Shows only the open projects of the workspace, the places a request can be saved in.
 */
public class SaveViewerFilter extends ViewerFilter {

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		// Folders, files and closed projects are all hidden, so the tree never shows anything
		// below a project.
		return element instanceof IProject && ((IProject) element).isOpen();
	}
}
