/*
 * Records whether the preBuild and postBuild hooks of AbstractModelRunnableWithProgress ran, and
 * which success flag postBuild received. The fail and failUnexpectedly flags, set before running,
 * choose whether doBuild finishes normally or throws. This lets tests observe how the base class
 * reports each outcome.
 */
package com.ibm.nex.core.models;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * A <code>MockRunnableWithProgress</code> used for testing the
 * <code>AbstractModelRunnableWithProgress</code>.
 * 
 */
public class MockModelRunnableWithProgress extends AbstractModelRunnableWithProgress<MockBuildContext> {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	private boolean preWasInvoked = false;
	private boolean postWasInvoked = false;
	/**
	 * Holds the value last passed to postBuild; it stays false until postBuild runs.
	 */
	private boolean success;
	private boolean fail = false;
	private boolean failUnexpectedly = false;

	/**
	 * Creates a new runnable with the given args
	 * 
	 * @param buildContext
	 *            the build context to use in this runnable
	 */
	public MockModelRunnableWithProgress(MockBuildContext buildContext) {
		super(buildContext);
	}

	public MockModelRunnableWithProgress() {
		super(new MockBuildContext());
	}

	public boolean wasPreInvoked() {
		return preWasInvoked;
	}

	public boolean wasPostInvoked() {
		return postWasInvoked;
	}

	public boolean wasSuccessful() {
		return success;
	}

	public boolean isFail() {
		return fail;
	}

	public void setFail(boolean fail) {
		this.fail = fail;
	}

	public boolean isFailUnexpectedly() {
		return failUnexpectedly;
	}

	public void setFailUnexpectedly(boolean failUnexpectedly) {
		this.failUnexpectedly = failUnexpectedly;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.core.models.AbstractModelRunnableWithProgress#preBuild()
	 */
	@Override
	protected void preBuild() throws CoreException {
		// The base hook runs first, so the flag is set only if that call returned without
		// throwing.
		super.preBuild();

		preWasInvoked = true;
	}

	protected void doBuild(IProgressMonitor monitor) throws CoreException {
		// Three units in total: one is reported before the failure check and two after it, so a
		// normal run reaches 3 of 3 while a failing run stops at 1.
		monitor.beginTask("test", 3); //$NON-NLS-1$
		monitor.worked(1);
		if (fail) {
			// With fail set, a CoreException with an ERROR status is thrown when failUnexpectedly
			// is also true, and a RuntimeException otherwise.
			if (failUnexpectedly) {
				throw new CoreException(new Status(IStatus.ERROR,
						"com.ibm.nex.core.models", 0, "Asked to fail", //$NON-NLS-1$ //$NON-NLS-2$
						new Throwable()));
			} else {
				throw new RuntimeException("Asked to fail unexpectedly!"); //$NON-NLS-1$
			}
		}
		monitor.worked(2);
		monitor.done();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.core.models.AbstractModelRunnableWithProgress#postBuild(boolean
	 * )
	 */
	@Override
	protected void postBuild(boolean success) {
		super.postBuild(success);

		postWasInvoked = true;
		this.success = success;
	}
}
