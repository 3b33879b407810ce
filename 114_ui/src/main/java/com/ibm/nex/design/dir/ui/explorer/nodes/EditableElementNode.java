package com.ibm.nex.design.dir.ui.explorer.nodes;

import org.eclipse.ui.IWorkbenchPage;

/**
 * A design directory node whose element can be opened in an editor and deleted.
 *
 * @param <T> the type of the element that the node represents
 */
public interface EditableElementNode<T> extends DesignDirectoryNode<T> {

	void open(IWorkbenchPage page);

	/**
	 * Tells whether onDelete may be offered for this node.
	 */
	boolean canDelete();

	/**
	 * Deletes the element of the node.
	 *
	 * @return <code>true</code> if the element was deleted
	 */
	boolean onDelete();
}
