/*
 * Executes the compare request named by the selected CompareNode's text in the external tool. It
 * uses the name of the default database connection, and only if that connection is connected.
 * Unlike EditCompareAction, it does not reload request names or post any notification afterwards.
 */
package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.ui.explorer.nodes.CompareNode;
import com.ibm.nex.ois.pr0cmnd.ui.util.PrivateOptimDirectoryHelper;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class ExecuteCompareAction extends AbstractDesignDirectoryMenuAction {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012"; //$NON-NLS-1$l

	public void run(IAction action) {
		IStructuredSelection currentSelection = getSelection();
		if (currentSelection != null && !currentSelection.isEmpty()) {
			Object firstSelected = currentSelection.getFirstElement();
			if (firstSelected instanceof CompareNode) {
				String podName = getOptimDirectoryName();
				// Requires a connected default connection with a non-empty name; otherwise the
				// action does nothing.
				if (podName != null && !podName.isEmpty()) {
					PrivateOptimDirectoryHelper.launchPr0cmndCompareForExecute(podName, ((CompareNode) firstSelected)
							.getText());
				}
			}
		}
	}

	/**
	 * Returns the name of the default database connection if it is connected.
	 * 
	 * @return Name of the default database connection, or <b>null</b> if
	 *         there is none or it is not connected.
	 */
	private String getOptimDirectoryName() {
		DatabaseConnectionManager dbConnectionManager = DesignDirectoryPlugin.getDefault()
				.getDatabaseConnectionManager();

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
