/*
 * Base for pr0cmnd runnables that launch with an executable and an argument list set by the
 * caller. run calls handleLaunch with no report file. It turns an ERROR status into a
 * CoreException wrapped in InvocationTargetException, and logs any other status, including
 * cancellation, to the plug-in log.
 */
package com.ibm.nex.ois.pr0cmnd.ui;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

public abstract class AbstractPr0cmndRunnable extends
		AbstractCommandLineRunnable {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2012";

	/**
	 * Type id passed by every runnable shown here, including PointAndShootRunnable and
	 * Pr0cmndFMFRunnable.
	 */
	public static final String LAUNCH_CONFIGURATION_ID = "com.ibm.nex.ois.pr0cmnd.optimPr0cmnd";

	/**
	 * Written as-is to the "arguments" attribute; handleLaunch receives null arguments here, so
	 * this value is not overridden.
	 */
	private List<String> arguments;

	public AbstractPr0cmndRunnable(String launchConfigurationTypeId,
			String launchConfigurationName, String executable,
			boolean modelessWindow) {
		super(launchConfigurationTypeId, launchConfigurationName, executable,
				modelessWindow);
	}

	@Override
	protected void populateLaunchConfiguration(
			ILaunchConfigurationWorkingCopy launchConfiguration)
			throws CoreException {
		launchConfiguration.setAttribute("executable",
				getExecutable());
		launchConfiguration.setAttribute(
				"arguments", arguments);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.operation.IRunnableWithProgress#run(org.eclipse.core.runtime.IProgressMonitor)
	 */
	@Override
	public void run(IProgressMonitor monitor) throws InvocationTargetException,
			InterruptedException {
		try {
			IStatus status = handleLaunch(monitor, null /* arguments */, null /* reportFileName */);

			if (status.getSeverity() == IStatus.ERROR) {
				throw new CoreException(status);
			} else {
				Pr0cmndUIPlugin.getDefault().getLog().log(status);
			}
		} catch (CoreException e) {
			throw new InvocationTargetException(e);
		} finally {
			// Runs on every exit path, including the error case.
			monitor.done();
		}
	}

	public void setArguments(List<String> arguments) {
		this.arguments = arguments;
	}

}
