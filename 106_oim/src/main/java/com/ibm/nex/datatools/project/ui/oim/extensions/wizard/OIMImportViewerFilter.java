/*
 * Filters a viewer down to open projects that carry the database design nature and to files with
 * the .oim extension; every other element, folders included, is hidden.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.wizard;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Filters the Project explorer to only show projects and .oim files.
 * 
 */
public class OIMImportViewerFilter extends ViewerFilter {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		if (element instanceof IProject) {
			
			IProject project = (IProject) element; 
			if (!project.isOpen()) {
				return false;
			}

			try {
				if (!project.hasNature("com.ibm.datatools.core.ui.DatabaseDesignNature")) { //$NON-NLS-1$
					return false;
				}
			} catch (CoreException e) {
				// A project whose nature cannot be read is hidden rather than shown.
				return false;
			}
		} else if (!(element instanceof IFile)) {
			return false;
		} else {
			IFile file = (IFile) element;
			if (!"oim".equals(file.getFileExtension())) { //$NON-NLS-1$
				return false;
			}
		}
		
		return true;
	}
}
