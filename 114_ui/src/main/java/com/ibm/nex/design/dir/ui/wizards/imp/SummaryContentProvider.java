/*
 * Feeds a JFace tree viewer whose input is a list of summary nodes. The root elements come from
 * the list that inputChanged stores. Children, parent and has-children queries are handed to
 * SummaryNode. Any other element is treated as a leaf with no parent.
 */
package com.ibm.nex.design.dir.ui.wizards.imp;

import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class SummaryContentProvider implements ITreeContentProvider {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2012"; //$NON-NLS-1$

	/**
	 * One shared empty array is returned for non-list input and for elements that are not nodes,
	 * so callers never receive null.
	 */
	private static Object[] EMPTY_CHILDREN = new Object[0];
	
	private Viewer viewer;
	private Object input;
	
	/**
	 * 
	 * Constructor
	 */
	public SummaryContentProvider() {
		super();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	@Override
	public void dispose() {
		this.viewer = null;
		this.input = null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		this.viewer = viewer;
		this.input = newInput;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public Object[] getElements(Object inputElement) {
		// Reads the input saved by inputChanged and not the argument; an input that is not a List,
		// including null after dispose, yields no roots.
		if (this.input instanceof List) {
			return ((List) this.input).toArray();
		}
		
		return EMPTY_CHILDREN;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
	 */
	@Override
	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof SummaryNode) {
			SummaryNode summaryNode = (SummaryNode) parentElement;
			return summaryNode.getChildren();
		}
		
		return EMPTY_CHILDREN;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
	 */
	@Override
	public Object getParent(Object element) {
		if (element instanceof SummaryNode) {
			SummaryNode summaryNode = (SummaryNode) element;
			return summaryNode.getParent();
		}
		
		// Elements that are not summary nodes report no parent.
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
	 */
	@Override
	public boolean hasChildren(Object element) {
		if (element instanceof SummaryNode) {
			SummaryNode summaryNode = (SummaryNode) element;
			return summaryNode.hasChildren();
		}
		
		return false;
	}
}
