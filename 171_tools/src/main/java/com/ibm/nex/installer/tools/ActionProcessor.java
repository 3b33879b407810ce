/*
 * Parses command-line style arguments into installer settings, runs one requested action against a
 * component through a shared ComponentConfigurator, and turns the outcome into a numeric exit
 * code. processAction drives the sequence: pullSettings fills in the current action, component,
 * job types, phase and configurator values; setProcessActionJobType decides whether the job type
 * allows the action; and performAction dispatches to the configurator. Every setter writes the
 * shared returnCode and message fields, so the parse loop stops as soon as any of them reports a
 * failure. Diagnostics go through logMessage, which prefers a caller-supplied writer over the
 * optional log file in the temporary directory.
 */
package com.ibm.nex.installer.tools;

import com.ibm.nex.installer.clean.ConfigConstants;
import com.ibm.nex.installer.utils.MessagesException;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

public class ActionProcessor implements ConfigConstants {
	public final static String COPYRIGHT = "(c) Copyright IBM Corp. 2008, 2018, Unicom Corp 2017, 2018";
	// Holds an instance of the component configurator.
	private ComponentConfigurator componentConfigurator = new ComponentConfigurator(
			this);
	// Current action
	private IMActions currentAction = IMActions.ACT_SET_DEFAULTS;
	// Current job type
	private IMJobTypes currentJobType = IMJobTypes.none;
	// A list of valid job types for this action.
	private List<IMJobTypes> actionJobTypes = new ArrayList<IMJobTypes>();
	// Current Component
	private IMComponents currentComponent = IMComponents.COMP_CONSOLE;
	// Current install phase we are in.
	private IMPhases currentInstallPhase = IMPhases.no_phase;
	// Current component name.
	private String currentComponentName = "";
	// Debug property
	private boolean debug = false;
	// Message buffer
	private String message = "";
	// Return code
	private IMReturnCodes returnCode = IMReturnCodes.RC_SUCCESS;
	// Flag to indicate if the action should be run or not.
	private boolean processAction = true;
	// Verbose output flag.
	private boolean verbose = false;

	/**
	 * When this is set, every logMessage call goes to this writer and the log file is not written.
	 * It is public, so callers can also replace it after construction.
	 */
	public PrintWriter IMwriter = null;

	/**
	 * Created at most once per instance by initializeLogging. Once it is non-null, a later
	 * initializeLogging call skips the file setup.
	 */
	public FileHandler logHandler = null;
	/**
	 * Named java.util.logging logger. Messages reach it only while logging is on, the handler
	 * exists and no writer is set.
	 */
	public Logger logger = null;
	/**
	 * Switched on by the log environment variable and cleared again if the file handler cannot be
	 * created. A failed setup therefore falls back to the writer or to standard output.
	 */
	private boolean logging = false;
	// The location of the log file for the installer.
	private String logFileName = "";

	/**
	 * A parameter-less constructor that can be used by JUnit tests.
	 */
	public ActionProcessor() {
		// The configurator field has already been built by its initializer at this point, so
		// initializeLogging can pass it the ignore-error and parse-output environment settings.
		initializeLogging();
		// With no writer, this message reaches the log file only if the environment switched
		// logging on and the handler opened.
		logMessage(Level.INFO, "Creating a new ActionProcessor.");
	}

	/**
	 * This is the constructor that is used by the Install Manager to
	 * communicate through stdio.
	 * 
	 * @param writer
	 */
	public ActionProcessor(PrintWriter writer) {
		// The writer is wrapped and assigned before initializeLogging runs, so messages logged
		// during setup already go to it.
		IMwriter = new PrintWriter(writer);
		initializeLogging();
		logMessage(Level.INFO, "Creating a new IM Capatible ActionProcessor.");
	}

	public IMComponents getComponent() {
		return currentComponent;
	}

	/**
	 * Joins the action job types with a comma and a space for the summary logs. An empty list
	 * reads as none, and a list of install then update gives "install, update".
	 */
	private String getActionJobTypesLogMessage() {
		String actionJobTypesList = "";
		if (actionJobTypes.size() == 0) {
			actionJobTypesList += "none";
		} else {
			for (int index = 0; index < actionJobTypes.size(); index++) {
				if (index > 0) {
					actionJobTypesList += ", ";
				}
				actionJobTypesList += actionJobTypes.get(index).toString();
			}
		}
		return actionJobTypesList;
	}

	public String getComponentName() {
		return currentComponentName;
	}

	public ComponentConfigurator getComponentConfigurator() {
		return componentConfigurator;
	}

	public String getMessage() {
		// Returns the configurator's message, not this class's message field, so parse errors
		// stored only in the field are not returned here.
		return componentConfigurator.getMessage();
	}

	/**
	 * Holds the code written by the last setter or action that ran on this instance.
	 */
	public IMReturnCodes getReturnCode() {
		return returnCode;
	}

	public String getReturnCodeString() {
		return returnCode.toString();
	}

	public void initializeLogging() {
		// Each variable is read on every call, before the handler check. These settings only ever
		// switch debug and logging on; an unset or other value leaves the current flags unchanged.
		String envDebug = System.getenv("COM_IBM_INSTALLER_TOOLS_DEBUG");
		String envLog = System.getenv("COM_IBM_INSTALLER_TOOLS_LOG");
		// Only Y or T, in either case, counts as on. Values such as yes or 1 leave debug off.
		if (envDebug != null && (envDebug.equalsIgnoreCase("Y") ||  envDebug.equalsIgnoreCase("T"))) {
			setDebug(true);
		}
		if (envLog != null && (envLog.equalsIgnoreCase("Y") ||  envLog.equalsIgnoreCase("T"))) {
			setLogging(true);
		}
		//Set up ignore error code variable in the component configurator
		String ignoreCode = System.getenv("COM_IBM_INSTALLER_TOOLS_IGNORE_ERROR_CODE");
		// An empty value is ignored, so the configurator keeps whatever it already has.
		if(ignoreCode != null && !ignoreCode.isEmpty()){
			componentConfigurator.ignoreErrorCode(ignoreCode);
		}
		//Set up parse error output variable in the component configurator
		String parseOutput = System.getenv("COM_IBM_INSTALLER_TOOLS_PARSE_ERROR_OUTPUT");
		if(parseOutput != null && !parseOutput.isEmpty()){
			componentConfigurator.setParseErrorOutput(parseOutput);
		}
		// Returning here stops repeated calls from attaching a second FileHandler to the same
		// named logger.
		if (logHandler != null) {
			return;
		}
		/**
		 * Initialize the logger if logging has been set on
		 */
		if (getLogging()) {
			try {
				logger = Logger.getLogger("com.ibm.ibm.installer.tools");
				// The file sits in the JVM's temporary directory and is opened in append mode, so
				// successive runs add to one file.
				setLogFileName(System.getProperty("java.io.tmpdir")
						+ File.separatorChar + "ibm_nex.log");
				// This can throw exceptions.
				logHandler = new FileHandler(getLogFileName(), true);
				logger.addHandler(logHandler);
				// Level.ALL lets the INFO, WARNING and SEVERE calls made through logMessage all
				// pass the logger.
				logger.setLevel(Level.ALL);
				// Set up the formatter for the file.
				SimpleFormatter formatter = new SimpleFormatter();
				logHandler.setFormatter(formatter);
			} catch (NullPointerException e) {
				e.printStackTrace();
				message = e.getLocalizedMessage();
				logging = false;
			} catch (IOException e) {
				e.printStackTrace();
				message = e.getLocalizedMessage();
				logging = false;
			} catch (SecurityException e) {
				e.printStackTrace();
				message = e.getLocalizedMessage();
				logging = false;
			}
			// logging can be false here only after one of the caught failures, because getLogging
			// was true on entry to this block.
			if (!logging) {
				logMessage(Level.WARNING, "Logging Failed to initialize");
				logMessage(Level.WARNING, message);
			}
		}
		if (getDebug()) {
			logMessage(Level.INFO, "Debug Environment Variable found: "
					+ envDebug);
		}
		if (getLogging()) {
			logMessage(Level.INFO, "Logging Environment Variable found: "
					+ envLog);
		}
		if (getDebug() || getLogging()) {
			logMessage(Level.INFO, "####### com.ibm.ibm.installer.tools_2018 11.3.0.8 #######");
		}
	}

