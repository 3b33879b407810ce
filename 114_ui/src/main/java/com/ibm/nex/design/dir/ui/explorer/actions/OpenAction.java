/*
 * Open action for the tree viewer that handles every selected element, not just the first. Each
 * EditableElementNode opens its list view when DesignDirectoryListViewUtility reports one;
 * otherwise it opens in the workbench page. Elements of other types are skipped.
 */
package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.nex.design.dir.ui.explorer.nodes.AbstractDesignDirectoryNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.EditableElementNode;
import com.ibm.nex.design.dir.ui.listView.DesignDirectoryListViewUtility;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;

public class OpenAction extends AbstractDesignDirectoryAction {
	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2011";

	public OpenAction(StructuredViewer viewer, ICommonViewerWorkbenchSite workbenchSite) {
		super(viewer, workbenchSite);
		setText(Messages.OpenAction_openText);
		setToolTipText(Messages.OpenAction_openToolTip);
	}

	@Override
	public void run() {
		if (getViewer() == null || getViewer().getSelection() == null || getViewer().getSelection().isEmpty()) {
			return;
		}

		// Without a site page nothing opens, not even list views, although the list-view path does
		// not use the page.
		if (getWorkbenchSite() == null || getWorkbenchSite().getPage() == null) {
			return;
		}

		Object[] selectedNodes = ((IStructuredSelection) getViewer().getSelection()).toArray();
		for (Object node : selectedNodes) {
			if (node instanceof EditableElementNode) { // only open editable
				// The list-view path casts to AbstractDesignDirectoryNode, so an editable node
				// that has a list view must also be of that type.
				if (DesignDirectoryListViewUtility.hasListView(node)) {
					((AbstractDesignDirectoryNode)node).openListView();
				} else {
					((EditableElementNode) node).open(getWorkbenchSite().getPage());
				}
			}
		}
	}
}
