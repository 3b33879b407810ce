package com.ibm.nex.core.ui.jobs;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

/**
 * <p>
 * Displays a dialog to the user with the specified message. If the code of the
 * specified status is OK, an information dialog is shown, otherwise an ERROR
 * dialog is shown
 * </p>
 * 
 *
 */
public class MessageRunnable implements Runnable {

	/**
	 * The copyright notice.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	private String title;
	private String message;
	private IStatus status;

	/**
	 * Constructs a new instance with the specified values.
	 * 
	 * @param status
	 *            the status that selects the kind of dialog
	 * @param title
	 *            the dialog title
	 * @param message
	 *            the dialog message
	 */
	public MessageRunnable(IStatus status, String title, String message) {
		this.title = title;
		this.message = message;
		this.status = status;
	}

	/**
	 * {@inheritDoc}
	 */
	public void run() {
		// Only the status code is checked, not the severity, so a status with code zero but a
		// warning or error severity still shows the information dialog.
		if (status.getCode() == IStatus.OK) {
			// The active shell can be null when no window has focus; the dialog is then opened
			// without a parent.
			MessageDialog.openInformation(Display.getDefault().getActiveShell(), title, message);
		} else {
			MessageDialog.openError(Display.getDefault().getActiveShell(), title, message);
		}

	}

}