	public boolean isVerbose() {
		return verbose;
	}

	/**
	 * Writes out the message to the System.out stream if debug logging is on,
	 * and to the Install Manager writer or the log file.
	 * 
	 * @param message
	 */
	public void logMessage(Level level, String message) {
		/**
		 * Log the message to the file handler if logging is on and no
		 * Install Manager writer is set.
		 */
		if (debug) {
			// Debug output is printed in addition to the writer or file below, not instead of
			// them.
			System.out.println(message);
		}
		// The writer takes precedence. When it is set, the log file is skipped even if logging is
		// on.
		if (IMwriter != null) {
			IMwriter.write(message + "\n");
		} else if (getLogging() && logHandler != null) {
			logger.log(level, message);
		}
	}

	/**
	 * The process action method shall return an integer value representing the
	 * success or failure of the command.
	 * 
	 * 0 success - No Errors 1 access_denied - Access denied to ISC. 2 active -
	 * ISC is active. 3 failed - Failed to stop. 4 invalid_value - An invalid
	 * value has been received. 5 invalid_action - Invalid action. 6
	 * invalid_component - Invalid component. 7 malform_url - Malform URL. 8
	 * not_found - Not found. 9 not_numeric - Not numeric. 10 unexpected_error -
	 * Unexpected error. 11 quiescent - ISC is quiescent. 12 server install
	 * failed for temp space. 13 required - Missing required argument. 14 server
	 * install canceled. 15 server install failed. 99 any other return code.
	 * 
	 * @param arguments
	 *            An array of strings holding the command line arguments.
	 * 
	 * @return An integer value representing the success or failure of the
	 *         command.
	 */
	public int processAction(String[] arguments) {
		int rc = 0;
		// pullSettings stores each argument in this object's fields or in the configurator, and
		// leaves its result in returnCode.
		returnCode = pullSettings(arguments);

		/**
		 * If the set up of parameters worked.
		 */
		if (returnCode.compareTo(IMReturnCodes.RC_SUCCESS) == 0) {
			// Runs only after a clean parse. It may clear processAction so that the action is
			// skipped below. Its return value is not needed, because it always reports success.
			setProcessActionJobType();
			/**
			 * Do some special case code.
			 */
			if (currentAction == IMActions.ACT_EXIT) {
				returnCode = IMReturnCodes.RC_SUCCESS;
				rc = 0;
			} else if (!getProcessAction()) {
				returnCode = IMReturnCodes.RC_SUCCESS;
				rc = 0;
			} else {
				returnCode = performAction();
			}
		}
		// This mapping also runs when parsing failed. For example, a malformed argument name
		// leaves RC_INVALID_VALUE and gives 4 without any action being run.
		switch (returnCode) {
		case RC_SUCCESS:
			rc = 0;
			break;

		case RC_ACCESS_DENIED:
			rc = 1;
			break;

		case RC_ACTIVE:
			// Being active is the expected answer to an is-active query, so it maps to 0 there.
			// For any other action, such as an is-quiescent query that finds the component active,
			// it gives 2.
			if (currentAction == IMActions.ACT_IS_ACTIVE) {
				rc = 0;

			} else {
				rc = 2;
			}
			break;

		case RC_FAILED:
			rc = 3;
			break;

		case RC_INVALID_VALUE:
			rc = 4;
			break;

		case RC_INVALID_ACTION:
			rc = 5;
			break;

		case RC_INVALID_COMPONENT:
			rc = 6;
			break;

		case RC_MALFORM_URL:
			rc = 7;
			break;

		case RC_NOT_FOUND:
			rc = 8;
			break;

		case RC_NOT_NUMERIC:
			rc = 9;
			break;

		case RC_UNEXPECTED_ERROR:
			rc = 10;
			break;

		case RC_QUIESCENT:
			// Mirrors the active case: a quiescent result is 0 for the is-quiescent query and 11
			// for every other action.
			if (currentAction == IMActions.ACT_IS_QUIESCENT) {
				rc = 0;
			} else {
				rc = 11;
			}
			break;

		case RC_REQUIRED:
			rc = 13;
			break;
		case RC_OPTIM_SERVER_INSTALL_CANCELED:
			rc = 14;
			break;
		// The temp-space failure maps to 12 and the canceled case above maps to 14, so the numbers
		// do not follow the order of the cases.
		case RC_OPTIM_SERVER_INSTALL_FAILED_TEMP_SPACE:
			rc = 12;
			break;
		case RC_OPTIM_SERVER_INSTALL_FAILED:
			rc = 15;
			break;
		// Codes with no case here, such as RC_JOB_TYPE or RC_INVALID_PHASE from the setters, end
		// as 99.
		default:
			rc = 99;
			break;
		}

		// These summary lines come after the ones performAction logs. message holds the
		// configurator's text after an action, or the parse error text if parsing failed.
		logMessage(Level.INFO, "ACTION               = " + currentAction);
		logMessage(Level.INFO, "ACTION_JOB_TYPE(s)   = "
				+ getActionJobTypesLogMessage());
		logMessage(Level.INFO, "Current JOB_TYPE     = "
				+ currentJobType.toString());
		logMessage(Level.INFO, "IBM_INSTALLER_PHASE = "
				+ currentInstallPhase.toString());
		logMessage(Level.INFO, "IBM_RC              = "
				+ returnCode.toString());
		logMessage(Level.INFO, "IBM_MESSAGE         = " + message);

		return rc;
	}

