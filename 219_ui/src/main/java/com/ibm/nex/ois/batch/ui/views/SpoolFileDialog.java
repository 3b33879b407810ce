/*
 * Modal, resizable dialog that shows one spool file's text in a read-only, scrolling text area
 * with a single OK button. setFileName and setContents must be called before open, because the
 * shell title and the text are only filled in while the dialog contents are being created; a null
 * value leaves the title or the text at its default.
 */
package com.ibm.nex.ois.batch.ui.views;

import com.ibm.nex.ois.batch.ui.util.Messages;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Provides the SpoolFileDialog.
 */
public class SpoolFileDialog extends TitleAreaDialog {

	public static final String COPYRIGHT =
			"\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private String fileName;
	private String contents;

	/**
	 * Constructor.
	 * 
	 * @param parentShell
	 *            the parent Shell
	 */
	public SpoolFileDialog(Shell parentShell) {
		super(parentShell);
		// The dialog can be resized and maximized, and it blocks input to every other window of
		// the application while open.
		setShellStyle(SWT.DIALOG_TRIM | getDefaultOrientation() | SWT.RESIZE | SWT.MAX | SWT.APPLICATION_MODAL);
	}

	/**
	 * Sets the file name.
	 * 
	 * @param fileName
	 *            the file name
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * Sets the contents.
	 * 
	 * @param contents
	 *            the contents
	 */
	public void setContents(String contents) {
		this.contents = contents;
	}

	/**
	 * @see org.eclipse.jface.dialogs.TitleAreaDialog#createContents(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createContents(Composite parent) {
		Control contents =
				super.createContents(parent);
		// The shell exists only after super.createContents, so the title is set here; with no file
		// name the default shell text stays.
		if (fileName != null) {
			getShell().setText(fileName);
		}
		setMessage(Messages.SpoolFileDialog_TitleMessage);
		return contents;
	}

	/**
	 * @see org.eclipse.jface.dialogs.TitleAreaDialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createDialogArea(Composite parent) {
		Composite composite =
				(Composite) super.createDialogArea(parent);
		Text text =
				new Text(composite, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI | SWT.READ_ONLY);
		// FILL_BOTH lets the text area grow and shrink with the resizable dialog.
		text.setLayoutData(new GridData(GridData.FILL_BOTH));
		if (contents != null) {
			text.setText(contents);
		}
		return composite;
	}

	/**
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		// Only an OK button is created, and it is the default button, so there is no Cancel.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
	}
}
