/*
 * Opens the archive-file list view of an explorer node as an editor, using an input that wraps the
 * node and equals another input only when both hold the very same node object, so each node has at
 * most one list-view editor. Callers use hasListView to decide whether a node qualifies, then
 * openListView to show it. refreshArchiveFileEditor rebuilds a list view that is already open, and
 * closeArchiveFilesListView closes every one. Each PartInitException is logged and not passed on
 * to the caller.
 */
package com.ibm.nex.design.dir.ui.listView;

import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;
import org.eclipse.ui.PartInitException;

import com.ibm.nex.core.ui.editors.EditorUtil;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.AbstractDesignDirectoryNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ArchiveFileFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ArchiveServerNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DesignDirectoryNode;

/**
 * Opens, refreshes and closes the list view of the explorer nodes that have one: the
 * archive servers and the archive file folders, whose archive files are listed.
 */
public class DesignDirectoryListViewUtility {

	/**
	 * Every list view shares this one editor id, so the input's node is what tells two open list
	 * views apart.
	 */
	public static final String ARCHIVE_FILES_LIST_VIEW_ID = "com.ibm.nex.design.dir.ui.listView.ArchiveFilesListView"; //$NON-NLS-1$

	/**
	 * The input of a list view: the node whose content is listed.
	 */
	public static class ListViewEditorInput implements IEditorInput {

		private DesignDirectoryNode<?> node;

		public ListViewEditorInput(DesignDirectoryNode<?> node) {
			this.node = node;
		}

		public DesignDirectoryNode<?> getNode() {
			return node;
		}

		/**
		 * Returning false keeps these inputs out of the workbench's recently-opened editors list.
		 */
		public boolean exists() {
			return false;
		}

		public ImageDescriptor getImageDescriptor() {
			return null;
		}

		public String getName() {
			return node.getText();
		}

		/**
		 * With no persistable element, a list view is not restored when the workbench restarts.
		 */
		public IPersistableElement getPersistable() {
			return null;
		}

		public String getToolTipText() {
			return node.getText();
		}

		@SuppressWarnings("unchecked")
		public <T> T getAdapter(Class<T> adapter) {
			// Hands out the node only when it is of the requested type: asking for
			// DesignDirectoryNode gives the node, while asking for String gives null.
			return adapter.isInstance(node) ? (T) node : null;
		}

		@Override
		public boolean equals(Object object) {
			// Compares nodes by identity rather than by equals, so a new input built for the same
			// node object still finds the editor that is already open.
			return object instanceof ListViewEditorInput && ((ListViewEditorInput) object).node == node;
		}

		@Override
		public int hashCode() {
			// Hashes the node's identity, which keeps the hash in step with equals.
			return System.identityHashCode(node);
		}
	}

	public static boolean hasListView(Object object) {
		// Only folder and server nodes list archive files; any other object gets no list view.
		return object instanceof ArchiveFileFolderNode || object instanceof ArchiveServerNode;
	}

	public static void openListView(AbstractDesignDirectoryNode<?> node) {
		try {
			EditorUtil.openEditor(null, new ListViewEditorInput(node), ARCHIVE_FILES_LIST_VIEW_ID);
		} catch (PartInitException e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
		}
	}

	/**
	 * Reopens the list view of the node, if it is open, so that it shows the node's current content.
	 */
	public static void refreshArchiveFileEditor(AbstractDesignDirectoryNode<?> node) {
		ListViewEditorInput input = new ListViewEditorInput(node);
		try {
			// A view that is not open stays closed; only an open one is rebuilt.
			if (EditorUtil.findOpenEditor(input, ARCHIVE_FILES_LIST_VIEW_ID) != null) {
				// Closes first and then opens, so that the editor is built anew from the node
				// instead of the old view being kept.
				EditorUtil.closeEditor(input, ARCHIVE_FILES_LIST_VIEW_ID, false);
				EditorUtil.openEditor(null, input, ARCHIVE_FILES_LIST_VIEW_ID);
			}
		} catch (PartInitException e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
		}
	}

	public static void closeArchiveFilesListView() {
		try {
			List<IEditorInput> inputs = EditorUtil.findOpenEditor(ARCHIVE_FILES_LIST_VIEW_ID);
			// Closes the list views of all nodes. An empty list closes nothing.
			for (IEditorInput input : inputs) {
				EditorUtil.closeEditor(input, ARCHIVE_FILES_LIST_VIEW_ID, false);
			}
		} catch (PartInitException e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
		}
	}
}
