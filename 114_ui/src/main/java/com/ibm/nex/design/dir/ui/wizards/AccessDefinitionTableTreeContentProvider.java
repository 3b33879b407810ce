/*
 * Supplies tree structure for an access definition viewer. Only
 * FolderAccessDefinitionTableTreeNode instances yield children or parents, and getElements reuses
 * getChildren on the input. hasChildren answers true by type alone: for the tree root and
 * folder-name nodes.
 */
package com.ibm.nex.design.dir.ui.wizards;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class AccessDefinitionTableTreeContentProvider implements
		ITreeContentProvider {

	public final static String COPYRIGHT = "© Copyright IBM Corp. 2013"; //$NON-NLS-1$

	public AccessDefinitionTableTreeContentProvider() {

	}

	@Override
	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof FolderAccessDefinitionTableTreeNode) {
			return ((FolderAccessDefinitionTableTreeNode) parentElement)
					.getChildren().toArray();
		} else {
			// Non-folder elements are leaves and get null rather than an empty array.
			return null;
		}
	}

	@Override
	public Object getParent(Object element) {
		if (element instanceof FolderAccessDefinitionTableTreeNode) {
			return ((FolderAccessDefinitionTableTreeNode) element).getParent();
		} else {
			return null;
		}
	}

	@Override
	public boolean hasChildren(Object element) {
		if (element instanceof FolderAccessDefinitionTableTreeRoot
				|| element instanceof FolderNameNode) {
			return true;
		} else {
			return false;
		}

	}

	@Override
	public Object[] getElements(Object inputElement) {

		// The viewer input itself must be a folder node; any other input yields no top-level
		// elements.
		return getChildren(inputElement);
	}

	@Override
	public void dispose() {

	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// Every input change refreshes the viewer.
		viewer.refresh();
	}

}
