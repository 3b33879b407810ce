/*
 * Refreshes the explorer tree nodes that are selected in the viewer given to the constructor. For
 * a datastore node it first empties the cached child list and drops the datastore's cached info by
 * name, so the refresh loads them again. Archive server and archive file folder nodes also get
 * their archive file editor refreshed after the tree refresh.
 */
package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.nex.design.dir.ui.explorer.nodes.AbstractDesignDirectoryNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ArchiveFileFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ArchiveServerNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DatastoreNode;
import com.ibm.nex.design.dir.ui.listView.DesignDirectoryListViewUtility;
import com.ibm.nex.design.dir.ui.util.DataStoreCacheManager;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;

/**
 * RefreshAction to refresh tree node
 * 
 * 
 */
public class RefreshAction extends AbstractDesignDirectoryAction {
	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2011";

	public RefreshAction(StructuredViewer viewer,
			ICommonViewerWorkbenchSite workbenchSite) {
		super(viewer, workbenchSite);
		setText(Messages.RefreshAction_Refesh);
		setToolTipText(Messages.RefreshAction_RefeshSelectedElement);
		// Binds the action to the workbench's standard refresh command id, so the usual refresh
		// key binding can trigger it.
		setActionDefinitionId("org.eclipse.ui.file.refresh");

	}

	@Override
	public void run() {
		if (getViewer() == null
				|| getViewer().getSelection() == null
				|| getViewer().getSelection().isEmpty()) {
			return;
		}

		StructuredViewer viewer = getViewer();
		Object[] selectedNodes = (((IStructuredSelection) getViewer()
				.getSelection()).toArray());
		for (Object node : selectedNodes) {
			if (node instanceof DatastoreNode) {
				List<Object> children = ((DatastoreNode) node).getChildren();
				if (children != null) {
					children.clear();
				}
				String dataStoreName = ((DatastoreNode)node).getElement().getName();
				DataStoreCacheManager.getInstance().removeCachedDatastoreInfo(dataStoreName);
			}
			// Runs after the cache clearing above, so a datastore node is rebuilt from fresh data
			// rather than from its old child list.
			viewer.refresh(node);
			if (node instanceof ArchiveServerNode || node instanceof ArchiveFileFolderNode){
				DesignDirectoryListViewUtility.refreshArchiveFileEditor((AbstractDesignDirectoryNode)node);
			} 
			
		}
	}

}