	/**
	 * Perform the requested action based on the selected action and component.
	 */
	public IMReturnCodes performAction() {
		// Resets the shared result and both message buffers, so nothing from the parse step or an
		// earlier call carries into this result.
		returnCode = IMReturnCodes.RC_SUCCESS;
		message = "";
		componentConfigurator.clearMessage();
		String valueBuffer = "";
		String secondValue = "";
		String thirdValue = "";
		
		/**
		 * If we are marked to run the action, then execute the action.
		 */
		if (!getProcessAction()) {
			return returnCode;
		}

		// File and directory actions are handled here for every component. Only actions with no
		// case in this switch fall through to the per-component switch in the default branch.
		switch (currentAction) {

		case ACT_DISPLAY_KNOWN_ISSUES:
			returnCode = componentConfigurator
					.launchKnownIssuesURL(currentComponent);
			break;

		case ACT_VIEW_RELEASE_NOTES:
			logMessage(Level.INFO,
					"IBM_FILE_NAME= "
							+ componentConfigurator.getFileName());
			returnCode = componentConfigurator.viewReleaseNotes();
			break;

		case ACT_EXECUTE_FILE_IN_BACKGROUND:
			logMessage(Level.INFO,
					"Execute and return: IBM_FILE_NAME= "
							+ componentConfigurator.getFileName());
			returnCode = componentConfigurator
					.executeFile(false);
			break;

		// Both names log the wait text and call executeFile with true. The background action above
		// passes false.
		case ACT_EXECUTE_FILE:
		case ACT_EXECUTE_FILE_AND_WAIT:
			logMessage(Level.INFO,
					"Execute and wait: IBM_FILE_NAME= "
							+ componentConfigurator.getFileName());
			returnCode = componentConfigurator
					.executeFile(true);
			break;

		case ACT_SET_DEFAULTS:
			returnCode = componentConfigurator.setDefaults(currentComponent);
			break;


		// The directory to create comes from the new-name setting, not the directory-name setting.
		// An empty or absent value gives RC_REQUIRED without calling the configurator.
		case ACT_CREATE_DIRECTORY:
			valueBuffer = componentConfigurator
					.getNewName();
			if (valueBuffer == null || valueBuffer.length() <= 0) {
				returnCode = IMReturnCodes.RC_REQUIRED;
				break;
			}
			logMessage(Level.INFO, "Creating directory " + valueBuffer);
			returnCode = componentConfigurator.makeDirectory(valueBuffer);
			break;

		case ACT_REMOVE_DIRECTORY:
			valueBuffer = componentConfigurator
					.getDirectoryName();
			if (valueBuffer == null || valueBuffer.length() <= 0) {
				returnCode = IMReturnCodes.RC_REQUIRED;
				break;
			}
			logMessage(Level.INFO, "Directory name to be removed= "
					+ valueBuffer);
			returnCode = componentConfigurator
					.removeDirectory(valueBuffer);
			break;

		case ACT_REMOVE_FILE:
			valueBuffer = componentConfigurator
					.getFileName();
			if (valueBuffer == null || valueBuffer.length() <= 0) {
				returnCode = IMReturnCodes.RC_REQUIRED;
				break;
			}
			logMessage(Level.INFO, "File name to be removed= " + valueBuffer);
			returnCode = componentConfigurator
					.removeFile(valueBuffer);
			break;

		// Both the source directory and the new name must be non-empty. If either is missing, the
		// action stops with RC_REQUIRED.
		case ACT_MOVE_DIRECTORY:
			valueBuffer = componentConfigurator
					.getDirectoryName();
			secondValue = componentConfigurator
					.getNewName();

			if ((valueBuffer == null) || (valueBuffer.length() <= 0)
					|| (secondValue == null) || (secondValue.length() <= 0)) {
				returnCode = IMReturnCodes.RC_REQUIRED;
				break;
			}
			logMessage(Level.INFO, "Moving directory name " + valueBuffer
					+ " to " + secondValue);
			returnCode = componentConfigurator
					.moveDirectory(valueBuffer, secondValue);
			break;

		case ACT_MOVE_FILE:
			valueBuffer = componentConfigurator
					.getFileName();
			secondValue = componentConfigurator
					.getNewName();
			if ((valueBuffer == null) || (valueBuffer.length() <= 0)
					|| (secondValue == null) || (secondValue.length() <= 0)) {
				returnCode = IMReturnCodes.RC_REQUIRED;
				break;
			}
			logMessage(Level.INFO, "Moving file name " + valueBuffer + " to "
					+ secondValue);
			returnCode = componentConfigurator
					.moveFile(valueBuffer, secondValue);
			break;

		case ACT_RENAME_DIRECTORY:
			valueBuffer = componentConfigurator
					.getDirectoryName();
			secondValue = componentConfigurator
					.getNewName();
			if ((valueBuffer == null) || (valueBuffer.length() <= 0)
					|| (secondValue == null) || (secondValue.length() <= 0)) {
				returnCode = IMReturnCodes.RC_REQUIRED;
				break;
			}
			logMessage(Level.INFO, "Rename directory name " + valueBuffer
					+ " to " + secondValue);
			returnCode = componentConfigurator.renameDirectory(valueBuffer,
					secondValue);
			break;

		case ACT_RENAME_FILE:
			valueBuffer = componentConfigurator
					.getFileName();
			secondValue = componentConfigurator
					.getNewName();
			if ((valueBuffer == null) || (valueBuffer.length() <= 0)
					|| (secondValue == null) || (secondValue.length() <= 0)) {
				returnCode = IMReturnCodes.RC_REQUIRED;
				break;
			}
			logMessage(Level.INFO, "Rename file name " + valueBuffer + " to "
					+ secondValue);
			returnCode = componentConfigurator.renameFile(valueBuffer,
					secondValue);
			break;

		// The pattern actions take the directory name as the folder and the pattern name as the
		// match, and pass them to the configurator in that order.
		case ACT_REMOVE_DIRECTORIES_WITH_PATTERN:
			valueBuffer = componentConfigurator
					.getDirectoryName();
			secondValue = componentConfigurator
					.getPatternName();
			if ((valueBuffer == null) || (valueBuffer.length() <= 0)
					|| (secondValue == null) || (secondValue.length() <= 0)) {
				returnCode = IMReturnCodes.RC_REQUIRED;
				break;
			}
			logMessage(Level.INFO, "Removing directories from " + valueBuffer
					+ " with the pattern " + secondValue);
			returnCode = componentConfigurator
					.removeDirectoriesWithPattern(valueBuffer, secondValue);
			break;

		case ACT_REMOVE_FILES_WITH_PATTERN:
			valueBuffer = componentConfigurator
					.getDirectoryName();
			secondValue = componentConfigurator
					.getPatternName();
			if ((valueBuffer == null) || (valueBuffer.length() <= 0)
					|| (secondValue == null) || (secondValue.length() <= 0)) {
				returnCode = IMReturnCodes.RC_REQUIRED;
				break;
			}
			logMessage(Level.INFO, "Removing files from " + valueBuffer
					+ " with the pattern " + secondValue);
			returnCode = componentConfigurator.removeFilesWithPattern(
					valueBuffer, secondValue);
			break;

		// Copying also needs the new-name setting as the target directory, so all three values
		// must be present.
		case ACT_COPY_FILES_WITH_PATTERN:
			valueBuffer = componentConfigurator
					.getDirectoryName();
			secondValue = componentConfigurator
					.getPatternName();
			thirdValue = componentConfigurator
					.getNewName();
			if ((valueBuffer == null) || (valueBuffer.length() <= 0)
					|| (secondValue == null) || (secondValue.length() <= 0)
					|| (thirdValue == null) || (thirdValue.length() <= 0)) {
				returnCode = IMReturnCodes.RC_REQUIRED;
				break;
			}
			logMessage(Level.INFO, "Copying files from " + valueBuffer
					+ " with the pattern " + secondValue + " to directory "
					+ thirdValue);
			returnCode = componentConfigurator
					.copyFilesWithPattern(valueBuffer, secondValue, thirdValue);
			break;

		// The remaining actions depend on the component. Each group lists the actions it supports
		// and reports RC_INVALID_ACTION, with a formatted message, for the rest.
		default:
			switch (currentComponent) {

			// These components support exists, the state queries, settings, deploy and the port
			// actions. Start, stop and the wait actions fall to their unsupported branch.
			case COMP_ZZZFUTURE5:
			case COMP_BRIDGE:
			case COMP_OSI:
			case COMP_OCM:
			case COMP_CONSOLE:
				switch (currentAction) {
				case ACT_EXISTS:
					returnCode = componentConfigurator.exists(currentComponent);
					break;

				// Both queries build the settings first and only probe the component when that
				// succeeds. processAction then turns RC_ACTIVE or RC_QUIESCENT into 0 for the
				// matching query.
				case ACT_IS_ACTIVE:
				case ACT_IS_QUIESCENT:
					returnCode = componentConfigurator
							.generateSettings(currentComponent);
					if (returnCode == IMReturnCodes.RC_SUCCESS) {
						returnCode = componentConfigurator.isActive(1);
					}
					break;

				case ACT_GET_SETTINGS:
					returnCode = componentConfigurator
							.generateSettings(currentComponent);
					break;

				// Deploying needs the settings too. A settings failure is returned without
				// attempting the deploy.
				case ACT_DEPLOY:
					returnCode = componentConfigurator
							.generateSettings(currentComponent);
					if (returnCode == IMReturnCodes.RC_SUCCESS) {
						returnCode = componentConfigurator
								.deployComponent(currentComponent);
					}
					break;

				case ACT_SKIP_PORT:
					returnCode = componentConfigurator.skipPort();
					break;

				case ACT_STORE_PRIMARY_PORT:
					returnCode = componentConfigurator
							.storePrimaryPort(currentComponent);
					break;

				case ACT_STORE_PORT:
					returnCode = componentConfigurator
							.storePort(currentComponent);
					break;

				case ACT_QUERY_PORTS:
					returnCode = componentConfigurator
							.queryPorts(currentComponent);
					break;

				default:
					message = MessageFormat.format(Messages
							.getString("ActionProcessor.UnsupportedAction"),
							currentAction.toString(),
							currentComponent.toString());
					logMessage(Level.SEVERE, message);
					returnCode = IMReturnCodes.RC_INVALID_ACTION;
					break;
				}
				break;

			// Only the two state queries are supported here. Afterwards the configurator's message
			// is logged at INFO on success and at WARNING otherwise.
			case COMP_DESIGNER:
				switch (currentAction) {
				case ACT_IS_ACTIVE:
				case ACT_IS_QUIESCENT:
					returnCode = componentConfigurator.isDesignerActive();
					break;
				default:
					message = MessageFormat.format(Messages
							.getString("ActionProcessor.UnsupportedAction"),
							currentAction.toString(),
							currentComponent.toString());
					logMessage(Level.SEVERE, message);
					returnCode = IMReturnCodes.RC_INVALID_ACTION;
					break;
				}
				logMessage(
						returnCode == IMReturnCodes.RC_SUCCESS ? Level.INFO
								: Level.WARNING,
						componentConfigurator.getMessage());
				break;

			// This group supports only waiting for start or stop. The configurator's message is
			// then logged at INFO or SEVERE depending on the outcome.
			case COMP_PROXY:
			case COMP_REPOSITORY:
			case COMP_REPOMANAGER:
			case COMP_REPOSERVER:
			case COMP_REPOSERVICES:
			case COMP_SHARED:
			case COMP_ZZZFUTURE4:
			case COMP_ZZZFUTURE3:
			case COMP_ZZZFUTURE2:
			case COMP_ZZZFUTURE1:
			case COMP_TEST:		
				switch (currentAction) {

				case ACT_WAIT_START:
				case ACT_WAIT_STOP:
					returnCode = componentConfigurator.waitForComponent(
							currentComponent, currentAction);
					break;
				default:
					message = MessageFormat.format(Messages
							.getString("ActionProcessor.UnsupportedAction"),
							currentAction.toString(),
							currentComponent.toString());
					logMessage(Level.SEVERE, message);
					returnCode = IMReturnCodes.RC_INVALID_ACTION;
					break;
				}
				logMessage(
						returnCode == IMReturnCodes.RC_SUCCESS ? Level.INFO
								: Level.SEVERE,
						componentConfigurator.getMessage());
				break;

			// This component supports the query actions plus waiting, start and stop, but not
			// deploy or the port actions.
			case COMP_WASCE:
				switch (currentAction) {
				case ACT_EXISTS:
					returnCode = componentConfigurator.exists(currentComponent);
					break;

				case ACT_IS_ACTIVE:
				case ACT_IS_QUIESCENT:
					returnCode = componentConfigurator
							.generateSettings(currentComponent);
					if (returnCode == IMReturnCodes.RC_SUCCESS) {
						returnCode = componentConfigurator.isActive(1);
					}
					break;

				case ACT_GET_SETTINGS:
					returnCode = componentConfigurator
							.generateSettings(currentComponent);
					break;

				case ACT_WAIT_START:
				case ACT_WAIT_STOP:
					returnCode = componentConfigurator.waitForComponent(
							currentComponent, currentAction);
					break;

				case ACT_START:
					returnCode = componentConfigurator
							.startComponent(currentComponent);
					break;

				case ACT_STOP:
					returnCode = componentConfigurator
							.stopComponent(currentComponent);
					break;

				default:
					message = MessageFormat.format(Messages
							.getString("ActionProcessor.UnsupportedAction"),
							currentAction.toString(),
							currentComponent.toString());
					logMessage(Level.SEVERE, message);
					returnCode = IMReturnCodes.RC_INVALID_ACTION;
					break;
				}
				break;

			// No action is supported for this component, so every request reaches the unsupported
			// branch.
			case COMP_NLS1:
				switch (currentAction) {
				default:
					message = MessageFormat.format(Messages
							.getString("ActionProcessor.UnsupportedAction"),
							currentAction.toString(),
							currentComponent.toString());
					logMessage(Level.SEVERE, message);
					returnCode = IMReturnCodes.RC_INVALID_ACTION;
					break;
				}
				break;

			// Any component value without a case above is rejected with RC_INVALID_COMPONENT.
			default:
				returnCode = IMReturnCodes.RC_INVALID_COMPONENT;
				break;
			}
			break;
		}

		// Takes the configurator's message as the final one, replacing any unsupported-action text
		// set above. processAction logs this value again.
		message = componentConfigurator.getMessage();
		logMessage(Level.INFO, "IBM_ACTION         = " + currentAction);
		logMessage(Level.INFO, "ACTION_JOB_TYPE(s)   = "
				+ getActionJobTypesLogMessage());
		logMessage(Level.INFO, "Current JOB_TYPE     = " + currentJobType);
		logMessage(Level.INFO, "IBM_COMPONENT          = " + currentComponent);
		logMessage(Level.INFO, "IBM_COMPONENT_NAME = " + currentComponentName);
		// The message line is logged at SEVERE whenever the action did not succeed.
		logMessage(
				returnCode == IMReturnCodes.RC_SUCCESS ? Level.INFO
						: Level.SEVERE, "IBM_MESSAGE        = " + message);
		// For these components the extra detail depends on the action: URL and port settings for
		// the network actions, the file name for file actions, and the install directory
		// otherwise.
		switch (currentComponent) {
		case COMP_ZZZFUTURE5:
		case COMP_BRIDGE:
		case COMP_OSI:
		case COMP_OCM:
		case COMP_CONSOLE:
			switch (currentAction) {
			case ACT_DEPLOY:
			case ACT_IS_ACTIVE:
			case ACT_IS_QUIESCENT:
			case ACT_WAIT_START:
			case ACT_WAIT_STOP:
			case ACT_START:
			case ACT_STOP:
			case ACT_STORE_PRIMARY_PORT:
			case ACT_STORE_PORT:
			case ACT_QUERY_PORTS:
				logMessage(Level.INFO,
						"IBM_URL_PROTOCOL   = "
								+ componentConfigurator.getProtocol());
				logMessage(Level.INFO, "IBM_URL_HOST       = "
						+ componentConfigurator.getHost());
				logMessage(Level.INFO, "IBM_HTTP_PORT      = "
						+ componentConfigurator.getHttpPort());
				logMessage(Level.INFO, "IBM_PORT_DEFAULT   = "
						+ componentConfigurator.getPortDefault());
				logMessage(Level.INFO, "IBM_PORT_LABEL     = "
						+ componentConfigurator.getPortLabel());
				logMessage(Level.INFO, "IBM_PORT_VALUE     = "
						+ componentConfigurator.getPortValue());
				logMessage(Level.INFO, "IBM_URL_CONTEXT    = "
						+ componentConfigurator.getContext());
				logMessage(Level.INFO, "IBM_URL_TIME_OUT   = "
						+ componentConfigurator.getTimeOutSeconds());
				logMessage(Level.INFO, "IBM_URL_ADDRESS    = "
						+ componentConfigurator.getURL());
				break;

			case ACT_DISPLAY_KNOWN_ISSUES:
				logMessage(Level.INFO,
						"IBM_INSTALL_DIRECTORY= "
								+ componentConfigurator
										.getInstallDirectory());
				logMessage(Level.INFO, "IBM_URL_ADDRESS    = "
						+ componentConfigurator.getURL());
				break;

			case ACT_EXECUTE_FILE:
			case ACT_EXECUTE_FILE_AND_WAIT:
			case ACT_EXECUTE_FILE_IN_BACKGROUND:
			case ACT_VIEW_RELEASE_NOTES:
			case ACT_REMOVE_FILE:
				logMessage(Level.INFO,
						"IBM_FILE_NAME= "
								+ componentConfigurator.getFileName());
				break;

			case ACT_COPY_LOG_FILE:
				logMessage(Level.INFO, "Log File name      = "
						+ componentConfigurator.getFileName());
				break;

			default:
				logMessage(Level.INFO,
						"IBM_INSTALL_DIRECTORY= "
								+ componentConfigurator
										.getInstallDirectory());
				break;
			}
			break;

		// Other components never log the URL and port settings. ACT_REMOVE_FILE and
		// ACT_COPY_LOG_FILE fall to the install directory line here.
		default:
			switch (currentAction) {
			case ACT_DISPLAY_KNOWN_ISSUES:
				logMessage(Level.INFO,
						"IBM_INSTALL_DIRECTORY= "
								+ componentConfigurator
										.getInstallDirectory());
				logMessage(Level.INFO, "IBM_URL_ADDRESS    = "
						+ componentConfigurator.getURL());
				break;

			case ACT_EXECUTE_FILE:
			case ACT_EXECUTE_FILE_AND_WAIT:
			case ACT_EXECUTE_FILE_IN_BACKGROUND:
			case ACT_VIEW_RELEASE_NOTES:
				logMessage(Level.INFO,
						"IBM_FILE_NAME= "
								+ componentConfigurator.getFileName());
				break;

			default:
				logMessage(Level.INFO,
						"IBM_INSTALL_DIRECTORY= "
								+ componentConfigurator
										.getInstallDirectory());
				break;
			}
			break;
		}
		return returnCode;
	}

