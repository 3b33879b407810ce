/*
 * Callers run this through a progress service and read getStatus() afterwards. The status starts
 * as CANCEL_STATUS, so a caller that reads it without run having finished sees a cancel rather
 * than OK. run sets OK after a successful connect, or an ERROR status holding the exception.
 */
package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * Connects a directory connection under a progress monitor; {@link #getStatus()} then tells
 * whether it connected, and why not.
 */
public class ConnectionRunnable implements IRunnableWithProgress {

	private DatabaseConnection databaseConnection;

	private IStatus status = Status.CANCEL_STATUS;

	public ConnectionRunnable(DatabaseConnection databaseConnection) {
		this.databaseConnection = databaseConnection;
	}

	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		monitor.beginTask(databaseConnection.getName(), IProgressMonitor.UNKNOWN);
		try {
			databaseConnection.connect();
			status = Status.OK_STATUS;
		} catch (Exception e) {
			DesignDirectoryUI.getDefault().logException(e);
			// Every exception from connect is caught here, so run never throws the declared
			// InvocationTargetException; the failure reaches the caller only through this status,
			// whose message is the exception's message.
			status = new Status(IStatus.ERROR, DesignDirectoryUI.PLUGIN_ID, e.getMessage(), e);
		} finally {
			monitor.done();
		}
	}

	public IStatus getStatus() {
		return status;
	}
}
