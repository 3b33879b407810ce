/*
 * Decides which workspace elements a tree viewer shows for OIM export. It shows open projects
 * having the database design nature, folders whose names do not start with a dot, and models or
 * files whose names end in .oim, and hides anything else.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.wizard;

import com.ibm.datatools.project.ui.node.IModel;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Shows open database design projects, folders not starting with a dot, and OIM files and models.
 */
public class OIMExportViewerFilter extends ViewerFilter {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";  //$NON-NLS-1$

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		
		if (element instanceof IProject) {
			IProject project = (IProject)element;
			if (!project.isOpen()) {
				return false;
			}
			try {
				/*
				 * Only projects containing the DatabaseDesignNature are considered.
				 */
				if (!project.hasNature("com.ibm.datatools.core.ui.DatabaseDesignNature")) {
					return false;
				}
				else {
					return true;
				}
			} catch (CoreException e) {
				// A project whose natures cannot be read is hidden.
				return false;
			}		
		}
		else if (element instanceof IModel || 
						element instanceof IFile) {
			String name;
			if (element instanceof IModel) {
				name = ((IModel)element).getName();
			}
			else {
				name = ((IFile)element).getName();
			}
			// Case-sensitive, so orders.oim shows but ORDERS.OIM does not.
			return name.endsWith(".oim");
		}	
		else if (element instanceof IFolder) {
			String name = ((IFolder)element).getName();
			// Hides folders such as .settings but shows any other folder, even one holding no OIM
			// files.
			return !name.startsWith("."); //$NON-NLS-1$
		}
		return false;
	}
}
