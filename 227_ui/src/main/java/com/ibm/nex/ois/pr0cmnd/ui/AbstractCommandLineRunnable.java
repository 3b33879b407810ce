/*
 * Launches an external executable through an Eclipse launch configuration and turns its exit code
 * into an IStatus. Subclasses supply run and populateLaunchConfiguration, and the run methods here
 * call handleLaunch. handleLaunch gets the launch manager, looks up the type by id, creates a
 * working copy, lets the subclass fill it and launches it. Unless modelessWindow is set, it then
 * polls until the process ends. Each step checks the monitor for cancellation and reports one unit
 * of work, five in all on a completed run.
 */
package com.ibm.nex.ois.pr0cmnd.ui;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.ois.pr0cmnd.ui.util.Messages;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.model.IProcess;
import org.eclipse.debug.internal.ui.views.console.ProcessConsole;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.ui.console.IOConsoleOutputStream;

public abstract class AbstractCommandLineRunnable implements IRunnableWithProgress {

	private String launchConfigurationTypeId;
	private String launchConfigurationName;
	/**
	 * Exit code of the last blocking run, set by handleLaunch; it is set to 0 when modelessWindow
	 * is true because the process is not awaited.
	 */
	private int exitValue;
	/**
	 * Holds the report-file text of the last blocking run; handleLaunch replaces it with a new
	 * buffer before reading, so a caller holding the old buffer does not see later runs.
	 */
	private StringBuffer errorLogBuffer = new StringBuffer();
	private String executable;
	/**
	 * When true, handleLaunch returns after launching without waiting, reading the report file or
	 * checking the exit code.
	 */
	private boolean modelessWindow;

	public AbstractCommandLineRunnable(String launchConfigurationTypeId,
			String launchConfigurationName, String executable) {
		super();

		this.launchConfigurationTypeId = launchConfigurationTypeId;
		this.launchConfigurationName = launchConfigurationName;
		this.executable = executable;
		this.modelessWindow = false;
	}

