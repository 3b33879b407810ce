package com.ibm.nex.core.ui.jobs;

import com.ibm.nex.core.ui.Messages;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.progress.UIJob;

/**
 * <p>
 * This class is responsible for refreshing an element in a viewer.
 * </p>
 * 
 *
 */
public class RefreshElementJob<E> extends UIJob {

	/**
	 * The copyright notice.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	private Viewer viewer;

	private E element;

	private boolean expandElement;

	/**
	 * Asynchronously starts a job to update the specified viewer
	 * 
	 * @throws IllegalArgumentException
	 *             if the arguments are null
	 * @param viewer
	 *            source the viewer that will be refreshed
	 * @param element
	 *            the element that will be refreshed (can be the root element)
	 */
	@SuppressWarnings("unchecked")
	public static <E> void scheduleRefreshJob(Viewer viewer, E element) {
		if (viewer == null) {
			throw new IllegalArgumentException("The argument 'viewer' is null");
		}
		if (element == null) {
			throw new IllegalArgumentException("The argument 'element' is null");
		}

		// Raw type because the generic constructor is private and the element type is not captured
		// here; the unchecked warning is suppressed for that reason.
		RefreshElementJob refreshJob = new RefreshElementJob(Messages.RefreshElementJob_Name, viewer, element);
		refreshJob.schedule();
	}

	/**
	 * Constructor accepts the Tree or TableViewer component to refresh along
	 * with the root element to refresh with
	 * 
	 * @param name
	 *            the name of the job
	 * @param viewer
	 *            the viewer that will be refreshed
	 * @param element
	 *            the element within the model that will be refreshed
	 */
	private RefreshElementJob(String name, Viewer viewer, E element) {
		this(name, viewer, element, false);
	}

	/**
	 * Constructor accepts the Tree or TableViewer component to refresh along
	 * with the root element to refresh with
	 * 
	 * @param name
	 *            the name of the job
	 * @param viewer
	 *            the viewer that will be refreshed
	 * @param element
	 *            the element within the model that will be refreshed
	 * @param expand
	 *            indicates whether the element should be expanded one level
	 */
	private RefreshElementJob(String name, Viewer viewer, E element, boolean expand) {
		super(name);
		this.viewer = viewer;
		this.element = element;
		this.expandElement = expand;

	}

	/**
	 * Performs the refresh operation
	 * 
	 * @param monitor
	 *            the progress monitor
	 * @see org.eclipse.ui.progress.UIJob#runInUIThread(org.eclipse.core.runtime.IProgressMonitor)
	 */
	public IStatus runInUIThread(IProgressMonitor monitor) {
		try {
			monitor.beginTask(getName(), 1);
			// The job may run after the viewer's control was disposed; refreshing a disposed
			// control would throw, so the refresh is skipped and OK is still returned.
			if (viewer != null && !viewer.getControl().isDisposed()) {
				// Only a tree viewer refreshes just the given element and may expand it; any other
				// viewer does a full refresh and ignores both the element and the expand flag.
				if (viewer instanceof TreeViewer) {
					((TreeViewer) viewer).refresh(element);
					if (expandElement) {
						((TreeViewer) viewer).expandToLevel(element, 1);
					}
				} else {
					viewer.refresh();
				}
			}
		} catch (Exception e) {
			// Any failure is turned into an error status so the job framework reports it, instead
			// of letting the exception escape the UI thread.
			return new Status(IStatus.ERROR, "com.ibm.nex.core.ui", 0, "Unexpected error during refresh", e);
		} finally {
			// done() runs on both the success and the error path, so the monitor is always closed.
			monitor.done();
		}
		return Status.OK_STATUS;

	}

	/**
	 * Checks for job family matching
	 * 
	 * @param family
	 *            the object to compare for matching
	 * @see org.eclipse.ui.progress.UIJob#belongsTo(java.lang.Object)
	 */
	public boolean belongsTo(Object family) {
		if (family == null) {
			return false;
		} else if (element.getClass().isAssignableFrom(family.getClass())) {
			return element.equals(family);
		} else if (family instanceof Viewer) {
			// Identity comparison: only this exact viewer instance matches, not an equal one.
			if (viewer == family) {
				return true;
			} else {
				return false;
			}
		}
		// Any other family falls back to the default matching of the superclass.
		return super.belongsTo(family);
	}

	/**
	 * Asynchronously starts a job to update the specified viewer
	 * 
	 * @throws IllegalArgumentException
	 *             if the arguments are null
	 * @param viewer
	 *            source the viewer that will be refreshed
	 * @param element
	 *            the element that will be refreshed (can be the root element)
	 * @param expand
	 *            indicates whether the element should also be expanded (one
	 *            level))
	 */
	@SuppressWarnings("unchecked")
	public static <E> void scheduleRefreshJob(Viewer viewer, E element, boolean expand) {
		if (viewer == null) {
			throw new IllegalArgumentException("The argument 'viewer' is null");
		}
		if (element == null) {
			throw new IllegalArgumentException("The argument 'element' is null");
		}

		// Same as the two-argument form, but the expand flag is passed on; it only takes effect
		// for tree viewers.
		RefreshElementJob refreshJob = new RefreshElementJob(Messages.RefreshElementJob_Name, viewer, element, expand);
		refreshJob.schedule();
	}
}
