package com.ibm.nex.ois.common.ui.popup.actions;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * This class provides elements for the model selector dialog.
 * 
 *
 */
public class ModelContentProvider implements IStructuredContentProvider {

	/** The copyright */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	// Array return by getElements()
	private Object[] elements;

	/**
	 * Constructor
	 */
	public ModelContentProvider() {
		super();
	}

	/**
	 * {@inheritDoc}
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// Anything other than a List, null included, becomes an empty array, so getElements never
		// returns null once an input has been set.
		if (newInput instanceof List) {
			this.elements = ((List<?>) newInput).toArray();
		} else {
			this.elements = new Object[0];
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void dispose() {
	}

	/**
	 * {@inheritDoc}
	 */
	public Object[] getElements(Object inputElement) {
		// Ignores inputElement and returns the array cached by the last inputChanged call.
		return this.elements;
	}

}
