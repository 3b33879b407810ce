/*
 * Launches the pr0cmnd application as an external process for a distributed service request,
 * either as a fresh run or as a restart-retry. Both start and restart first refresh the
 * application's directory, then build one command line from the LaunchContext and hand it to the
 * launcher. That line is either taken from a caller-supplied "commandLines" property or assembled
 * from the request type, server, directory, output and override settings. The context is the
 * shared state: the builders store the parsed request, working directory, output file, override
 * file and override text in it. The launch methods then read those values back to write overrides
 * and to configure a Pr0cmndProcessMonitor. Every public launch method first requires the
 * INITIALIZED state, and doInit refuses to run without an application name.
 */
package com.ibm.nex.launch.component.pr0cmnd;

import com.ibm.nex.core.io.DirectoryHelper;
import com.ibm.nex.core.launch.LaunchEvent;
import com.ibm.nex.core.launch.LauncherException;
import com.ibm.nex.core.launch.ProcessInstance;
import com.ibm.nex.core.lifecycle.State;
import com.ibm.nex.core.models.AnnotationHelper;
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

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * Per-provider state is only the application name and its resolved directory; everything tied to a
 * single launch is kept in the LaunchContext.
 */
@SuppressWarnings("nls")
public class Pr0cmndLaunchProvider extends AbstractLaunchProvider implements Pr0cmndLaunchConstants {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
	/**
	 * Parses a caller-supplied command line into key/value pairs so the OUTPUT and OV values can
	 * be read back into the context.
	 */
	private CommandLineHelper helper = new CommandLineHelper();
	/**
	 * Executable handed to the launcher and also the key for the location manager lookup; it must
	 * be set before init, or doInit throws.
	 */
	private String applicationName;
	
	/**
	 * The current directory from which the application is run, which is retrieved from 
	 * the location manager or derived from the application name.
	 */
	private File applicationCurrentDirectory;

	/**
	 * Setting the name does not refresh applicationCurrentDirectory by itself; that happens on the
	 * next init, start or restart through updateProcessDescriptor.
	 */
	public void setApplicationName(String applicationName) {
		this.applicationName = applicationName;
	}

