package com.ibm.nex.launch.component.pr0cmnd;

import com.ibm.nex.core.io.DirectoryHelper;
import com.ibm.nex.core.launch.LaunchEvent;
import com.ibm.nex.core.launch.LauncherException;
import com.ibm.nex.core.launch.ProcessInstance;
import com.ibm.nex.core.lifecycle.State;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.ExecutionComponent;
import com.ibm.nex.core.util.OptimSystemPropertyConstants;
import com.ibm.nex.ecore.EcoreUtils;
import com.ibm.nex.launch.component.AbstractLaunchProvider;
import com.ibm.nex.launch.component.Activator;
import com.ibm.nex.launch.component.LaunchContext;
import com.ibm.nex.model.oim.distributed.AbstractDistributedRequest;
import com.ibm.nex.model.oim.distributed.ArchiveRequest;
import com.ibm.nex.model.oim.distributed.ConvertRequest;
import com.ibm.nex.model.oim.distributed.DeleteRequest;
import com.ibm.nex.model.oim.distributed.ExtractRequest;
import com.ibm.nex.model.oim.distributed.InsertRequest;
import com.ibm.nex.model.oim.distributed.LoadRequest;
import com.ibm.nex.model.oim.distributed.RestoreRequest;
import com.ibm.nex.model.svc.DistributedServiceRequest;
import com.ibm.nex.ois.locator.Location;
import com.ibm.nex.ois.locator.LocatorPlugin;
import com.ibm.nex.ois.pr0cmnd.launch.CommandLineHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * This class is an extended implementation to support the pr0cmnd utility.
 */
public class Pr0cmndLaunchProvider extends AbstractLaunchProvider implements Pr0cmndLaunchConstants {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	private CommandLineHelper helper = new CommandLineHelper();
	private String applicationName;
	private File applicationCurrentDirectory;

	/**
	 * Creates a new instance.
	 */
	public Pr0cmndLaunchProvider() {
		super();
	}

	/**
	 * Sets the name of the application.
	 * 
	 * @param applicationName the application name
	 */
	public void setApplicationName(String applicationName) {
		this.applicationName = applicationName;
	}

	/**
	 * Gets the name of the appication.
	 * 
	 * @return the application name
	 */
	public String getApplicationName() {
		return applicationName;
	}

	/**
	 * Indicates that this provider methods are multi-stage.
	 * 
	 * @return <code>true</code>
	 */
	@Override
	public boolean isMultiStage(LaunchContext context) {

		ensureIsInState(State.INITIALIZED);

		// Always true: this provider always reports itself as multi-stage.
		return true;

	}

	/**
	 * Get the command lines for this launch provider. The context may contain the command lines as
	 * the <code>commandLines</code> property; otherwise they are assembled from the context.
	 */
	@Override
	public String[][] getCommandLines(LaunchContext context) throws LauncherException {

		ensureIsInState(State.INITIALIZED);

		if (context == null)
			throw new IllegalArgumentException("The argument 'context' is null");

		// Load the model

		byte[] requestBytes = (byte[]) context.getProperty("serviceRequestBytes");

		if (requestBytes == null)
			throw new LauncherException("IOQRT", 3117);

		DistributedServiceRequest serviceRequest;

		try {
			serviceRequest = (DistributedServiceRequest) context.getProperty("serviceRequest");
			if (serviceRequest == null) {
				serviceRequest = EcoreUtils.loadModel(requestBytes, DistributedServiceRequest.class);
			}
			AbstractDistributedRequest request = serviceRequest.getRequest();

			context.setProperty("request", request);

			String serviceExecutionId = (String) context.getProperty("jobId");

			// Get the working directory

			File workingDirectory = (File) context.getProperty("workingDirectory");

			// If there is no directory, create one

			if (workingDirectory == null) {
				// The system property overrides the default root for the working directories.
				File workingDirectoryRoot = new File(System.getProperty("com.ibm.optim.rsi.workdir.root",
						OptimSystemPropertyConstants.OPTIM_RSI_WORKDIR_ROOT_DEFAULT));

				if (!workingDirectoryRoot.exists()) {
					workingDirectoryRoot.mkdirs();
				}

				// The per-job directory is named from the job id and placed under the configured
				// root, which is created first if it is missing.
				workingDirectory = DirectoryHelper.createDirectory(serviceExecutionId, workingDirectoryRoot);

				// The message has a literal "%s" followed by the root path appended; it names the
				// root, not the directory that was created.
				String infoMessage = new StringBuilder("Setting working directory to %s").append(
						workingDirectoryRoot).toString();
				info(infoMessage);

				Activator.getDefault().getLog().log(new Status(Status.INFO, "com.ibm.nex.launch.component", infoMessage, null));

				context.setProperty("workingDirectory", workingDirectory);
			}

			String[][] commandLines = (String[][]) context.getProperty("commandLines");

			// Create the arguments from the context. Update the context with output and override file if
			// necessary

			if (commandLines != null) {
				// use the command lines of the first stage

				adjustContextForExecuteArguments(context, commandLines[0]);
			} else {
				// Assembling the arguments also stores executeOutputFile, overrides and
				// overrideFile in the context, which start() reads afterwards, so this must run
				// before the override file is written.
				commandLines = new String[][] { assembleExecuteArguments(context) };
			}

			return commandLines;
		} catch (IOException e) {
			throw new LauncherException("IOQRT", 3116, e);
		}

	}

