package com.ibm.nex.launch.component.executor;

import com.ibm.nex.core.error.Severity;
import com.ibm.nex.core.io.DirectoryHelper;
import com.ibm.nex.core.launch.LaunchEvent;
import com.ibm.nex.core.launch.LauncherException;
import com.ibm.nex.core.launch.ProcessInstance;
import com.ibm.nex.core.lifecycle.ReapEvent;
import com.ibm.nex.core.lifecycle.State;
import com.ibm.nex.core.models.svc.ServiceLoggingHelper;
import com.ibm.nex.core.util.IniFileHelper;
import com.ibm.nex.launch.component.AbstractLaunchProvider;
import com.ibm.nex.launch.component.AbstractProcessMonitor;
import com.ibm.nex.launch.component.LaunchContext;
import com.ibm.nex.messaging.jms.LightDirectoryQueue;
import com.ibm.nex.messaging.jms.message.LightTextMessage;
import com.ibm.nex.model.svc.ServiceLogLevel;

import java.io.File;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.jms.JMSException;
import javax.management.JMException;
import javax.management.ObjectName;
import javax.jms.Message;
import javax.jms.TextMessage;

/**
 * The launch provider for the executor.
 * 
 *
 */
public class ExecutorLaunchProvider extends AbstractLaunchProvider implements ExecutorLaunchProviderMBean,
		ExecutorLaunchConstants {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	private static final String DEFAULT_ECLIPSE_INI_FILENAME = "eclipse.ini";

	private static final String DEFAULT_XMS_OPTION = "-Xms40m";

	private static final String DEFAULT_XMX_OPTION = "-Xmx768m";

	/**
	 * The application name.
	 */
	private String applicationName;

	/**
	 * The bytes that represent the service request.
	 */
	private byte[] requestBytes = null;

	/**
	 * Set only by start, to the send queue of the executor it launches.
	 */
	private LightDirectoryQueue sendQueue;

	/**
	 * The send queue of each started executor, by process id.
	 */
	private final Map<String, LightDirectoryQueue> sendQueues = Collections
			.synchronizedMap(new HashMap<String, LightDirectoryQueue>());

	public void setApplicationName(String applicationName) {
		this.applicationName = applicationName;
	}

	@Override
	public boolean isMultiStage(LaunchContext context) {

		// Executor launches always take a single stage.
		ensureIsInState(State.INITIALIZED);

		return false;
	}

	@Override
	public String[][] getCommandLines(LaunchContext context)
			throws LauncherException {

		ensureIsInState(State.INITIALIZED);

		if (context == null) {
			throw new IllegalArgumentException(
					"The argument 'launchContext' is null");
		}

		/*
		 * First pull out the request bytes. They are expected to have been set
		 * on the launch context.
		 */
		requestBytes = (byte[]) context.getProperty("serviceRequestBytes");

		if (requestBytes == null) {
			throw new LauncherException(
					3117,
					Severity.ERROR, (String[]) null,
					"No service request found");
		}

		try {

			// Create the directory structure for the executor.
			File executorBaseDirectory = DirectoryHelper
					.createTempDirectory("ExecutorLaunch");
			File executorWorkspaceDirectory = DirectoryHelper.createDirectory(
					"workspace", executorBaseDirectory);
			context.setProperty(PROPERTY_EXECUTOR_WORKSPACE_DIRECTORY,
					executorWorkspaceDirectory);

			// If not already specified on the context, create the receive queue
			// and the send queue.
			File receiveQueueDirectory = (File) context
					.getProperty(PROPERTY_RECEIVE_QUEUE_DIRECTORY);
			// Queue directories supplied by the caller are reused; otherwise they are created
			// under the new temporary base directory.
			if (receiveQueueDirectory == null) {
				receiveQueueDirectory = DirectoryHelper.createDirectory(
						"receive", executorBaseDirectory);
				context.setProperty(PROPERTY_RECEIVE_QUEUE_DIRECTORY,
						receiveQueueDirectory);
			}

			File sendQueueDirectory = (File) context
					.getProperty(PROPERTY_SEND_QUEUE_DIRECTORY);
			if (sendQueueDirectory == null) {
				sendQueueDirectory = DirectoryHelper.createDirectory("send",
						executorBaseDirectory);
				context.setProperty(PROPERTY_SEND_QUEUE_DIRECTORY,
						sendQueueDirectory);
			}

			File logDirectory = (File) context.getProperty(PROPERTY_LOG_DIRECTORY);
			// A log directory already on the context skips level mapping and logging setup, and
			// assembleArguments then relies on that directory.
			if (logDirectory == null) {
				String logLevel = getLogLevel(context);
				context.setProperty(PROPERTY_LOG_LEVEL,
						logLevel);
				logDirectory = setupLogging(applicationName,
						executorBaseDirectory, logLevel);
				context.setProperty(PROPERTY_LOG_DIRECTORY,
						logDirectory);
			} 

			// Must come after the queue, workspace and log properties are set on the context,
			// since it reads them all.
			String[] arguments = assembleArguments(context);

			// The request is no longer needed; best allow GC to reclaim some
			// memory.
			requestBytes = null;

			return new String[][] { arguments };
		} catch (IOException e) {
			throw new LauncherException(3116,
					Severity.ERROR, null,
					"I/O error while assembling command-lines", e);
		}
	}

	@Override
	public void kill(String id) throws LauncherException {

		info("Kill request was made. Stopping id '%s'", id);

		// Send a kill message to the send queue
		TextMessage message = new LightTextMessage();
		try {
			message.setText(MESSAGE_TERMINATE_EXECUTOR);
			message.setStringProperty(PROPERTY_MESSAGE_TYPE,
					MESSAGE_TERMINATE_EXECUTOR);
			// Uses the send queue of the executor with the given id; an id with no running
			// executor started here is unknown.
			LightDirectoryQueue queue = sendQueues.get(id);
			if (queue == null) {
				throw new LauncherException("IOQRT", 3111, id);
			}
			queue.put(message);
		} catch (JMSException e) {
			throw new LauncherException(3118,
					Severity.ERROR, null,
					"There was an error putting a JMS message to stop an executor.",
					e);
		}
	}

	@Override
	public synchronized ProcessInstance start(LaunchContext context)
			throws LauncherException {

		ensureIsInState(State.INITIALIZED);

		if (context == null) {
			throw new IllegalArgumentException(
					"The argument 'context' is null");
		}

		// Update the process descriptor just prior to usage.
		updateProcessDescriptor(applicationName);

		// Creates the queue directories and log settings on the context that are read back below.
		String[][] commandLines = getCommandLines(context);

		try {
			// Reads from the context because getCommandLines has already cleared the field.
			byte[] requestBytes = (byte[]) context
					.getProperty("serviceRequestBytes");
			info("About to launch process for request : %s",
					new String(requestBytes, "UTF-8"));

			// The receive/send queues must have been created when command-line
			// were assembled so fetch them from the launch context and put the
			// request on the send queue.
			File receiveQueueDirectory = (File) context
					.getProperty(PROPERTY_RECEIVE_QUEUE_DIRECTORY);
			LightDirectoryQueue receiveQueue = new LightDirectoryQueue(
					"receive");
			receiveQueue.init(receiveQueueDirectory);

			File sendQueueDirectory = (File) context
					.getProperty(PROPERTY_SEND_QUEUE_DIRECTORY);
			sendQueue = new LightDirectoryQueue(
					"send");
			sendQueue.init(sendQueueDirectory);

			// The request is queued before the process is launched so it is waiting when the
			// executor starts reading.
			writeRequestBytes(sendQueue, requestBytes);

			info("Launching executor...");
			logArguments(applicationName, commandLines[0]);
			// The process takes the job id, as a pr0cmnd process does, so its monitor is found by
			// the id the request was dispatched with.
			String jobId = (String) context
					.getProperty("jobId");
			ProcessInstance processInstance = getLauncher().start(
					applicationName, commandLines[0], jobId,
					new HashMap<String, String>(), context.getToken());
			sendQueues.put(processInstance.getId(), sendQueue);

			// Create a process monitor for the newly launched executor and
			// attach the request/response queues to the process monitor.
			String hostName = (String) context.getProperty(HOST_NAME_PROPERTY);
			if (hostName == null) {
				hostName = "localhost";
				warn("No host name provided on context - defaulting to '%s'.",
						hostName);
			}
			int port = 12000;
			Object p = context.getProperty(PORT_PROPERTY);
			if (p instanceof Integer) {
				port = ((Integer) p).intValue();
				// A port of zero is treated as unset.
				if (port == 0) {
					port = 12000;
					warn("No port provided on context - defaulting to '%d'.",
							port);
				}
			} else {
				warn("Incorrect property set for port on context - defaulting to '%d'.",
						port);
			}
			String callbackURL = (String) context
					.getProperty("responseURL");
			ExecutorProcessMonitor processMonitor = new ExecutorProcessMonitor();
			processMonitor.setProcessInstance(processInstance);
			processMonitor.setSendQueue(sendQueue);
			processMonitor.setReceiveQueue(receiveQueue);
			processMonitor.setHostName(hostName);
			processMonitor.setPort(port);
			processMonitor.setResponseURL(callbackURL);
			processMonitor.setJobId(jobId);
			processMonitor.setArguments(commandLines[0]);
			processMonitor.setRequest(new String(requestBytes, "UTF-8"));
			String logLevel = (String) context.getProperty(PROPERTY_LOG_LEVEL);
			processMonitor.setLogLevel(logLevel);
			File logDirectory = (File) context.getProperty(PROPERTY_LOG_DIRECTORY);
			processMonitor.setLogDirectory(logDirectory);
			requestBytes = null;

			// The monitor is fully configured before init and is registered before processStarted
			// fires.
			processMonitor.init();
			registerProcessMonitor(processMonitor);
			addProcessMonitor(processMonitor);
			processMonitor.processStarted(new LaunchEvent(this,
					processInstance));

			return processInstance;
		} catch (Exception e) {
			error("Error launching executor.", e);
			throw new LauncherException(4507,
					Severity.ERROR,
					new String[] { e.getClass().getCanonicalName(),
							"ExecutorLaunchProvider.start()" },
					"Unexpected exception {0} received by {1}.", e);
		}
	}

	@Override
	protected void doInit() {
		super.doInit();

		// A name is required because the process descriptor and launcher command are looked up by
		// it.
		if (applicationName == null) {
			throw new IllegalStateException(
					"Application name has not been set");
		}

		// Ensure the process descriptor has been updated
		updateProcessDescriptor(applicationName);
	}

	@Override
	protected void doDestroy() {
		super.doDestroy();
	}

	@Override
	public void reaped(ReapEvent<AbstractProcessMonitor> reapEvent) {
		super.reaped(reapEvent);
		sendQueues.remove(reapEvent.getReapable().getProcessInstance().getId());
	}



	@Override
	protected File setupLogging(String prefix, String level,
			File logBaseDirectory, boolean console, boolean file)
			throws IOException {
		// Passes the request bytes held in the field, so it is meaningful only while
		// getCommandLines holds them.
		return ServiceLoggingHelper.setupLogging(requestBytes, prefix,
				logBaseDirectory, level, console, file);
	}

	@Override
	protected File setupLogging(String prefix, File logBaseDirectory,
			String level) throws IOException {
		return setupLogging(prefix, level, logBaseDirectory, true, true);
	}

	/**
	 * Writes the request bytes to the given queue.
	 * 
	 * @param queue
	 *            the queue.
	 * @param bytes
	 *            the request bytes.
	 * @throws UnsupportedEncodingException
	 */
	private void writeRequestBytes(LightDirectoryQueue queue, byte[] bytes) throws UnsupportedEncodingException {

		// Create a message from the bytes
		LightTextMessage requestMessage = new LightTextMessage(new String(bytes, "UTF-8"));
		queue.put(requestMessage);
		
	}

	/**
	 * Assembles the command-line arguments for launch.
	 * 
	 * @param context
	 *            the launch context.
	 * @return the command-line arguments.
	 * @throws IOException
	 *             if there is an I/O error.
	 * @throws MalformedURLException
	 *             if a problem occurs.
	 */
	private String[] assembleArguments(LaunchContext context)
			throws IOException, MalformedURLException {

		ArrayList<String> arguments = new ArrayList<String>();

		arguments.add("-noSplash");

		arguments.add("-application");
		arguments.add("com.ibm.nex.executor.application.executor");

		arguments.add("-receiveQueuePath");
		File receiveQueueDirectory = (File) context
				.getProperty(PROPERTY_RECEIVE_QUEUE_DIRECTORY);
		arguments.add(receiveQueueDirectory.getAbsolutePath());

		arguments.add("-sendQueuePath");
		File sendQueueDirectory = (File) context
				.getProperty(PROPERTY_SEND_QUEUE_DIRECTORY);
		arguments.add(sendQueueDirectory.getAbsolutePath());

		arguments.add("-data");
		File executorWorkspaceDirectory = (File) context
				.getProperty(PROPERTY_EXECUTOR_WORKSPACE_DIRECTORY);
		arguments.add(executorWorkspaceDirectory.getAbsolutePath());

		// Get the log dir, which also tells us if we need to log, and where  
		File logDirectory = (File) context.getProperty(PROPERTY_LOG_DIRECTORY);

		List<String> systemPropertiesFromEclipseIni = null;
		// JVM options are added only when logging is configured; without a log directory the
		// executor gets no -vmargs.
		if (logDirectory != null) {
			arguments.add("-vmargs");
			String msOption = null;
			String mxOption = null;
			String mDebugOption = null;

			// Scrape up the eclipse.ini and see if the user has -Xms or -Xmx
			// still.
			String command = getLauncher().getCommand(applicationName);
			File executable = new File(command);
			// Heap and debug options found in eclipse.ini beside the launcher command take the
			// place of the defaults.
			if (executable.exists()) {
				File directory = executable.getParentFile();
				if (directory != null) {
					File file = new File(directory,
							DEFAULT_ECLIPSE_INI_FILENAME);
					if (file.exists()) {
						try {
							IniFileHelper helper = new IniFileHelper(file);
							msOption = helper.findOption("-Xms");
							mxOption = helper.findOption("-Xmx");
							mDebugOption = helper.findOption("-Xrunjdwp");

							// Get the system properties from the eclipse.ini.
							systemPropertiesFromEclipseIni = helper.getSystemProperties();
						} catch (IOException e) {
							// An unreadable ini file is not fatal; the defaults below are used.
							warn("I/O error while loading ''{0}''.",
									file.getAbsolutePath());
						}
					}
				}
			}
			if (msOption == null) {
				msOption = DEFAULT_XMS_OPTION;
			}
			arguments.add(msOption);
			if (mxOption == null) {
				mxOption = DEFAULT_XMX_OPTION;
			}
			// The debug option, when present, sits between -Xms and -Xmx.
			if (mDebugOption != null) {
				arguments.add(mDebugOption);
			}
			arguments.add(mxOption);
			if (systemPropertiesFromEclipseIni != null &&
					!systemPropertiesFromEclipseIni.isEmpty()) {
				arguments.addAll(systemPropertiesFromEclipseIni);
			}
			// The log directory is expected to contain logging.properties, named by this system
			// property.
			File propertyFile = new File(logDirectory, "logging.properties");//$NON-NLS-1$
			arguments.add(String.format(
					"-Djava.util.logging.config.file=%s",//$NON-NLS-1$
					propertyFile.getAbsolutePath()));
		}

		return arguments.toArray(new String[arguments.size()]);
	}

	/**
	 * Derives the log level from the log level set on the executor request.
	 * 
	 * @param launchContext
	 *            the launch context.
	 * @return The log level.
	 */
	private String getLogLevel(LaunchContext launchContext) {
		String logLevel = (String) launchContext
				.getProperty(PROPERTY_LOG_LEVEL);
		// No level on the context means INFO.
		if (logLevel == null) {
			return java.util.logging.Level.INFO.getName();
		}
		ServiceLogLevel serviceLogLevel = ServiceLogLevel.get(logLevel);
		if (serviceLogLevel == null) {
			warn("The specified log level '%s' is not valid", logLevel);
			info("Defaulting log level to 'INFO'");
			return java.util.logging.Level.INFO.getName();
		}
		// Maps service levels 0 to 8 onto java.util.logging names from FINEST to ALL; any other
		// value gives INFO.
		switch (serviceLogLevel.getValue()) {
		case 0:
			return java.util.logging.Level.FINEST.getName();
		case 1:
			return java.util.logging.Level.FINER.getName();
		case 2:
			return java.util.logging.Level.FINE.getName();
		case 3:
			return java.util.logging.Level.CONFIG.getName();
		case 4:
			return java.util.logging.Level.INFO.getName();
		case 5:
			return java.util.logging.Level.WARNING.getName();
		case 6:
			return java.util.logging.Level.SEVERE.getName();
		case 7:
			return java.util.logging.Level.OFF.getName();
		case 8:
			return java.util.logging.Level.ALL.getName();

		default:
			return java.util.logging.Level.INFO.getName();
		}

	}


	/**
	 * Launches the executor again with the context; the executor keeps no state between runs.
	 */
	@Override
	public ProcessInstance restart(LaunchContext context) throws LauncherException {
		return start(context);
	}

	/**
	 * Registers the monitor as an MBean under the name the console queries, with the id of its
	 * process; the monitor unregisters itself when it is reaped.
	 */
	private void registerProcessMonitor(ExecutorProcessMonitor processMonitor) throws JMException {
		ObjectName objectName = new ObjectName(String.format("optim:name=ExecutorProcessMonitor,type=Process,id=%s", //$NON-NLS-1$
				processMonitor.getProcessInstance().getId()));
		ManagementFactory.getPlatformMBeanServer().registerMBean(processMonitor, objectName);
	}
}
