/*
 * A caller fills the four fields through the setters and then calls run. run writes the default
 * connection's name and id, then the per-connection keys prefixed by that id. It then creates and
 * connects the default connection from those preferences, and only on success shows the message
 * and resets the viewer.
 */
package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.nex.core.ui.UIUtilities;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.swt.widgets.Display;

/**
 * Makes the directory chosen in the directory wizard the default one: stores its name, its id
 * and its connection in the preferences that {@link DesignDirectoryUI#createDefaultConnection()}
 * and {@link DesignDirectoryUI#updateConnectionBaseonPreference(String, ConnectionInformation)}
 * read, connects to it, tells the message of the wizard and refreshes the explorer.
 */
public class CreateDirectoryPreferenceRunnable implements Runnable {

	/**
	 * Every preference this class writes goes under this plugin id.
	 */
	private static final String PLUGIN_ID = "com.ibm.nex.design.dir"; //$NON-NLS-1$

	private ConnectionInformation directoryConnection;

	private String connectionId;

	private String message;

	private StructuredViewer viewer;

	public void setDirectoryConnection(ConnectionInformation directoryConnection) {
		this.directoryConnection = directoryConnection;
	}

	public void setConnectionId(String connectionId) {
		this.connectionId = connectionId;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setViewer(StructuredViewer viewer) {
		this.viewer = viewer;
	}

	public void run() {
		// Both values are required: the id prefixes every per-connection key, so without it
		// nothing is written at all.
		if (directoryConnection == null || connectionId == null) {
			return;
		}
		UIUtilities.setPreferenceValue(PLUGIN_ID, "com.ibm.nex.design.dir.connectivity.defaultConnection", //$NON-NLS-1$
				directoryConnection.getDatastoreName());
		UIUtilities.setPreferenceValue(PLUGIN_ID, "com.ibm.nex.design.dir.connectivity.defaultConnection_ID", //$NON-NLS-1$
				connectionId);
		// Each key is the id, an underscore and a suffix; for example, id conn1 gives conn1_vendor
		// and conn1_version.
		setConnectionPreference("vendor", directoryConnection.getVendor()); //$NON-NLS-1$
		setConnectionPreference("version", directoryConnection.getVersion()); //$NON-NLS-1$
		setConnectionPreference("userName", directoryConnection.getUserName()); //$NON-NLS-1$
		setConnectionPreference("phase", directoryConnection.getPassword()); //$NON-NLS-1$
		// The jar list and connect string are written only when their sections exist; otherwise
		// any value already stored under those keys is left unchanged.
		if (directoryConnection.getJdbcConnectionInformation() != null) {
			setConnectionPreference("jarList", directoryConnection.getJdbcConnectionInformation().getJarList()); //$NON-NLS-1$
		}
		if (directoryConnection.getNativeConnectionInformation() != null) {
			setConnectionPreference("connectionString", //$NON-NLS-1$
					directoryConnection.getNativeConnectionInformation().getConnectString());
		}
		// This comes after the preference writes because the default connection is built from
		// those preferences.
		try {
			DatabaseConnection connection = DesignDirectoryUI.getDefault().createDefaultConnection();
			if (connection != null && !connection.isConnected()) {
				connection.connect();
			}
		} catch (Exception e) {
			// A failure is logged and shown, then run returns early: no success message and no
			// viewer refresh, though the preferences already written stay.
			DesignDirectoryUI.getDefault().logException(e);
			MessageDialog.openError(Display.getDefault().getActiveShell(), Messages.CreateNewDesignDirectoryPrompt,
					e.getMessage());
			return;
		}
		// A null or empty message skips the information dialog.
		if (message != null && !message.isEmpty()) {
			MessageDialog.openInformation(Display.getDefault().getActiveShell(),
					Messages.CreateNewDesignDirectoryPrompt, message);
		}
		if (viewer != null) {
			// Setting the connection manager as the input again makes the viewer rebuild its tree
			// before the refresh.
			viewer.setInput(DesignDirectoryUI.getDefault().getDatabaseConnectionManager());
			viewer.refresh();
		}
	}

	private void setConnectionPreference(String name, String value) {
		// A null value is stored as an empty string, so each key is always written.
		UIUtilities.setPreferenceValue(PLUGIN_ID, String.format("%s_%s", connectionId, name), value != null ? value : ""); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
