/*
 * Launch delegate that turns a configuration's attributes into a command line for the configured
 * executable and starts it as a process attached to the launch. A non-empty importFileName selects
 * an import command; otherwise the request type and name select a run command. A missing
 * executable raises CoreException before anything is started.
 */
package com.ibm.nex.ois.runtime.integration.runner;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.IProcess;
import org.eclipse.debug.core.model.ILaunchConfigurationDelegate;

public class RunnerLaunchConfigurationDelegate implements
		ILaunchConfigurationDelegate {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	public void launch(ILaunchConfiguration configuration, String mode,
			ILaunch launch, IProgressMonitor monitor) throws CoreException {
		
		String executable = getExecutable(configuration);
		
		List<String> arguments = new ArrayList<String>();
		arguments.add(executable);
		
		String importFileName = configuration.getAttribute("importFileName", "");
		// Import takes precedence, so request attributes are ignored whenever a file name is set.
		// For example, a.txt gives the arguments executable, -IMPORT, INPUT=a.txt, OVERWRITE+.
		if (!importFileName.isEmpty()) {
			
			arguments.add("-IMPORT");
			arguments.add(String.format("INPUT=%s", importFileName));
			arguments.add("OVERWRITE+");
			
		} else {
			
			// Missing attributes default to empty strings, which yields arguments such as TYPE=
			// instead of an error.
			String requestType = configuration.getAttribute("requestType", "");
			String requestName = configuration.getAttribute("requestName", "");
			
			arguments.add("-R");
			arguments.add(String.format("TYPE=%s", requestType));
			arguments.add(String.format("REQUEST=%s", requestName));
			arguments.add("QUIET+");
		}
		
		// Each argument is its own array element, so a path containing spaces stays one argument
		// without quoting; a null directory means the working directory is inherited.
		Process process = DebugPlugin.exec(arguments.toArray(new String[arguments.size()]), null);
		// Adding the wrapped process to the launch makes it visible through getProcesses, which
		// RunnerJob reads.
		IProcess runtimeProcess = DebugPlugin.newProcess(launch, process, configuration.getName());
		launch.addProcess(runtimeProcess);
	}
	
    private String getExecutable(ILaunchConfiguration configuration) throws CoreException {
        String executable = configuration.getAttribute("executable", "");
        // The empty-string default is what marks the attribute as absent.
        if (executable.isEmpty()) {
            throw new CoreException(new Status(Status.ERROR,
                    "com.ibm.nex.ois.runtime.integration",
                    "Required attribute 'executable' not found"));
        }

        return executable;
    }
}
