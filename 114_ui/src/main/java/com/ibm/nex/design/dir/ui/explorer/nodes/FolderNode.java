package com.ibm.nex.design.dir.ui.explorer.nodes;

import org.eclipse.swt.graphics.Image;

import com.ibm.nex.core.entity.config.Folder;
import com.ibm.nex.design.dir.notification.NotificationEvent;
import com.ibm.nex.design.dir.notification.NotificationListener;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.Messages;

/**
 * The node of a folder of the design directory. It refreshes itself when the folder or one
 * of its sub-folders changes.
 */
public class FolderNode extends AllSolutionsNode<Folder> implements NotificationListener {

	private static final String FOLDER_ENTITY_NAME = "Folder"; //$NON-NLS-1$

	public FolderNode(Object parent, Folder folder) {
		super(Folder.class, parent, folder);
		enableNotification();
	}

	@Override
	public Image getImage() {
		return getImage("icons/small/folder.gif"); //$NON-NLS-1$
	}

	@Override
	public String getText() {
		return getElement().getName();
	}

	@Override
	public String getDisplayType() {
		return Messages.DesignDirectoryNode_Folder;
	}

	public void handleNotification(NotificationEvent event) {
		refresh();
	}

	/**
	 * Stops listening to the folder notifications, while the folder is being changed.
	 */
	public void disableNotification() {
		DesignDirectoryUI.getDefault().removeNotificationListener(null, FOLDER_ENTITY_NAME, getElement().getId(), this);
	}

	public void enableNotification() {
		DesignDirectoryUI.getDefault().addNotificationListener(null, FOLDER_ENTITY_NAME, getElement().getId(), this);
	}
}
