/*
 * Supplies a JFace tree viewer with the children, parent and expandability of each element in a
 * tree of three node kinds. A package wrapper root holds package wrapper nodes, a package wrapper
 * node holds entity nodes, and a SQL object node holds further SQL object nodes. getChildren and
 * hasChildren check the same three types in the same order. getElements reuses getChildren, so the
 * viewer input is handled like any other parent.
 */
package com.ibm.nex.datatools.models.ui;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class PackageWrapperTreeContentProvider implements ITreeContentProvider {

	public static final String COPYRIGHT = "\ufffd Copyright Northwind Labs 2010"; //$NON-NLS-1$

	

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object[] getChildren(final Object parentElement) {
		if (parentElement instanceof PackageWrapperTreeRoot) {
			return ((PackageWrapperTreeRoot) parentElement).getChildren().toArray();
		} else if (parentElement instanceof PackageWrapperTreeNode) {
			return ((PackageWrapperTreeNode) parentElement).getChildren().toArray();	
		} else if (parentElement instanceof SQLObjectTreeNode) {
			return ((SQLObjectTreeNode<?>) parentElement).getChildren().toArray();
		} else {
			// An element of any other type gets null rather than an empty array.
			return null;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object getParent(final Object element) {
		if (element instanceof SQLObjectTreeNode) {
			return ((SQLObjectTreeNode<?>) element).getParent();
		} else {
			// Roots and package wrapper nodes keep no parent link, so walking upward ends at the
			// first SQL object node.
			return null;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean hasChildren(final Object element) {
		if (element instanceof PackageWrapperTreeRoot) {
			return ! ((PackageWrapperTreeRoot) element).getChildren().isEmpty();
		} else if (element instanceof PackageWrapperTreeNode) {
			return ! ((PackageWrapperTreeNode) element).getChildren().isEmpty();			
		} else if (element instanceof SQLObjectTreeNode) {
			return ! ((SQLObjectTreeNode<?>) element).getChildren().isEmpty();
		} else {
			return false;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object[] getElements(final Object inputElement) {
		// An input that is none of the three node types makes this return null.
		return getChildren(inputElement);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void dispose() {
		// nothing to dispose of at the moment
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void inputChanged(final Viewer viewer, final Object oldInput,
			final Object newInput) {
		viewer.refresh();
	}

}