	/**
	 * Loads the arguments from the command line. If an unknown value is passed
	 * then the the parsing will stop.
	 * 
	 * @param arguments
	 *            An array of strings holding the command line arguments.
	 */
	public IMReturnCodes pullSettings(String[] arguments) {
		int index = 0;
		String argument = "";
		String argumentBuffer = "";
		String valueBuffer = "";
		// Each parse starts from success, so a failure from an earlier run does not stop this one.
		returnCode = IMReturnCodes.RC_SUCCESS;
		logMessage(Level.INFO, "Parsing arguments.");
		// An empty array is rejected with RC_REQUIRED, and the loop below never runs.
		if (arguments.length == 0) {
			message = Messages.getString("ActionProcessor.ArgumentsMissing");
			logMessage(Level.SEVERE, message);
			returnCode = IMReturnCodes.RC_REQUIRED;
		}
		// returnCode is a field that every setter below also writes. The loop condition therefore
		// sees a failure from any of them, including setComponent and setAction, whose results are
		// not assigned here.
		while ((index < arguments.length)
				&& (returnCode == IMReturnCodes.RC_SUCCESS)) {
			valueBuffer = "";
			argumentBuffer = arguments[index++];
			// A name must start with a dash and be at least seven characters long, dash included.
			// For example, -x gives RC_INVALID_VALUE, and so does IBM_ACTION without the dash.
			if ((argumentBuffer.length() < 7)
					|| (argumentBuffer.charAt(0) != '-')) {
				message = MessageFormat.format(
						Messages.getString("ActionProcessor.ExpectedParmName"),
						argumentBuffer);
				logMessage(Level.SEVERE, message);
				returnCode = IMReturnCodes.RC_INVALID_VALUE;
				// continue with a non-success code ends the loop at its next check.
				continue;
			}
			// Drops the dash and uppercases the rest, so -ibm_action and -IBM_ACTION both resolve
			// to the same constant.
			argument = argumentBuffer.substring(1);
			argument = argument.toUpperCase();
			// An unknown name is reported here, since IMArguments.valueOf throws for it. The final
			// else below only runs for known names that have no branch of their own.
			try {
				IMArguments.valueOf(argument);
			} catch (IllegalArgumentException e) {
				message = MessageFormat.format(
						Messages.getString("ActionProcessor.ExpectedParmName"),
						argument);
				logMessage(Level.SEVERE, message);
				returnCode = IMReturnCodes.RC_INVALID_VALUE;
				continue;
			}
			// Each branch compares the name again. When a value follows, it is taken from the next
			// array entry and consumed whatever it looks like, even if it begins with a dash.
			if (IMArguments.IBM_VERBOSE == IMArguments.valueOf(argument)) {
				if (index < arguments.length) {
					valueBuffer = arguments[index++];
					// Only ON, TRUE or T, in any case, turn verbose on. Any other value is
					// consumed and leaves verbose as it was.
					if (valueBuffer.equalsIgnoreCase("ON")||
					valueBuffer.equalsIgnoreCase("TRUE")||
					valueBuffer.equalsIgnoreCase("T")) {
						logMessage(Level.INFO, "IBM_VERBOSE = ON");
						verbose = true;
					}
				} else {
					// Unlike most names, verbose needs a value, so a trailing verbose flag is an
					// error.
					message = MessageFormat.format(
							Messages.getString("ActionProcessor.ExpectedParmValue"),
							argumentBuffer);
					logMessage(Level.SEVERE, message);
					returnCode = IMReturnCodes.RC_INVALID_VALUE;
				}
			} else if (IMArguments.IBM_COMPONENT == IMArguments
					.valueOf(argument)) {
				// If the name is the last argument, an empty string is passed.
				// IMComponents.valueOf rejects it, so setComponent records RC_INVALID_COMPONENT in
				// the shared returnCode.
				if (index < arguments.length) {
					valueBuffer = arguments[index++];
				}
				setComponent(valueBuffer);

			} else if (IMArguments.IBM_ACTION == IMArguments.valueOf(argument)) {
				if (index < arguments.length) {
					valueBuffer = arguments[index++];
				}
				// The result is not assigned, but setAction writes returnCode itself, so an
				// unknown action still stops the loop.
				setAction(valueBuffer);

			} else if (IMArguments.IBM_PROCESS_ACTION == IMArguments
					.valueOf(argument)) {
				if (index < arguments.length) {
					valueBuffer = arguments[index++];
				}
				// An empty value gives RC_REQUIRED. Otherwise the value is parsed as a boolean, so
				// anything other than true, in any case, turns the action off.
				returnCode = setProcessAction(valueBuffer);

			} else if (IMArguments.IBM_INSTALL_DIRECTORY == IMArguments
					.valueOf(argument)) {
				if (index < arguments.length) {
					valueBuffer = arguments[index++];
				}
				// An empty install directory is accepted and ignored by setInstallDirectory.
				returnCode = setInstallDirectory(valueBuffer);

			} else if (IMArguments.IBM_ACTION_JOB_TYPE == IMArguments
					.valueOf(argument)) {
				if (index < arguments.length) {
					valueBuffer = arguments[index++];
				}
				// This name may be given several times; each value is appended to the list of job
				// types the action is allowed under.
				returnCode = setActionJobType(valueBuffer);

			} else if (IMArguments.IBM_JOB_TYPE == IMArguments
					.valueOf(argument)) {
				if (index < arguments.length) {
					valueBuffer = arguments[index++];
				}
				// Only one current job type is kept, so a later occurrence replaces an earlier
				// one.
				returnCode = setJobType(valueBuffer);

			} else if (IMArguments.IBM_INSTALLER_PHASE == IMArguments
					.valueOf(argument)) {
				if (index < arguments.length) {
					valueBuffer = arguments[index++];
				}
				returnCode = setInstallPhase(valueBuffer);

			} else if (IMArguments.IBM_DIRECTORY_NAME == IMArguments
					.valueOf(argument)) {
				if (index < arguments.length) {
					valueBuffer = arguments[index++];
				}
				// The configurator checks the value. Its message is logged at INFO or SEVERE
				// depending on the result.
				returnCode = componentConfigurator.setDirectoryName(valueBuffer);
				logMessage(
						returnCode == IMReturnCodes.RC_SUCCESS ? Level.INFO
								: Level.SEVERE,
						"IBM_MESSAGE        = " + componentConfigurator.getMessage());

			} else if (IMArguments.IBM_FILE_NAME == IMArguments
					.valueOf(argument)) {
				if (index < arguments.length) {
					valueBuffer = arguments[index++];
				}
				returnCode = componentConfigurator.setFileName(valueBuffer);
				logMessage(
						returnCode == IMReturnCodes.RC_SUCCESS ? Level.INFO
								: Level.SEVERE,
						"IBM_MESSAGE        = " + componentConfigurator.getMessage());
			} else if (IMArguments.IBM_FILE_ARGUMENT == IMArguments
					.valueOf(argument)) {
				if (index < arguments.length) {
					valueBuffer = arguments[index++];
				}
				returnCode = componentConfigurator.setFileArgument(valueBuffer);
				logMessage(
						returnCode == IMReturnCodes.RC_SUCCESS ? Level.INFO
								: Level.SEVERE,
						"IBM_MESSAGE        = " + componentConfigurator.getMessage());
			} 
			else if (IMArguments.IBM_FILE_IA_PROPERTIES_ARGUMENT == IMArguments
			.valueOf(argument)) {
				if (index < arguments.length) {
					valueBuffer = arguments[index++];
				}
				returnCode = componentConfigurator.setFileIAPropertiesArgument(valueBuffer);
				logMessage(
					returnCode == IMReturnCodes.RC_SUCCESS ? Level.INFO
					 : Level.SEVERE,
				"IBM_MESSAGE        = " + componentConfigurator.getMessage());
			}
			else if (IMArguments.IBM_PARSE_ERROR_OUTPUT == IMArguments
					.valueOf(argument)) {
				// The value is applied after any value taken from the environment in
				// initializeLogging. A missing value gives RC_INVALID_VALUE.
				if (index < arguments.length) {
					valueBuffer = arguments[index++];
					componentConfigurator.setParseErrorOutput(valueBuffer);
					
				} else {
					message = MessageFormat.format(
							Messages.getString("ActionProcessor.ExpectedParmValue"),
							argumentBuffer);
					logMessage(Level.SEVERE, message);
					returnCode = IMReturnCodes.RC_INVALID_VALUE;
				}
				logMessage(
						returnCode == IMReturnCodes.RC_SUCCESS ? Level.INFO
								: Level.SEVERE,
						"IBM_MESSAGE        = " + componentConfigurator.getMessage());
			}
			else if (IMArguments.IBM_IGNORE_ERROR_CODE == IMArguments
					.valueOf(argument)) {
			// Like the parse-output name, this one requires a value. It is passed to the
			// configurator after any environment value set during initializeLogging.
			if (index < arguments.length) {
				valueBuffer = arguments[index++];
				logMessage(
						Level.INFO,"IBM_IGNORE_ERROR_CODE = "+ valueBuffer);
				componentConfigurator.ignoreErrorCode(valueBuffer);
				
			} else {
				message = MessageFormat.format(
						Messages.getString("ActionProcessor.ExpectedParmValue"),
						argumentBuffer);
				logMessage(Level.SEVERE, message);
				returnCode = IMReturnCodes.RC_INVALID_VALUE;
			}
			logMessage(
					returnCode == IMReturnCodes.RC_SUCCESS ? Level.INFO
							: Level.SEVERE,
					"IBM_MESSAGE        = " + componentConfigurator.getMessage());
			}
			else if (IMArguments.IBM_INSTALLER_LOCALE == IMArguments
					.valueOf(argument)) {
					// A missing locale value is skipped without error. A MessagesException is
					// logged but leaves returnCode unchanged, so parsing continues.
					if (index < arguments.length) {
						valueBuffer = arguments[index++];
						try {
							Messages.setInstallerLanguage(valueBuffer);
							logMessage(Level.INFO,
									"IBM_INSTALLER_LOCALE = "
											+ Messages.getInstallerLanguage());
							// The locale is derived from the language just set. Both calls sit in
							// one try, so the locale is set only after the language call succeeds.
							Messages.setInstallerLocale(Messages
									.getInstallerLanguage());
							logMessage(Level.INFO,
									"installerLanguage    = "
											+ Messages.getInstallerDisplayLanguage());
						} catch (MessagesException e) {
							message = e.getLocalizedMessage();
							logMessage(Level.SEVERE, message);
							e.printStackTrace();
						}
					}
				
			} 
			else if (IMArguments.IBM_JAVA_SYSTEM_NEW_NAME_KEY == IMArguments
					.valueOf(argument)) {
					if (index < arguments.length) {
						valueBuffer = arguments[index++];
					}
					returnCode = componentConfigurator
							.setJavaSystemNewNameKey(valueBuffer);
					logMessage(returnCode == IMReturnCodes.RC_SUCCESS ? Level.INFO
							: Level.SEVERE,
							"IBM_MESSAGE        = "
									+ componentConfigurator.getMessage());
			} else if (IMArguments.IBM_NEW_NAME == IMArguments
					.valueOf(argument)) {
				if (index < arguments.length) {
					valueBuffer = arguments[index++];
				}
				returnCode = componentConfigurator.setNewName(valueBuffer);
				logMessage(
						returnCode == IMReturnCodes.RC_SUCCESS ? Level.INFO
								: Level.SEVERE,
						"IBM_MESSAGE        = " + componentConfigurator.getMessage());

			} else if (IMArguments.IBM_PATTERN_NAME == IMArguments
					.valueOf(argument)) {
				if (index < arguments.length) {
					valueBuffer = arguments[index++];
				}
				returnCode = componentConfigurator.setPatternName(valueBuffer);
				logMessage(
						returnCode == IMReturnCodes.RC_SUCCESS ? Level.INFO
								: Level.SEVERE,
						"IBM_MESSAGE        = " + componentConfigurator.getMessage());

			} else {
				message = MessageFormat.format(
						Messages.getString("ActionProcessor.ExpectedParmName"),
						argument);
				logMessage(Level.SEVERE, message);
				returnCode = IMReturnCodes.RC_INVALID_VALUE;
				continue;
			}
			// Each handled name is logged with the value it consumed, or with an empty value if it
			// came last.
			logMessage(Level.INFO, argument + "=" + valueBuffer);
		}
		if ((returnCode == IMReturnCodes.RC_SUCCESS)
				&& (index != arguments.length)) {
			returnCode = IMReturnCodes.RC_UNEXPECTED_ERROR;
		}
		return returnCode;
	}

