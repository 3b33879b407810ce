package com.ibm.nex.design.dir.ui.wizard.dsa;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.widgets.Shell;

import com.ibm.nex.database.common.ConnectionInformation;

/**
 * Shows an exception met while connecting to a design directory, in an error dialog whose
 * details name the connection.
 */
public class DirectoryExceptionHandler {

	private static final String PLUGIN_ID = "com.ibm.nex.design.dir.ui"; //$NON-NLS-1$

	private DirectoryExceptionHandler() {
	}

	public static void showException(Shell shell, String title, String message, Throwable throwable,
			ConnectionInformation connectionInformation) {
		// The throwable's message is preferred; the title message stands in when there is none.
		String detail = throwable == null || throwable.getMessage() == null ? message : throwable.getMessage();
		if (connectionInformation != null && connectionInformation.getDatastoreName() != null) {
			// The detail is prefixed with the data store name, as "DS1: connection refused".
			detail = String.format("%s: %s", connectionInformation.getDatastoreName(), detail); //$NON-NLS-1$
		}
		// The throwable may be null; the status then carries no exception.
		IStatus status = new Status(IStatus.ERROR, PLUGIN_ID, detail, throwable);
		// The message shows at the top of the dialog and the status detail under its details.
		ErrorDialog.openError(shell, title, message, status);
	}
}
