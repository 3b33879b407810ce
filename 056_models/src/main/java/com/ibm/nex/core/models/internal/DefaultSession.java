/*
 * Loads, looks up and saves EMF resources in a ResourceSetImpl owned by the session, so the
 * resources of different sessions stay apart. hasModel, getModel, unload and save(URI, ...) pass
 * false to getResource, so only load, and getResource with loadOnDemand, read from storage.
 * IOExceptions become CoreExceptions with an ERROR status. Each successful save is reported to the
 * DefaultModelManager, which passes a ModelChangeEvent with the resource URI to its listeners.
 */
package com.ibm.nex.core.models.internal;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

import com.ibm.nex.core.models.ModelManager;
import com.ibm.nex.core.models.Session;

/**
 * A session over its own resource set, in which every file extension gets an XMI resource.
 * Saves are reported to the model manager, which tells its listeners.
 */
public class DefaultSession implements Session {

	/**
	 * Same value as OptimModelsPlugin.PLUGIN_ID; it is the plug-in id of the error statuses built
	 * below.
	 */
	private static final String PLUGIN_ID = "com.ibm.nex.core.models"; //-NLS-1$

	private DefaultModelManager modelManager;

	private ResourceSet resourceSet;

	public DefaultSession(DefaultModelManager modelManager) {
		this.modelManager = modelManager;
		resourceSet = new ResourceSetImpl();
		// DEFAULT_EXTENSION is the "*" wildcard key, used when no entry matches a URI's own
		// extension; this set's map gets no other entry here.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put(Resource.Factory.Registry.DEFAULT_EXTENSION, new XMIResourceFactoryImpl());
	}

	public ModelManager getModelManager() {
		return modelManager;
	}

	public ResourceSet getResourceSet() {
		return resourceSet;
	}

	public Resource createResource(URI uri) {
		checkNotNull(uri, "uri"); //-NLS-1$
		return resourceSet.createResource(uri);
	}

	/**
	 * Returns the session's resource for the URI; without loading on demand, a URI the session
	 * has not seen gives null.
	 */
	public Resource getResource(URI uri, boolean loadOnDemand) {
		checkNotNull(uri, "uri"); //-NLS-1$
		return resourceSet.getResource(uri, loadOnDemand);
	}

	public boolean hasModel(URI uri) {
		Resource resource = resourceSet.getResource(uri, false);
		// A resource counts as holding a model only when it is already in this set, is loaded and
		// has at least one root object.
		return resource != null && resource.isLoaded() && !resource.getContents().isEmpty();
	}

	public <M extends EObject> M getModel(URI uri, Class<M> type) {
		if (!hasModel(uri)) {
			return null;
		}
		// Returns the first root that is an instance of type. With roots [EAnnotation, EPackage]
		// and type EPackage, the second root is returned; with no match the result is null even
		// though hasModel was true.
		return firstOfType(resourceSet.getResource(uri, false), type);
	}

	public Resource load(URI uri) throws CoreException {
		checkNotNull(uri, "uri"); //-NLS-1$
		// An existing resource is reused, so loading the same URI twice reads storage once. A
		// resource that was created but never loaded, or that was unloaded, is read again.
		Resource resource = resourceSet.getResource(uri, false);
		if (resource == null) {
			resource = resourceSet.createResource(uri);
		}
		if (!resource.isLoaded()) {
			try {
				resource.load(Collections.EMPTY_MAP);
			} catch (IOException e) {
				throw new CoreException(new Status(IStatus.ERROR, PLUGIN_ID, "Failed to load " + uri, e)); //-NLS-1$
			}
		}
		return resource;
	}

	public <M extends EObject> M load(URI uri, Class<M> type) throws CoreException {
		// type is checked first, so a call with a null type fails before anything is read.
		checkNotNull(type, "type"); //-NLS-1$
		return firstOfType(load(uri), type);
	}

	public void unload(URI uri) {
		Resource resource = resourceSet.getResource(uri, false);
		if (resource != null) {
			// Unloading leaves the resource in the set, so a later load of the same URI reuses it
			// and reads storage again.
			resource.unload();
		}
	}

	public void save(Resource resource) throws CoreException {
		save(resource, Collections.EMPTY_MAP);
	}

	public void save(Resource resource, Map<?, ?> options) throws CoreException {
		checkNotNull(resource, "resource"); //-NLS-1$
		// A resource from another session, or one outside any resource set, is refused, so each
		// session saves only resources in its own set.
		if (resource.getResourceSet() != resourceSet) {
			throw new IllegalArgumentException("The resource does not belong to this session"); //-NLS-1$
		}
		checkNotNull(options, "options"); //-NLS-1$
		try {
			resource.save(options);
		} catch (IOException e) {
			throw new CoreException(new Status(IStatus.ERROR, PLUGIN_ID, "Failed to save " + resource.getURI(), e)); //-NLS-1$
		}
		// Listeners only hear of saves that returned normally; a failed save has already thrown
		// above.
		modelManager.fireModelSaved(resource.getURI());
	}

	public Resource save(EObject model, Map<?, ?> options) throws CoreException {
		checkNotNull(model, "model"); //-NLS-1$
		Resource resource = model.eResource();
		if (resource == null) {
			throw new IllegalArgumentException("The model is not in a resource"); //-NLS-1$
		}
		save(resource, options);
		return resource;
	}

	public Resource save(URI uri, EObject model) throws CoreException {
		return save(uri, model, Collections.EMPTY_MAP);
	}

	/**
	 * Makes the model the only content of the session's resource for the URI and saves it.
	 */
	public Resource save(URI uri, EObject model, Map<?, ?> options) throws CoreException {
		checkNotNull(uri, "uri"); //-NLS-1$
		checkNotNull(model, "model"); //-NLS-1$
		checkNotNull(options, "options"); //-NLS-1$
		Resource resource = resourceSet.getResource(uri, false);
		if (resource == null) {
			resource = resourceSet.createResource(uri);
		}
		// The contents are replaced unless the model is already the single root of this resource.
		// A model held by another resource is moved here, because adding it to these contents
		// takes it out of the old one. A resource with roots [A, B] that saves B ends with only
		// [B].
		if (model.eResource() != resource || resource.getContents().size() != 1) {
			resource.getContents().clear();
			resource.getContents().add(model);
		}
		save(resource, options);
		return resource;
	}

	/**
	 * Scans the root objects in order; Class.isInstance also matches subtypes, so asking for
	 * EObject returns the first root of any kind.
	 */
	private static <M extends EObject> M firstOfType(Resource resource, Class<M> type) {
		for (EObject object : resource.getContents()) {
			if (type.isInstance(object)) {
				return type.cast(object);
			}
		}
		return null;
	}

	private static void checkNotNull(Object argument, String name) {
		if (argument == null) {
			throw new IllegalArgumentException("The argument '" + name + "' is null"); //-NLS-1$ //-NLS-2$
		}
	}
}
