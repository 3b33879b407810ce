/*
 * Tree folder node for compare requests that keeps itself current through notifications. At
 * construction it registers for Compare entity notifications, and each notification triggers
 * refresh. After refreshing, it asynchronously selects itself in the tree, unless the current
 * selection already contains a compare folder or compare node.
 */
package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.design.dir.notification.NotificationEvent;
import com.ibm.nex.design.dir.notification.NotificationListener;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.explorer.Compare;
import com.ibm.nex.design.dir.ui.explorer.CompareFolder;

import java.util.Iterator;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * The Class CompareFolderNode.
 */
public class CompareFolderNode extends TestDataManagementNode<CompareFolder> implements NotificationListener {

	public static final String COPYRIGHT = "\u00A9 Copyright IBM Corp. 2012"; //$NON-NLS-1$

	/**
	 * @param parent
	 * @param element
	 */
	public CompareFolderNode(Object parent, CompareFolder element) {
		super(CompareFolder.class, parent, element);
		// The listener is registered only for a real element, so a node built with a null element
		// never refreshes from notifications.
		if (element != null) {
			DesignDirectoryUI.getDefault().addNotificationListener(null, Compare.class.getName(), null, this);
		}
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
		return null;
	}

	@Override
	public void handleNotification(NotificationEvent event) {
		// Every Compare notification refreshes the node, whatever its type.
		this.refresh();
	}
	
	@Override
	public void refresh() {
		super.refresh();
		final CompareFolderNode compareFolderNode = this;

		// asyncExec defers the selection change until the UI thread has finished its current work,
		// after the refresh.
		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run() {

				IStructuredSelection selection = (IStructuredSelection) getTreeViewer()
						.getSelection();

				// keep the selection if it already holds a compare node
				Iterator<?> elements = selection.toList().iterator();
				while (elements.hasNext()) {
					Object node = elements.next();
					if (node instanceof CompareFolderNode
							|| node instanceof CompareNode) {
						return;
					}
				}
				getTreeViewer().setSelection(
						new StructuredSelection(compareFolderNode));
			}
		});
	}

}