	/**
	 * Starts a pr0cmnd process to run the service.
	 */
	@Override
	public ProcessInstance start(LaunchContext context) throws LauncherException {

		ensureIsInState(State.INITIALIZED);

		if (context == null)
			throw new IllegalArgumentException("The argument 'context' is null");

		updateProcessDescriptor(applicationName);

		ProcessInstance processInstance = null;

		String[][] commandLines = getCommandLines(context);

		try {
			String jobId = (String) context.getProperty("jobId");

			byte[] requestBytes = (byte[]) context.getProperty("serviceRequestBytes");

			File workingDirectory = (File) context.getProperty("workingDirectory");

			// Start a Process

			Map<String, String> environment = new HashMap<String, String>();

			// Write overrides if necessary. The command lines may have an
			// override file for execute. If so, no need to write it out.

			String overrideFilePath = (String) context.getProperty("overrideFilePath");
			// An explicit override file path means the caller owns that file, so the overrides
			// text is written only when no path was given. This relies on assembleExecuteArguments
			// having set overrideFile whenever overrides is non-blank.
			if (overrideFilePath == null || overrideFilePath.trim().isEmpty()) {
				String overrides = (String) context.getProperty("overrides");
				if (overrides != null && !overrides.trim().isEmpty()) {
					File overrideFile = (File) context.getProperty("overrideFile");
					// The writer is not closed if write() throws; the resulting IOException is
					// turned into error 3114 by the catch below.
					FileWriter writer = new FileWriter(overrideFile);
					writer.write(overrides);
					writer.close();
				}
			}

			info("Launching pr0cmnd for run...");

			Activator.getDefault().getLog().log(
					new Status(Status.INFO, "com.ibm.nex.launch.component", "Launching pr0cmnd for run...", null));

			// Splits "KEY=value with spaces" into "KEY=" and "value with spaces" so the value
			// reaches the process as one argument. Example: "DIRECTORY=C:\My Data" becomes
			// "DIRECTORY=" and "C:\My Data". Arguments without '=' or without a space after it
			// pass through unchanged.
			commandLines[0] = adjustForArgumentsWithSpaces(commandLines[0]);
			logArguments(applicationName, commandLines[0]);

			if (applicationCurrentDirectory == null) {
				processInstance = getLauncher().start(applicationName, commandLines[0], jobId, environment, context.getToken());
			} else {
				processInstance = getLauncher().start(applicationName, applicationCurrentDirectory, commandLines[0], jobId, environment,
						context.getToken());
			}

			Pr0cmndProcessMonitor processMonitor = new Pr0cmndProcessMonitor();
			processMonitor.setProcessInstance(processInstance);
			// The request bytes are decoded as UTF-8, and the monitor receives the text, not the
			// bytes.
			processMonitor.setRequest(new String(requestBytes, "UTF-8"));
			processMonitor.setJobId(jobId);
			processMonitor.setWorkingDirectory(workingDirectory);
			processMonitor.setServiceName((String) context.getProperty("serviceName"));
			processMonitor.setServiceRequestType((String) context.getProperty("serviceRequestType"));
			processMonitor.setServiceType((String) context.getProperty("serviceType"));
			processMonitor.setImportLogFile((File) context.getProperty("importOutputFile"));
			processMonitor.setExecuteLogFile((File) context.getProperty("executeOutputFile"));
			// processStarted is called before the remaining setters and before init(), so it
			// cannot rely on the service id, executedBy, origin, control file or folder path.
			processMonitor.processStarted(new LaunchEvent(this, processInstance));
			processMonitor.setServiceId((String) context.getProperty("serviceId"));
			processMonitor.setExecutedBy((String) context.getProperty("executedBy"));
			processMonitor.setOrigin((String) context.getProperty("origin"));
			processMonitor.setControlFilePath((String) context.getProperty("controlFile"));
			processMonitor.setServiceFolderPath((String) context.getProperty("folderPath"));

			processMonitor.init();

			addProcessMonitor(processMonitor);

			return processInstance;
		} catch (LauncherException e) {
			throw e;
		} catch (Exception e) {
			LauncherException newException = new LauncherException("IOQRT", 3114, e);
			error(newException);
			throw newException;
		}

	}

