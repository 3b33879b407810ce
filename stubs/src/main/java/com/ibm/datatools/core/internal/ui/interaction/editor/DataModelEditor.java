/*
 * Stand-in for com.ibm.datatools.core.internal.ui.interaction.editor.DataModelEditor
 * (the editor of a data model file with an overview form), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.core.internal.ui.interaction.editor;

import java.io.IOException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;

import com.ibm.datatools.core.internal.ui.interaction.editor.forms.AbstractDataModelEditorForm;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

public class DataModelEditor extends EditorPart {

	protected AbstractDataModelEditorForm form;

	private boolean dirty;

	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		if (!(input instanceof IFileEditorInput)) {
			throw new PartInitException(ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_INVALID_INPUT_MSG);
		}
		setSite(site);
		setInput(input);
		setPartName(input.getName());
	}

	protected String getEditorTitle() {
		return getPartName();
	}

	/**
	 * Shows the loaded file in the form that the subclass has created.
	 */
	@Override
	public void createPartControl(Composite parent) {
		IFile file = getEclipseFile();
		if (file != null && form != null) {
			onFileLoaded(file);
		}
	}

	public void onFileLoaded(IFile file) {
		setPartName(file.getName());
	}

	public IFile getEclipseFile() {
		IEditorInput input = getEditorInput();
		return input instanceof IFileEditorInput ? ((IFileEditorInput) input).getFile() : null;
	}

	public Resource getResource() {
		IFile file = getEclipseFile();
		return file == null ? null : EMFUtilities.getEMFResource(file);
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
		firePropertyChange(IEditorPart.PROP_DIRTY);
	}

	/**
	 * Called by the form when the model it shows has changed: the editor becomes dirty.
	 */
	public void modelChanged() {
		setDirty(true);
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
		Resource resource = getResource();
		if (resource != null) {
			try {
				resource.save(null);
				setDirty(false);
			} catch (IOException e) {
				if (monitor != null) {
					monitor.setCanceled(true);
				}
			}
		}
	}

	@Override
	public void doSaveAs() {
	}

	@Override
	public boolean isDirty() {
		return dirty || (getResource() != null && getResource().isModified());
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	@Override
	public void setFocus() {
		if (form != null && !form.isDisposed()) {
			form.getForm().setFocus();
		}
	}

	@Override
	public void dispose() {
		if (form != null && !form.isDisposed()) {
			form.dispose();
		}
		super.dispose();
	}
}
