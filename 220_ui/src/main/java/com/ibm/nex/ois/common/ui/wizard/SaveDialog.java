/*
 * Modal dialog for choosing a workspace project and typing a file name, yielding the IFile to
 * create there. Each tree selection change or text edit revalidates: the extension is appended to
 * the checked name when missing, an existing file is refused, and OK is enabled only while the
 * project and name give a file that does not yet exist. When the name field loses focus, a name
 * with no dot gets the extension added and selected. getFile returns null unless the last check
 * passed.
 */
package com.ibm.nex.ois.common.ui.wizard;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.ois.common.ui.util.Messages;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.model.WorkbenchContentProvider;
import org.eclipse.ui.model.WorkbenchLabelProvider;

public class SaveDialog extends TitleAreaDialog implements ISelectionChangedListener, ModifyListener, FocusListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	private SavePanel panel;
	/**
	 * Appended to names during validation and on focus loss.
	 */
	private String fileExtension = ".jcl";
	/**
	 * Last file that passed validation, cleared whenever a check fails.
	 */
	private IFile file;

	public SaveDialog(Shell parentShell) {
		super(parentShell);
		setShellStyle(SWT.MAX | SWT.RESIZE | SWT.CLOSE | SWT.APPLICATION_MODAL | SWT.BORDER | SWT.TITLE | getDefaultOrientation());
	}
	
	/**
	 * @return the fileExtension
	 */
	public String getFileExtension() {
		return fileExtension;
	}
	
	/**
	 * @param fileExtension the fileExtension to set
	 */
	public void setFileExtension(String fileExtension) {
		this.fileExtension = fileExtension;
	}

	/**
	 * @return the file
	 */
	public IFile getFile() {
		return file;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		validateDialog();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	public void modifyText(ModifyEvent event) {
		validateDialog();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.FocusListener#focusGained(org.eclipse.swt.events.FocusEvent)
	 */
	public void focusGained(FocusEvent event) {
		// Do nothing
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.FocusListener#focusLost(org.eclipse.swt.events.FocusEvent)
	 */
	public void focusLost(FocusEvent event) {
		// Only a non-empty name with no dot gets the extension. For "job", start is 3, the text
		// becomes "job.jcl" and characters 3 to 7, the extension, are selected. "a.b" stays as
		// typed, yet validation checks "a.b.jcl". Setting the text fires modifyText, which
		// revalidates.
		String fileName = panel.getFileNameText().getText().trim();
		if (fileName.isEmpty()) {
			return;
		}
		
		if (fileName.contains(".")) {
			return;
		}
		
		int start = fileName.length();
		fileName += fileExtension;
		int end = fileName.length();
		
		panel.getFileNameText().setText(fileName);
		
		panel.getFileNameText().setSelection(start, end);
	}

	protected Control createContents(Composite parent) {
		Control contents = super.createContents(parent);
		
		getShell().setText(Messages.SaveDialog_ShellText);
		setTitle(Messages.SaveDialog_ShellText);
		setMessage(Messages.SaveDialog_TitleMessage);
		
		// OK stays disabled until a check passes. The button bar is built inside
		// super.createContents, so the button exists here.
		Button okButton = getButton(OK);
		okButton.setEnabled(false);
		
		return contents;
	}

	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		
		panel = new SavePanel(parent, SWT.NONE);
		panel.setLayoutData(new GridData(GridData.FILL_BOTH));
		panel.getProjectViewer().setContentProvider(new WorkbenchContentProvider());
		panel.getProjectViewer().setLabelProvider(new WorkbenchLabelProvider());
		panel.getProjectViewer().setFilters(new ViewerFilter[] {
			new SaveViewerFilter()
		});
		// The workspace is the tree's input; the content provider supplies its children and
		// SaveViewerFilter decides which appear.
		panel.getProjectViewer().setInput(ResourcesPlugin.getWorkspace());
		// The dialog listens to tree selection, text edits and focus loss, so each user change
		// reruns validateDialog or the focus handler.
		panel.getProjectViewer().addSelectionChangedListener(this);
		
		panel.getFileNameText().addModifyListener(this);
		panel.getFileNameText().addFocusListener(this);
		
		return composite;
	}
	
	/**
	 * Checks in order that a project is selected, the name is not blank and the file does not
	 * exist; the first failure sets an error message. Only the first selected element counts, and
	 * it must be an IProject for the cast to succeed.
	 */
	private void validateDialog() {
		boolean complete = false;
		
		IStructuredSelection selection = (IStructuredSelection) panel.getProjectViewer().getSelection();
		if (selection.isEmpty()) {
			setMessage(Messages.SaveDialog_NoProjectSelectedMessage,
					IMessageProvider.ERROR);
		} else {
			IProject project = (IProject) selection.getFirstElement();
			
			String fileName = panel.getFileNameText().getText().trim();
			if (fileName.isEmpty()) {
				setMessage(Messages.SaveDialog_NoFileNameEnteredMessage, IMessageProvider.ERROR);
			} else {
				// With ".jcl", "job" is checked as "job.jcl" and "job.jcl" is used as is. The text
				// field itself is left unchanged.
				if (!fileName.endsWith(fileExtension)) {
					fileName += fileExtension;
				}

				// getFile only builds a handle relative to the project; exists() then tells
				// whether the name is already taken.
				IFile file = project.getFile(fileName);
				if (file.exists()) {
					setMessage(MessageFormat.format(
							Messages.SaveDialog_FileAlreadyExistsMessage,
							new Object[] {fileName, project.getName()}),
							IMessageProvider.ERROR);
				} else {
					this.file = file;

					complete = true;
				}
			}
		}
		
		// On success the normal title message replaces any earlier error. On failure the stored
		// file is cleared, so getFile cannot return an earlier choice.
		if (complete) {
			setMessage(Messages.SaveDialog_TitleMessage);
		} else {
			this.file = null;
		}

		Button okButton = getButton(OK);
		okButton.setEnabled(complete);

	}
}
