package com.ibm.nex.core.ui.dialog;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * An error dialog that asks whether to go on despite the errors: OK goes on, Cancel stops; the
 * details of the status can be shown as in the plain error dialog.
 */
public class ErrorConfirmDialog extends ErrorDialog {

	public ErrorConfirmDialog(Shell parentShell, String dialogTitle, String message, IStatus status, int displayMask) {
		super(parentShell, dialogTitle, message, status, displayMask);
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// OK is the default button, so Enter chooses to go on.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		// The details button is the one the plain error dialog shows for the status children.
		createDetailsButton(parent);
	}

	/**
	 * Opens the dialog on the status and returns 0 (OK) when the user chooses to go on, 1
	 * (Cancel) otherwise.
	 */
	public static int openError(Shell parentShell, String title, String message, IStatus status) {
		// The mask covers OK, information, warning and error, so statuses of all these severities
		// appear in the details.
		ErrorConfirmDialog dialog = new ErrorConfirmDialog(parentShell, title, message, status, IStatus.OK
				| IStatus.INFO | IStatus.WARNING | IStatus.ERROR);
		return dialog.open();
	}
}