	/**
	 * Set the action based on a string value.
	 * 
	 * @param action
	 *            The action.
	 * @return RC_SUCCESS if the string is converted to an action else
	 *         RC_INVALID_ACTION if the string cannot be converted.
	 */
	public IMReturnCodes setAction(String action) {
		returnCode = IMReturnCodes.RC_SUCCESS;
		try {
			// valueOf needs the exact enum constant name, case included, such as ACT_DEPLOY. An
			// empty string throws IllegalArgumentException and null throws NullPointerException;
			// these map to RC_INVALID_ACTION and RC_REQUIRED below.
			IMActions tempAction = IMActions.valueOf(action);
			switch (tempAction) {
			case ACT_DEPLOY:
			case ACT_EXISTS:
			case ACT_IS_ACTIVE:
			case ACT_IS_QUIESCENT:
			case ACT_GET_SETTINGS:
			case ACT_WAIT_START:
			case ACT_WAIT_STOP:
			case ACT_START:
			case ACT_STOP:
			case ACT_STORE_PRIMARY_PORT:
			case ACT_STORE_PORT:
			case ACT_QUERY_PORTS:
			case ACT_COPY_FILES_WITH_PATTERN:
			case ACT_CREATE_DIRECTORY:
			case ACT_DISPLAY_KNOWN_ISSUES:
			case ACT_EXECUTE_FILE:
			case ACT_EXECUTE_FILE_AND_WAIT:
			case ACT_EXECUTE_FILE_IN_BACKGROUND:
			case ACT_VIEW_RELEASE_NOTES:
			case ACT_REMOVE_DIRECTORY:
			case ACT_REMOVE_FILE:
			case ACT_MOVE_DIRECTORY:
			case ACT_MOVE_FILE:
			case ACT_RENAME_DIRECTORY:
			case ACT_RENAME_FILE:
			case ACT_REMOVE_DIRECTORIES_WITH_PATTERN:
			case ACT_REMOVE_FILES_WITH_PATTERN:
			case ACT_SET_DEFAULTS:
			case ACT_COPY_LOG_FILE:
			case ACT_EXIT:
				// currentAction changes only for an action listed here. A rejected value leaves
				// the previous action in place.
				currentAction = tempAction;
				break;
			default:
				message = MessageFormat.format(
						Messages.getString("ActionProcessor.InvalidAction"),
						tempAction.toString(), currentComponent.toString());
				logMessage(Level.SEVERE, message);
				returnCode = IMReturnCodes.RC_INVALID_ACTION;
				break;
			}
		} catch (IllegalArgumentException e) {
			message = MessageFormat.format(
					Messages.getString("ActionProcessor.InvalidAction"), action);
			logMessage(Level.SEVERE, message);
			returnCode = IMReturnCodes.RC_INVALID_ACTION;
		} catch (NullPointerException e) {
			message = Messages.getString("ComponentProperties.Required");
			logMessage(Level.SEVERE, message);
			returnCode = IMReturnCodes.RC_REQUIRED;
		}
		return returnCode;
	}