	/**
	 * Indicates whether the request is marked as a command line request.
	 * 
	 * @param request, The distributed request to check.
	 * @return True if the request is a command line request, or false otherwise.
	 */
	@SuppressWarnings("unused")
	private boolean isCommandLineRequest(AbstractDistributedRequest request) {
		// A missing annotation counts as false; otherwise the annotation value is parsed as a
		// boolean.
		String commandLineAnnotation = AnnotationHelper.getAnnotation(request, "ibm.optim.isCommandLineRequest");
		if (commandLineAnnotation != null) {
			return Boolean.parseBoolean(commandLineAnnotation);
		}
		return false;

	}

	/**
	 * Initializes the launcher with the application name. Override to allow other means of setting
	 * the application name.
	 * 
	 * @throws IllegalStateException Raised when the application name has not been set.
	 */
	@Override
	protected void doInit() {

		super.doInit();

		// The application name must be set before init, because it is used to locate the
		// executable.
		if (applicationName == null)
			throw new IllegalStateException("An application name has not been set");

		updateProcessDescriptor(applicationName);

	}

	/**
	 * Finds and sets the application path as processor.
	 * 
	 * @see com.ibm.nex.launch.component.AbstractLaunchProvider#updateProcessDescriptor(java.lang.String)
	 */
	@Override
	protected void updateProcessDescriptor(String name) {

		super.updateProcessDescriptor(name);

		// Find the location of the executable:

		LocatorPlugin locator = LocatorPlugin.getDefault();

		// The application's current directory comes from the locator's location if one is known,
		// else from the parent of the name used as a path. If neither applies, the value from an
		// earlier call is kept.
		if (locator != null) {
			Location location = locator.getLocationManager().getLocation(name);

			if (location != null) {
				applicationCurrentDirectory = location.getFile().getParentFile();
			} else {
				if (name != null) {
					File applicationFile = new File(name);
					if (applicationFile.getParentFile() != null) {
						applicationCurrentDirectory = applicationFile.getParentFile();
					}
				}
			}
		} else {
			// Locator plug-in is not available
			if (name != null) {
				File applicationFile = new File(name);
				if (applicationFile.getParentFile() != null) {
					applicationCurrentDirectory = applicationFile.getParentFile();
				}
			}

		}

	}

	/**
	 * Override to provide additional cleanup.
	 */
	@Override
	protected void doDestroy() {
		super.doDestroy();
	}

