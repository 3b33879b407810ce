package com.ibm.nex.datatools.project.ui.ext.edit;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.datatools.project.ui.ext.Messages;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourceAttributes;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.gmf.runtime.common.ui.dialogs.SaveAllDirtyEditorsDialog;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.actions.RenameResourceAction;
import org.eclipse.ui.dialogs.ListDialog;
import org.eclipse.ui.internal.ide.IDEWorkbenchMessages;
import org.eclipse.ui.internal.ide.IDEWorkbenchPlugin;

/**
 * <code>ResourceRenameAction</code> is responsible for renaming resources.
 * 
 */
@SuppressWarnings("restriction")
public class ResourceRenameAction extends RenameResourceAction {

	/* (non Javadoc)
	 * Used to give a notification if the file is read only.
	 */
	private static final String CHECK_RENAME_TITLE = IDEWorkbenchMessages.RenameResourceAction_checkTitle; 

	/* (non Javadoc)
	 * Used to give a notification if the file is read only.
	 */
	private static final String CHECK_RENAME_MESSAGE = IDEWorkbenchMessages.RenameResourceAction_readOnlyCheck; 

	public static final String OIM_MODEL_FILE_EXTENSION = "oim";

	private Shell shell;

	private TreeViewer viewer;

	/**
	 * ask if dirty editors should be saved and do so if that's the
	 * case.
	 * @param shell The shell
	 */
	private void saveDirtyEditors(Shell shell) {
		IEditorPart[] dirtyEditors = SaveAllDirtyEditorsDialog.getDirtyEditors();
		if (dirtyEditors.length > 0) {
			ListDialog dialog = new SaveAllDirtyEditorsDialog(shell);
			if (dialog.open() == Window.OK) {
				int n = dirtyEditors.length;
				for (int i = 0; i < n; ++i) {
					IEditorPart editor = dirtyEditors[i];
					editor.doSave(new NullProgressMonitor());
				}
			}
		}
	}

	/**
	 *	Creates an instance of this class.
	 *
	 * @param shell
	 *   The shell for any dialogs. 
	 * @param viewer 
	 *   The viewer to use as the selection provider. Can be <code>null</code>
	 */
	public ResourceRenameAction(Shell shell, TreeViewer viewer) {
		super(shell);
		this.shell = shell;
		this.viewer = viewer;
	}

	/** 
	 * The <code>ResourceRenameAction</code> implementation of this 
	 * <code>RenameResourceAction</code> method 
	 * asks the user to enter a new name using a simple dialog.
	 */
	protected String queryNewResourceName(final IResource resource) {
		final IWorkspace workspace = IDEWorkbenchPlugin.getPluginWorkspace();
		// prefix required of resource path for input validation
		final IPath prefix = resource.getFullPath().removeLastSegments(1);
		// The extension is kept out of the edit field and appended back afterwards, so the user
		// can only change the base name; folders and extensionless files get an empty suffix.
		String extension = "";
		if(resource instanceof IFile && resource.getFileExtension() != null){
			extension = "."+resource.getFileExtension(); //$NON-NLS-1$
		}
		final String extension2 = extension;
		IInputValidator validator = new IInputValidator() {
			public String isValid(String string) {
				//Cannot rename with the same name
				if (resource.getName().equals(string + extension2)) {
					return IDEWorkbenchMessages.RenameResourceAction_nameMustBeDifferent; 
				}
				IStatus status = workspace.validateName(string + extension2, resource.getType());
				if (!status.isOK()) {
					return status.getMessage();
				}
				// A sibling with the new name must not exist; the prefix is the parent path, so
				// "/p/a/m.txt" renamed to "n" checks "/p/a/n.txt".
				if (workspace.getRoot().exists(prefix.append(string + extension2))) {
					return IDEWorkbenchMessages.RenameResourceAction_nameExists; 
				}
				return null;
			}
		};

		InputDialog dialog = new InputDialog(shell, IDEWorkbenchMessages.RenameResourceAction_inputDialogTitle, IDEWorkbenchMessages.RenameResourceAction_inputDialogMessage,
				resource.getName().substring(0, resource.getName().length() - extension.length()), validator);
		dialog.setBlockOnOpen(true);
		int result = dialog.open();
		// Null on cancel; run treats null and empty as "do nothing".
		if (result == Window.OK)
			return dialog.getValue() + extension;
		else
			return null;
	}

