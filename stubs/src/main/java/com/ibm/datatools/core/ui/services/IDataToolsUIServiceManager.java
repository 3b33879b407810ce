/*
 * Stand-in for com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager
 * (the entry to the data tools UI services: editors, explorer adapters, decorations), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.core.ui.services;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.viewers.Viewer;

import com.ibm.datatools.core.internal.ui.modelexplorer.providers.decorators.IDatabaseDecorationService;
import com.ibm.datatools.core.internal.ui.services.DataToolsUIServiceManager;
import com.ibm.datatools.core.ui.modelexplorer.services.IEMFExplorerAdapter;
import com.ibm.datatools.core.ui.modelexplorer.services.IEditorService;

public interface IDataToolsUIServiceManager {

	IDataToolsUIServiceManager INSTANCE = new DataToolsUIServiceManager();

	IEditorService getEditorService();

	IEMFExplorerAdapter getExplorerAdapterService(Viewer viewer);

	IEMFExplorerAdapters getExplorerAdapterService(String fileExtension);

	IEMFExplorerAdapters getExplorerAdapterService(EObject object);

	IEMFExplorerAdapters getExplorerAdapterService(Resource resource);

	IEMFExplorerAdapters getExplorerAdapterService(IFile file);

	IDatabaseDecorationService getDatabaseModelDecorationService();
}
