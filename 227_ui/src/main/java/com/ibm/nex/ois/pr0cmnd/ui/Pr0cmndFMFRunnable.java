/*
 * Runs pr0cmnd with a command line built from an FMFCommandContext, under the configuration name
 * "pr0cmnd" and the shared type id. handleLaunch always waits for the process because the
 * three-argument constructor sets modelessWindow to false. run stores the resulting status of any
 * severity in processStatus through setProcessStatus, without logging it or throwing on ERROR.
 */
package com.ibm.nex.ois.pr0cmnd.ui;

import com.ibm.nex.ois.pr0cmnd.launch.CommandLineHelper;
import com.ibm.nex.ois.pr0cmnd.util.FMFCommandContext;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * {@link AbstractCommandLineRunnable} for FMF operations.
 */
public class Pr0cmndFMFRunnable extends AbstractCommandLineRunnable
{
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2013";

	private FMFCommandContext executionContext;
	private IStatus processStatus;

	/**
	 * Construct an instance of this class.
	 *
	 * @param executable Default pr0cmnd executable.
	 */
	public Pr0cmndFMFRunnable(String executable)
	{
		super(AbstractPr0cmndRunnable.LAUNCH_CONFIGURATION_ID,
			  "pr0cmnd",
			  executable);
	}

	@Override
	public void run(IProgressMonitor monitor)
		throws InvocationTargetException, InterruptedException
	{
		try
		{
			// Only a CoreException from handleLaunch reaches the caller, as an
			// InvocationTargetException; processStatus then keeps its earlier value.
			setProcessStatus(handleLaunch(monitor, null /* arguments */, null /* reportFileName */));
		}
		catch (CoreException exception)
		{
			throw new InvocationTargetException(exception);
		}
		finally
		{
			monitor.done();
		}
	}

	@Override
	protected void populateLaunchConfiguration(
			ILaunchConfigurationWorkingCopy launchConfiguration)
			throws CoreException
	{
		launchConfiguration.setAttribute("executable",
										 getExecutable());

		// The context is read at launch time, so setExecutionContext must be called before run.
		List<String> arguments = CommandLineHelper.createFMFCommandText(executionContext);
		launchConfiguration.setAttribute("arguments", arguments);
	}

	/**
	 * @param processStatus the processStatus to set
	 */
	public void setProcessStatus(IStatus processStatus)
	{
		this.processStatus = processStatus;
	}

	/**
	 * @return the processStatus
	 */
	public IStatus getProcessStatus()
	{
		return processStatus;
	}

	/**
	 * @return the executionContext
	 */
	public FMFCommandContext getExecutionContext()
	{
		return executionContext;
	}

	/**
	 * @param context the executionContext to set
	 */
	public void setExecutionContext(FMFCommandContext context)
	{
		executionContext = context;
	}
}
