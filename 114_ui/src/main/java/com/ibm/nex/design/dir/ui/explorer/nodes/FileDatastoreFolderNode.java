package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.design.dir.notification.NotificationEvent;
import com.ibm.nex.design.dir.notification.NotificationListener;
import com.ibm.nex.design.dir.notification.NotificationType;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.explorer.DatastoreFolder;

import org.eclipse.swt.graphics.Image;

/**
 * 
 * This class defines the node for representing a file datastore folder.
 * 
 */
public class FileDatastoreFolderNode extends
		AbstractDesignDirectoryNode<DatastoreFolder> implements
		NotificationListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	/**
	 * Constructor
	 * 
	 * @param parent
	 * @param folder
	 */
	public FileDatastoreFolderNode(Object parent, DatastoreFolder folder) {
		// With a null folder no listener is registered and the node never refreshes on
		// notifications.
		super(DatastoreFolder.class, parent, folder);

		// If the directory is available
		if (folder != null) {
			// listen for notifications regarding file datastores
			DesignDirectoryUI.getDefault()
					.getNotificationCenter()
					.addNotificationListener(
							null, "FileDatastore", //$NON-NLS-1$
							null, this);
		}
	}

	/*
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public Image getImage() {
		return getImage(ImageDescription.FILE_DATASTORE);
	}

	/*
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public String getText() {
		return getElement().getName();
	}

	/**
	 * 
	 * Causes this node to refresh its children when a datastore has been added
	 * or deleted.
	 * 
	 * {@inheritDoc}
	 */
	public void handleNotification(NotificationEvent event) {
		String eventTypeName = event.getEntityName();
		
		// Only inserts and deletes change the child list, so updates are ignored here.
		if (eventTypeName.equals("FileDatastore")) { //$NON-NLS-1$
			if (event.getType() == NotificationType.ENTITY_INSERTED
					|| event.getType() == NotificationType.ENTITY_DELETED) {
				refresh();
			}		
		}

	}

	/**
	 * @see com.ibm.nex.design.dir.ui.explorer.nodes.AbstractDesignDirectoryNode#getDisplayType()
	 */
	@Override
	public String getDisplayType() {
		return null;
	}

}
