package com.ibm.nex.design.dir.ui.optimdir;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

import com.ibm.nex.design.dir.ui.AbstractPODCommandLineRunnable;
import com.ibm.nex.ois.common.RequestProcessingContext;
import com.ibm.nex.ois.pr0cmnd.launch.CommandLineHelper;

/**
 * Imports the request file named by an import context into a directory, by launching the
 * command line processor with the IMPORT action.
 */
public class OIMRootObjectImporter extends AbstractPODCommandLineRunnable {

	/**
	 * The lowest exit value of the command line processor that means the import failed.
	 */
	public static final int EXIT_ERROR = 12;

	private RequestProcessingContext importContext;

	public OIMRootObjectImporter(RequestProcessingContext importContext) {
		// The launch configuration type and the executable come from the import context, so the
		// context must not be null; "pr0cmnd" is the name passed with them.
		super(importContext.getLaunchConfigurationTypeId(), "pr0cmnd", importContext.getExecutable()); //$NON-NLS-1$
		this.importContext = importContext;
	}

	@Override
	protected void populateLaunchConfiguration(ILaunchConfigurationWorkingCopy launchConfiguration)
			throws CoreException {
		launchConfiguration.setAttribute("executable", getExecutable()); //$NON-NLS-1$
		List<String> arguments = CommandLineHelper.createImportCommandLine(importContext);
		launchConfiguration.setAttribute("arguments", arguments); //$NON-NLS-1$
	}

	@Override
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		try {
			// The status of the launch is kept for getStatus; the import context's report file
			// name goes to the launch handler.
			processStatus = handleLaunch(monitor, null, importContext.getImportExportReportFileName());
		} catch (CoreException e) {
			// A CoreException becomes an InvocationTargetException, the checked failure run may
			// throw besides interruption; processStatus then keeps its earlier value.
			throw new InvocationTargetException(e);
		} finally {
			// Runs whether the launch ended, failed or was interrupted.
			monitor.done();
		}
	}

	/**
	 * Returns the status of the import.
	 */
	public IStatus getStatus() {
		return processStatus;
	}
}