	/**
	 * Assembles the pr0cmnd run arguments from the context. Updates the context with the output
	 * file, the override file and the overrides where necessary.
	 * 
	 * @param context The the parent context
	 * @return the run arguments
	 */
	private String[] assembleExecuteArguments(LaunchContext context) throws LauncherException {

		ArrayList<String> arguments = new ArrayList<String>();

		if (Platform.getOS().equals(Platform.OS_WIN32)) {
			arguments.add("/R");
		} else {
			arguments.add("-R");
		}

		File workingDirectory = (File) context.getProperty("workingDirectory");

		AbstractDistributedRequest request = (AbstractDistributedRequest) context.getProperty("request");

		// Command type

		String type = getRequestType(request);

		arguments.add(String.format("TYPE=%s", type));

		// Request

		arguments.add(String.format("REQUEST=%s", request.getName()));

		// Optional directory (archive store)

		String directory = (String) context.getProperty("directory");

		if (directory != null && !directory.isEmpty()) {
			arguments.add(String.format("DIRECTORY=%s", directory));
		}

		// Optional destination server, not used for restore

		// set to false if this is a multi-machine setup and the servers reside on different machines.
		boolean isServerLocal = true;

		// Both a null type, from an unrecognised request class, and a null request reach this line
		// and fail here with a NullPointerException.
		if (!type.equals("RESTORE")) {
			String server = (String) context.getProperty("server");
			String originalServer = (String) context.getProperty("original_server");
			// "localhost", in any case, counts the same as no server, so no SERVER argument is
			// added and the server still counts as local.
			boolean isServerSpecified = (server != null && !server.equalsIgnoreCase("localhost") && !server.isEmpty());
			boolean isOriginalServerSpecified = (originalServer != null && !originalServer.isEmpty());
			if (isServerSpecified) {
				arguments.add(String.format("SERVER=%s", server));
			}
			// An original_server alone also marks the setup as remote, even though it adds no
			// argument.
			if (isServerSpecified || isOriginalServerSpecified) {
				isServerLocal = false;
			}
		}

		// only apply quiet and monitor properties if servers are on the same machine.

		boolean quiet = true;
		boolean monitor = false;
		String origin = null;

		if (context.hasProperty("origin")) {
			origin = (String) context.getProperty("origin");
		}

		// if origin is available and embedded manager AND the servers are on the same machine
		if (origin != null && !origin.isEmpty() && origin.equals(ExecutionComponent.EMBEDDED_MANAGER.toString()) && isServerLocal) {
			if (context.hasProperty("quiet")) {
				// The cast assumes a Boolean value; a null stored under this key would fail on
				// unboxing.
				quiet = (Boolean) context.getProperty("quiet");

			}

			if (context.hasProperty("monitor")) {
				monitor = (Boolean) context.getProperty("monitor");
			}
		}

		arguments.add(String.format("QUIET%c", quiet ? '+' : '-'));
		arguments.add(String.format("MONITOR%c", monitor ? '+' : '-'));

		// Optional output file. If not provided, sets output file.

		File outputFile = (File) context.getProperty("executeOutputFile");

		if (outputFile == null) {
			outputFile = new File(workingDirectory, "run.log");
			context.setProperty("executeOutputFile", outputFile);
		}

		// Instance id, in upper case

		String executionId = (String) context.getProperty("jobId");

		// jobId must be non-null here, or toUpperCase throws.
		arguments.add(String.format("INSTANCE_ID=%s", executionId.toUpperCase()));

		// add CFFILE to the overrides.
		if (context.hasProperty("controlFile")) {
			String controlFileName = (String) context.getProperty("controlFile");

			if (controlFileName != null) {
				String currentOverrides = (String) context.getProperty("overrides");
				if (currentOverrides != null && !currentOverrides.trim().isEmpty()) {
					// Any existing CFFILE lines are blanked, not removed, before the current
					// control file is appended, so at most one CFFILE entry remains. Example: "A
					// 1\nCFFILE x\n" becomes "A 1\n\nCFFILE y\n".
					currentOverrides = currentOverrides.replaceAll("(?m)^CFFILE.*$", "");
					StringBuffer updatedOverrides = new StringBuffer(currentOverrides);
					if (updatedOverrides.length() > 0 && updatedOverrides.charAt(updatedOverrides.length() - 1) != '\n') {
						updatedOverrides.append('\n');
					}
					updatedOverrides.append(String.format("CFFILE %s\n", controlFileName));
					context.setProperty("overrides", updatedOverrides.toString());
				} else
					context.setProperty("overrides", String.format("CFFILE %s\n", controlFileName));
			}
		}

		// OUTPUT is added after the CFFILE step, so the argument order is fixed: R, TYPE, REQUEST,
		// DIRECTORY, SERVER, QUIET, MONITOR, INSTANCE_ID, OUTPUT, OV.
		arguments.add(String.format("OUTPUT=%s", outputFile.getAbsolutePath()));

		// Optional override file; if provided, use it.

		String overrideFilePath = (String) context.getProperty("overrideFilePath");
		// A supplied override file path takes precedence, and the overrides text is then ignored.
		// Otherwise OV is added only when the overrides are non-blank, and the file defaults to
		// overrides.txt in the working directory.
		if (overrideFilePath != null && !overrideFilePath.trim().isEmpty()) {
			arguments.add(String.format("OV=%s", overrideFilePath));
		} else {
			String overrides = (String) context.getProperty("overrides");

			if (overrides != null && !overrides.trim().isEmpty()) {

				File overrideFile = (File) context.getProperty("overrideFile");
				if (overrideFile == null) {
					// Set an override file to the context
					overrideFile = new File(workingDirectory, "overrides.txt");
					context.setProperty("overrideFile", overrideFile);
				}

				arguments.add(String.format("OV=%s", overrideFile.getAbsolutePath()));
			}
		}

		return arguments.toArray(new String[arguments.size()]);

	}

