/*
 * Stand-in for com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.IResourceListener
 * (the tie between a model file and the explorer adapter that shows it), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;

public interface IResourceListener {

	boolean isAlreadyOpen();

	void load();

	/**
	 * Tells that the model file moved from the old resource to the new file.
	 */
	void updateResource(IResource oldResource, IFile newFile);
}