	/**
	 * Set the action based on an action value.
	 * 
	 * @param action
	 *            The action.
	 * @return RC_SUCCESS if the action is accepted else RC_INVALID_ACTION.
	 */
	public IMReturnCodes setAction(IMActions action) {
		returnCode = IMReturnCodes.RC_SUCCESS;
		try {
			// A null action makes this switch throw NullPointerException, which is reported as
			// RC_REQUIRED.
			switch (action) {
			case ACT_DEPLOY:
			case ACT_EXISTS:
			case ACT_IS_ACTIVE:
			case ACT_IS_QUIESCENT:
			case ACT_GET_SETTINGS:
			case ACT_WAIT_START:
			case ACT_WAIT_STOP:
			case ACT_START:
			case ACT_STOP:
			case ACT_STORE_PRIMARY_PORT:
			case ACT_STORE_PORT:
			case ACT_QUERY_PORTS:
			case ACT_COPY_FILES_WITH_PATTERN:
			case ACT_CREATE_DIRECTORY:
			case ACT_DISPLAY_KNOWN_ISSUES:
			case ACT_EXECUTE_FILE:
			case ACT_EXECUTE_FILE_AND_WAIT:
			case ACT_EXECUTE_FILE_IN_BACKGROUND:
			case ACT_VIEW_RELEASE_NOTES:
			case ACT_REMOVE_DIRECTORY:
			case ACT_REMOVE_FILE:
			case ACT_MOVE_DIRECTORY:
			case ACT_MOVE_FILE:
			case ACT_RENAME_DIRECTORY:
			case ACT_RENAME_FILE:
			case ACT_REMOVE_DIRECTORIES_WITH_PATTERN:
			case ACT_REMOVE_FILES_WITH_PATTERN:
			case ACT_SET_DEFAULTS:
			case ACT_COPY_LOG_FILE:
			case ACT_EXIT:
				currentAction = action;
				break;
			default:
				message = MessageFormat.format(
						Messages.getString("ActionProcessor.InvalidAction"),
						action.toString());
				logMessage(Level.SEVERE, message);
				returnCode = IMReturnCodes.RC_INVALID_ACTION;
				break;
			}
		} catch (IllegalArgumentException e) {
			message = MessageFormat.format(
					Messages.getString("ActionProcessor.InvalidAction"),
					action.toString());
			logMessage(Level.SEVERE, message);
			returnCode = IMReturnCodes.RC_INVALID_ACTION;
		} catch (NullPointerException e) {
			message = Messages.getString("ComponentProperties.Required");
			logMessage(Level.SEVERE, message);
			returnCode = IMReturnCodes.RC_REQUIRED;
		}
		return returnCode;
	}

