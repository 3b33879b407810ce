/*
 * Stand-in for com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.ProjectExplorerEMFAdapter
 * (the adapter that opens model files in the project explorer and selects their nodes), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.project.internal.ui.explorer.providers.content.impl;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.navigator.CommonViewer;

import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl.ResourceAdapterManager;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl.ResourceProjectExplorerHelper;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.ui.modelexplorer.services.IEMFExplorerAdapter;
import com.ibm.datatools.project.ui.node.IModel;

public class ProjectExplorerEMFAdapter implements IEMFExplorerAdapter {

	protected IDataContentProvider contentProvider;

	public ProjectExplorerEMFAdapter(IDataContentProvider contentProvider) {
		this.contentProvider = contentProvider;
		ResourceAdapterManager.getManager().addExplorerAdapter(this,
				ResourceProjectExplorerHelper.INSTANCE.getSupportedModelExtensions());
		registerModelListenerService();
	}

	public void registerModelListenerService() {
	}

	public void unqueueOpenedModel() {
	}

	protected CommonViewer getViewer() {
		return contentProvider == null ? null : contentProvider.getViewer();
	}

	public boolean isOpen(IFile file) {
		IModel model = contentProvider == null ? null
				: contentProvider.getRegisteredModel(contentProvider.getModels(), file);
		return model != null && model.isOpen();
	}

	/**
	 * Loads the model file and shows it in the explorer; tells whether it could be loaded.
	 */
	public boolean openFile(IFile file) {
		Resource resource = EMFUtilities.getEMFResource(file);
		if (resource == null) {
			return false;
		}
		openModel(file, resource, true);
		return true;
	}

	public void openModel(IFile file, Resource emfResource, boolean select) {
		if (contentProvider == null) {
			return;
		}
		IModel model = contentProvider.getModel(file);
		model.open();
		CommonViewer viewer = getViewer();
		if (viewer != null) {
			viewer.refresh(model.getParent());
			if (select) {
				viewer.setSelection(new StructuredSelection(model), true);
			}
		}
	}

	public void closeModel(IFile file, EObject root) {
		if (contentProvider == null) {
			return;
		}
		IModel model = contentProvider.getRegisteredModel(contentProvider.getModels(), file);
		if (model != null) {
			sendModelCloseEvent(model, root instanceof SQLObject ? new SQLObject[] { (SQLObject) root } : new SQLObject[0]);
			model.close();
			if (getViewer() != null) {
				getViewer().refresh(model);
			}
		}
	}

	protected void sendModelCloseEvent(IModel model, SQLObject[] roots) {
	}

	public void updateResource(IResource oldResource, IFile newFile) {
		if (contentProvider == null) {
			return;
		}
		IModel model = contentProvider.getRegisteredModel(contentProvider.getModels(), oldResource);
		if (model != null) {
			model.setResource(newFile);
		}
	}

	public void selectNode(ISelection selection) {
		CommonViewer viewer = getViewer();
		if (viewer != null) {
			viewer.setSelection(selection, true);
		}
	}

	public boolean shouldCreateDefaultProject() {
		return false;
	}

	public IProject createDefaultProject() {
		return null;
	}

	public void dispose() {
		ResourceAdapterManager.getManager().removeExplorerAdapter(this,
				ResourceProjectExplorerHelper.INSTANCE.getSupportedModelExtensions());
		contentProvider = null;
	}
}
