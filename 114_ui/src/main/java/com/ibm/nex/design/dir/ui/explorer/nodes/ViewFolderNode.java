/*
 * Shows a view folder in the explorer tree with its name, a view icon and no display type. As a
 * notification listener, it refreshes itself whenever it receives an event.
 */
package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.design.dir.notification.NotificationEvent;
import com.ibm.nex.design.dir.notification.NotificationListener;
import com.ibm.nex.design.dir.ui.explorer.ViewFolder;

import org.eclipse.swt.graphics.Image;

/**
 * This represents an View folder node
 * 
 * 
 */
public class ViewFolderNode extends AllSolutionsNode<ViewFolder> implements NotificationListener {

	/**
	 * The copyright notice
	 */
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";

	/**
	 * Constructor
	 * 
	 * @param parent
	 *            the parent
	 * @param viewFolder
	 *            the view folder
	 */
	public ViewFolderNode(Object parent, ViewFolder viewFolder) {
		super(ViewFolder.class, parent, viewFolder);
	}

	@Override
	public Image getImage() {
		return getImage("icons/small/RDBView.gif");
	}

	@Override
	public String getText() {
		return this.getElement().getName();
	}

	@Override
	public String getDisplayType() {
		return null;
	}

	@Override
	public void handleNotification(NotificationEvent event) {
		// Every event leads to a refresh, whatever its type or content.
		refresh();
	}

}
