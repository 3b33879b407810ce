package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.design.dir.model.OIMTransformService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;

/**
 * Implements the abstract base class that performs the common processing for
 * an UpgradeRunnable.
 */
public abstract class UpgradeRunnable implements IRunnableWithProgress {
	/**
	 * The copyright.
	 */
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012"; //$NON-NLS-1$

	private DatabaseConnection directoryConnection;

	/**
	 * Starts as CANCEL_STATUS and is replaced by the status the upgrade returns, so a run that
	 * ends without upgrading still reports cancel.
	 */
	private IStatus status = Status.CANCEL_STATUS;

	private DirectoryEntityServiceManager entityServiceManager;

	private OIMTransformService oimTransformService;

	/**
	 * Creates a new UpgradeRunnable with the specified database connection.
	 * 
	 * @param directoryConnection The database connection.
	 */
	public UpgradeRunnable(DatabaseConnection directoryConnection) {
		// Looked up eagerly here and again in run if still null, so a runnable built before the
		// plug-in had a manager can still find one later.
		this.entityServiceManager = DesignDirectoryUI
				.getDefault()
				.getEntityServiceManager();
		this.directoryConnection = directoryConnection;
	}

	@Override
	public void run(IProgressMonitor monitor) throws InvocationTargetException,
			InterruptedException {
		try {
			// Without a connection there is nothing to upgrade; the method returns before
			// beginTask, and the finally block still calls done on the monitor.
			if (directoryConnection == null || directoryConnection == null) {
				return;
			}
			
			// getUpgradeTaskName returns null unless overridden, so subclasses that do not name a
			// task get no beginTask call.
			if (monitor != null && getUpgradeTaskName() != null) {
				String taskName = getUpgradeTaskName();
				monitor.beginTask(taskName, IProgressMonitor.UNKNOWN);
			}
			
			
			if (entityServiceManager == null) {
				entityServiceManager = DesignDirectoryUI
						.getDefault()
						.getEntityServiceManager();
			}

			if (entityServiceManager != null) {
				oimTransformService = entityServiceManager
						.getDirectoryEntityService(
								directoryConnection,
								"com.ibm.nex.design.dir.model.OIMTransformService", //$NON-NLS-1$
								OIMTransformService.class);

				if (oimTransformService != null) {
					
					// The transform source below takes the live JDBC connection, so it must be
					// opened before setTransformSource.
					if (!directoryConnection.isConnected()) {
						directoryConnection.connect();
					}
					
					oimTransformService.setProgressMonitor(monitor);
					oimTransformService.setTransformSource(
							directoryConnection
									.getConnectionInformation(),
									directoryConnection.getConnection());

					// Local status shadows the field; the anonymous Runnable captures this
					// effectively final local, not the field.
					IStatus status = upgrade();
					this.status = status;

					// Only ERROR and CANCEL severities are shown; OK, INFO and WARNING are only
					// kept.
					if (status.getSeverity() > IStatus.WARNING) {
						// The dialog needs the UI thread and this runnable may run off it, so it
						// is queued asynchronously and run returns without waiting for it.
						Display.getDefault().asyncExec(new Runnable() {
							@Override
							public void run() {
								ErrorDialog.openError(Display.getDefault()
										.getActiveShell(),
										Messages.UpgradeErrorTitle, null,
										status);
							}
						});
					}

				}
			}

		} catch (Exception e) {
			// Any failure, including from upgrade, is logged and rethrown wrapped, as
			// IRunnableWithProgress expects.
			DesignDirectoryUI.getDefault().logException(e);
			throw new InvocationTargetException(e);
		} finally {
			if (monitor != null) {
				monitor.done();
			}
		}
	}
	
	/**
	 * Performs the upgrade represented by this UpgradeRunnable.
	 * @return The status of the upgrade.
	 * @throws CoreException if there is an error performing the upgrade.
	 * @throws SQLException if there is an error performing the upgrade.
	 * @throws IOException if there is an error performing the upgrade.
	 */
	protected abstract IStatus upgrade() throws CoreException, SQLException, IOException;

	/**
	 * Returns the name of the task for this upgrade runnable.
	 * @return The name of the task for this upgrade runnable.
	 */
	public String getUpgradeTaskName() {
		return null;
	}
	
	/**
	 * Returns the status.
	 * 
	 * @return The status.
	 */
	public IStatus getStatus() {
		return this.status;
	}

	/**
	 * Returns the OIM transform service.
	 * 
	 * @return The OIM transform service.
	 */
	public OIMTransformService getOimTransformService() {
		return oimTransformService;
	}

}
