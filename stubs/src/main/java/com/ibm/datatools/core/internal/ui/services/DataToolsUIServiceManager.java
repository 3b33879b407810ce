/*
 * Stand-in for com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager
 * (its implementation: editors through EditorService, explorer models found among the models the project explorer content providers hold), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.core.internal.ui.services;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.Viewer;

import com.ibm.datatools.core.internal.ui.interaction.services.EditorService;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.decorators.IDatabaseDecorationService;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.ui.modelexplorer.services.IEMFExplorerAdapter;
import com.ibm.datatools.core.ui.modelexplorer.services.IEditorService;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.core.ui.services.IEMFExplorerAdapters;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.ProjectExplorerContentProvider;
import com.ibm.datatools.project.ui.node.IModel;

public class DataToolsUIServiceManager implements IDataToolsUIServiceManager {

	private final EditorService editorService = new EditorService();

	public IEditorService getEditorService() {
		return editorService;
	}

	public IEMFExplorerAdapter getExplorerAdapterService(Viewer viewer) {
		return ProjectExplorerContentProvider.getExplorerAdapter(viewer);
	}

	public IEMFExplorerAdapters getExplorerAdapterService(final String fileExtension) {
		return new IEMFExplorerAdapters() {
			public Object getModel(EObject object) {
				Resource resource = object == null ? null : object.eResource();
				IFile file = resource == null ? null : EMFUtilities.getIFile(resource);
				if (file == null || (fileExtension != null && !fileExtension.equals(file.getFileExtension()))) {
					return null;
				}
				for (IModel model : ProjectExplorerContentProvider.getAllModels()) {
					if (file.equals(model.getModel())) {
						return model;
					}
				}
				return null;
			}

			public void selectNode(ISelection selection) {
				for (StructuredViewer viewer : ProjectExplorerContentProvider.getViewers()) {
					viewer.setSelection(selection, true);
				}
			}
		};
	}

	public IEMFExplorerAdapters getExplorerAdapterService(EObject object) {
		return getExplorerAdapterService(object == null ? null : object.eResource());
	}

	public IEMFExplorerAdapters getExplorerAdapterService(Resource resource) {
		IFile file = resource == null ? null : EMFUtilities.getIFile(resource);
		return getExplorerAdapterService(file);
	}

	public IEMFExplorerAdapters getExplorerAdapterService(IFile file) {
		return getExplorerAdapterService(file == null ? null : file.getFileExtension());
	}

	public IDatabaseDecorationService getDatabaseModelDecorationService() {
		return null;
	}
}
