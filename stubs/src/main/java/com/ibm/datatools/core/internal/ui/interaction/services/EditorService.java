/*
 * Stand-in for com.ibm.datatools.core.internal.ui.interaction.services.EditorService
 * (the service that opens, saves and refreshes the editors of model files), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.core.internal.ui.interaction.services;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

import com.ibm.datatools.core.internal.ui.interaction.editor.DataModelEditor;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.ui.modelexplorer.services.IEditorService;

public class EditorService implements IEditorService {

	private final Map<IFile, IEditorPart> editors = new HashMap<IFile, IEditorPart>();

	public synchronized void registerEditor(IEditorPart editor, IFile file) {
		editors.put(file, editor);
	}

	public synchronized void unregisterEditor(IEditorPart editor, IFile file) {
		if (editors.get(file) == editor) {
			editors.remove(file);
		}
	}

	private synchronized IEditorPart editorOf(IFile file) {
		return editors.get(file);
	}

	public void openFile(IFile file) {
		if (file == null || !PlatformUI.isWorkbenchRunning()) {
			return;
		}
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage page = window == null ? null : window.getActivePage();
		if (page != null) {
			try {
				registerEditor(IDE.openEditor(page, file), file);
			} catch (PartInitException e) {
				// the file stays closed
			}
		}
	}

	public void openFile(Resource resource) {
		openFile(EMFUtilities.getIFile(resource));
	}

	public void closeFile(IFile file, boolean save) {
		IEditorPart editor = editorOf(file);
		if (editor != null) {
			editor.getSite().getPage().closeEditor(editor, save);
			unregisterEditor(editor, file);
		}
	}

	public void saveEditor(IFile file) {
		IEditorPart editor = editorOf(file);
		if (editor != null) {
			editor.doSave(null);
			return;
		}
		Resource resource = EMFUtilities.getEMFResource(file);
		if (resource != null) {
			saveEditor(resource);
		}
	}

	public void saveEditor(Resource resource) {
		IFile file = EMFUtilities.getIFile(resource);
		IEditorPart editor = file == null ? null : editorOf(file);
		if (editor != null) {
			editor.doSave(null);
			return;
		}
		try {
			resource.save(null);
			resource.setModified(false);
		} catch (IOException e) {
			throw new IllegalStateException("The model " + resource.getURI() + " could not be saved", e);
		}
	}

	public void setAsDirty(Resource resource) {
		resource.setModified(true);
		IFile file = EMFUtilities.getIFile(resource);
		IEditorPart editor = file == null ? null : editorOf(file);
		if (editor instanceof DataModelEditor) {
			((DataModelEditor) editor).setDirty(true);
		}
	}

	public void refreshForm(IFile file) {
		IEditorPart editor = editorOf(file);
		if (editor instanceof DataModelEditor) {
			((DataModelEditor) editor).onFileLoaded(file);
		}
	}
}
