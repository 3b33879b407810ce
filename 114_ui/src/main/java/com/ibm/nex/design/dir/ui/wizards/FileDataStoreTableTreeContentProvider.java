package com.ibm.nex.design.dir.ui.wizards;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Tree content for FileDataStoreTableTreeNode elements; any other element type is treated as
 * having no children.
 */
public class FileDataStoreTableTreeContentProvider implements
		ITreeContentProvider {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";

	/**
	 * Gets the children
	 * 
	 * @param parentElement
	 *            the parent object
	 * @return children
	 */
	@Override
	public Object[] getChildren(final Object parentElement) {
		if (parentElement instanceof FileDataStoreTableTreeNode)
			return ((FileDataStoreTableTreeNode) parentElement).getChildren().toArray();
		// Returns null rather than an empty array for elements that are not nodes.
		return null;
	}

	/**
	 * Gets the parent
	 * 
	 * @param element
	 *            the element to get the parent
	 * @return the parent
	 */
	@Override
	public Object getParent(final Object element) {
		if (element instanceof FileDataStoreTableTreeNode)
			return ((FileDataStoreTableTreeNode) element).getParent();
		// Elements that are not nodes report no parent.
		return null;
	}

	/**
	 * Determines if the given element has children
	 * 
	 * @param element
	 *            the element
	 * @return the boolean is true if the element has children, otherwise it is
	 *         false
	 */
	@Override
	public boolean hasChildren(final Object element) {
		// True only for a node with at least one child.
		if (element instanceof FileDataStoreTableTreeNode) {
			if (((FileDataStoreTableTreeNode) element).getChildren().size() > 0)
				return true;
			return false;
		}
		return false;
	}

	/**
	 * 
	 * Gets the elements
	 * 
	 * @param inputElement
	 *            the input element
	 * @return the elements
	 */
	@Override
	public Object[] getElements(final Object inputElement) {
		if (inputElement instanceof FileDataStoreTableTreeNode) {
			// TODO Verify that always the Root node is the input
			return ((FileDataStoreTableTreeNode) inputElement).getChildren().toArray();
		}
		// Input that is not a node yields an empty array, so the viewer shows no rows.
		return new FileDataStoreTableTreeNode[0];
	}

	/**
	 * 
	 * Dispose method
	 */
	@Override
	public void dispose() {
	}

	/**
	 * Input changed
	 * 
	 * @param viewer
	 *            the viewer
	 * @param oldInput
	 *            the old input
	 * @param newInput
	 *            the new input
	 */
	@Override
	public void inputChanged(final Viewer viewer, final Object oldInput,
			final Object newInput) {
	}
}
