/*
 * Feeds a JFace structured viewer its rows. inputChanged keeps the new input only when it is a
 * List, and getElements returns that list as an array; dispose drops both held references.
 */
package com.ibm.nex.mds.oda.ui.editor;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class MdsTableSetDataContentProvider implements
		IStructuredContentProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	private Viewer viewer;
	
	private List<MdsTableSetDataEditorRowData> tableSetData;
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
	 */
	public Object[] getElements(Object inputElement) {
		if (tableSetData != null) {
			return tableSetData.toArray();
		} else {
			// Returns null, not an empty array, when the input was not a List or after dispose.
			return null;
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	public void dispose() {
		tableSetData = null;
		viewer = null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		this.viewer = viewer;
		if (newInput instanceof List<?>) {
			// Unchecked cast: every element is taken to be an MdsTableSetDataEditorRowData.
			tableSetData = (List<MdsTableSetDataEditorRowData>)newInput;
		} else {
			tableSetData = null;
		}
	}

}
