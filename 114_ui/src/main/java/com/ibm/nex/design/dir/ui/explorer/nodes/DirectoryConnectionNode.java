package com.ibm.nex.design.dir.ui.explorer.nodes;

import java.sql.SQLException;
import java.util.List;

import org.eclipse.swt.graphics.Image;

import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.design.dir.notification.NotificationEvent;
import com.ibm.nex.design.dir.notification.NotificationListener;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;

/**
 * The node of a connection to a design directory: the root of that directory's folders.
 * While the connection is being made the node counts a loading index from 1 to 4 that
 * the decorator shows as a moving overlay.
 */
public class DirectoryConnectionNode extends AllSolutionsNode<DatabaseConnection> implements NotificationListener {

	private boolean connecting;

	private int loading_index;

	public DirectoryConnectionNode(DatabaseConnection directoryConnection) {
		// A connection node is a root: it has no parent node.
		super(DatabaseConnection.class, null, directoryConnection);
	}

	@Override
	public Image getImage() {
		return getImage(ImageDescription.DIRECTORYCONNECTION);
	}

	@Override
	public String getText() {
		return getElement().getName();
	}

	@Override
	public String getDisplayType() {
		return null;
	}

	public boolean isConnecting() {
		return connecting;
	}

	/**
	 * Sets whether the connection is being made; the loading index starts again at 0.
	 */
	public void setConnecting(boolean connecting) {
		this.connecting = connecting;
		// The index drops back to 0 whenever connecting starts or stops.
		loading_index = 0;
	}

	public int getLoading_index() {
		return loading_index;
	}

	/**
	 * Moves the loading index on, from 1 to 4 and round again, and refreshes the node.
	 */
	public void updateIndex() {
		// Steps 0 to 1, 1 to 2, 3 to 4 and 4 back to 1. The 0 set by setConnecting only lasts
		// until the first step.
		loading_index = loading_index % 4 + 1;
		refresh();
	}

	/**
	 * Returns the child node of the data store aliases, or <code>null</code> while there is none.
	 */
	public DatastoreFolderNode getDatastoreFolderNode() {
		List<Object> children = getChildren();
		// Children are null before the first load and after disconnect.
		if (children != null) {
			for (Object child : children) {
				if (child instanceof DatastoreFolderNode) {
					return (DatastoreFolderNode) child;
				}
			}
		}
		return null;
	}

	/**
	 * Drops the children and closes the connection to the directory.
	 */
	public void disconnect() {
		// Children are dropped and the node is refreshed even when disconnect fails; that failure
		// is only logged.
		setChildren(null);
		DatabaseConnection connection = getElement();
		if (connection != null && connection.isConnected()) {
			try {
				connection.disconnect();
			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
			}
		}
		refresh();
	}

	public void handleNotification(NotificationEvent event) {
		// Every notification that reaches this node refreshes it, whatever its type.
		refresh();
	}
}
