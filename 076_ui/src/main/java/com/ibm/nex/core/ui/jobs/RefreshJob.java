package com.ibm.nex.core.ui.jobs;

import com.ibm.nex.core.ui.OptimUIPlugin;

import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

/**
 * <p>
 * This class is responsible for refreshing a resource.
 * </p>
 * 
 *
 */
public class RefreshJob extends Job {

	/**
	 * The copyright notice.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	private List<IResource> resources;

	/**
	 * Constructor accepts the the name of the job and the list of resources to
	 * refresh
	 * 
	 * @param name
	 *            the name of the job
	 * @param resources
	 *            the list of resources to be refreshed
	 */
	public RefreshJob(String name, List<IResource> resources) {
		super(name);
		this.resources = resources;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.core.internal.jobs.InternalJob#run(org.eclipse.core.runtime
	 * .IProgressMonitor)
	 */
	protected IStatus run(IProgressMonitor monitor) {
		// A null list would throw here; an empty list just returns OK.
		for (IResource resource : resources) {
			try {
				// Each resource is refreshed to full depth, so all of its children are
				// synchronized with the file system as well.
				resource.refreshLocal(IResource.DEPTH_INFINITE, monitor);
			} catch (CoreException e) {
				// A failure on one resource is logged and the loop goes on with the rest; the job
				// still returns OK even when some refreshes failed.
				OptimUIPlugin.getDefault().getLog().log(e.getStatus());
			}
		}

		return Status.OK_STATUS;
	}

}