	public String getApplicationName() {
		return applicationName;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isMultiStage(LaunchContext context) {
		// Answers true for any context, once the state check passes.
		ensureIsInState(State.INITIALIZED);
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String[][] getCommandLines(LaunchContext context) throws LauncherException {
		// Resolves the request and the working directory into the context, then returns a
		// one-element array holding the execute command line. start depends on these side effects,
		// because it reads "workingDirectory", "executeOutputFile" and "overrideFile" from the
		// context afterwards.
		ensureIsInState(State.INITIALIZED);
		if (context == null) {
			throw new IllegalArgumentException("The argument 'context' is null");
		}
		String jobId = null;
		// The raw bytes are required even when a parsed request is already in the context, because
		// the launch methods later decode the same bytes as UTF-8 for the monitor.
		byte[] requestBytes = (byte[]) context.getProperty("serviceRequestBytes");
		DistributedServiceRequest serviceRequest = null;
		if (requestBytes == null) {
			throw new LauncherException("IOQRT", 3117);
		}
		try {
			// A request already parsed into the context is reused; otherwise the bytes are loaded
			// as a model. An IOException from loading or from creating the directory becomes
			// LauncherException 3116.
			serviceRequest = (DistributedServiceRequest) context.getProperty("serviceRequest");
			if (serviceRequest == null)
				serviceRequest = (DistributedServiceRequest) EcoreUtils.loadModel(requestBytes, DistributedServiceRequest.class);
			
			AbstractDistributedRequest request = serviceRequest.getRequest();
			// assembleExecuteArguments reads this property to derive the TYPE and REQUEST
			// arguments.
			context.setProperty("request", request);
			jobId = (String) context.getProperty("jobId");
			File workingDirectory = (File) context.getProperty("workingDirectory");
			if (workingDirectory == null) {
				// Without a given working directory, one is created through DirectoryHelper from
				// the job id, under the root named by the system property or its default constant.
				File workingDirectoryRoot = new File(System.getProperty("com.ibm.optim.rsi.workdir.root",
						OptimSystemPropertyConstants.OPTIM_RSI_WORKDIR_ROOT_DEFAULT));
			
				if (!workingDirectoryRoot.exists()) {
					workingDirectoryRoot.mkdirs();
				}
				
				workingDirectory = DirectoryHelper.createDirectory(jobId, workingDirectoryRoot);
				String message = new StringBuilder("Setting working directory to %s").append(workingDirectoryRoot).toString();
				info(message);
				Activator plugin = Activator.getDefault();
				ILog log = plugin.getLog();
				log.log(new Status(IStatus.INFO, "com.ibm.nex.launch.component", message, null));
				// Storing the directory lets later calls on the same context reuse it instead of
				// creating another one.
				context.setProperty("workingDirectory",  workingDirectory);
			}
			
			String [][] commandLines = (String [][])context.getProperty("commandLines");
			// Caller-supplied lines are returned unchanged; only the first line is examined, to
			// copy its OUTPUT and OV files into the context.
			if (commandLines != null) {
				adjustContextForExecuteArguments(context, commandLines[0]);
			} else {
				// In this branch the outer array always holds exactly one assembled line.
				commandLines  = new String [][] { assembleExecuteArguments(context) };
			}
			
			return commandLines;
		} catch (IOException e) {
			throw new LauncherException("IOQRT", 3116, e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ProcessInstance start(LaunchContext context) throws LauncherException {
		ensureIsInState(State.INITIALIZED);
		if (context == null) {
			throw new IllegalArgumentException("The argument 'context' is null");
		}
		
		ProcessInstance processInstance = null;
		// Re-resolves applicationCurrentDirectory, so a location registered after init is picked
		// up for this launch.
		updateProcessDescriptor(applicationName);
		// Must come before the property reads below, because it creates the working directory and
		// records the output and override files.
		String[] [] commandLines = getCommandLines(context);

		try {
			String jobId = (String) context.getProperty("jobId");
			byte[] requestBytes = (byte[]) context.getProperty("serviceRequestBytes");
			File workingDirectory = (File) context.getProperty("workingDirectory");
			Map<String, String> environment = new HashMap<String, String>();

			String overridePath = (String) context.getProperty("overrideFilePath");
			   
			// An explicit override file path wins and is passed through as is. Only without it is
			// the inline override text, which may include a CFFILE line added while building the
			// command line, written to the recorded overrideFile.
			if ( overridePath == null || overridePath.trim().isEmpty() ) {
				
				String overrides = (String)context.getProperty("overrides");
				if ( overrides !=null && !overrides.trim().isEmpty()){
					File overrideFile = (File)context.getProperty("overrideFile");
					FileWriter fileWriter = new FileWriter(overrideFile);
					fileWriter.write(overrides);
					fileWriter.close();
				}
				
			}  
			String message = "Launching pr0cmnd for run...";
			info(message);
			Activator plugin = Activator.getDefault();
			ILog log = plugin.getLog();
			log.log(new Status(IStatus.INFO, "com.ibm.nex.launch.component", "Launching pr0cmnd for run...", null));

			// Only the first line is launched. For example, "REQUEST=My Extract" is passed as the
			// two arguments "REQUEST=" and "My Extract".
			commandLines[0] = adjustForArgumentsWithSpaces(commandLines[0]);
			logArguments(applicationName, commandLines[0]);
			// With a resolved application directory the process is started there; otherwise the
			// overload without a directory is used.
			if (applicationCurrentDirectory == null) {
				processInstance = getLauncher().start(applicationName, commandLines[0], jobId, environment, context.getToken());
			}
			else {
				processInstance = getLauncher().start(applicationName, applicationCurrentDirectory, commandLines[0], 
						jobId, environment, context.getToken());
			}

			// The monitor gets the request text, the job, the directories and both log files from
			// the same context values that the command line used.
			Pr0cmndProcessMonitor monitor = new Pr0cmndProcessMonitor();
			monitor.setProcessInstance(processInstance);

			monitor.setRequest(new String(requestBytes, "UTF-8"));

			monitor.setJobId(jobId);
			monitor.setWorkingDirectory(workingDirectory);
			monitor.setServiceName((String) context.getProperty("serviceName"));
			monitor.setServiceRequestType((String) context.getProperty("serviceRequestType"));
			monitor.setServiceType((String) context.getProperty("serviceType"));
			monitor.setImportLogFile((File) context.getProperty("importOutputFile"));
			monitor.setExecuteLogFile((File) context.getProperty("executeOutputFile"));
			monitor.processStarted(new LaunchEvent(this, processInstance));
			monitor.setServiceId((String) context.getProperty("serviceId"));
			monitor.setExecutedBy((String) context.getProperty("executedBy"));
			monitor.setOrigin((String) context.getProperty("origin"));
			monitor.setControlFilePath((String) context.getProperty("controlFile"));
			monitor.setServiceFolderPath((String) context.getProperty("folderPath"));
			
			monitor.init(); // call init() method after all the values are set in the Monitor.
			
			// Registration happens only after init, so a failure anywhere above leaves no monitor
			// registered for this launch.
			addProcessMonitor(monitor);
		} catch (LauncherException le) {
			throw le;
		} catch (Exception e) {
			LauncherException throwable = new LauncherException("IOQRT", 3114, e);
			error(throwable);
			throw throwable;
		}
		
		return processInstance;
	}

	@SuppressWarnings("unused")
    private boolean isCommandLineRequest(AbstractDistributedRequest request) {
		// A missing annotation counts as false, as does any value other than "true" in any letter
		// case, following Boolean.parseBoolean.
		String isCommandLineRequest = AnnotationHelper.getAnnotation(request, "ibm.optim.isCommandLineRequest");
		if (isCommandLineRequest != null)
			return Boolean.parseBoolean(isCommandLineRequest);
		return false;
	}
	
	@Override
	protected void doInit() {
		super.doInit();
		// Failing here guarantees that the directory lookup below never runs with a null name
		// during init.
		if (applicationName == null)
			throw new IllegalStateException("An application name has not been set");
		
		updateProcessDescriptor(applicationName);
	}
	
	@Override
	protected void updateProcessDescriptor(String applicationName) {
		super.updateProcessDescriptor(applicationName);
		
		// Prefers the file registered for the application name and takes its parent directory.
		// Without the locator plugin or a registered location, it falls back to the name's own
		// parent path: for example, "/a/b/pr0cmnd" gives "/a/b". A bare "pr0cmnd" has no parent,
		// so the previous value is kept rather than cleared.
		LocatorPlugin plugin = LocatorPlugin.getDefault();
		if (plugin != null) {
			Location location = plugin.getLocationManager().getLocation(applicationName);
			if (location != null) {
				applicationCurrentDirectory = location.getFile().getParentFile();
			} else {
				if ( applicationName != null) {
					File applicationFile = new File (applicationName);
					if ( applicationFile.getParentFile() != null ) {
						applicationCurrentDirectory = applicationFile.getParentFile();
					}
				}
			}
		} else {
			if ( applicationName != null) {
				File applicationFile = new File (applicationName);
				if ( applicationFile.getParentFile() != null ) {
					applicationCurrentDirectory = applicationFile.getParentFile();
				}
			}
		}
	}
	
	@Override
	protected void doDestroy() {
		super.doDestroy();
	}

	private String[] assembleExecuteArguments(LaunchContext context)
			throws LauncherException {

		// Builds the execute line in a fixed order. For example, on Linux an ExtractRequest named
		// X1 with job id "ab12" and no server or directory gives "-R TYPE=EXTRACT REQUEST=X1
		// QUIET+ MONITOR- INSTANCE_ID=AB12 OUTPUT=<workdir>/run.log", followed by OV when
		// overrides apply.
		ArrayList<String> arguments = new ArrayList<String>();
	
		// Switches use the "/" prefix on Windows and the "-" prefix elsewhere.
		if (Platform.getOS().equals(Platform.OS_WIN32))
			arguments.add("/R");
		else
			arguments.add("-R");
		
	File workingDirectory = (File) context.getProperty("workingDirectory");
		
		// Relies on the caller having stored "request" in the context first.
		AbstractDistributedRequest request = (AbstractDistributedRequest) context.getProperty("request");
		String type = getRequestType(request);
		arguments.add(String.format("TYPE=%s", type));
		arguments.add(String.format("REQUEST=%s", request.getName()));
		String directory = (String) context.getProperty("directory");
		if (directory != null && !directory.isEmpty())
			arguments.add(String.format("DIRECTORY=%s", directory));
		
		// RESTORE requests never get a SERVER argument; for other types, an empty server or
		// "localhost" is also left out.
		if (!type.equals("RESTORE")) {
			String server = (String) context.getProperty("server");
			if (server != null && !server.equals("localhost") && !server.isEmpty())
				arguments.add(String.format("SERVER=%s", server));
		}

		arguments.add("QUIET+");
		arguments.add("MONITOR-");
	
		// A default run.log in the working directory is stored back, so start and the monitor use
		// the same file as OUTPUT.
		File outputFile = (File) context.getProperty("executeOutputFile");
		if (outputFile == null) {
			outputFile = new File(workingDirectory, "run.log");
			context.setProperty("executeOutputFile", outputFile);
		}
		
		String executionId = (String) context.getProperty("jobId");
		// The job id must be present here; it is upper-cased for INSTANCE_ID.
		arguments.add(String.format("INSTANCE_ID=%s", executionId.toUpperCase()));
		
		// The control file is written into the override text as a CFFILE line. For example,
		// "CFFILE old.cf\nX 1" becomes "\nX 1\nCFFILE new.cf\n", because the old line is blanked
		// and a newline is added before the new one. Once this runs, the override text is
		// non-empty, so OV is always added below.
		if (context.hasProperty("controlFile")) {
			String controlFileName = (String) context.getProperty("controlFile");
			if ( controlFileName != null) {
				String overrides = (String)context.getProperty("overrides");  
				if (overrides != null && !overrides.trim().isEmpty()) {
					// Replace any existing CFFILE override with the current control file.
					String updatedOverrides = overrides.replaceAll("(?m)^CFFILE.*$", "");
					StringBuffer sb = new StringBuffer(updatedOverrides);
					if (sb.length() > 0 && sb.charAt(sb.length() - 1) != '\n')
						sb.append('\n');
					sb.append(String.format("CFFILE %s\n", controlFileName));
					context.setProperty("overrides", sb.toString());
				} else {
					context.setProperty("overrides", String.format("CFFILE %s\n", controlFileName));
				}
			}
		}
		
		// OUTPUT always carries an absolute path, whatever form the stored file has.
		arguments.add(String.format("OUTPUT=%s", outputFile.getAbsolutePath()));
		
		String overridePath = (String) context.getProperty("overrideFilePath");
		   
		// An explicit override path is used directly. Otherwise, non-empty override text gets a
		// file, by default overrides.txt in the working directory, which is stored so start writes
		// the text to the same path.
		if ( overridePath != null && !overridePath.trim().isEmpty() ) {
		   arguments.add(String.format("OV=%s", overridePath));
		} else {
		   String overrides = (String)context.getProperty("overrides");
		   if ( overrides != null && !overrides.trim().isEmpty()){
		
			   File overrideFile = (File) context.getProperty("overrideFile");

			   if (overrideFile == null) {
				   overrideFile = new File(workingDirectory, "overrides.txt");  
				   context.setProperty("overrideFile", overrideFile);
			   }
			   arguments.add(String.format("OV=%s", overrideFile.getAbsolutePath()));  
		   } 
		}
		return arguments.toArray(new String[arguments.size()]);
	}

	private void adjustContextForExecuteArguments(LaunchContext context, String[] commandLine) {
		// Copies OUTPUT and OV from a caller's line into the context and creates their parent
		// directories, so the process and start's writer can create the files. A missing key
		// leaves the matching property unchanged.
		Map<String, String> map = helper.toMap(commandLine);
		String outputFile = map.get("OUTPUT");
		
		if (outputFile != null) {
			File file = new File(outputFile);
			context.setProperty("executeOutputFile", file);
			File outputDirectory = file.getParentFile();
			if (outputDirectory != null && !outputDirectory.exists())
				outputDirectory.mkdirs();
		}
    
	   String overrideFile = map.get("OV");
	   if (overrideFile != null && !overrideFile.trim().isEmpty())  {
		  File file = new File(overrideFile);
		  context.setProperty("overrideFile", file);
		  File overrideFileDirectory = file.getParentFile();
		  if (overrideFileDirectory != null && !overrideFileDirectory.exists())
			 overrideFileDirectory.mkdirs();
	   }
	}

	/**
	 * Splits each "KEY=value" argument whose value contains a space into
	 * "KEY=" and the value as two separate arguments.
	 */
	private String[] adjustForArgumentsWithSpaces(String[] commandLine) {
		List<String> list = new ArrayList<String>();

		for (String argument : commandLine) {
			int index = argument.indexOf('=');
			if (index == -1)
				list.add(argument);
			else {
				// The space search starts at '=', so "A B=C" stays whole while "K=a b" becomes
				// "K=" and "a b". Arguments without '=' are kept even if they contain spaces.
				int space = argument.indexOf(' ', index);
				if (space == -1)
					list.add(argument);
				else {
					String first = argument.substring(0, index + 1);
					list.add(first);
					String second = argument.substring(index + 1);
					list.add(second);
				}
			}
		}
		
		return list.toArray(new String[list.size()]);
	}

	/**
	 * Maps each supported request subclass to its TYPE keyword; any other request yields null.
	 */
	private String getRequestType(AbstractDistributedRequest request) {
		if (request instanceof ArchiveRequest)
			return "ARCHIVE";
		
		if (request instanceof ConvertRequest)
			return "CONVERT";
		
		if (request instanceof DeleteRequest)
			return "DELETE";
		
		if (request instanceof ExtractRequest)
			return "EXTRACT";
		
		if (request instanceof InsertRequest)
			return "INSERT";
		
		if (request instanceof LoadRequest)
			return "LOAD";
		
		if (request instanceof RestoreRequest)
			return"RESTORE";
		
		return null;
	}
	
	private void writeServiceRequestToWorkDirectory(File workingDirectory, byte[] content) {
		// Writes the raw request bytes to svc_request.xml, replacing any earlier file. Failures
		// are only logged, so the caller carries on.
		File file = new File(workingDirectory, "svc_request.xml");
		
        debug("Writing service response file to %s", file.toString());
        
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			fos.write(content);
		} catch (Exception t) {
			error("Error writing file ''{0}'': ''{1}''", new Object[] { file.getAbsolutePath(), t.getMessage() });
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					error("Unable to close file ''{0}'': ''{1}''", new Object[] { file.toString(), e.getMessage() });
				}
			}
		}
	}	

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ProcessInstance restart(LaunchContext context) throws LauncherException {
		// Follows start, but launches a restart-retry line and saves the request bytes to the
		// working directory. Unlike start, it does not write inline overrides to a file.
		ensureIsInState(State.INITIALIZED);
		if (context == null) {
			throw new IllegalArgumentException("The argument 'context' is null");
		}
		
		ProcessInstance processInstance = null;
		updateProcessDescriptor(applicationName);
		try {
			// Resolves the request and working directory into the context, so it must come before
			// the reads below.
			String[] commandLine = getCommandLine(context);
			
			commandLine = adjustForArgumentsWithSpaces(commandLine);
	
			byte[] requestBytes = (byte[]) context.getProperty("serviceRequestBytes");
			File workingDirectory = (File) context.getProperty("workingDirectory");
			String jobId = (String) context.getProperty("jobId");
			Map<String, String> environment = new HashMap<String, String>();

			logArguments(applicationName, commandLine);
		
			if (applicationCurrentDirectory == null) {
				processInstance = getLauncher().start(applicationName, commandLine, jobId, environment, context.getToken());
			}
			else {
				processInstance = getLauncher().start(applicationName, applicationCurrentDirectory, commandLine, 
						jobId, environment, context.getToken());
			}
		
			// Runs only after the launch call returns, and a write failure here does not stop the
			// monitor setup.
			writeServiceRequestToWorkDirectory(workingDirectory, requestBytes);
		
			Pr0cmndProcessMonitor monitor = new Pr0cmndProcessMonitor();
			monitor.setProcessInstance(processInstance);
		
			monitor.setRequest(new String(requestBytes, "UTF-8"));

			monitor.setJobId(jobId);
			monitor.setWorkingDirectory(workingDirectory);
			monitor.setServiceName((String) context.getProperty("serviceName"));
			monitor.setServiceRequestType((String) context.getProperty("serviceRequestType"));
			monitor.setServiceType((String) context.getProperty("serviceType"));
			monitor.setImportLogFile((File) context.getProperty("importOutputFile"));
			monitor.setExecuteLogFile((File) context.getProperty("executeOutputFile"));
			monitor.processStarted(new LaunchEvent(this, processInstance));
			
			monitor.setServiceId((String) context.getProperty("serviceId"));
			monitor.setExecutedBy((String) context.getProperty("executedBy"));
			monitor.setOrigin((String) context.getProperty("origin"));
			monitor.setControlFilePath((String) context.getProperty("controlFile"));
			monitor.setServiceFolderPath((String) context.getProperty("folderPath"));
			monitor.init();  
			addProcessMonitor(monitor);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
		
		return processInstance;	
	}
	
	private String[] getCommandLine(LaunchContext context) throws LauncherException {
		// Does the same resolution as getCommandLines but returns a single line, built or adjusted
		// with the restart variants.
		ensureIsInState(State.INITIALIZED);
		String[] commandLine = null;
		if (context == null) {
			throw new IllegalArgumentException("The argument 'context' is null");
		}

		byte[] requestBytes = (byte[]) context.getProperty("serviceRequestBytes");
		DistributedServiceRequest serviceRequest = null;

		if (requestBytes == null) {
			throw new LauncherException("IOQRT", 3117);
		}

		try {
			serviceRequest = (DistributedServiceRequest) context.getProperty("serviceRequest");
			if (serviceRequest == null)
				serviceRequest = (DistributedServiceRequest) EcoreUtils.loadModel(requestBytes, DistributedServiceRequest.class);
			
			AbstractDistributedRequest request = serviceRequest.getRequest();
			context.setProperty("request", request);
			String serviceExecutionId = (String) context.getProperty("jobId");
			File workingDirectory = (File) context.getProperty("workingDirectory");
			
			if (workingDirectory == null) {
				File workingDirectoryRoot = new File(System.getProperty("com.ibm.optim.rsi.workdir.root",
						OptimSystemPropertyConstants.OPTIM_RSI_WORKDIR_ROOT_DEFAULT));
			
				if (!workingDirectoryRoot.exists()) {
					workingDirectoryRoot.mkdirs();
				}
				workingDirectory = DirectoryHelper.createDirectory(serviceExecutionId, workingDirectoryRoot);
				String message = new StringBuilder("Setting working directory to %s").append(workingDirectoryRoot).toString();
				info(message);
				Activator plugin = Activator.getDefault();
				ILog log = plugin.getLog();
				log.log(new Status(IStatus.INFO, "com.ibm.nex.launch.component", message, null));
				context.setProperty("workingDirectory", workingDirectory);
			}

			// A caller-supplied restart command line, the first of the "commandLines" as for
			// execute, is used as is. Only the OUTPUT and OV values are copied back into the context.
			String[][] commandLines = (String[][]) context.getProperty("commandLines");
			
			if (commandLines != null) {
				commandLine = commandLines[0];
				adjustContextForRestartArguments(context, commandLine);
			}
			else {
				commandLine = assembleRestartArguments(context);
			}
		} catch (IOException exception) {
			throw new LauncherException("IOQRT", 3116, exception);
		}
	
		
		
		return commandLine;
	}

	private void adjustContextForRestartArguments(LaunchContext context, String[] commandLine) {
		// Handles OUTPUT and OV exactly as the execute variant does, including creating their
		// parent directories.
		Map<String, String> map = helper.toMap(commandLine);
        String outputFile = map.get("OUTPUT");
		
		if (outputFile != null) {
			File file = new File(outputFile);
			context.setProperty("executeOutputFile", file);
			File outputDirectory = file.getParentFile();
			if (outputDirectory != null && !outputDirectory.exists())
				outputDirectory.mkdirs();
		}
    
	   String overrideFile = map.get("OV");
	   if (overrideFile != null && !overrideFile.trim().isEmpty())  {
		  File file = new File(overrideFile);
		  context.setProperty("overrideFile", file);
		  File overrideFileDirectory = file.getParentFile();
		  if (overrideFileDirectory != null && !overrideFileDirectory.exists())
			 overrideFileDirectory.mkdirs();
	   }
	}

	private String[] assembleRestartArguments(LaunchContext context) throws LauncherException {

		// Builds, for example, "-RESTARTRETRY CONTROL=<controlFile> SERVER=x DIRECTORY=y
		// OUTPUT=<abs path> QUIET+ MONITOR-", with optional DISCARD and COMMIT at the end. Unlike
		// execute, there is no TYPE, REQUEST or INSTANCE_ID, and SERVER comes before DIRECTORY.
		ArrayList<String> arguments = new ArrayList<String>();

		if (Platform.getOS().equals(Platform.OS_WIN32))
			arguments.add("/RESTARTRETRY");
		else
			arguments.add("-RESTARTRETRY");

		String controlFileName = (String) context.getProperty("controlFile");
		arguments.add(String.format("CONTROL=%s", controlFileName));

		
		// The request is used here only to leave out SERVER for RESTORE.
		AbstractDistributedRequest request = (AbstractDistributedRequest) context.getProperty("request");
		String type = getRequestType(request);
		if (!type.equals("RESTORE")) {
			String server = (String) context.getProperty("server");
			if (server != null && !server.equals("localhost") && !server.isEmpty())
				arguments.add(String.format("SERVER=%s", server));
		}
		String directory = (String) context.getProperty("directory");
		if (directory != null && !directory.isEmpty())
			arguments.add(String.format("DIRECTORY=%s", directory));

		File outputFile = (File) context.getProperty("executeOutputFile");
		File workingDirectory = (File) context.getProperty("workingDirectory");
		if (outputFile == null) {
			outputFile = new File(workingDirectory, "run.log");
			context.setProperty("executeOutputFile", outputFile);
		}
		arguments.add(String.format("OUTPUT=%s", outputFile.getAbsolutePath()));

		arguments.add("QUIET+");
		arguments.add("MONITOR-");
	
		// DISCARD and COMMIT are added whenever their key exists, formatting whatever value it
		// holds.
		if (context.hasProperty("discard"))
			arguments.add(String.format("DISCARD=%s", context.getProperty("discard")));

		if (context.hasProperty("commit"))
			arguments.add(String.format("COMMIT=%s", context.getProperty("commit")));
		
		return arguments.toArray(new String[arguments.size()]);
	}

	/**
	 * Returns the directory from the last updateProcessDescriptor call, which is null until a
	 * parent directory has been resolved.
	 */
	public File getApplicationCurrentDirectory() {
		return applicationCurrentDirectory;
	}
}
