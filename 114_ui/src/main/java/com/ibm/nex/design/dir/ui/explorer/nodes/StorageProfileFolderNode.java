/*
 * Folder node for storage profiles that subscribes to notifications about storage profile nodes
 * and refreshes itself when any such notification arrives.
 */
package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.design.dir.notification.NotificationEvent;
import com.ibm.nex.design.dir.notification.NotificationListener;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.explorer.StorageProfileFolder;

import org.eclipse.swt.graphics.Image;

public class StorageProfileFolderNode extends DataGrowthNode<StorageProfileFolder> implements NotificationListener {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013"; //$NON-NLS-1$
	
	public StorageProfileFolderNode(Object parent, StorageProfileFolder element) {
		super(StorageProfileFolder.class, parent, element);
		// A folder built with no element never subscribes. The listener is registered by the class
		// name of AbstractStorageProfileNode, so only events for that class reach this node.
		if (element != null) {
			DesignDirectoryUI.getDefault().addNotificationListener(null,
					AbstractStorageProfileNode.class.getName(), null, this);
		}
	}

	@Override
	public Image getImage() {
		return getImage(ImageDescription.STORAGE_PROFILE);
	}

	@Override
	public String getText() {
		// Assumes the node was built with an element; a null element fails here.
		return getElement().getName();
	}

	@Override
	public String getDisplayType() {
		return null;
	}

	@Override
	public void handleNotification(NotificationEvent event) {
		// Every notification triggers a full refresh, whatever the event holds.
		refresh();
		
	}

}
