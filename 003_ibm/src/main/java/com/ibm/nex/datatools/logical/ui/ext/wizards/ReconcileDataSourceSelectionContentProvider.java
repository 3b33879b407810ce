package com.ibm.nex.datatools.logical.ui.ext.wizards;

import com.ibm.nex.datatools.models.ui.StartRelatedTableTreeNode;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Gives the tree of the data source selection page: under the root, the data sources; under each
 * data source, the packages of its schemas.
 */
public class ReconcileDataSourceSelectionContentProvider implements ITreeContentProvider {

	private static final Object[] NO_CHILDREN = new Object[0];

	public Object[] getElements(Object inputElement) {
		// The input is a node as well; its children are the top-level elements.
		return getChildren(inputElement);
	}

	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof StartRelatedTableTreeNode) {
			return ((StartRelatedTableTreeNode) parentElement).getChildren().toArray();
		}
		// Anything that is not a tree node is a leaf.
		return NO_CHILDREN;
	}

	public Object getParent(Object element) {
		if (element instanceof StartRelatedTableTreeNode) {
			return ((StartRelatedTableTreeNode) element).getParent();
		}
		// Elements that are not tree nodes report no parent.
		return null;
	}

	public boolean hasChildren(Object element) {
		// Builds the children array only to count it.
		return getChildren(element).length > 0;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
