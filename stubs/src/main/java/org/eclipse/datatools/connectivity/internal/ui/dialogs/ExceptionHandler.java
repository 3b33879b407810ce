/*
 * Stand-in for org.eclipse.datatools.connectivity.internal.ui.dialogs.ExceptionHandler
 * (the dialog that shows an exception), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.connectivity.internal.ui.dialogs;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.widgets.Shell;

public class ExceptionHandler {

	private ExceptionHandler() {
	}

	public static void showException(Shell shell, String title, String message, Throwable throwable) {
		IStatus status = new Status(IStatus.ERROR, "org.eclipse.datatools.connectivity.ui",
				throwable == null || throwable.getMessage() == null ? message : throwable.getMessage(), throwable);
		ErrorDialog.openError(shell, title, message, status);
	}
}
