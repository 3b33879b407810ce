package com.ibm.nex.ois.batch.ui;

import com.ibm.nex.ois.batch.ui.preferences.BatchHostInformationManager;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The <code>BatchHostContentProvider</code> class is an implementation of the
 * <code>IStructuredContentProvider</code> interface that provides the host
 * configurations of a <code>BatchHostInformationManager</code> to a viewer.
 */
public class BatchHostContentProvider implements IStructuredContentProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private Viewer viewer;
	private BatchHostInformationManager input;

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(
	 * org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		this.viewer = viewer;

		// Any input that is not a host information manager clears the input, so getElements then
		// returns an empty array.
		if (newInput instanceof BatchHostInformationManager) {
			this.input = (BatchHostInformationManager) newInput;
		} else {
			this.input = null;
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	public void dispose() {
		this.viewer = null;
		this.input = null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(
	 * java.lang.Object)
	 */
	public Object[] getElements(Object inputElement) {
		// The argument passed in is ignored; the elements come from the input stored by
		// inputChanged.
		if (this.input == null) {
			return new Object[0];
		}

		return this.input.getConfigurations();
	}

}
