/*
 * Tree node for a tables folder that shows the entity icon and the folder's name, has no display
 * type, and refreshes whenever it receives a notification.
 */
package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.design.dir.notification.NotificationEvent;
import com.ibm.nex.design.dir.notification.NotificationListener;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.explorer.TableFolder;

import org.eclipse.swt.graphics.Image;

/**
 * This class is for a Tables element node
 */
public class TableFolderNode extends
		AllSolutionsNode<com.ibm.nex.design.dir.ui.explorer.TableFolder>
		implements NotificationListener {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012"; //$NON-NLS-1$
	
	public TableFolderNode(Object parent, TableFolder tablesFolder) {
		super(TableFolder.class, parent, tablesFolder);
	}
	
	@Override
	public Image getImage() {
		return getImage(ImageDescription.ENTITY);
	}

	@Override
	public String getText() {
		// Requires a non-null folder element.
		return getElement().getName();
	}

	@Override
	public String getDisplayType() {
		// none
		return null;
	}
	
	@Override
	public void handleNotification(NotificationEvent event) {
		// Any notification causes a refresh, with no filtering by event.
		refresh();
	}
}