	private void adjustContextForExecuteArguments(LaunchContext context, String[] commandLine) {

		// Only the OUTPUT and OV keys are read. The parent directories of those files are created
		// so that the process can write to them.
		Map<String, String> map = helper.toMap(commandLine);

		String outputFileValue = map.get("OUTPUT");

		if (outputFileValue != null) {
			File outputFile = new File(outputFileValue);
			context.setProperty("executeOutputFile", outputFile);
			// Create the directory
			File outputDirectory = outputFile.getParentFile();
			if (outputDirectory != null && !outputDirectory.exists()) {
				outputDirectory.mkdirs();
			}

		}

		String overrideFileValue = map.get("OV");

		if (overrideFileValue != null && !overrideFileValue.trim().isEmpty()) {
			File overrideFile = new File(overrideFileValue);
			context.setProperty("overrideFile", overrideFile);

			// Create the directory
			File overrideDirectory = overrideFile.getParentFile();
			if (overrideDirectory != null && !overrideDirectory.exists()) {
				overrideDirectory.mkdirs();
			}
		}
	}

	private String[] adjustForArgumentsWithSpaces(String[] arguments) {

		List<String> list = new ArrayList<String>();

		for (String argument : arguments) {
			int equalIndex = argument.indexOf('=');

			if (equalIndex == -1) {
				list.add(argument);
			} else {
				// The space is searched for only from the '=' onward, so a space before the '='
				// does not trigger a split.
				int spaceIndex = argument.indexOf(' ', equalIndex);
				if (spaceIndex == -1) {
					list.add(argument);
				} else {
					String firstPart = argument.substring(0, equalIndex + 1);
					list.add(firstPart);

					String secondPart = argument.substring(equalIndex + 1);
					list.add(secondPart);
				}
			}
		}

		return list.toArray(new String[list.size()]);

	}

	/**
	 * Maps the request to its pr0cmnd type.
	 * 
	 * @param request the distributed request
	 * @return the request type, or <code>null</code> if unknown
	 */
	private String getRequestType(AbstractDistributedRequest request) {
		if (request instanceof ArchiveRequest) {
			return "ARCHIVE";
		}
		if (request instanceof ConvertRequest) {
			return "CONVERT";
		}
		if (request instanceof DeleteRequest) {
			return "DELETE";
		}
		if (request instanceof ExtractRequest) {
			return "EXTRACT";
		}
		if (request instanceof InsertRequest) {
			return "INSERT";
		}
		if (request instanceof LoadRequest) {
			return "LOAD";
		}
		if (request instanceof RestoreRequest) {
			return "RESTORE";
		}
		return null;
	}