	public AbstractCommandLineRunnable(String launchConfigurationTypeId,
			String launchConfigurationName, String executable,
			boolean modelessWindow) {
		super();

		this.launchConfigurationTypeId = launchConfigurationTypeId;
		this.launchConfigurationName = launchConfigurationName;
		this.executable = executable;
		this.modelessWindow = modelessWindow;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.operation.IRunnableWithProgress#run(org.eclipse.core.runtime.IProgressMonitor)
	 */
	@Override
	public abstract void run(IProgressMonitor monitor)
			throws InvocationTargetException, InterruptedException;

	/**
	 * @return the executable
	 */
	public String getExecutable() {
		return executable;
	}

	/**
	 * @param executable
	 *            the executable to set
	 */
	public void setExecutable(String executable) {
		this.executable = executable;
	}

	/**
	 * Returns the status from getStatus, or CANCEL_STATUS when the monitor is cancelled between
	 * steps or during the wait. A non-null arguments list replaces what
	 * populateLaunchConfiguration set; reportFileName names a file copied to the console and
	 * errorLogBuffer after the process ends.
	 */
	protected IStatus handleLaunch(IProgressMonitor monitor,
			List<String> arguments, String reportFileName) throws CoreException {
		// These checks throw the unchecked IllegalStateException, so a missing value escapes the
		// CoreException handling in the subclasses' run methods.
		if (launchConfigurationTypeId == null
				|| launchConfigurationTypeId.isEmpty()) {
			throw new IllegalStateException(
					"launchConfigurationTypeId cannot be null or empty.");
		}

		if (launchConfigurationName == null
				|| launchConfigurationName.isEmpty()) {
			throw new IllegalStateException(
					"launchConfigurationName cannot be null or empty.");
		}

		if (executable == null || executable.isEmpty()) {
			throw new IllegalStateException(
					"executable cannot be null or empty.");
		}

		// Get the launch manager
		ILaunchManager launchManager = getLaunchManager(monitor);

		if (monitor.isCanceled()) {
			return Status.CANCEL_STATUS;
		}

		// Get the launch configuration type
		ILaunchConfigurationType launchConfigurationType = getLaunchConfigurationType(
				monitor, launchManager);

		if (monitor.isCanceled()) {
			return Status.CANCEL_STATUS;
		}

		ILaunchConfigurationWorkingCopy launchConfiguration = createLaunchConfiguration(
				monitor, launchConfigurationType);

		// Set after createLaunchConfiguration has called populateLaunchConfiguration, so this list
		// overrides the subclass's value.
		if (arguments != null) {
			launchConfiguration.setAttribute("arguments", arguments);
		}

		if (monitor.isCanceled()) {
			return Status.CANCEL_STATUS;
		}

		// Launch the configuration
		IProcess process = launch(monitor, launchConfiguration);

		if (monitor.isCanceled()) {
			return Status.CANCEL_STATUS;
		}

		// Wait for the process to execute
		if (!modelessWindow) {
			// Polls every 500 ms; the loop ends only when the process terminates or the monitor is
			// cancelled, and an interrupt during sleep is ignored.
			while (!process.isTerminated()) {
				try {
					Thread.sleep(500);
				} catch (InterruptedException ex) {
					// Do nothing
				}

				if (monitor.isCanceled()) {
					break;
				}
			}

			// On cancel, a process that allows termination is stopped; a DebugException is only
			// logged as a warning and CANCEL_STATUS is still returned.
			if (monitor.isCanceled()) {
				if (process.canTerminate()) {
					try {
						process.terminate();
					} catch (DebugException e) {
						Pr0cmndUIPlugin
								.getDefault()
								.getLog()
								.log(new Status(IStatus.WARNING,
										"com.ibm.nex.ois.pr0cmnd.ui",
										"Unable to terminate process", e));
					}
				}

				return Status.CANCEL_STATUS;
			}

			errorLogBuffer = new StringBuffer();

			if (reportFileName != null) {
				File reportFile = new File(reportFileName);
				// Read only if a name was given and the file exists; each line goes to a new
				// process-console stream and to errorLogBuffer with a newline, and an IOException
				// is logged as a warning before the exit check.
				if (reportFile.exists()) {
					ProcessConsole console = (ProcessConsole) DebugUITools
							.getConsole(process);
					IOConsoleOutputStream stream = console.newOutputStream();
					try {
						BufferedReader reader = new BufferedReader(
								new FileReader(reportFile));
						String line;
						do {
							line = reader.readLine();
							if (line != null) {
								stream.write(line + "\n");
								errorLogBuffer.append(line);
								errorLogBuffer.append('\n');
							}
						} while (line != null);

						reader.close();
					} catch (IOException e) {
						Pr0cmndUIPlugin
								.getDefault()
								.getLog()
								.log(new Status(IStatus.WARNING,
										"com.ibm.nex.ois.pr0cmnd.ui",
										"I/O error while dumping output log", e));
					}
				}
			}

			// Check the process exit value
			exitValue = process.getExitValue();

			// Exit values 12 and above log the collected report text as an error; for example exit
			// 16 logs it and getStatus also returns ERROR, while exit 20 logs it but getStatus
			// returns WARNING.
			if (exitValue >= 12) {
				Pr0cmndUIPlugin
						.getDefault()
						.getLog()
						.log(new Status(IStatus.ERROR, "com.ibm.nex.ois.pr0cmnd.ui",
								errorLogBuffer.toString()));
			}
		} else {
			exitValue = 0;
		}

		monitor.worked(1);
		// The name in the status message comes from the attribute populateLaunchConfiguration set,
		// or "" if it set none.
		String executableName = launchConfiguration.getAttribute(
				"executable", "");
		return getStatus(executableName, exitValue);
	}

	/**
	 * Gets the launch manager from <code>DebugPlugin</code>.
	 * 
	 * @param monitor
	 *            The progress monitor.
	 * @return the launch manager.
	 * @throws CoreException
	 */
	protected ILaunchManager getLaunchManager(IProgressMonitor monitor)
			throws CoreException {
		monitor.subTask(Messages.Pr0cmndRunnable_GetLaunchManagerSubTask);
		ILaunchManager launchManager = DebugPlugin.getDefault()
				.getLaunchManager();
		monitor.worked(1);
		return launchManager;
	}

	/**
	 * Gets the launch configuration type using the specified launch manager.
	 * 
	 * @param monitor
	 *            The progress monitor.
	 * @param launchManager
	 *            The launch manager.
	 * @return the launch configuration type.
	 * @throws CoreException
	 */
	protected ILaunchConfigurationType getLaunchConfigurationType(
			IProgressMonitor monitor, ILaunchManager launchManager)
			throws CoreException {
		monitor.subTask(Messages.Pr0cmndRunnable_GetLaunchConfigurationSubTask);

		ILaunchConfigurationType launchConfigurationType = launchManager
				.getLaunchConfigurationType(launchConfigurationTypeId);

		// An unknown type id becomes a CoreException with code 4 that carries a
		// NullPointerException as its cause.
		if (launchConfigurationType == null) {
			throw new CoreException(new Status(IStatus.ERROR,
					"com.ibm.nex.ois.pr0cmnd.ui",
					4 /* appCode */, "Missing launch configuration type",
					new NullPointerException(
							"Launch configuration type not found")));
		}

		monitor.worked(1);
		return launchConfigurationType;
	}

	/**
	 * Creates a new launch configuration.
	 * 
	 * @param monitor
	 *            The progress monitor.
	 * @param launchConfigurationType
	 *            the launch configuration type.
	 * @return an <code>ILaunchConfigurationWorkingCopy</code>.
	 * @throws CoreException
	 */
	protected ILaunchConfigurationWorkingCopy createLaunchConfiguration(
			IProgressMonitor monitor,
			ILaunchConfigurationType launchConfigurationType)
			throws CoreException {
		monitor.subTask(Messages.Pr0cmndRunnable_PopulateLaunchConfigurationSubTask);

		try {
			// A null container makes a local configuration; the working copy is launched directly
			// and never saved here.
			ILaunchConfigurationWorkingCopy launchConfiguration = launchConfigurationType
					.newInstance(null, launchConfigurationName);

			populateLaunchConfiguration(launchConfiguration);

			// Set after populateLaunchConfiguration, so the UTF-8 console encoding replaces any
			// value the subclass set.
			launchConfiguration.setAttribute(
					"org.eclipse.debug.ui.ATTR_CONSOLE_ENCODING", "UTF-8");

			monitor.worked(1);

			return launchConfiguration;
		} catch (Exception e) {
			throw new CoreException(new Status(IStatus.ERROR,
					"com.ibm.nex.ois.pr0cmnd.ui",
					4 /* appCode */,
					"Launch configuration type could not be populated", e));
		}
	}

	/**
	 * Subclasses put the executable and argument list on the working copy; handleLaunch reads the
	 * "executable" attribute back for its status message.
	 */
	protected abstract void populateLaunchConfiguration(
			ILaunchConfigurationWorkingCopy launchConfiguration)
			throws CoreException;

	protected IProcess launch(IProgressMonitor monitor,
			ILaunchConfigurationWorkingCopy launchConfiguration)
			throws CoreException {
		monitor.subTask(MessageFormat.format(
				Messages.Pr0cmndRunnable_LaunchSubTask, executable));

		try {
			// Launches in run mode with no monitor, no build and registration with the launch
			// manager; only the first process of the launch is used.
			ILaunch launch = launchConfiguration.launch("run", null, false,
					true);
			IProcess[] processes = launch.getProcesses();
			// The debug UI, once started, makes the process's console in a job of the process's family.
			DebugUITools.getConsole(processes[0]);
			// Blocks until the jobs of that process's family finish, so the following getConsole
			// returns a console to cast.
			Job.getJobManager().join(processes[0], null);

			// Dump the command line to STDOUT
			ProcessConsole console = (ProcessConsole) DebugUITools
					.getConsole(processes[0]);

			// The command line, if the launch recorded one, is written to the console's standard
			// output stream; write errors are ignored.
			String commandLine = launch.getAttribute("commandLine");
			if (commandLine != null) {
				IOConsoleOutputStream stream = console
						.getStream("org.eclipse.debug.ui.ID_STANDARD_OUTPUT_STREAM");
				try {
					stream.write(commandLine);
					stream.flush();
				} catch (IOException e) {
					// Ignore
				}
			}

			monitor.worked(1);

			return processes[0];
		} catch (Exception e) {
			throw new CoreException(new Status(IStatus.ERROR,
					"com.ibm.nex.ois.pr0cmnd.ui",
					5 /* appCode */, "Process could not be launched", e));
		}
	}

	/**
	 * Maps the exit code to a severity: 0 OK, 4 INFO, 8 WARNING, 12, 16, 24 and 28 ERROR with code
	 * 5, anything else WARNING. Integer.toString keeps MessageFormat from grouping digits, so 1000
	 * shows as 1000, not 1,000.
	 */
	protected IStatus getStatus(String executableName, int exitValue) {
		IStatus status = null;
		switch (exitValue) {
		case 0:
			status = new Status(
					IStatus.OK,
					"com.ibm.nex.ois.pr0cmnd.ui",
					MessageFormat
							.format("Optim {0} ended successfully - exit value is {1}",
									executableName, Integer.toString(exitValue)));
			break;

		case 4:
			status = new Status(
					IStatus.INFO,
					"com.ibm.nex.ois.pr0cmnd.ui",
					MessageFormat
							.format("Optim {0} ended with informational messages - exit value is {1}",
									executableName, Integer.toString(exitValue)));
			break;

		case 8:
			status = new Status(
					IStatus.WARNING,
					"com.ibm.nex.ois.pr0cmnd.ui",
					MessageFormat
							.format("Optim {0} ended with warning messages - exit value is {1}",
									executableName, Integer.toString(exitValue)));
			break;

		case 12:
		case 16:
		case 24:
		case 28:
			status = new Status(
					IStatus.ERROR,
					"com.ibm.nex.ois.pr0cmnd.ui",
					5 /* appCode */,
					MessageFormat
							.format("Optim {0} ended with error messages - exit value is {1}",
									executableName, Integer.toString(exitValue)),
					null);
			break;

		default:
			status = new Status(
					IStatus.WARNING,
					"com.ibm.nex.ois.pr0cmnd.ui",
					MessageFormat
							.format("Optim {0} ended with unkown error messages - exit value is {1}",
									executableName, Integer.toString(exitValue)));
			break;
		}

		return status;
	}

	/**
	 * @return the errorLogBuffer
	 */
	public StringBuffer getErrorLogBuffer() {
		return errorLogBuffer;
	}

	/**
	 * @return the exitValue
	 */
	public int getExitValue() {
		return exitValue;
	}

	/**
	 * @return the launchConfigurationName
	 */
	public String getLaunchConfigurationName() {
		return launchConfigurationName;
	}
}
