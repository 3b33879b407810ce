/*
 * Watches workspace resources for the MDS content provider and accepts only files whose extension
 * is exactly odsm. The constructor passes the provider to the superclass, which keeps it as cp.
 * Private helpers read the viewer from cp and test whether an open project has a given nature, one
 * of them fixed to the database design nature id.
 */
package com.ibm.nex.datatools.project.ui.mds.extensions.explorer;

import com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.ResourceListener;
import com.ibm.datatools.project.ui.node.IModel;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.ui.navigator.CommonViewer;

public class MdsResourceListener extends ResourceListener {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$

	public MdsResourceListener(MdsProjectExplorerContentProviderExt contentProvider) {
		super(contentProvider);
	}

	private CommonViewer getViewer() {
		return cp.getViewer();
	}

	private boolean hasProjectDataNature(IProject project, String nature) {
		// A closed project counts as lacking the nature, and a CoreException from the check also
		// gives false.
		try {
			if (project.isOpen() && project.hasNature(nature)) {
				return true;
			}

		} catch (CoreException e) {
			// ignore exceptions
		}
		return false;
	}

	private boolean hasProjectDesignNature(IProject project) {
		return hasProjectDataNature(project,
				"com.ibm.datatools.core.ui.DatabaseDesignNature");
	}
	
	protected boolean isExtensionSupported(IResource resource) {
		// The comparison is case-sensitive, and a resource with no extension returns null here and
		// is rejected.
		if (resource.getFileExtension() != null
				&& resource.getFileExtension().equals("odsm")) {
			return true;
		}
		return false;
	}

	private CommonViewer getNavigatorViewer() {
		return cp != null ? cp.getViewer() : null;
	}

	protected IModel getUnderlyingModel(IFile file) {		
		return super.getUnderlyingModel(file);
	}
	
}
