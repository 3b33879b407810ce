package com.ibm.nex.design.dir.ui.wizards.imp;

import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Generates a validation tree viewer.
 */
public class ValidationContentProvider implements ITreeContentProvider {

	public final static String COPYRIGHT = "\u00a9 Copyright Sample Software Ltd. 2012";

	/**
	 * Shared zero-length array returned whenever there is nothing to show; having no slots, it
	 * cannot be altered by callers.
	 */
	private static Object[] EMPTY_CHILDREN = new Object[0];

	private Viewer viewer;
	private Object input;

	/**
	 * Creates an instance.
	 */
	public ValidationContentProvider() {
		super();
	}

	/**
	 * Disposes of the instance.
	 * 
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	@Override
	public void dispose() {
		viewer = null;
		input = null;
	}

	/**
	 * Saves the viewer and input.
	 * 
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer,
	 *      java.lang.Object, java.lang.Object)
	 */
	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		this.viewer = viewer;
		this.input = newInput;
	}

	/**
	 * Returns the root nodes.
	 * 
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getElements(java.lang.Object)
	 */
	@Override
	public Object[] getElements(Object inputElement) {
		// Reads the input saved by inputChanged, not the argument; a null input before
		// inputChanged, after dispose, or a non-List input yields no roots.
		if (input instanceof List) {
			return ((List<?>) input).toArray();
		} else {
			return EMPTY_CHILDREN;
		}
	}

	/**
	 * Returns the children of a root node.
	 * 
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
	 */
	@Override
	public Object[] getChildren(Object parentElement) {
		// Only ValidationNode elements can have children; any other element in the input list is
		// shown as a leaf.
		if (parentElement instanceof ValidationNode) {
			ValidationNode validationNode = (ValidationNode) parentElement;
			return validationNode.getChildren();
		} else {
			return EMPTY_CHILDREN;
		}
	}

	/**
	 * Returns the parent node.
	 * 
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
	 */
	@Override
	public Object getParent(Object element) {
		// Root nodes return their null parent, the same as any element that is not a
		// ValidationNode.
		if (element instanceof ValidationNode) {
			ValidationNode validationNode = (ValidationNode) element;
			return validationNode.getParent();
		} else {
			return null;
		}
	}

	/**
	 * Returns whether the specified node has children.
	 * 
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
	 */
	@Override
	public boolean hasChildren(Object element) {
		if (element instanceof ValidationNode) {
			ValidationNode validationNode = (ValidationNode) element;
			return validationNode.hasChildren();
		} else {
			return false;
		}
	}

}
