package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.design.dir.notification.NotificationEvent;
import com.ibm.nex.design.dir.notification.NotificationListener;
import com.ibm.nex.design.dir.ui.explorer.AliasFolder;

import org.eclipse.swt.graphics.Image;

/**
 * 
 * A node to represent an {@link AliasFolder} in a design directory.
 * 
 *
 */
public class AliasFolderNode extends AllSolutionsNode<AliasFolder> implements NotificationListener {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";

	/**
	 * Constructor. Creates a new AliasFolderNode with the input parameters.
	 * 
	 * @param parent the parent of the node
	 * @param element the AliasFolder element that the node will represent
	 */
	public AliasFolderNode(Object parent, AliasFolder element) {
		// Through AllSolutionsNode this node is listed for both test data management and data
		// growth.
		super(AliasFolder.class, parent, element);

	}

	@Override
	public Image getImage() {
		return getImage("icons/small/AliasTable.gif");
	}

	@Override
	public String getText() {
		return getElement().getName();
	}

	@Override
	public String getDisplayType() {
		return null;
	}

	/**
	 * Every notification refreshes this node, whatever the event.
	 */
	@Override
	public void handleNotification(NotificationEvent event) {

		refresh();

	}
}
