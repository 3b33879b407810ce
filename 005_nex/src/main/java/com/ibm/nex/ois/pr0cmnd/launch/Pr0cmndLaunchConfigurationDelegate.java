package com.ibm.nex.ois.pr0cmnd.launch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.ILaunchConfigurationDelegate;
import org.eclipse.debug.core.model.IProcess;

/**
 * Runs the command processor (or the configuration program) of a configuration: its "executable"
 * followed by its "arguments", the list the command line helper builds. The command line is kept
 * in the launch attribute "commandLine", which the runnables print to the process console.
 */
public class Pr0cmndLaunchConfigurationDelegate implements ILaunchConfigurationDelegate {

	/**
	 * Throws CoreException when 'executable' is unset or empty, and then no process is started.
	 */
	public void launch(ILaunchConfiguration configuration, String mode,
			ILaunch launch, IProgressMonitor monitor) throws CoreException {

		String executable = getExecutable(configuration);

		// The command array: the executable first, then the configured arguments in their order.
		List<String> arguments = new ArrayList<String>();
		arguments.add(executable);
		// A configuration without arguments runs the executable alone.
		arguments.addAll(configuration.getAttribute("arguments", Collections.<String> emptyList())); //$NON-NLS-1$

		// The arguments are joined with a space, and the platform line separator is appended so
		// that the console output printed after it starts on a new line.
		launch.setAttribute("commandLine", new CommandLineHelper().toString(arguments, " ") + System.getProperty("line.separator")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		// The executable must be the first element; a null working directory leaves the choice of
		// directory to DebugPlugin.
		Process process = DebugPlugin.exec(arguments.toArray(new String[arguments.size()]), null);
		// The callers read the launch's first process.
		IProcess runtimeProcess = DebugPlugin.newProcess(launch, process, configuration.getName());
		launch.addProcess(runtimeProcess);
	}

	private String getExecutable(ILaunchConfiguration configuration) throws CoreException {
		String executable = configuration.getAttribute("executable", ""); //$NON-NLS-1$ //$NON-NLS-2$
		// A missing attribute and an empty string are treated the same way.
		if (executable.isEmpty()) {
			throw new CoreException(new Status(Status.ERROR,
					"com.ibm.nex.ois.pr0cmnd", //$NON-NLS-1$
					"Required attribute 'executable' not found")); //$NON-NLS-1$
		}

		return executable;
	}
}
