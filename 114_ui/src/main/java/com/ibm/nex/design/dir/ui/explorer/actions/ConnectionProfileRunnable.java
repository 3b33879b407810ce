package com.ibm.nex.design.dir.ui.explorer.actions;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * Connects a DTP connection profile under a progress monitor; {@link #getStatus()} then tells
 * whether it connected, and why not. It does what {@link ConnectionRunnable} does for a
 * directory.
 */
public class ConnectionProfileRunnable implements IRunnableWithProgress {

	private IConnectionProfile connectionProfile;

	/**
	 * If connect throws, the exception propagates and the status stays cancel. A caller that
	 * catches it sees cancel rather than an error.
	 */
	private IStatus status = Status.CANCEL_STATUS;

	public ConnectionProfileRunnable(IConnectionProfile connectionProfile) {
		this.connectionProfile = connectionProfile;
	}

	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		// The amount of work is unknown, so the monitor shows busy progress rather than a
		// percentage.
		monitor.beginTask(connectionProfile.getName(), IProgressMonitor.UNKNOWN);
		try {
			status = connectionProfile.connect();
		} finally {
			monitor.done();
		}
	}

	public IStatus getStatus() {
		return status;
	}
}
