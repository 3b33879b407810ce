package com.ibm.nex.design.dir.ui.explorer.nodes;

import org.eclipse.swt.graphics.Image;

import com.ibm.nex.design.dir.notification.NotificationEvent;
import com.ibm.nex.design.dir.notification.NotificationListener;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.explorer.FileAccessDefinitionFolder;

/**
 * The folder of the file access definitions of the directory. It refreshes itself when the
 * command line processor's UI reports a change to a file access definition.
 */
public class FileAccessDefinitionFolderNode extends AllSolutionsNode<FileAccessDefinitionFolder>
		implements NotificationListener {

	public FileAccessDefinitionFolderNode(Object parent, FileAccessDefinitionFolder folder) {
		super(FileAccessDefinitionFolder.class, parent, folder);
		// A null folder never registers, so such a node never refreshes on notifications.
		if (folder != null) {
			// Listens under the full class name of FileAccessDefinitionNode, not under an entity's
			// simple name. Notifiers must use that same name.
			DesignDirectoryUI.getDefault().addNotificationListener(null, FileAccessDefinitionNode.class.getName(), null, this);
		}
	}

	@Override
	public Image getImage() {
		return getImage(ImageDescription.ARCHIVE_FILE);
	}

	@Override
	public String getText() {
		return getElement().getName();
	}

	@Override
	public String getDisplayType() {
		return null;
	}

	public void handleNotification(NotificationEvent event) {
		// Every notification refreshes the whole folder, whatever was changed.
		refresh();
	}
}
