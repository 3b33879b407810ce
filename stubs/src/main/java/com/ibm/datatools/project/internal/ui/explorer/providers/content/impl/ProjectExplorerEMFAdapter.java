/*
 * Stand-in for com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.ProjectExplorerEMFAdapter
 * (the adapter that opens model files in the project explorer and selects their nodes), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.project.internal.ui.explorer.providers.content.impl;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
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
import com.ibm.datatools.project.ui.services.IModelListenerService;

public class ProjectExplorerEMFAdapter implements IEMFExplorerAdapter {

	/**
	 * The extension point of the model listener services: each "listener" element names an
	 * IModelListenerService class in its "class" attribute.
	 */
	public static final String MODEL_LISTENER_EXTENSION_POINT = "com.ibm.datatools.project.ui.modelListenerService";

	protected IDataContentProvider contentProvider;

	private final List<IModelListenerService> modelListeners = new ArrayList<IModelListenerService>();

	public ProjectExplorerEMFAdapter(IDataContentProvider contentProvider) {
		this.contentProvider = contentProvider;
		ResourceAdapterManager.getManager().addExplorerAdapter(this,
				ResourceProjectExplorerHelper.INSTANCE.getSupportedModelExtensions());
		registerModelListenerService();
	}

	/**
	 * Takes the model listener services contributed to the extension point.
	 */
	public void registerModelListenerService() {
		if (!Platform.isRunning()) {
			return;
		}
		for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(MODEL_LISTENER_EXTENSION_POINT)) {
			try {
				Object listener = element.createExecutableExtension("class");
				if (listener instanceof IModelListenerService && !modelListeners.contains(listener)) {
					modelListeners.add((IModelListenerService) listener);
				}
			} catch (CoreException e) {
				// a listener that cannot be made is left out
			}
		}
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
		sendOpenModelEvent(model);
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

	protected void sendOpenModelEvent(IModel model) {
		for (IModelListenerService listener : modelListeners) {
			listener.modelOpenedEvent(model);
		}
	}

	protected void sendModelCloseEvent(IModel model, SQLObject[] roots) {
		for (IModelListenerService listener : modelListeners) {
			listener.modelClosedEvent(model, roots);
		}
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
