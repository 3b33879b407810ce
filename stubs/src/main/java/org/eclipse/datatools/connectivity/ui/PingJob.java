/*
 * Stand-in for org.eclipse.datatools.connectivity.ui.PingJob
 * (the job that tests a connection profile by connecting), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.connectivity.ui;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class PingJob extends Job {

	private final Shell shell;

	private final IConnectionProfile profile;

	public PingJob(Shell shell, IConnectionProfile profile) {
		super("Test connection " + profile.getName());
		this.shell = shell;
		this.profile = profile;
	}

	/**
	 * Opens a connection of the profile for a test, or returns null when the profile has no
	 * connection factory.
	 */
	public static IConnection createTestConnection(IConnectionProfile profile) {
		return profile.createConnection(profile.getProviderId());
	}

	/**
	 * Returns what went wrong when the connection was opened, or null when it opened.
	 */
	public static Throwable getTestConnectionException(IConnection connection) {
		return connection == null ? null : connection.getConnectException();
	}

	@Override
	protected IStatus run(IProgressMonitor monitor) {
		IConnection connection = createTestConnection(profile);
		final Throwable exception = connection == null ? new IllegalStateException("No connection") : getTestConnectionException(connection);
		if (connection != null) {
			connection.close();
		}
		Display display = shell == null ? Display.getDefault() : shell.getDisplay();
		display.asyncExec(new Runnable() {
			public void run() {
				PingUIJob.showTestConnectionMessage(shell, exception);
			}
		});
		return Status.OK_STATUS;
	}

	public static class PingUIJob {

		private PingUIJob() {
		}

		/**
		 * Tells the user that the test connection succeeded, or why it failed.
		 */
		public static void showTestConnectionMessage(Shell shell, Throwable exception) {
			if (exception == null) {
				MessageDialog.openInformation(shell, "Test Connection", "The connection succeeded.");
			} else {
				MessageDialog.openError(shell, "Test Connection", "The connection failed: " + exception.getMessage());
			}
		}
	}
}
