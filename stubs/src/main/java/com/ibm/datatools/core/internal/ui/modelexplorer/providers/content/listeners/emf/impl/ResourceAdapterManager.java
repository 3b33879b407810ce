/*
 * Stand-in for com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl.ResourceAdapterManager
 * (the registry of the explorer adapters per model file extension), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.emf.ecore.resource.Resource;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;

import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.IResourceListener;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.ProjectExplorerEMFAdapter;

public class ResourceAdapterManager {

	public static class NullResourceException extends Exception {
		private static final long serialVersionUID = 1L;

		public NullResourceException(String message) {
			super(message);
		}
	}

	private static final ResourceAdapterManager MANAGER = new ResourceAdapterManager();

	private final Map<String, List<Object>> adapters = new HashMap<String, List<Object>>();

	private ResourceAdapterManager() {
	}

	public static ResourceAdapterManager getManager() {
		return MANAGER;
	}

	public synchronized void addExplorerAdapter(Object adapter, String[] extensions) {
		for (String extension : extensions) {
			List<Object> list = adapters.get(extension);
			if (list == null) {
				list = new ArrayList<Object>();
				adapters.put(extension, list);
			}
			if (!list.contains(adapter)) {
				list.add(adapter);
			}
		}
	}

	public synchronized void removeExplorerAdapter(Object adapter, String[] extensions) {
		for (String extension : extensions) {
			List<Object> list = adapters.get(extension);
			if (list != null) {
				list.remove(adapter);
			}
		}
	}

	/**
	 * Returns the listener that ties the model file to the first explorer adapter registered for
	 * its extension, or null when none is.
	 */
	/**
	 * Opens the models queued for the extensions. Models are never queued here: a model opens
	 * when it is asked for.
	 */
	public void unqueueOpenedModel(String[] extensions) {
	}

	public synchronized IResourceListener adapt(IResource resource) throws NullResourceException {
		if (resource == null) {
			throw new NullResourceException("no resource");
		}
		List<Object> list = adapters.get(resource.getFileExtension());
		if (list == null || list.isEmpty() || !(resource instanceof IFile)) {
			return null;
		}
		return listenerOf((ProjectExplorerEMFAdapter) list.get(0), (IFile) resource);
	}

	/**
	 * Returns the listener of the workspace file of an EMF resource, or null when the resource
	 * has no workspace file or no explorer adapter is registered for its extension.
	 */
	public synchronized IResourceListener adapt(Resource resource) throws NullResourceException {
		if (resource == null) {
			throw new NullResourceException("no resource");
		}
		IFile file = EMFUtilities.getIFile(resource);
		return file == null ? null : adapt(file);
	}

	private static IResourceListener listenerOf(final ProjectExplorerEMFAdapter adapter, final IFile file) {
		return new IResourceListener() {
			public boolean isAlreadyOpen() {
				return adapter.isOpen(file);
			}

			public void load() {
				adapter.openFile(file);
			}

			public void updateResource(IResource oldResource, IFile newFile) {
				adapter.updateResource(oldResource, newFile);
			}
		};
	}
}
