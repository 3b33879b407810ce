/*
 * Links files with the odsm extension to the project explorer's EMF handling. The constructor
 * gives the content provider to the superclass and then registers this adapter with the shared
 * ResourceAdapterManager for that extension, so each new instance adds another registration.
 * openModel hands the call straight to the superclass.
 */
package com.ibm.nex.datatools.project.ui.mds.extensions.explorer;

import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl.ResourceAdapterManager;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.IDataContentProvider;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.ProjectExplorerEMFAdapter;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.resource.Resource;

public class MdsEMFAdapter extends ProjectExplorerEMFAdapter {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$

	public MdsEMFAdapter(IDataContentProvider contentProvider) {
		super(contentProvider);
		String[] mdsModelExtensions = { "odsm" };
		ResourceAdapterManager.getManager().addExplorerAdapter(this, mdsModelExtensions);
	}

	@Override
	public void openModel(IFile file, Resource emfResource, boolean select) {
		super.openModel(file, emfResource, select);				
	}
}
