package com.ibm.nex.ois.common;

import com.ibm.nex.core.util.logging.AbstractLoggable;
import com.ibm.nex.ecore.EcoreUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.ILaunchConfigurationDelegate;
import org.eclipse.debug.core.model.IProcess;

/**
 * Launches the program that processes a request. The launch configuration
 * carries what <code>RequestProcessingContextHelper</code> put in it: the
 * executable, the serialized request and the host name. They are read back
 * into {@link #context}, from which the subclass sets up the arguments that
 * follow the executable on the command line.
 */
public abstract class AbstractRequestLaunchConfigurationDelegate extends AbstractLoggable implements
		ILaunchConfigurationDelegate {

	protected RequestProcessingContext context;

	public void launch(ILaunchConfiguration configuration, String mode, ILaunch launch, IProgressMonitor monitor)
			throws CoreException {
		// The context is set first because the subclass reads it from this field in
		// setupCommandLine().
		context = createContext(configuration);

		List<String> commandLine = new ArrayList<String>();
		// The executable is always the first element, and the subclass arguments follow it in the
		// order given.
		commandLine.add(context.getExecutable());
		commandLine.addAll(setupCommandLine());

		// With a null working directory, DebugPlugin chooses the directory the process starts in.
		Process process = DebugPlugin.exec(commandLine.toArray(new String[commandLine.size()]), null);
		// The process is labelled with the name of the launch configuration.
		IProcess runtimeProcess = DebugPlugin.newProcess(launch, process, configuration.getName());
		launch.addProcess(runtimeProcess);
	}

	/**
	 * @return the arguments that follow the executable on the command line
	 */
	protected abstract List<String> setupCommandLine() throws CoreException;

	private RequestProcessingContext createContext(ILaunchConfiguration configuration) throws CoreException {
		RequestProcessingContext requestContext = new RequestProcessingContext();
		// A missing or empty executable fails the launch before any process is started.
		String executable = configuration.getAttribute("executable", ""); //$NON-NLS-1$ //$NON-NLS-2$
		if (executable.isEmpty()) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.ois.common", //$NON-NLS-1$
					"Required attribute 'executable' not found")); //$NON-NLS-1$
		}
		requestContext.setExecutable(executable);
		// The request is optional; without it neither the request nor the raw model is set, so
		// subclasses must cope with a context that has no request.
		String request = configuration.getAttribute("request", (String) null); //$NON-NLS-1$
		if (request != null) {
			requestContext.setRequest(request);
			try {
				// The text is encoded as UTF-8 before loading. The root is cast to SQLObject, so a
				// request of any other root type fails with a ClassCastException.
				requestContext.setRawModel((SQLObject) EcoreUtils.loadModel(request.getBytes("UTF-8"))); //$NON-NLS-1$
			} catch (IOException e) {
				throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.ois.common", //$NON-NLS-1$
						"I/O error while reading the request", e)); //$NON-NLS-1$
			}
		}
		// A missing host name is stored as null.
		requestContext.setHostName(configuration.getAttribute("hostName", (String) null)); //$NON-NLS-1$
		return requestContext;
	}
}
