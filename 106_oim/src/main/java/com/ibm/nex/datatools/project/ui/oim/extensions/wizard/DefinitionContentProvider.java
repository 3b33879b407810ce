/*
 * Feeds a JFace tree viewer from a DefinitionCategoryManager. The manager is the root, its
 * categories are the first level and each category's descriptors are the leaves. The manager
 * stored by inputChanged is used both to list categories and to find a descriptor's parent. So
 * inputChanged must run before the other methods give useful answers.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.wizard;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The OIM Export Definition Content Provider Class.  This is the tree
 * content provider for definition categories and their descriptors.
 *
 */
public class DefinitionContentProvider implements ITreeContentProvider {
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private Viewer viewer;
	private DefinitionCategoryManager input;
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		this.viewer = viewer;
		if (newInput instanceof DefinitionCategoryManager) {
			// Any other input, including null, clears the stored manager, and later category
			// listing and parent lookups read only that stored value.
			this.input = (DefinitionCategoryManager) newInput;
		} else {
			this.input = null;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	@Override
	public void dispose() {
		this.viewer = null;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
	 */
	@Override
	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
	 */
	@Override
	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof DefinitionCategoryManager) {
			// A manager argument is answered from the stored input, not from the argument itself.
			return input.getCategories();
		} else if (parentElement instanceof DefinitionCategory) {
			DefinitionCategory category = (DefinitionCategory) parentElement;
			return category.getChildren();
		}
		// Elements of other types, such as descriptors, give null rather than an empty array.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
	 */
	@Override
	public Object getParent(Object element) {
		if (element instanceof DefinitionCategoryManager) {
			return null;
		} else if (element instanceof DefinitionCategory) {
			DefinitionCategory category = (DefinitionCategory) element;
			return category.getManager();
		} else if (element instanceof OIMObjectDescriptor) {
			// Descriptors hold no link to their category, so the parent is found by scanning the
			// manager's categories.
			return input.getCategoryForDescriptor(
				(OIMObjectDescriptor) element);
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
	 */
	@Override
	public boolean hasChildren(Object element) {
		if (element instanceof DefinitionCategoryManager) {
			// Answers true without asking the manager whether it has any categories.
			return true;
		} else if (element instanceof DefinitionCategory) {
			DefinitionCategory category = (DefinitionCategory) element;
			return category.hasChildren();
		}
		return false;
	}

	public Object [] getRootElements() {
		// With no manager stored, this becomes getChildren(null), which returns null.
		return getElements(input);
	}
}
