/*
 * Opens the compare request named by the selected CompareNode's text for editing in the external
 * tool. The request runs against the default database connection, and only if that connection is
 * connected. Afterwards the action asks the node's entity service for all compare request names
 * and posts an ENTITIES_UPDATED notification keyed to the Compare class name. DoubleClickAction
 * also drives this action by passing it a selection and calling run.
 */
package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.notification.NotificationType;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.Compare;
import com.ibm.nex.design.dir.ui.explorer.nodes.CompareNode;
import com.ibm.nex.ois.pr0cmnd.ui.util.PrivateOptimDirectoryHelper;

import java.sql.SQLException;

import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class EditCompareAction extends AbstractDesignDirectoryMenuAction {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012"; //$NON-NLS-1$l

	public void run(IAction action) {
		IStructuredSelection currentSelection = getSelection();
		if (currentSelection != null && !currentSelection.isEmpty()) {
			Object firstSelected = currentSelection.getFirstElement();
			if (firstSelected instanceof CompareNode) {
				String podName = getOptimDirectoryName();
				// With no connected default connection, or an empty name, nothing is launched,
				// reloaded or posted.
				if (podName != null && !podName.isEmpty()) {
					// The launch result is not checked, so the reload and the notification follow
					// either way.
					PrivateOptimDirectoryHelper.launchPr0cmndCompare(podName, ((CompareNode) firstSelected).getText());
					// reload the compare request names
					DesignDirectoryEntityService persistenceManager = ((CompareNode) firstSelected)
							.getDesignDirecotryEntityService();
					try {
						// The returned names are discarded; the call is made only for its
						// reloading effect.
						persistenceManager.getAllCompareRequestNames(true);
					} catch (SQLException e) {
						// A reload failure is logged at error level under the UI plug-in id, and
						// the notification below is still posted.
						DesignDirectoryUI.getDefault().getLog()
								.log(new Status(Status.ERROR, "com.ibm.nex.design.dir.ui", e.getMessage(), e));
					}
					DesignDirectoryUI.getDefault()
							.getNotificationCenter()
							.postNotification(null, null, NotificationType.ENTITIES_UPDATED,
									Compare.class.getName(), "");
				}
			}
		}
	}

	/**
	 * Returns the name of the default database connection if it is connected.
	 * 
	 * @return Name of the default database connection, 
	 *         or <b>null</b> if there is none or it is not connected.
	 */
	private String getOptimDirectoryName()
	{
		// Only the connection's connected state is checked here; run rejects an empty name
		// separately.
		DatabaseConnectionManager dbConnectionManager = DesignDirectoryPlugin.getDefault().getDatabaseConnectionManager();
		
		if (dbConnectionManager != null) {
			DatabaseConnection dbConnection = dbConnectionManager.getDefaultDatabaseConnection();
			if (dbConnection != null && dbConnection.isConnected()) {
				return dbConnection.getName();
			}
		}
		return null;		
	}

	/**
	 * Intentionally empty, because run reads the selection through getSelection.
	 */
	public void selectionChanged(IAction action, ISelection selection) {
	}
}
