package com.ibm.nex.core.ui.tree;

import org.eclipse.jface.viewers.TreeViewer;

/**
 * A Runnable that refreshes a tree viewer.
 * 
 */
public class TreeViewerRefreshRunnable implements Runnable {

	public static final String COPYRIGHT = "\ufffd Copyright Examplesoft Ltd. 2012 \ufffd Copyright Samplecorp\ufffd Group, LLC 2018";
	
	private Object refreshElement;
	private Object expandStateElement;
	private boolean expanded;
	private TreeViewer treeViewer;

	/**
	 * Constructor.
	 * 
	 * @param treeViewer
	 *            The tree viewer. If null, nothing is refreshed.
	 * @param refreshElement
	 *            The selected element to refresh in the tree viewer. May be
	 *            null, in which case the whole tree viewer is refreshed.
	 * @param expandStateElement
	 *            The element for which the expanded state must be set. This
	 *            element is passed to the setExpandedState method of the
	 *            provided tree viewer. May be null if no setExpandedState
	 *            invocation is required.
	 * @param expanded
	 *            The expanded state for the provided expandStateElement.
	 */
	public TreeViewerRefreshRunnable(TreeViewer treeViewer,
			Object refreshElement, Object expandStateElement, boolean expanded) {
		this.refreshElement = refreshElement;
		this.expandStateElement = expandStateElement;
		this.expanded = expanded;
		this.treeViewer = treeViewer;
	}
	
	/**
	 * Constructor.
	 * 
	 * @param treeViewer
	 *            The tree viewer. If null, nothing is refreshed.
	 * @param refreshElement
	 *            The selected element to refresh in the tree viewer. May be
	 *            null, in which case the whole tree viewer is refreshed.
	 */
	public TreeViewerRefreshRunnable(TreeViewer treeViewer,
			Object refreshElement) {
		this(treeViewer, refreshElement, null, false);
	}

	/**
	 * Does nothing if the viewer is null or its control is disposed.
	 */
	public void run() {

		if (this.treeViewer != null) {
			if (this.refreshElement != null) {
				// The expanded state is set only on the refreshElement path; with a null
				// refreshElement, expandStateElement is ignored.
				if(!treeViewer.getControl().isDisposed()) {
					// Expansion is applied before the refresh, so the refresh runs against the new
					// expanded state.
					if (this.expandStateElement != null) {
						treeViewer
								.setExpandedState(this.expandStateElement, this.expanded);
					}
					// Elements of these two classes, matched by fully qualified class name, are
					// never refreshed, though their expanded state is still set.
					if(!refreshElement.getClass().getName().equals("com.ibm.nex.design.dir.ui.explorer.nodes.DefaultOCMNode")
							&& !refreshElement.getClass().getName().equals("com.ibm.nex.design.dir.ui.explorer.nodes.DirectoryConnectionNode")) {
						treeViewer.refresh(this.refreshElement);
					}
				}
			} else {
				if(!treeViewer.getControl().isDisposed()) {
					treeViewer.refresh();
				}
			}
		}
	}
}
