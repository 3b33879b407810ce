/*
 * Feeds a JFace tree viewer from StartRelatedTableTreeNode objects. The input node's children
 * become the top-level elements, and each node's children and parent come straight from the node.
 * Any other object is treated as a leaf with no parent, and changing the input refreshes the
 * viewer.
 */
package com.ibm.nex.datatools.dap.ui.editors;

import com.ibm.nex.datatools.models.ui.StartRelatedTableTreeNode;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class StartRelatedTableTreeContentProvider implements
		ITreeContentProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/** {@inheritDoc} */
	public Object[] getChildren(Object parentElement) {
		Object[] result = null;
		if (parentElement instanceof StartRelatedTableTreeNode) {
			// An element that is not a tree node returns null rather than an empty array.
			result = ((StartRelatedTableTreeNode) parentElement).getChildren()
					.toArray();
		} else {
			result = null;
		}
		return result;
	}

	/** {@inheritDoc} */
	public Object getParent(Object element) {
		Object result = null;
		if (element instanceof StartRelatedTableTreeNode) {
			result = ((StartRelatedTableTreeNode) element).getParent();
		} else {
			result = null;
		}
		return result;
	}

	/** {@inheritDoc} */
	public boolean hasChildren(Object element) {
		boolean result = false;
		if (element instanceof StartRelatedTableTreeNode) {
			// Reads the same child list that getChildren converts, so expand arrows match the
			// children actually shown.
			if (((StartRelatedTableTreeNode) element).getChildren().size() > 0) {
				result = true;
			} else {
				result = false;
			}
		} else {

			result = false;
		}
		return result;
	}

	/** {@inheritDoc} */
	public Object[] getElements(Object inputElement) {
		Object[] result = null;
		if (inputElement instanceof StartRelatedTableTreeNode) {
			result = ((StartRelatedTableTreeNode) inputElement).getChildren()
					.toArray();
		} else {
			// Input that is not a tree node, including null, shows an empty tree.
			result = new StartRelatedTableTreeNode[0];
		}
		return result;
	}

	/** {@inheritDoc} */
	public void dispose() {
		// do nothing here
	}

	/** {@inheritDoc} */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		viewer.refresh();
	}
}