	/**
	 * Writes the service request file to the working directory; called by the
	 * {@link #restart(LaunchContext)} method.
	 * 
	 * @param workingDirectory
	 * @param requestBytes
	 */
	private void writeServiceRequestToWorkDirectory(File workingDirectory, byte[] requestBytes) {

		File serviceRequestFile = new File(workingDirectory, "svc_request.xml");

		// The message says "response" even though the file written is the request,
		// svc_request.xml.
		debug("Writing service response file to %s", serviceRequestFile.toString());

		FileOutputStream fileOutputStream = null;

		try {
			fileOutputStream = new FileOutputStream(serviceRequestFile);
			fileOutputStream.write(requestBytes);
		} catch (Exception e) {
			error("Error writing file ''{0}'': ''{1}''", serviceRequestFile.getAbsolutePath(), e.getMessage());
			// don't rethrow the exception. Procceed.
		} finally {
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (IOException e) {
					error("Unable to close file ''{0}'': ''{1}''", serviceRequestFile.toString(), e.getMessage());
				}
			}
		}
	}

	@Override
	public ProcessInstance restart(LaunchContext context) throws LauncherException {
		ensureIsInState(State.INITIALIZED);

		if (context == null) {
			throw new IllegalArgumentException("The argument 'context' is null");
		}

		updateProcessDescriptor(applicationName);

		ProcessInstance processInstance = null;

		try {

			// Restart builds its own single command line with RESTARTRETRY instead of using
			// getCommandLines.
			String[] commandLine = getCommandLine(context);

			commandLine = adjustForArgumentsWithSpaces(commandLine);

			byte[] requestBytes = (byte[]) context.getProperty("serviceRequestBytes");
			File workingDirectory = (File) context.getProperty("workingDirectory");
			String jobId = (String) context.getProperty("jobId");
			// Start a Process
			Map<String, String> environment = new HashMap<String, String>();

			logArguments(applicationName, commandLine);

			if (applicationCurrentDirectory == null) {
				processInstance = getLauncher().start(applicationName, commandLine, jobId, environment, context.getToken());
			} else {
				processInstance = getLauncher().start(applicationName, applicationCurrentDirectory, commandLine, jobId, environment,
						context.getToken());
			}

			// Write the request into the working directory
			writeServiceRequestToWorkDirectory(workingDirectory, requestBytes);

			Pr0cmndProcessMonitor processMonitor = new Pr0cmndProcessMonitor();
			processMonitor.setProcessInstance(processInstance);
			processMonitor.setRequest(new String(requestBytes, "UTF-8"));
			processMonitor.setJobId(jobId);
			processMonitor.setWorkingDirectory(workingDirectory);
			processMonitor.setServiceName((String) context.getProperty("serviceName"));
			processMonitor.setServiceRequestType((String) context.getProperty("serviceRequestType"));
			processMonitor.setServiceType((String) context.getProperty("serviceType"));
			processMonitor.setImportLogFile((File) context.getProperty("importOutputFile"));
			processMonitor.setExecuteLogFile((File) context.getProperty("executeOutputFile"));
			processMonitor.processStarted(new LaunchEvent(this, processInstance));
			processMonitor.setServiceId((String) context.getProperty("serviceId"));
			processMonitor.setExecutedBy((String) context.getProperty("executedBy"));
			processMonitor.setOrigin((String) context.getProperty("origin"));
			processMonitor.setControlFilePath((String) context.getProperty("controlFile"));
			processMonitor.setServiceFolderPath((String) context.getProperty("folderPath"));
			processMonitor.init();

			addProcessMonitor(processMonitor);

			return processInstance;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;

	}

	private String[] getCommandLine(LaunchContext context) throws LauncherException {
		ensureIsInState(State.INITIALIZED);

		if (context == null)
			throw new IllegalArgumentException("The argument 'context' is null");

		// Load the model

		byte[] requestBytes = (byte[]) context.getProperty("serviceRequestBytes");

		if (requestBytes == null)
			throw new LauncherException("IOQRT", 3117);

		DistributedServiceRequest serviceRequest;

		try {
			serviceRequest = (DistributedServiceRequest) context.getProperty("serviceRequest");
			if (serviceRequest == null) {
				serviceRequest = EcoreUtils.loadModel(requestBytes, DistributedServiceRequest.class);
			}
			AbstractDistributedRequest request = serviceRequest.getRequest();

			context.setProperty("request", request);

			String serviceExecutionId = (String) context.getProperty("jobId");

			// Get the working directory

			File workingDirectory = (File) context.getProperty("workingDirectory");

			// If there is no directory, create one

			if (workingDirectory == null) {
				File workingDirectoryRoot = new File(System.getProperty("com.ibm.optim.rsi.workdir.root",
						OptimSystemPropertyConstants.OPTIM_RSI_WORKDIR_ROOT_DEFAULT));

				if (!workingDirectoryRoot.exists()) {
					workingDirectoryRoot.mkdirs();
				}

				workingDirectory = DirectoryHelper.createDirectory(serviceExecutionId, workingDirectoryRoot);

				String infoMessage = new StringBuilder("Setting working directory to %s").append(
						workingDirectoryRoot).toString();
				info(infoMessage);

				Activator.getDefault().getLog().log(new Status(Status.INFO, "com.ibm.nex.launch.component", infoMessage, null));

				context.setProperty("workingDirectory", workingDirectory);
			}

			// "commandLines" holds String[][] as for getCommandLines; restart uses its first line.
			String[][] commandLines = (String[][]) context.getProperty("commandLines");
			String[] commandLine = commandLines == null ? null : commandLines[0];

			// Create the arguments from the context. Update the context with output and override file if necessary
			if (commandLine != null) {
				adjustContextForRestartArguments(context, commandLine);
			} else {
				commandLine = assembleRestartArguments(context);
			}

			return commandLine;
		} catch (IOException exception) {
			throw new LauncherException("IOQRT", 3116, exception);
		}
	}

	private void adjustContextForRestartArguments(LaunchContext context, String[] commandLine) {
		Map<String, String> map = helper.toMap(commandLine);

		String outputFileValue = map.get("OUTPUT");

		if (outputFileValue != null) {
			File outputFile = new File(outputFileValue);
			context.setProperty("executeOutputFile", outputFile);
			// Create the directory
			File outputDirectory = outputFile.getParentFile();
			if (outputDirectory != null && !outputDirectory.exists()) {
				outputDirectory.mkdirs();
			}

		}

		String overrideFileValue = map.get("OV");

		if (overrideFileValue != null && !overrideFileValue.trim().isEmpty()) {
			File overrideFile = new File(overrideFileValue);
			context.setProperty("overrideFile", overrideFile);

			// Create the directory
			File overrideDirectory = overrideFile.getParentFile();
			if (overrideDirectory != null && !overrideDirectory.exists()) {
				overrideDirectory.mkdirs();
			}
		}
	}

	private String[] assembleRestartArguments(LaunchContext context) throws LauncherException {
		ArrayList<String> arguments = new ArrayList<String>();

		if (Platform.getOS().equals(Platform.OS_WIN32)) {
			arguments.add("/RESTARTRETRY");
		} else {
			arguments.add("-RESTARTRETRY");
		}

		// Add control file to arguments.
		String controlFileName = (String) context.getProperty("controlFile");
		// A missing control file produces the text "CONTROL=null".
		arguments.add(String.format("CONTROL=%s", controlFileName));

		// Command type

		AbstractDistributedRequest request = (AbstractDistributedRequest) context.getProperty("request");
		String type = getRequestType(request);

		// set to false if this is a multi-machine setup and the servers reside on different machines.
		boolean isServerLocal = true;

		// Optional destination server, not used for restore
		if (!type.equals("RESTORE")) {
			String server = (String) context.getProperty("server");
			String originalServer = (String) context.getProperty("original_server");
			boolean isServerSpecified = (server != null && !server.equalsIgnoreCase("localhost") && !server.isEmpty());
			boolean isOriginalServerSpecified = (originalServer != null && !originalServer.isEmpty());
			if (isServerSpecified) {
				arguments.add(String.format("SERVER=%s", server));
			}
			if (isServerSpecified || isOriginalServerSpecified) {
				isServerLocal = false;
			}
		}

		// Optional directory (archive store)
		String directory = (String) context.getProperty("directory");
		if (directory != null && !directory.isEmpty()) {
			arguments.add(String.format("DIRECTORY=%s", directory));
		}

		File outputFile = (File) context.getProperty("executeOutputFile");
		File workingDirectory = (File) context.getProperty("workingDirectory");

		if (outputFile == null) {
			outputFile = new File(workingDirectory, "run.log");
			context.setProperty("executeOutputFile", outputFile);
		}

		arguments.add(String.format("OUTPUT=%s", outputFile.getAbsolutePath()));
		// Restart always runs quiet; only the monitor setting follows the context.
		arguments.add("QUIET+");

		boolean monitor = false;
		String origin = null;
		if (context.hasProperty("origin")) {
			origin = (String) context.getProperty("origin");
		}

		// if origin is available and embedded manager AND the servers are on the same machine
		if (origin != null && !origin.isEmpty() && origin.equals(ExecutionComponent.EMBEDDED_MANAGER.toString()) && isServerLocal) {
			if (context.hasProperty("monitor")) {
				monitor = (Boolean) context.getProperty("monitor");
			}
		}

		arguments.add(String.format("MONITOR%c", monitor ? '+' : '-'));
		if (context.hasProperty("discard")) {
			// DISCARD and COMMIT are added with their context values as text, in that order,
			// whenever the keys are present.
			arguments.add(String.format("DISCARD=%s", context.getProperty("discard")));
		}
		if (context.hasProperty("commit")) {
			arguments.add(String.format("COMMIT=%s", context.getProperty("commit")));
		}
		return arguments.toArray(new String[arguments.size()]);
	}

	public File getApplicationCurrentDirectory() {
		return applicationCurrentDirectory;
	}

}
