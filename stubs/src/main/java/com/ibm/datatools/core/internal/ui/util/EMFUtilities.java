/*
 * Stand-in for com.ibm.datatools.core.internal.ui.util.EMFUtilities
 * (helpers between workspace files and EMF resources of the shared resource set), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.core.internal.ui.util;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

import com.ibm.datatools.core.DataToolsPlugin;

public class EMFUtilities {

	private EMFUtilities() {
	}

	private static URI uriOf(IResource resource) {
		return URI.createPlatformResourceURI(resource.getFullPath().toString(), true);
	}

	/**
	 * Returns the resource of the file in the shared resource set, loading it if needed; null
	 * when it cannot be loaded.
	 */
	public static Resource getEMFResource(IResource resource) {
		if (!(resource instanceof IFile)) {
			return null;
		}
		ResourceSet resourceSet = DataToolsPlugin.getDefault().getResourceSet();
		try {
			return resourceSet.getResource(uriOf(resource), true);
		} catch (RuntimeException e) {
			Resource failed = resourceSet.getResource(uriOf(resource), false);
			if (failed != null) {
				resourceSet.getResources().remove(failed);
			}
			return null;
		}
	}

	public static Resource getEMFResource(IFile file) {
		return getEMFResource((IResource) file);
	}

	/**
	 * Returns the workspace file of a resource with a platform resource URI, or null.
	 */
	public static IFile getIFile(Resource resource) {
		URI uri = resource == null ? null : resource.getURI();
		if (uri == null || !uri.isPlatformResource()) {
			return null;
		}
		return ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(uri.toPlatformString(true)));
	}

	public static void cleanUpAndRemoveFromResourceSet(Resource resource) {
		if (resource == null) {
			return;
		}
		resource.unload();
		ResourceSet resourceSet = resource.getResourceSet();
		if (resourceSet != null) {
			resourceSet.getResources().remove(resource);
		}
	}

	public static void cleanUpAndRemoveFromResourceSet(IFile file) {
		if (file != null) {
			cleanUpAndRemoveFromResourceSet(DataToolsPlugin.getDefault().getResourceSet().getResource(uriOf(file), false));
		}
	}
}
