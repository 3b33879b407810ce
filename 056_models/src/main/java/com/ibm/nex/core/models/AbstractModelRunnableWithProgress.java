/*
 * Runs a build inside a build context as an Eclipse runnable with progress: preBuild, then
 * doBuild, then postBuild, which is told whether both finished. Checked and runtime failures are
 * caught and kept as the result status instead of being thrown.
 */
package com.ibm.nex.core.models;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * Runs a build in a build context: preBuild, doBuild, then postBuild with the outcome. A failure
 * does not escape run; it becomes the result.
 */
public abstract class AbstractModelRunnableWithProgress<C extends BuildContext> implements IRunnableWithProgress {

	private C buildContext;

	/**
	 * Stays OK unless run catches a CoreException or a RuntimeException.
	 */
	private IStatus result = Status.OK_STATUS;

	public AbstractModelRunnableWithProgress(C buildContext) {
		if (buildContext == null) {
			throw new IllegalArgumentException("The argument 'buildContext' is null"); //-NLS-1$
		}
		this.buildContext = buildContext;
	}

	public C getBuildContext() {
		return buildContext;
	}

	public IStatus getResult() {
		return result;
	}

	public void run(IProgressMonitor monitor) {
		if (monitor == null) {
			// A null monitor becomes a NullProgressMonitor, so doBuild can call the monitor
			// without checking for null.
			monitor = new NullProgressMonitor();
		}
		boolean success = false;
		try {
			preBuild();
			doBuild(monitor);
			success = true;
		} catch (CoreException e) {
			result = e.getStatus();
		} catch (RuntimeException e) {
			result = AbstractBuildContext.toIStatus(e);
		} finally {
			// Runs after every outcome, including an Error that is not caught, with success false
			// unless doBuild returned normally.
			postBuild(success);
		}
	}

	protected void preBuild() throws CoreException {
	}

	protected abstract void doBuild(IProgressMonitor monitor) throws CoreException;

	protected void postBuild(boolean success) {
	}
}
