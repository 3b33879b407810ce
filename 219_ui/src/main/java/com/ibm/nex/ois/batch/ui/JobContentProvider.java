package com.ibm.nex.ois.batch.ui;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The <code>JobContentProvider</code> class is an implementation of the
 * <code>ITreeContentProvider</code> interface that provides the elements in the
 * <code>BatchManager</code> to a tree.
 */
public class JobContentProvider implements ITreeContentProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private Viewer viewer;
	private Object input;

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(
	 * org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		this.viewer = viewer;
		this.input = newInput;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	public void dispose() {
		this.input = null;
		this.viewer = null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(
	 * java.lang.Object)
	 */
	public Object[] getElements(Object inputElement) {
		// The input must be a BatchManager; any other input type throws a ClassCastException.
		return ((BatchManager) inputElement).getHosts(); 
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(
	 * java.lang.Object)
	 */
	public Object[] getChildren(Object parentElement) {
		// The tree has three levels: hosts under the manager, jobs under a host, spool files under
		// a job.
		if (parentElement instanceof BatchHost) {
			return ((BatchHost) parentElement).getJobs();
		} else if (parentElement instanceof BatchJob) {
			return ((BatchJob) parentElement).getSpoolFiles();
		} else {
			// Spool files and unknown elements have no children and return null, which agrees with
			// hasChildren returning false for them.
			return null;
		} 
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(
	 * java.lang.Object)
	 */
	public Object getParent(Object element) {
		if (element instanceof BatchSpoolFile) {
			return ((BatchSpoolFile) element).getJob();
		} else if (element instanceof BatchJob) {
			return ((BatchJob) element).getHost();
		} else if (element instanceof BatchHost) {
			// The parent chain climbs back to the manager through the back-references set when
			// each element was added.
			return ((BatchHost) element).getManager();
		} else {
			return null;
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(
	 * java.lang.Object)
	 */
	public boolean hasChildren(Object element) {
		if (element instanceof BatchManager) {
			return !((BatchManager) element).isEmpty();
		} else if (element instanceof BatchHost) {
			return !((BatchHost) element).isEmpty();
		} else if (element instanceof BatchJob) {
			return !((BatchJob) element).isEmpty();
		} else {
			return false;
		}
	}

}
