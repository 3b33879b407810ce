package com.ibm.nex.ois.pr0cmnd.ui;

import com.ibm.nex.ois.common.RequestProcessingContext;
import com.ibm.nex.ois.pr0cmnd.launch.CommandLineHelper;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * Runs the command processor for a request processing context: first an import, when import
 * arguments are given, then the context's action, with the arguments given or else with the
 * command line the context makes. A launch that ends in error stops the run; the status of any
 * other is logged.
 */
public class Pr0cmndRunnable extends AbstractCommandLineRunnable {

	private RequestProcessingContext context;

	private List<String> importArguments;

	private List<String> runArguments;

	public Pr0cmndRunnable(RequestProcessingContext context, List<String> importArguments, List<String> runArguments) {
		// The program name is fixed; the executable and the launch configuration type come from
		// the context.
		super(context.getLaunchConfigurationTypeId(), "pr0cmnd", context.getExecutable()); //$NON-NLS-1$
		this.context = context;
		this.importArguments = importArguments;
		this.runArguments = runArguments;
	}

	@Override
	protected void populateLaunchConfiguration(ILaunchConfigurationWorkingCopy launchConfiguration) throws CoreException {
		launchConfiguration.setAttribute("executable", getExecutable()); //$NON-NLS-1$
	}

	@Override
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		try {
			if (importArguments != null) {
				// A failed import throws here, so the action never runs after it.
				checkStatus(handleLaunch(monitor, importArguments, context.getImportExportReportFileName()));
			}
			List<String> arguments = runArguments;
			if (arguments == null) {
				// This line is built only after the import, from the context as it stands then.
				arguments = new CommandLineHelper().createCommandLine(context.getAction(), context);
			}
			checkStatus(handleLaunch(monitor, arguments, context.getRunReportFileName()));
		} catch (CoreException e) {
			// The runnable may only throw this or InterruptedException, so the core failure is
			// wrapped.
			throw new InvocationTargetException(e);
		} finally {
			// This runs on failure too, so the monitor is always ended.
			monitor.done();
		}
	}

	private static void checkStatus(IStatus status) throws CoreException {
		// Warnings and cancels are logged but do not stop the run; only ERROR stops it.
		if (status.getSeverity() == IStatus.ERROR) {
			throw new CoreException(status);
		}
		Pr0cmndUIPlugin.getDefault().getLog().log(status);
	}
}
