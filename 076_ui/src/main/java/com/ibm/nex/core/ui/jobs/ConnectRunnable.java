package com.ibm.nex.core.ui.jobs;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.ui.Messages;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * <p>
 * Displays a dialog to the user if an error occurs during a connect operation.
 * </p>
 * 
 *
 */
public class ConnectRunnable implements Runnable {

	/**
	 * The copyright notice.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	private Shell shell;
	private IConnectionProfile connectionProfile;

	/**
	 * Constructs a new instance with the specified values.
	 * 
	 * @param shell
	 *            the pre-determined parent shell
	 * @param connectionProfile
	 *            the source connection profile
	 */
	public ConnectRunnable(Shell shell, IConnectionProfile connectionProfile) {
		this.shell = shell;
		this.connectionProfile = connectionProfile;
	}

	/**
	 * {@inheritDoc}
	 */
	public void run() {
		// connect() runs on the calling thread and the dialog is opened right after it, so this
		// runnable is expected to run on the UI thread that owns the shell.
		IStatus result = connectionProfile.connect();
		// A null shell means a failed connect is silent; the status is then dropped, and the
		// caller gets no result back.
		if (!result.isOK() && shell != null) {
			MessageDialog.openError(shell, Messages.ConnectRunnable_ConnectErrorTitle, MessageFormat
					.format(Messages.ConnectRunnable_ConnectErrorMessage, new Object[] { connectionProfile.getName() }));
		}
	}

}
