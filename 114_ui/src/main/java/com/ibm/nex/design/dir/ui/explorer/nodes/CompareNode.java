/*
 * Tree node for one compare request. Deleting it removes the request from the directory and
 * refreshes the parent only on success. Opening it needs a connected default database connection.
 * It launches the compare for that directory and request name, then reloads the compare request
 * names. Finally it posts an ENTITIES_UPDATED notification for Compare, which CompareFolderNode
 * listens for.
 */
package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.notification.NotificationType;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.explorer.Compare;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.OptimDirectoryMaintenanceHelper;
import com.ibm.nex.ois.pr0cmnd.ui.util.PrivateOptimDirectoryHelper;

import java.sql.SQLException;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IWorkbenchPage;

/**
 * The Class CompareNode.
 */
public class CompareNode extends
		TestDataManagementNode<Compare> implements
		EditableElementNode<Compare> {
	
	public static final String COPYRIGHT = "\u00A9 Copyright IBM Corp. 2012"; //$NON-NLS-1$

	/**
	 * @param parent
	 * @param compare
	 */
	public CompareNode(Object parent, Compare compare) {
		super(Compare.class, parent, compare);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.design.dir.ui.explorer.nodes.DesignDirectoryNode#getImage()
	 */
	@Override
	public Image getImage() {
		return getImage(ImageDescription.COMPARE);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.design.dir.ui.explorer.nodes.DesignDirectoryNode#getText()
	 */
	@Override
	public String getText() {
		return getElement().getName();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.design.dir.ui.explorer.nodes.DesignDirectoryNode#getDisplayType()
	 */
	@Override
	public String getDisplayType() {
		return Messages.DesignDirectoryNode_Compare;
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.design.dir.ui.explorer.nodes.DeletableElementNode#onDelete()
	 */
	@Override
	public boolean onDelete() {
		// The parent is refreshed only when removal reports success; the same result is returned
		// to the caller.
		boolean result = OptimDirectoryMaintenanceHelper
				.removeFromOptimDirectory(getElement());
		if (result) {
			refreshParent();
		}
		return result;
	}
	
	@Override
	public void open(IWorkbenchPage page) {
		
		String optimDirectoryName = getOptimDirectoryName();
		// Without a connected default connection, open does nothing and gives no message.
		if (optimDirectoryName != null && !optimDirectoryName.isEmpty()) {
			PrivateOptimDirectoryHelper.launchPr0cmndCompare(optimDirectoryName, this.getText());			
			
			DesignDirectoryEntityService persistenceManager = getDesignDirecotryEntityService();
			// Reloads compare request names after the launch. An SQLException is logged, and the
			// notification below is still posted.
			try {
				persistenceManager.getAllCompareRequestNames(true);
			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().getLog().log(new Status(IStatus.ERROR, "com.ibm.nex.design.dir.ui", e.getMessage(), e));
			}
			DesignDirectoryUI.getDefault().getNotificationCenter().postNotification(null, null,
					NotificationType.ENTITIES_UPDATED, Compare.class.getName(), "");
		}
	}
	
	/**
	 * Returns the default connection's name only when it exists and is connected, otherwise null,
	 * including when there is no connection manager.
	 */
	private String getOptimDirectoryName() {
		final DatabaseConnectionManager databaseConnectionManager = DesignDirectoryPlugin.getDefault().getDatabaseConnectionManager();
		if (databaseConnectionManager != null) {
			DatabaseConnection databaseConnection = databaseConnectionManager.getDefaultDatabaseConnection();
			if (databaseConnection != null && databaseConnection.isConnected()) {
				return databaseConnection.getName();
			}
		}
		return null;
	}
	

	@Override
	public boolean canDelete() {
		return true;
	}

}