	/** (non-JavaDoc)
	 * Method declared on <code>SelectionListenerAction</code>.
	 * Ensure that if the selection has an adaptable that the resource is used 
	 * instead.
	 */
	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public IStructuredSelection getStructuredSelection() {
		// A selected IResource passes through unchanged; an adaptable is replaced by its resource,
		// and anything else becomes an empty selection, so the action has no resource to act on.
		IStructuredSelection sel = super.getStructuredSelection();
		Object first = sel.getFirstElement();

		// if we are on something that adapts to a resource instead we will
		// rename the resource.
		if (first instanceof IResource) {
			return sel;
		}
		
		if (first instanceof IAdaptable) {
			Object objectForResource = ((IAdaptable) first)
					.getAdapter(IResource.class);

			return objectForResource == null ? new StructuredSelection()
					: new StructuredSelection(objectForResource);
		}

		// this method should not allow non adaptables through as they
		// can't be renamed either.
		return new StructuredSelection();
	}

	/* (non-Javadoc)
	 * Overridden to check if the resource is writable.
	 * 
	 * @see org.eclipse.jface.action.IAction#run()
	 */
	public void run() {
		// Editors are saved before the rename so unsaved content is written under the old path
		// first; declining the dialog still lets the rename go ahead.
		saveDirtyEditors(shell);
		// Only the first selected resource is renamed, even when more are selected.
		IResource resource = (IResource) getActionResources().get(0);
		if (resource == null || !resource.exists()) {
			return;
		}

		// Files with the "oim" extension are never renamed here; the user only gets a notice.
		if (checkOIM(resource))
			return;

		// A read-only resource goes ahead only if the user confirms; missing attributes count as
		// writable.
		if (!checkReadOnlyAndNull(resource)) {
			return;
		}

		final String newName = queryNewResourceName(resource);
		if (newName != null && !newName.equals("")) { //$NON-NLS-1$
			IPath newPath = resource.getFullPath().removeLastSegments(1).append(newName);
			// The base implementation is called directly, so this path skips the reselection done
			// by the override below.
			super.runWithNewPath(newPath, resource);
		}
	}

	/**
	 * Check whether the resource is read only and not null.
	 * @param resource The resource prompted for renamed
	 * @return <code>true</code> if the resource is not null and not read only; otherwise, return <code>false</code>.
	 */
	private boolean checkReadOnlyAndNull(IResource resource) {
		if (resource == null) {
			return false;
		}
		ResourceAttributes attributes = resource.getResourceAttributes();
		// Null attributes (e.g. the resource has no backing file) are treated as not read-only.
		if (attributes == null || (!attributes.isReadOnly())) {
			return true;
		}
		return MessageDialog.openQuestion(shell, CHECK_RENAME_TITLE,
				MessageFormat.format(CHECK_RENAME_MESSAGE,
						new Object[] { resource.getName() }));
	}

	/**
	 * Checks whether the selected resource is an OIM model file; if yes, pop up notification.
	 * @param resource The resource prompted for renamed
	 * @return <code>true</code> if the selected resource is an OIM model file and pop up the 
	 * 	       notification; otherwise, return <code>false</code>.
	 */
	private boolean checkOIM(IResource resource) {
		if (resource == null) {
			return false;
		}
		// The comparison is case-sensitive, so "OIM" does not match.
		if (resource.getFileExtension() != null && resource.getFileExtension().equals(OIM_MODEL_FILE_EXTENSION)) {
			MessageDialog.openInformation(shell,
					Messages.ResourceRenameAction_Title,
					Messages.ResourceRenameAction_Message);
			return true;
		}
		return false;
	}

	/**
	 * Renames the given resource to the given new path.
	 *
	 * @param newPath the new path for the resource
	 */
	@Override
	protected void runWithNewPath(IPath newPath, IResource resource) {
		// The root is taken before the rename, while the old resource still resolves to its
		// project.
		IWorkspaceRoot root = resource.getProject().getWorkspace().getRoot();
		super.runWithNewPath(newPath, resource);
		
		if (viewer != null) {
			// The renamed resource is looked up again by its new path and selected and revealed in
			// the viewer; nothing happens if it is not found.
			IResource correctRes = root.findMember(newPath);
			if (correctRes != null) {
				IStructuredSelection sel = new StructuredSelection(correctRes);
				viewer.setSelection(sel, true);
			}
		}
	}

	public void handleKeyReleased(KeyEvent event) {
		// Only a bare F2 with no modifier keys triggers the rename, and only while the action is
		// enabled.
		if (event.keyCode == SWT.F2 && event.stateMask == SWT.NONE
				&& isEnabled()) {
			run();
		}
	}

}
