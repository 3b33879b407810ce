/*
 * Runs pr0cmnd with a command line built from a PointAndShootCommandContext under the
 * configuration name "pr0cmnd". It uses the three-argument constructor, so handleLaunch always
 * waits for the process to end. Unlike AbstractPr0cmndRunnable, run neither logs nor throws on an
 * ERROR result. It stores whatever status handleLaunch returns in processStatus for the caller to
 * read.
 */
package com.ibm.nex.ois.pr0cmnd.ui;

import com.ibm.nex.ois.pr0cmnd.launch.CommandLineHelper;
import com.ibm.nex.ois.pr0cmnd.util.PointAndShootCommandContext;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

public class PointAndShootRunnable extends AbstractCommandLineRunnable {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010";
	private PointAndShootCommandContext executionContext;
	private IStatus processStatus;

	public PointAndShootRunnable(String executable) {
		super(AbstractPr0cmndRunnable.LAUNCH_CONFIGURATION_ID, "pr0cmnd",
				executable);
	}

	@Override
	protected void populateLaunchConfiguration(
			ILaunchConfigurationWorkingCopy launchConfiguration)
			throws CoreException {
		launchConfiguration.setAttribute("executable",
				getExecutable());

		// The context is read here, at launch time, so setExecutionContext must be called before
		// run.
		List<String> arguments = CommandLineHelper
				.createPointAndShootCommandLine(executionContext);
		launchConfiguration.setAttribute(
				"arguments", arguments);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.ois.pr0cmnd.ui.AbstractCommandLineRunnable#run(org.eclipse
	 * .core.runtime.IProgressMonitor)
	 */
	@Override
	public void run(IProgressMonitor monitor) throws InvocationTargetException,
			InterruptedException {
		try {
			// If handleLaunch throws, processStatus keeps its earlier value, which is null on a
			// new instance.
			processStatus = handleLaunch(monitor, null /* arguments */,
					null /* reportFileName */);
		} catch (CoreException e) {
			throw new InvocationTargetException(e);
		} finally {
			monitor.done();
		}
	}

	/**
	 * @return the executionContext
	 */
	public PointAndShootCommandContext getExecutionContext() {
		return executionContext;
	}

	/**
	 * @param executionContext
	 *            the executionContext to set
	 */
	public void setExecutionContext(
			PointAndShootCommandContext executionContext) {
		this.executionContext = executionContext;
	}

	/**
	 * @return the processStatus
	 */
	public IStatus getProcessStatus() {
		return processStatus;
	}

	/**
	 * @param processStatus
	 *            the processStatus to set
	 */
	public void setProcessStatus(IStatus processStatus) {
		this.processStatus = processStatus;
	}
}