	/**
	 * 
	 * @param component
	 *            A string for a valid component to set the current component
	 *            to.
	 * @return
	 */
	public IMReturnCodes setComponent(String component) {
		returnCode = IMReturnCodes.RC_SUCCESS;
		try {
			// valueOf needs the exact constant name, such as COMP_CONSOLE. currentComponent is
			// replaced before the name lookup, so even a value that reaches the default branch
			// becomes the current component.
			IMComponents tempComponent = IMComponents.valueOf(component);
			currentComponent = tempComponent;
			switch (currentComponent) {
			// The bridge shares its display name with the OSI component, and the placeholder
			// components below share the test name.
			case COMP_BRIDGE:
			case COMP_OSI:
				currentComponentName = Messages
						.getString("ActionProcessor.OSIName");
				break;
			case COMP_OCM:
				currentComponentName = Messages
						.getString("ActionProcessor.OCMName");
				break;
			case COMP_CONSOLE:
				currentComponentName = Messages
						.getString("ActionProcessor.ConsoleName");
				break;
			case COMP_ZZZFUTURE5:
			case COMP_ZZZFUTURE1:
			case COMP_ZZZFUTURE2:
			case COMP_ZZZFUTURE3:
			case COMP_ZZZFUTURE4:
			case COMP_TEST:
				currentComponentName = Messages
						.getString("ActionProcessor.TestName");
				break;
			case COMP_DESIGNER:
				currentComponentName = Messages
						.getString("ActionProcessor.DesignerName");
				break;
			case COMP_PROXY:
				currentComponentName = Messages
						.getString("ActionProcessor.ProxyName");
				break;
			case COMP_REPOSITORY:
				currentComponentName = Messages
						.getString("ActionProcessor.RepositoryName");
				break;
			case COMP_REPOMANAGER:
				currentComponentName = Messages
						.getString("ActionProcessor.RepoManagerName");
				break;
			case COMP_REPOSERVER:
				currentComponentName = Messages
						.getString("ActionProcessor.RepoServerName");
				break;
			case COMP_REPOSERVICES:
				currentComponentName = Messages
						.getString("ActionProcessor.RepoServicesName");
				break;
			case COMP_SHARED:
				currentComponentName = Messages
						.getString("ActionProcessor.SharedName");
				break;
			case COMP_WASCE:
				currentComponentName = Messages
						.getString("ActionProcessor.WASCEName");
				break;
			case COMP_NLS1:
				currentComponentName = Messages
				.getString("IAActionProcessor.NLS1Name");
			break;
			default:
				message = MessageFormat.format(Messages
						.getString("ActionProcessor.InvalidComponent"),
						component);
				logMessage(Level.SEVERE, message);
				returnCode = IMReturnCodes.RC_INVALID_COMPONENT;
				break;
			}
		} catch (IllegalArgumentException e) {
			message = MessageFormat.format(
					Messages.getString("ActionProcessor.InvalidComponent"),
					component);
			logMessage(Level.SEVERE, message);
			returnCode = IMReturnCodes.RC_INVALID_COMPONENT;
		} catch (NullPointerException e) {
			returnCode = IMReturnCodes.RC_REQUIRED;
			message = Messages.getString("ComponentProperties.Required");
			logMessage(Level.SEVERE, message);
		}
		return returnCode;
	}

	/**
	 * 
	 * @param component
	 *            A valid component to set the current component to.
	 * @return
	 */
	public IMReturnCodes setComponent(IMComponents component) {
		returnCode = IMReturnCodes.RC_SUCCESS;
		try {
			// Works like the string form but starts from an enum value. A null value makes the
			// switch throw, which gives RC_REQUIRED.
			currentComponent = component;
			switch (currentComponent) {

			case COMP_BRIDGE:
			case COMP_OSI:
				currentComponentName = Messages
						.getString("ActionProcessor.OSIName");
				break;
			case COMP_OCM:
				currentComponentName = Messages
						.getString("ActionProcessor.OCMName");
				break;
			case COMP_CONSOLE:
				currentComponentName = Messages
						.getString("ActionProcessor.ConsoleName");
				break;

			case COMP_DESIGNER:
				currentComponentName = Messages
						.getString("ActionProcessor.DesignerName");
				break;
			case COMP_PROXY:
				currentComponentName = Messages
						.getString("ActionProcessor.ProxyName");
				break;
			case COMP_REPOSITORY:
				currentComponentName = Messages
						.getString("ActionProcessor.RepositoryName");
				break;
			case COMP_REPOMANAGER:
				currentComponentName = Messages
						.getString("ActionProcessor.RepoManagerName");
				break;
			case COMP_REPOSERVER:
				currentComponentName = Messages
						.getString("ActionProcessor.RepoServerName");
				break;
			case COMP_REPOSERVICES:
				currentComponentName = Messages
						.getString("ActionProcessor.RepoServicesName");
				break;
			case COMP_SHARED:
				currentComponentName = Messages
						.getString("ActionProcessor.SharedName");
				break;
			case COMP_TEST:
				currentComponentName = Messages
						.getString("ActionProcessor.TestName");
				break;

			case COMP_WASCE:
				currentComponentName = Messages
						.getString("ActionProcessor.WASCEName");
				break;
			case COMP_NLS1:
				currentComponentName = Messages
				.getString("IAActionProcessor.NLS1Name");
			break;
			default:
				message = MessageFormat.format(Messages
						.getString("ActionProcessor.InvalidComponent"),
						component.toString());
				logMessage(Level.SEVERE, message);
				returnCode = IMReturnCodes.RC_INVALID_COMPONENT;
				break;
			}
		} catch (IllegalArgumentException e) {
			message = MessageFormat.format(
					Messages.getString("ActionProcessor.InvalidComponent"),
					component.toString());
			logMessage(Level.SEVERE, message);
			returnCode = IMReturnCodes.RC_INVALID_COMPONENT;
		} catch (NullPointerException e) {
			returnCode = IMReturnCodes.RC_REQUIRED;
			message = Messages.getString("ComponentProperties.Required");
			logMessage(Level.SEVERE, message);
		}
		return returnCode;
	}

	/**
	 * Passes a non-empty install directory on to the component configurator.
	 * 
	 * @param installDirectory
	 * @return
	 */
	public IMReturnCodes setInstallDirectory(String installDirectory) {
		returnCode = IMReturnCodes.RC_SUCCESS;
		// A null or empty directory leaves the configurator untouched and still reports success.
		if ((installDirectory != null) && (installDirectory.length() > 0)) {
			returnCode = componentConfigurator.setInstallDirectory(installDirectory);
			logMessage(returnCode == IMReturnCodes.RC_SUCCESS ? Level.INFO
							: Level.SEVERE, componentConfigurator.getMessage());
		}
		return returnCode;
	}

