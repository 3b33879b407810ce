package com.ibm.nex.ois.common.util;

import com.ibm.nex.ois.common.RequestProcessingContext;
import com.ibm.nex.ois.pr0cmnd.launch.CommandLineHelper;

import java.util.List;

import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * Passes a request processing context to the launch configuration that runs it: the executable,
 * the command line its action calls for, and the serialized request and target host when the
 * context has them.
 */
public class RequestProcessingContextHelper {

	private CommandLineHelper commandLineHelper = new CommandLineHelper();

	public void populateLaunchConfiguration(ILaunchConfigurationWorkingCopy launchConfiguration,
			RequestProcessingContext context) {
		launchConfiguration.setAttribute("executable", context.getExecutable()); //$NON-NLS-1$
		// With no action, or no command line for it, the arguments attribute is not written, so a
		// reused working copy keeps whatever it held.
		if (context.getAction() != null) {
			List<String> arguments = commandLineHelper.createCommandLine(context.getAction(), context);
			if (arguments != null) {
				launchConfiguration.setAttribute("arguments", arguments); //$NON-NLS-1$
			}
		}
		// The request and host name attributes are written only when present. Otherwise earlier
		// values stay.
		if (context.getRequest() != null) {
			launchConfiguration.setAttribute("request", context.getRequest()); //$NON-NLS-1$
		}
		if (context.getHostName() != null) {
			launchConfiguration.setAttribute("hostName", context.getHostName()); //$NON-NLS-1$
		}
	}
}
