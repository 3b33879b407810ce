/*
 * Eclipse Job that runs a Pr0cmndRunnable in the background and converts its exceptions into the
 * IStatus the job returns. The constructor stores the context and the two argument lists, and each
 * run hands them to a new runnable.
 */
package com.ibm.nex.ois.pr0cmnd.ui;

import com.ibm.nex.ois.common.RequestProcessingContext;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

public class Pr0cmndJob extends Job {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";

	private RequestProcessingContext context;
	private List<String> importArguments;
	private List<String> runArguments;

	public Pr0cmndJob(String name, RequestProcessingContext context,
			List<String> importArguments, List<String> runArguments) {
		super(name);

		this.context = context;
		this.importArguments = importArguments;
		this.runArguments = runArguments;
	}

	public Pr0cmndJob(String name, RequestProcessingContext context) {
		// Both argument lists reach the runnable as null.
		this(name, context, null /* importArguments */,
				null /* runArguments */);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor
	 * )
	 */
	@Override
	protected IStatus run(IProgressMonitor monitor) {
		Pr0cmndRunnable runnable = new Pr0cmndRunnable(context, importArguments,
				runArguments);

		try {
			runnable.run(monitor);
		} catch (InterruptedException ex) {
			return new Status(IStatus.ERROR, "com.ibm.nex.ois.pr0cmnd.ui",
					"Launch was interrupted");
		} catch (InvocationTargetException ex) {
			// A CoreException cause returns its own status, so launch details reach the job
			// result; any other cause gives a generic ERROR.
			Throwable cause = ex.getCause();
			if (cause instanceof CoreException) {
				return ((CoreException) cause).getStatus();
			} else {
				return new Status(IStatus.ERROR, "com.ibm.nex.ois.pr0cmnd.ui",
						"Unknown error");
			}
		}

		// Reached only when the runnable returns normally.
		return Status.OK_STATUS;
	}

}
