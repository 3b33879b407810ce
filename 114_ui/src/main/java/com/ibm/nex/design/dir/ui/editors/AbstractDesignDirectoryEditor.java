package com.ibm.nex.design.dir.ui.editors;

import com.ibm.nex.core.ui.editors.AbstractPropertyContextSharedHeaderFormEditor;
import com.ibm.nex.design.dir.optim.entity.AbstractModelEntity;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.ModelEntityServiceManager;
import com.ibm.nex.model.rec.ChangeRecord;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.IManagedForm;

/**
 * The base of the editors of design directory entities. The input holds the model entity of the
 * entity; saving creates the entity in the directory when it is new and saves it otherwise. An
 * editor may offer to reconcile the entity with the objects it depends on.
 */
public abstract class AbstractDesignDirectoryEditor<M extends AbstractModelEntity> extends
		AbstractPropertyContextSharedHeaderFormEditor {

	/** Whether the header offers to reconcile the entity with the objects it depends on. */
	protected boolean showReconcileButton;

	/** The changes the last reconciliation made to the entity. */
	protected List<ChangeRecord> reconcileRecords = new ArrayList<ChangeRecord>();

	private M modelEntity;

	private boolean hasError;

	/**
	 * Creates the entity of a new input in the directory.
	 */
	public abstract void createDesignDirectoryEntity(IProgressMonitor monitor, M modelEntity) throws SQLException,
			IOException, CoreException;

	/**
	 * Saves the entity of the input in the directory.
	 */
	public abstract void saveDesignDirectoryEntity(IProgressMonitor monitor, M modelEntity) throws SQLException,
			IOException, CoreException;

	public abstract String getEditorID();

	public M getModelEntity() {
		return modelEntity;
	}

	public void setModelEntity(M modelEntity) {
		this.modelEntity = modelEntity;
	}

	public void setReconcileRecords(List<ChangeRecord> reconcileRecords) {
		this.reconcileRecords = reconcileRecords;
	}

	@SuppressWarnings("unchecked")
	protected DesignDirectoryEditorInput<M> getDesignDirectoryEditorInput() {
		return (DesignDirectoryEditorInput<M>) getEditorInput();
	}

	/**
	 * Tells whether the last save failed.
	 */
	public boolean isHasError() {
		return hasError;
	}

	@Override
	public boolean isDirty() {
		DesignDirectoryEditorInput<M> input = getDesignDirectoryEditorInput();
		// Edits made through the input, such as a reconciliation, count as dirty even when no page
		// is.
		return super.isDirty() || (input != null && input.isDirty());
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
		// The flag is reset on every save, so it reflects only the last attempt.
		hasError = false;
		DesignDirectoryEditorInput<M> input = getDesignDirectoryEditorInput();
		M entity = input.getModelEntity();
		try {
			if (input.isNew()) {
				createDesignDirectoryEntity(monitor, entity);
				// The input is marked as no longer new only after the create succeeded, so a
				// failed create is tried again as a create on the next save.
				input.setNew(false);
			} else {
				saveDesignDirectoryEntity(monitor, entity);
			}
			// Local dependencies are saved after the entity. The dirty flag is cleared only once
			// every step has succeeded.
			saveLocalDependencies(entity, monitor);
			input.setDirty(false);
			super.doSave(monitor);
		} catch (Exception e) {
			// On failure the input stays dirty and the error is logged and shown. The property
			// change lets the workbench show the editor as still dirty.
			hasError = true;
			DesignDirectoryUI.getDefault().logException(e);
			MessageDialog.openError(getSite().getShell(), Messages.CommonMessage_InternalErrorTitle, e.getMessage());
			firePropertyChange(PROP_DIRTY);
		}
	}

	/**
	 * Saves the local objects the entity depends on; nothing unless overridden.
	 */
	protected void saveLocalDependencies(M entity, IProgressMonitor monitor) {
	}

	/**
	 * Imports the request of a model entity into the directory of the current entity service.
	 * 
	 * @return 0 on success, else the exit value of the importer
	 */
	protected int importModelEntity(IProgressMonitor monitor, M entity) throws SQLException, IOException,
			CoreException {
		ModelEntityServiceManager modelEntityServiceManager = DesignDirectoryUI.getDefault().getModelEntityServiceManager();
		return ModelEntityServiceManager.importModelEntity(monitor, entity, modelEntityServiceManager.getOptimDirectoryName());
	}

	@Override
	protected void createHeaderContents(IManagedForm headerForm) {
		super.createHeaderContents(headerForm);
		if (showReconcileButton) {
			Action reconcileAction = new Action(Messages.AbstractDesignDirectoryEditor_ReconcileAction) {
				@Override
				public void run() {
					synchronizeButtonClicked(getSite().getShell());
				}
			};
			reconcileAction.setToolTipText(Messages.AbstractDesignDirectoryEditor_ReconcileAction);
			headerForm.getForm().getToolBarManager().add(reconcileAction);
			// The toolbar is updated so the added action is shown at once.
			headerForm.getForm().getToolBarManager().update(true);
		}
	}

	/**
	 * Reconciles the entity with the objects it depends on; if that changed it, the editor
	 * becomes dirty and tells what changed.
	 */
	protected void synchronizeButtonClicked(Shell shell) {
		M entity = getDesignDirectoryEditorInput().getModelEntity();
		try {
			// The records of the previous reconciliation are replaced, even by an empty list.
			reconcileRecords = entity.updateBasedOnDependentObjects();
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().logException(e);
			MessageDialog.openError(shell, Messages.CommonMessage_InternalErrorTitle, e.getMessage());
			return;
		}
		if (!reconcileRecords.isEmpty()) {
			getDesignDirectoryEditorInput().setDirty(true);
			firePropertyChange(PROP_DIRTY);
			String message = getShowModelChangeMessage(getPartName());
			// With the default empty message, no dialog is shown.
			if (message != null && !message.isEmpty()) {
				MessageDialog.openInformation(shell, getPartName(), message);
			}
		}
	}

	/**
	 * The message telling that reconciling changed the entity named; none unless overridden.
	 */
	protected String getShowModelChangeMessage(String name) {
		return ""; //$NON-NLS-1$
	}

	/**
	 * Gives the focus to the header of the editor; nothing unless overridden.
	 */
	public void foucusOnHeader() {
	}

	/**
	 * Reads the entity again from the directory and opens the editor again on it.
	 */
	public void reloadEditor() {
		M entity = getDesignDirectoryEditorInput().getModelEntity();
		try {
			entity.reloadModelEntity();
		} catch (Exception e) {
			DesignDirectoryUI.getDefault().logException(e);
			// If the reload fails, the editor stays open unchanged and the error is only logged.
			return;
		}
		// The same input is reopened below, so its dirty flag is cleared first and the new editor
		// starts clean.
		getDesignDirectoryEditorInput().setDirty(false);
		IWorkbenchPage page = getSite().getPage();
		page.closeEditor(this, false);
		try {
			page.openEditor(getEditorInput(), getEditorID());
		} catch (PartInitException e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
	}

	/**
	 * Returns the open design directory editor of the entity with the given id, <code>null</code>
	 * if there is none.
	 */
	public AbstractDesignDirectoryEditor<?> findOpenedEditor(String entityId) {
		for (IEditorReference reference : getSite().getPage().getEditorReferences()) {
			// getEditor(false) does not restore editors that have not been instantiated yet, so
			// those are never found.
			IEditorPart editor = reference.getEditor(false);
			if (editor instanceof AbstractDesignDirectoryEditor<?> && editor.getEditorInput() instanceof DesignDirectoryEditorInput<?>) {
				AbstractModelEntity entity = ((DesignDirectoryEditorInput<?>) editor.getEditorInput()).getModelEntity();
				// A null id never matches.
				if (entity != null && entityId != null && entityId.equals(entity.getDesignDirectoryEntityId())) {
					return (AbstractDesignDirectoryEditor<?>) editor;
				}
			}
		}
		return null;
	}
}
