/*
 * Tree node for a synonym folder that shows a fixed synonym icon and the folder's name, has no
 * display type, and refreshes on any notification it receives.
 */
package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.design.dir.notification.NotificationEvent;
import com.ibm.nex.design.dir.notification.NotificationListener;
import com.ibm.nex.design.dir.ui.explorer.SynonymFolder;

import org.eclipse.swt.graphics.Image;

/**
 * The node for an synonym folder.
 */
public class SynonymFolderNode extends AllSolutionsNode<SynonymFolder>
		implements NotificationListener {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012"; //$NON-NLS-1$

	public SynonymFolderNode(Object parent, SynonymFolder folder) {
		super(SynonymFolder.class, parent, folder);
	}

	@Override
	public Image getImage() {
		return getImage("icons/small/SynonymTable.gif"); //$NON-NLS-1$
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
		// The event content is not examined; any notification rebuilds the node.
		refresh();
	}
}