	/**
	 * This method sets the action job type.
	 * 
	 * @param type
	 *            One of the following values: any, none, install, reinstall,
	 *            rollback, uninstall, update
	 * @return
	 */
	public IMReturnCodes setActionJobType(String type) {
		returnCode = IMReturnCodes.RC_SUCCESS;
		try {
			// valueOf needs the exact lowercase constant, such as install. An unknown name gives
			// RC_INVALID_ACTION, while the default branch gives RC_JOB_TYPE.
			IMJobTypes tempJobType = IMJobTypes.valueOf(type);
			switch (tempJobType) {
			case any:
			case none:
			case install:
			case reinstall:
			case rollback:
			case uninstall:
			case update:
				// Nothing in this class clears the list, so repeated calls on one instance keep
				// adding entries, duplicates included.
				if (actionJobTypes == null) {
					actionJobTypes = new ArrayList<IMJobTypes>();
				}
				actionJobTypes.add(tempJobType);
				break;
			default:
				message = MessageFormat.format(
						Messages.getString("ActionProcessor.InvalidJobType"),
						type);
				logMessage(Level.SEVERE, message);
				returnCode = IMReturnCodes.RC_JOB_TYPE;
				break;
			}
		} catch (IllegalArgumentException e) {
			message = MessageFormat.format(
					Messages.getString("IBMActionProcessor.InvalidJobType"),
					type);
			logMessage(Level.SEVERE, message);
			returnCode = IMReturnCodes.RC_INVALID_ACTION;
		} catch (NullPointerException e) {
			message = Messages.getString("ComponentProperties.Required");
			returnCode = IMReturnCodes.RC_REQUIRED;
			logMessage(Level.SEVERE, message);
		}
		return returnCode;
	}

	/**
	 * This method sets the action to a specified job type.
	 * 
	 * @param type
	 *            The type of job being run.
	 * @return
	 */
	public IMReturnCodes setJobType(String type) {
		returnCode = IMReturnCodes.RC_SUCCESS;
		try {
			// Uses the same names and error codes as setActionJobType, but replaces the single
			// current job type instead of appending.
			IMJobTypes tempJobType = IMJobTypes.valueOf(type);
			switch (tempJobType) {
			case any:
			case none:
			case install:
			case reinstall:
			case rollback:
			case uninstall:
			case update:
				currentJobType = tempJobType;
				break;
			default:
				message = MessageFormat.format(
						Messages.getString("ActionProcessor.InvalidJobType"),
						type);
				logMessage(Level.SEVERE, message);
				returnCode = IMReturnCodes.RC_JOB_TYPE;
				break;
			}
		} catch (IllegalArgumentException e) {
			message = MessageFormat.format(
					Messages.getString("ActionProcessor.InvalidJobType"), type);
			logMessage(Level.SEVERE, message);
			returnCode = IMReturnCodes.RC_INVALID_ACTION;
		} catch (NullPointerException e) {
			message = Messages.getString("ComponentProperties.Required");
			returnCode = IMReturnCodes.RC_REQUIRED;
			logMessage(Level.SEVERE, message);
		}
		return returnCode;
	}

	public void setJunitActive(boolean bJunit) {
		// Forwards the flag to the configurator; this class keeps no copy of it.
		componentConfigurator.setJunitActive(bJunit);
	}

	public IMReturnCodes setInstallPhase(String phase) {
		returnCode = IMReturnCodes.RC_SUCCESS;
		try {
			// Phases use the exact lowercase constant names, such as post_install_configure. An
			// unknown name gives RC_INVALID_ACTION and null gives RC_REQUIRED.
			IMPhases tempPhase = IMPhases.valueOf(phase);
			switch (tempPhase) {
			case no_phase:
			case pre_req_install:
			case pre_install_configure:
			case install:
			case post_install_configure:
			case pre_req_uninstall:
			case pre_uninstall_configure:
			case uninstall:
			case post_uninstall_configure:
				currentInstallPhase = tempPhase;
				break;
			default:
				message = MessageFormat.format(
						Messages.getString("IBMActionProcessor.InvalidPhase"),
						phase);
				logMessage(Level.SEVERE, message);
				returnCode = IMReturnCodes.RC_INVALID_PHASE;
				break;
			}
		} catch (IllegalArgumentException e) {
			message = MessageFormat.format(
					Messages.getString("IBMActionProcessor.InvalidPhase"),
					phase);
			logMessage(Level.SEVERE, message);
			returnCode = IMReturnCodes.RC_INVALID_ACTION;
		} catch (NullPointerException e) {
			message = Messages.getString("ComponentProperties.Required");
			returnCode = IMReturnCodes.RC_REQUIRED;
			logMessage(Level.SEVERE, message);
		}
		return returnCode;
	}

	/**
	 * set the location of the log file for the installer.
	 * 
	 * @param tempFileName
	 *            The location of the log file for the installer.
	 */
	public void setLogFileName(String tempFileName) {
		// Only records the path. initializeLogging sets it before opening the handler, so changing
		// it later does not move a log that is already open.
		logFileName = tempFileName;
	}

	/**
	 * Get the location of the log file for the installer.
	 * 
	 * @return The location of the log file for the installer.
	 */
	public String getLogFileName() {
		return logFileName;
	}

	/**
	 * 
	 * @param value
	 *            Turn development logging on or off.
	 */
	public void setDebug(boolean value) {
		debug = value;
	}

	/**
	 * 
	 * @return Whether development logging is on.
	 */
	public boolean getDebug() {
		return debug;
	}
	
	/**
	 * 
	 * @return Whether the parse error output should be written to the debug
	 *         log file.
	 */
	public boolean isParseErrorOutput() {
		// Delegates to the configurator, which holds the value set from the environment or from
		// the command line.
		return componentConfigurator.isParseErrorOutput();
	}

	/**
	 * Affects file setup only if set before initializeLogging creates a handler. logMessage also
	 * checks it on every call.
	 */
	public void setLogging(boolean value) {
		logging = value;
	}

	/**
	 * 
	 * @param processAct
	 *            A true or false value to determin if the action is to be run.
	 * @return
	 */
	public IMReturnCodes setProcessAction(String processAct) {
		returnCode = IMReturnCodes.RC_SUCCESS;
		// An empty value is an error rather than false. For example, yes parses as false and skips
		// the action, while TRUE parses as true.
		if ((processAct == null) || (processAct.length() <= 0)) {
			message = Messages.getString("ComponentProperties.Required");
			returnCode = IMReturnCodes.RC_REQUIRED;
			logMessage(Level.SEVERE, message);
		} else {
			processAction = Boolean.parseBoolean(processAct);
		}
		return returnCode;
	}

	/**
	 * Limits the action to run only when the current job type matches one of
	 * the action job types.
	 * 
	 * @return
	 */
	public IMReturnCodes setProcessActionJobType() {
		returnCode = IMReturnCodes.RC_SUCCESS;
		// Runs only while the action is still enabled, so an explicit false from the command line
		// is never turned back on.
		if (processAction) {
			boolean allowProcess = false;
			// With no action job types, the action runs only when the current job type is none.
			// For example, an empty list with job type install skips it.
			if ((actionJobTypes.size() == 0)
					&& (currentJobType == IMJobTypes.none)) {
				allowProcess = true;
			} else {
				// Otherwise the action runs when a listed type equals the current job type or is
				// any. For example, a list of install and update allows current update but skips
				// current uninstall.
				for (int index = 0; index < actionJobTypes.size(); index++) {
					if ((actionJobTypes.get(index) == currentJobType)
							|| (actionJobTypes.get(index) == IMJobTypes.any)) {
						allowProcess = true;
						break;
					}
				}
			}
			// The decision is stored in processAction, which processAction and performAction read
			// through getProcessAction.
			processAction = allowProcess;
		}
		return returnCode;
	}

	public boolean getLogging() {
		return logging;
	}

	/**
	 * 
	 * @return A true or false value to determin if the action is to be run.
	 */
	public boolean getProcessAction() {
		return processAction;
	}

}
