package com.ibm.nex.design.dir.ui.explorer.nodes;

import org.eclipse.swt.graphics.Image;

import com.ibm.nex.core.entity.config.Folder;
import com.ibm.nex.design.dir.notification.NotificationEvent;
import com.ibm.nex.design.dir.optim.entity.AbstractModelEntity;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.editors.DesignDirectoryEditorInput;
import com.ibm.nex.design.dir.ui.util.Messages;

/**
 * The node of a folder of the design directory. A folder is no model object: it opens in no
 * editor, and deleting the node deletes the folder entity. The node refreshes itself when a
 * folder of the directory changes.
 */
public class FolderNode extends AbstractEditableElementNode<Folder> {

	public FolderNode(Object parent, Folder folder) {
		// Listening starts at construction and stops through unregisterNotificationListener.
		super(Folder.class, null, parent, folder);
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

	@Override
	public <I extends DesignDirectoryEditorInput<AbstractModelEntity>> I getEditorInput() {
		return null;
	}

	@Override
	public AbstractModelEntity getModelEntity() {
		return null;
	}

	@Override
	public boolean canDelete() {
		return true;
	}

	/**
	 * Deletes the folder entity and refreshes the parent node.
	 */
	@Override
	public boolean onDelete() {
		try {
			// Listening stops before the delete, so this node's own change does not bring back a
			// notification refresh. It stays off afterwards, whether or not the delete succeeds.
			disableNotification();
			boolean deleted = getDesignDirecotryEntityService().deleteDirectoryEntity(getElement());
			if (deleted) {
				// in the viewer itself: the runnable of refreshParent skips a directory connection
				// node, the parent of a root folder
				getTreeViewer().refresh(getParent());
			}
			return deleted;
		} catch (Exception e) {
			DesignDirectoryUI.getDefault().logException(e);
			// Any failure, including a missing entity service, is logged and reported as not
			// deleted.
			return false;
		}
	}

	@Override
	public void handleNotification(NotificationEvent event) {
		// Any change to any folder of the directory refreshes this node.
		refresh();
	}

	/**
	 * Stops listening to the folder notifications, while folders are being changed.
	 */
	public void disableNotification() {
		DesignDirectoryUI.getDefault().removeNotificationListener(null, Folder.FOLDER_ENTITY_NAME, null, this);
	}

	public void enableNotification() {
		DesignDirectoryUI.getDefault().addNotificationListener(null, Folder.FOLDER_ENTITY_NAME, null, this);
	}

	@Override
	public void unregisterNotificationListener() {
		// The same removal that onDelete uses before deleting.
		disableNotification();
	}
}
