/*
 * Extends Pr0cmndLaunchProvider with a launch path driven by an FMFCommandContext. getCommandLines
 * turns the context into argument strings through CommandLineHelper. start checks the provider
 * state and the context, refreshes the process descriptor and logs the launch. It then hands the
 * arguments, the context's job ID and an empty environment to the shared launcher. The launcher,
 * reaper, name and application name come from the inherited setters that Activator calls before
 * init.
 */
package com.ibm.nex.launch.component.pr0cmnd;

import com.ibm.nex.core.launch.LauncherException;
import com.ibm.nex.core.launch.ProcessInstance;
import com.ibm.nex.core.lifecycle.State;
import com.ibm.nex.launch.component.Activator;
import com.ibm.nex.ois.pr0cmnd.launch.CommandLineHelper;
import com.ibm.nex.ois.pr0cmnd.util.FMFCommandContext;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class Pr0cmndFMFLaunchProvider extends Pr0cmndLaunchProvider {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2014";

	/**
	 * Create a list of arguments for pr0cmnd command context.
	 * 
	 * @param context
	 * @return arguments
	 * @throws LauncherException
	 */
	public List<String> getCommandLines(FMFCommandContext context)
			throws LauncherException {
		return CommandLineHelper.createFMFCommandText(context);
	}

	/**
	 * Launch pr0cmnd for the given FMF command context.
	 * 
	 * @param context
	 *            the FMF command context
	 * @return the instance
	 * @throws LauncherException
	 *             if an error occurs
	 */
	public ProcessInstance start(FMFCommandContext context)
			throws LauncherException {
		// The state check runs before the context is validated, so start depends on init having
		// been called first.
		ensureIsInState(State.INITIALIZED);

		if (context == null) {
			throw new IllegalArgumentException(
					"The argument 'context' is null"); //$NON-NLS-1$
		}

		String applicationName = getApplicationName();
		updateProcessDescriptor(applicationName);

		// No entries are added to this map before it is passed to the launcher.
		Map<String, String> environment = new HashMap<String, String>();
		List<String> commandLines = getCommandLines(context);

		info("Launching pr0cmnd for run..."); //$NON-NLS-1$
		String jobId = context.getJobID();
		// Depends on the bundle's Activator having finished start, since getDefault returns null
		// before that.
		Activator.getDefault().getLog()
				.log(new Status(IStatus.INFO, Activator.PLUGIN_ID, "Launching pr0cmnd for run...", null)); //$NON-NLS-1$

		logArguments(applicationName,
				commandLines.toArray(new String[commandLines.size()]));
		ProcessInstance processInstance = null;

		File applicationCurrentDirectory = getApplicationCurrentDirectory();
		// With no configured directory the launcher overload without a working directory is used;
		// otherwise the directory goes in as the second argument.
		if (applicationCurrentDirectory == null) {
			processInstance = getLauncher().start(applicationName,
					commandLines.toArray(new String[commandLines.size()]),
					jobId, environment, null);
		} else {
			processInstance = getLauncher().start(applicationName,
					applicationCurrentDirectory,
					commandLines.toArray(new String[commandLines.size()]),
					jobId, environment, null);
		}

		return processInstance;
	}

}
