/*
 * Stand-in for com.ibm.datatools.core.ui.modelexplorer.services.IEditorService
 * (the service that opens, saves and refreshes model editors), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.core.ui.modelexplorer.services;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.resource.Resource;

public interface IEditorService {

	void openFile(IFile file);

	/**
	 * Opens the editor of the workspace file of the resource.
	 */
	void openFile(Resource resource);

	void closeFile(IFile file, boolean save);

	void saveEditor(IFile file);

	void saveEditor(Resource resource);

	void setAsDirty(Resource resource);

	void refreshForm(IFile file);
}
