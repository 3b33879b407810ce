/*
 * Turns a command line of dash-prefixed name and value pairs into one action against one
 * component, runs that action through a ComponentConfigurator, and maps the outcome to a numeric
 * exit code. processAction is the entry point: pullSettings parses the arguments into the current
 * component, action, phase and directory settings, then performAction dispatches on component and
 * action, calls the configurator, and logs the results as NAME = value lines. Every setter writes
 * the shared returnCode and message fields, and the parse loop keeps reading only while returnCode
 * stays RC_SUCCESS. Log text goes to the PrintWriter given at construction, or else to a log file
 * when the logging environment variable is on, and also to standard output in debug mode.
 */
package com.ibm.nex.installer.utils;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

/**
 * The ActionProcessor process ConfigTools actions and arguments Internationized implementation.
 */
public class ActionProcessor implements ConfigConstants {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2008, 2010"; //$NON-NLS-1$

	/**
	 * Built with a back reference to this processor. Settings, ports, directories and result
	 * messages are all handled by this object, and getMessage reads its message.
	 */
	private ComponentConfigurator componentConfigurator = new ComponentConfigurator(this);

	/**
	 * These two defaults apply when the arguments omit -IBM_ACTION or -IBM_COMPONENT. For example,
	 * "-IBM_ACTION ACT_EXISTS" on its own runs ACT_EXISTS against COMP_CONSOLE.
	 */
	private IMActions currentAction = IMActions.ACT_SET_DEFAULTS;

	private IMComponents currentComponent = IMComponents.COMP_CONSOLE;

	/**
	 * Set by setInstallPhase and only written to the log by processAction; no dispatch in this
	 * class depends on it.
	 */
	private IMPhases currentInstallPhase = IMPhases.no_phase;

	/**
	 * Localized display name filled in by setComponent. It stays empty when no component argument
	 * is parsed.
	 */
	private String currentComponentName = ""; //$NON-NLS-1$

	private boolean debug = false;
	
	/**
	 * Last error or result text. The parse and set methods write it, and performAction overwrites
	 * it at its end with the configurator's message.
	 */
	private String message = ""; //$NON-NLS-1$

	/**
	 * Shared by all setters and by the parse loop, so whichever call ran last decides the value
	 * that processAction maps.
	 */
	private IMReturnCodes returnCode = IMReturnCodes.RC_SUCCESS;
	
	/**
	 * Only ever set to true, by an IBM_VERBOSE argument of ON or TRUE; nothing in this class sets
	 * it back to false.
	 */
	private boolean verbose = false;

	/**
	 * When non-null, logMessage writes here and never to the file logger.
	 */
	public PrintWriter IMwriter = null;
	
	/**
	 * Non-null once the log file is open. A later call to initializeLogging then returns before
	 * opening a second handler.
	 */
	public FileHandler logHandler = null;

	public Logger logger = null;
	
	/**
	 * Turned on by the logging environment variable, and turned off again if the log file cannot
	 * be opened.
	 */
	private boolean logging = false;

	private String logFileName = ""; //$NON-NLS-1$

	/**
	 * Without a writer, messages reach the log file only when logging is enabled, plus standard
	 * output in debug mode.
	 */
	public ActionProcessor() {
		// Do default Java log
		initializeLogging();
		this.logMessage(Level.INFO, "Creating a new ActionProcessor."); //$NON-NLS-1$
	}

	/**
	 * The writer is set before logging starts, so even the initialization messages go to it rather
	 * than to the file logger.
	 */
	public ActionProcessor(PrintWriter aPrintWriter) {
		// Do log to IMwriter
		IMwriter = new PrintWriter(aPrintWriter);
		initializeLogging();
		this.logMessage(Level.INFO, "Creating a new IM Capatible ActionProcessor."); //$NON-NLS-1$
	}

	public IMComponents getComponent() {
		return this.currentComponent;
	}

	public String getComponentName() {
		return this.currentComponentName;
	}

	public ComponentConfigurator getComponentConfigurator() {
		return this.componentConfigurator;
	}

	/**
	 * Returns the configurator's message, not this class's message field, so text stored only in
	 * that field by argument parsing is not returned here.
	 */
	public String getMessage() {
		return componentConfigurator.getMessage();
	}

	/**
	 * Gives the string form of the enum constant, such as RC_SUCCESS, not the numeric exit code
	 * that processAction returns.
	 */
	public String getReturnCode() {
		return this.returnCode.toString();
	}
	public void initializeLogging() {
		final String debugStr = System.getenv("COM_IBM_INSTALLER_TOOLS_DEBUG"); //$NON-NLS-1$
		final String loggingStr = System.getenv("COM_IBM_INSTALLER_TOOLS_LOG"); //$NON-NLS-1$
		// A flag is switched on only by Y or T, in either case. An unset variable or any other
		// value leaves the flag as it was rather than clearing it.
		if ((debugStr != null)
				&& (debugStr.equalsIgnoreCase("Y") || //$NON-NLS-1$
						debugStr.equalsIgnoreCase("T"))) //$NON-NLS-1$
			this.setDebug(true);
		if ((loggingStr != null)
				&& (loggingStr.equalsIgnoreCase("Y") || //$NON-NLS-1$
						loggingStr.equalsIgnoreCase("T"))) //$NON-NLS-1$
			this.setLogging(true);
		// The log handler is already set up
		if (logHandler != null) return;

		// The log file is ibm_nex.log in java.io.tmpdir, opened in append mode so that successive
		// runs add to one file. The logger level is set to ALL so that messages of every level
		// reach the file.
		if (this.getLogging()) {
			try {
				logger = Logger.getLogger("com.ibm.ibm.installer.utils"); //$NON-NLS-1$
				this.setLogFileName(System.getProperty("java.io.tmpdir") // $NON-NLS-1$
						+ File.separatorChar + "ibm_nex.log"); //$NON-NLS-1$
				logHandler = new FileHandler(this.getLogFileName(), true);

				logger.addHandler(logHandler);
				logger.setLevel(Level.ALL);

				SimpleFormatter formatter = new SimpleFormatter();
				logHandler.setFormatter(formatter);
			} catch (java.lang.NullPointerException e) {
				// Each failure path prints the stack trace, keeps the exception text in message
				// and turns logging off.
				e.printStackTrace();		
				message = e.getLocalizedMessage();
				logging = false;
			} catch (java.io.IOException e) {
				e.printStackTrace();
				message = e.getLocalizedMessage();
				logging = false;
			} catch (java.lang.SecurityException e) {
				e.printStackTrace();
				message = e.getLocalizedMessage();
				logging = false;

			}
			// Logging is now off and no file handler is set, so these warnings appear only on
			// standard output in debug mode or on the writer.
			if (!logging) {
				this.logMessage(Level.WARNING, "Logging Failed to initialize"); //$NON-NLS-1$
				this.logMessage(Level.WARNING, message);
			}

		}
		if (this.getDebug()) {
			this.logMessage(Level.INFO, "Debug Environment Variable found: " + //$NON-NLS-1$
					debugStr);
		}
		if (this.getLogging()) {
			this.logMessage(
					Level.INFO,
					"Logging Environment Variable found: " + //$NON-NLS-1$
							loggingStr);
		}
		// The banner line is written only when at least one of the two flags is on.
		if (this.getDebug() || this.getLogging()) {
			this.logMessage(Level.INFO, "####### com.ibm.ibm.installer.utils_20100616_01 #######"); //$NON-NLS-1$
		}
	}
	public boolean isVerbose() {
		return verbose;
	}

	/**
	 * logMessage write log message to PrintWriter if set
	 * 
	 * @param aLevel
	 *            - level of the message
	 * @param msg
	 *            - message to log
	 */
	public void logMessage(Level aLevel,  String msg) {
		// The debug echo to standard output does not depend on the other two destinations.
		if (debug) {
			System.out.println(msg);
		}		// Trace as it occurs, so log file will be correct order
		// The writer takes priority. When it is set, the level is ignored and nothing goes to the
		// logger, even if logging is on.
		if (IMwriter != null) {
			// A newline is added to each message; the writer is not flushed here.
			IMwriter.write(msg + "\n"); //$NON-NLS-1$
		} else if (this.getLogging() && (logHandler != null)) {
			logger.log(aLevel, msg);
		}
	}

	/**
	 * Process the parms to perform the specified action against the specified
	 * component.
	 * 
	 * @param args
	 *            commandline arguments.
	 * 
	 * @return int exit code: RC_SUCCESS = 0; RC_ACCESS_DENIED = 1; RC_ACTIVE =
	 *         2; RC_FAILED = 3; RC_INVALID_VALUE = 4; RC_INVALID_ACTION = 5;
	 *         RC_INVALID_COMPONENT = 6; RC_MALFORM_URL = 7; RC_NOT_FOUND = 8;
	 *         RC_NOT_NUMERIC = 9; RC_UNEXPECTED_ERROR = 10; RC_QUIESCENT = 11;
	 *         RC_REQUIRED = 12; any other code = 99;
	 */
	public int processAction(String[] args) {
		int exitCode = 0;
		// Parsing sets the component, action, phase and directory state as side effects, and
		// performAction reads that state.
		this.returnCode = this.pullSettings(args);
		// A failed parse skips performAction, and its code is mapped directly; for example, an
		// unknown parameter name gives RC_INVALID_VALUE and exit code 4.
		if (this.returnCode.compareTo(IMReturnCodes.RC_SUCCESS) == 0) { // args
			// valid
			if (this.currentAction == IMActions.ACT_EXIT)
				this.returnCode = IMReturnCodes.RC_SUCCESS;
			else
				this.returnCode = this.performAction();
		}

		// Each return code maps to the exit code listed in the doc comment, and any code without a
		// case maps to 99.
		switch (this.returnCode) {
		case RC_SUCCESS:
			exitCode = 0;
			break;
		case RC_ACCESS_DENIED:
			exitCode = 1;
			break;
		case RC_ACTIVE:
			// For a liveness query, the state that was asked about counts as success.
			// ACT_IS_ACTIVE with RC_ACTIVE exits 0, while any other action that ends in RC_ACTIVE
			// exits 2.
			if (this.currentAction == IMActions.ACT_IS_ACTIVE)
				exitCode = 0;
			else
				exitCode = 2;
			break;
		case RC_FAILED:
			exitCode = 3;
			break;
		case RC_INVALID_VALUE:
			exitCode = 4;
			break;
		case RC_INVALID_ACTION:
			exitCode = 5;
			break;
		case RC_INVALID_COMPONENT:
			exitCode = 6;
			break;
		case RC_MALFORM_URL:
			exitCode = 7;
			break;
		case RC_NOT_FOUND:
			exitCode = 8;
			break;
		case RC_NOT_NUMERIC:
			exitCode = 9;
			break;
		case RC_UNEXPECTED_ERROR:
			exitCode = 10;
			break;
		case RC_QUIESCENT:
			// Same rule as above: ACT_IS_QUIESCENT with RC_QUIESCENT exits 0, and any other action
			// ending in RC_QUIESCENT exits 11.
			if (this.currentAction == IMActions.ACT_IS_QUIESCENT)
				exitCode = 0; 
			else
				exitCode = 11;
			break;
		case RC_REQUIRED:
			exitCode = 12;
			break;
		default:
			exitCode = 99;
			break;
		}

		// These three lines are written on every run, including failed parses. message holds the
		// configurator's text after performAction, or the parse error when performAction did not
		// run.
		this.logMessage(Level.INFO, "IBM_INSTALLER_PHASE = " + this.currentInstallPhase.toString()); //$NON-NLS-1$
		this.logMessage(Level.INFO, "IBM_RC              = " + this.returnCode.toString()); //$NON-NLS-1$ 
		this.logMessage(Level.INFO, "IBM_MESSAGE         = " + this.message); //$NON-NLS-1$

		return exitCode;
	}

	/**
	 * Perform action after parms processed
	 * 
	 * @return RC_SUCCESS=0 success
	 */
	public IMReturnCodes performAction() {
		// Clears the result state left by any earlier call, so the codes and messages below belong
		// only to this action.
		this.returnCode = IMReturnCodes.RC_SUCCESS;
		this.message = ""; //$NON-NLS-1$
		componentConfigurator.clearMessage();
		String directoryName = ""; //$NON-NLS-1$
		
		// Validate action and message
		switch (this.currentComponent) {

		// Begin Designer actions //
		case COMP_DESIGNER: {
			// For the designer, liveness is checked with isDesignerActive, and no settings are
			// generated first.
			switch (this.currentAction) {
			case ACT_DISPLAY_KNOWN_ISSUES: {
				this.returnCode = componentConfigurator.launchKnownIssuesURL(this.currentComponent);
				break;
			}
			// Check liveness of designer
			case ACT_IS_ACTIVE:
			// Both liveness actions run the same check; processAction then picks the exit code
			// according to which of the two was asked.
			case ACT_IS_QUIESCENT: {
				this.returnCode = componentConfigurator.isDesignerActive();
				break;
			}
			case ACT_REMOVE_DIRECTORY: {
				directoryName = componentConfigurator.getDirectoryName();
				// A missing or empty directory name, taken from an earlier -IBM_DIRECTORY_NAME
				// argument, fails with RC_REQUIRED before anything is removed.
				if ((directoryName == null) || (directoryName.length() <= 0)) {
					this.returnCode = IMReturnCodes.RC_REQUIRED;
					break;
				}
				this.logMessage(Level.INFO, "Directory  name to be removed= " +directoryName);//$NON-NLS-1$
				this.returnCode = componentConfigurator.removeDirectory(directoryName);
				break;
			}
			default: {
				// An action with no case for this component is reported with a message naming both
				// the action and the component.
				this.message = MessageFormat.format(
						Messages.getString("ActionProcessor.UnsupportedAction"), //$NON-NLS-1$
						this.currentAction.toString(),
						this.currentComponent.toString());
				logMessage(Level.SEVERE,  message);
				this.returnCode = IMReturnCodes.RC_INVALID_ACTION;
				break;
			}

			} // end switch
			// This group logs the configurator's message at WARNING on any result other than
			// success, while the shared group below uses SEVERE.
			this.logMessage(((this.returnCode == IMReturnCodes.RC_SUCCESS) ? Level.INFO : Level.WARNING), componentConfigurator.getMessage());

			break;
		}// end case
		// End Designer actions //
		// Begin WASCE actions //
		case COMP_WASCE: {
			switch (this.currentAction) {
			case ACT_DISPLAY_KNOWN_ISSUES: {
				this.returnCode = componentConfigurator.launchKnownIssuesURL(this.currentComponent);
				break;
			}
			case ACT_EXISTS: {
				this.returnCode = componentConfigurator.exists(this.currentComponent);
				break;
			}
			// Check liveness of WASCE
			case ACT_IS_ACTIVE:
			case ACT_IS_QUIESCENT: {
				// Settings must be generated first. isActive runs only if generation succeeds;
				// otherwise the generation error code is returned.
				this.returnCode = componentConfigurator.generateSettings(this.currentComponent);
				if (this.returnCode == IMReturnCodes.RC_SUCCESS)
					this.returnCode = componentConfigurator.isActive(1);
				break;
			}
			case ACT_GET_SETTINGS: {
				this.returnCode = componentConfigurator.generateSettings(this.currentComponent);
				break;
			}
			case ACT_REMOVE_DIRECTORY: {
				directoryName = componentConfigurator.getDirectoryName();
				if ((directoryName == null) || (directoryName.length() <= 0)) {
					this.returnCode = IMReturnCodes.RC_REQUIRED;
					break;
				}
				this.logMessage(Level.INFO, "Directory  name to be removed= " +directoryName);//$NON-NLS-1$
				this.returnCode = componentConfigurator.removeDirectory(directoryName);
				break;
			}
			case ACT_SET_DEFAULTS: {
				this.returnCode = componentConfigurator.setDefaults(this.currentComponent);
				break;
			}
			case ACT_WAIT_START:
			case ACT_WAIT_STOP: {
				// Both wait actions share one call, and the action passed tells the configurator
				// which state to wait for.
				this.returnCode = componentConfigurator.waitForComponent(this.currentComponent, this.currentAction);
				break;
			}
			case ACT_START: {
				this.returnCode = componentConfigurator.startComponent(this.currentComponent);
				break;
			}
			case ACT_STOP: {
				this.returnCode = componentConfigurator.stopComponent(this.currentComponent);
				break;
			}
			default: {
				this.message = MessageFormat.format(
						Messages.getString("ActionProcessor.UnsupportedAction"), //$NON-NLS-1$
						this.currentAction.toString(),
						this.currentComponent.toString());
logMessage(Level.SEVERE, message);
				this.returnCode = IMReturnCodes.RC_INVALID_ACTION;
				break;
			}

			} // end switch
			break;
		}// end case
		// End WASCE actions //

		// IBM Inforamtion Analyzer(NLS1) // 
		case COMP_NLS1: {
			// COMP_NLS1 supports only ACT_SET_DEFAULTS; every other action returns
			// RC_INVALID_ACTION.
			switch (this.currentAction) {
			case ACT_SET_DEFAULTS: {
				this.returnCode = componentConfigurator.setDefaults(this.currentComponent);
				break;
			}

			default: {
				this.message = MessageFormat.format(
						Messages.getString("ActionProcessor.UnsupportedAction"), //$NON-NLS-1$
						this.currentAction.toString(),
						this.currentComponent.toString());
				logMessage(Level.SEVERE, message);
				this.returnCode = IMReturnCodes.RC_INVALID_ACTION;
				break;
			}

			} // end switch
			break;
		}// end case
		// End IBM_IA(NLS1) actions //

		// IBM Shared Services //
		// IBM Executor //
		// IBM Proxy //
		// IBM Environment Test //
		case COMP_SHARED:
		case COMP_EXECUTOR:
		case COMP_PROXY:
		case COMP_TEST: {
			// These four components share one action table, which has no liveness, settings or
			// start and stop actions.
			switch (this.currentAction) {
			case ACT_DISPLAY_KNOWN_ISSUES: {
				this.returnCode = componentConfigurator.launchKnownIssuesURL(this.currentComponent);
				break;
			}
			case ACT_EXISTS: {
				this.returnCode = componentConfigurator.exists(this.currentComponent);
				break;
			}
			case ACT_REMOVE_DIRECTORY: {
				directoryName = componentConfigurator.getDirectoryName();
				if ((directoryName == null) || (directoryName.length() <= 0)) {
					this.returnCode = IMReturnCodes.RC_REQUIRED;
					break;
				}
				this.logMessage(Level.INFO, "Directory  name to be removed= " +directoryName);//$NON-NLS-1$
				this.returnCode = componentConfigurator.removeDirectory(directoryName);
				break;
			}
			case ACT_SET_DEFAULTS: {
				this.returnCode = componentConfigurator.setDefaults(this.currentComponent);
				break;
			}
			case ACT_WAIT_START:
			case ACT_WAIT_STOP: {
				this.returnCode = componentConfigurator.waitForComponent(this.currentComponent, this.currentAction);
				break;
			}
			default: {
				this.message = MessageFormat.format(
						Messages.getString("ActionProcessor.UnsupportedAction"), //$NON-NLS-1$
						this.currentAction.toString(),
						this.currentComponent.toString());
				logMessage(Level.SEVERE,message);
				this.returnCode = IMReturnCodes.RC_INVALID_ACTION;
				break;
			}

			} // end switch
			// Logs the configurator's message at SEVERE on any result other than success.
			this.logMessage(((this.returnCode == IMReturnCodes.RC_SUCCESS) ? Level.INFO : Level.SEVERE), componentConfigurator.getMessage());

			break;
		}// end case
		// End Shared Services actions //

		// Begin Console actions //
		// Begin Server actions //
		case COMP_CONSOLE:
			//$FALL-THROUGH$
		case COMP_SERVER: {
			// Console and server share the largest table, which adds database backup and restore,
			// deployment and the port actions.
			switch (this.currentAction) {
			case ACT_DISPLAY_KNOWN_ISSUES: {
				this.returnCode = componentConfigurator.launchKnownIssuesURL(this.currentComponent);
				break;
			}
			case ACT_RESTORE_DB_SETTINGS: {
				// Get full backup directory name from install parameters
				directoryName = componentConfigurator.getDirectoryName();
				// Backup and restore both need the directory from -IBM_DIRECTORY_NAME; without it
				// the result is RC_REQUIRED and the configurator is not called.
				if ((directoryName == null) || (directoryName.length() <= 0)) {
					this.returnCode = IMReturnCodes.RC_REQUIRED;
					break;
				}
				this.logMessage(Level.INFO, "Full Backup Directory  = " +directoryName);//$NON-NLS-1$
				this.returnCode = componentConfigurator.restoreDBSettings(directoryName);
				break;
			}
			case ACT_BACKUP_DB_SETTINGS: {
				// Get full backup directory name from install parameters
				directoryName = componentConfigurator.getDirectoryName();
				if ((directoryName == null) || (directoryName.length() <= 0)) {
					this.returnCode = IMReturnCodes.RC_REQUIRED;
					break;
				}
				this.logMessage(Level.INFO, "Full Backup Directory  = " +directoryName);//$NON-NLS-1$
				this.returnCode = componentConfigurator.backupDBSettings(directoryName);
				break;
			}
			// Generate settings, then deploy the component
			case ACT_DEPLOY: {
				// Deployment runs only after settings were generated successfully; otherwise the
				// generation error code is returned.
				this.returnCode = componentConfigurator.generateSettings(this.currentComponent);
				if (this.returnCode == IMReturnCodes.RC_SUCCESS)
					this.returnCode = componentConfigurator.deployComponent(this.currentComponent);
				break;
			}
			// Check existence of the component
			case ACT_EXISTS: {
				this.returnCode = componentConfigurator.exists(this.currentComponent);
				break;
			}
			// Check liveness of the component //
			case ACT_IS_ACTIVE:
			case ACT_IS_QUIESCENT: {
				this.returnCode = componentConfigurator.generateSettings(this.currentComponent);
				if (this.returnCode == IMReturnCodes.RC_SUCCESS)
					this.returnCode = componentConfigurator.isActive(1);
				break;
			}
			case ACT_GET_SETTINGS: {
				this.returnCode = componentConfigurator.generateSettings(this.currentComponent);
				break;
			}
			case ACT_REMOVE_DIRECTORY: {
				directoryName = componentConfigurator.getDirectoryName();
				if ((directoryName == null) || (directoryName.length() <= 0)) {
					this.returnCode = IMReturnCodes.RC_REQUIRED;
					break;
				}
				this.logMessage(Level.INFO,"Directory  name to be removed= " +directoryName);//$NON-NLS-1$
				this.returnCode = componentConfigurator.removeDirectory(directoryName);
				break;
			}
			case ACT_SET_DEFAULTS: {
				this.returnCode = componentConfigurator.setDefaults(this.currentComponent);
				break;
			}
			// Begin Port specific actions //
			case ACT_SKIP_PORT: {
				// Each port action is handed to the configurator, and its values are shown by the
				// port and URL lines logged after this dispatch.
				this.returnCode = componentConfigurator.skipPort();
				break;
			}
			case ACT_STORE_PRIMARY_PORT: {
				this.returnCode = componentConfigurator.storePrimaryPort(this.currentComponent);
				break;
			}
			case ACT_STORE_PORT: {
				this.returnCode = componentConfigurator.storePort(this.currentComponent);
				break;
			}
			case ACT_QUERY_PORTS: {
				this.returnCode = componentConfigurator.queryPorts(this.currentComponent);
				break;
			}
			// End Port specific actions //
			default: {
				this.message = MessageFormat.format(
						Messages.getString("ActionProcessor.UnsupportedAction"), //$NON-NLS-1$
						this.currentAction.toString(),
						this.currentComponent.toString());
				logMessage(Level.SEVERE, message);
				this.returnCode = IMReturnCodes.RC_INVALID_ACTION;
				break;
			}

			} // end switch
			break;
		}// end case
		// End Server or Console actions //

		// Invalid component //
		default: {
			// A component with no case in this switch fails with RC_INVALID_COMPONENT and no
			// configurator call.
			this.returnCode = IMReturnCodes.RC_INVALID_COMPONENT;
			break;
		}
		} // end switch

		// From here on, message holds the configurator's text, and processAction logs that text as
		// IBM_MESSAGE.
		this.message = componentConfigurator.getMessage();
		logMessage(Level.INFO, "IBM_ACTION         = " + this.currentAction); //$NON-NLS-1$
		logMessage(Level.INFO, "IBM_COMPONENT      = " + this.currentComponent); //$NON-NLS-1$
		logMessage(Level.INFO, "IBM_COMPONENT_NAME = " + this.currentComponentName); //$NON-NLS-1$
		logMessage(((this.returnCode == IMReturnCodes.RC_SUCCESS) ? Level.INFO : Level.SEVERE), "IBM_MESSAGE        = " + this.message); //$NON-NLS-1$
		// This second pass logs the values the action produced, chosen by component and action.
		// Components with no case here, such as COMP_NLS1, log nothing more.
		switch (this.currentComponent) {
		case COMP_DESIGNER:
		case COMP_PROXY:
		case COMP_EXECUTOR:
		case COMP_TEST:
		case COMP_SHARED:
		case COMP_WASCE: {
			switch (this.currentAction) {
			case ACT_DISPLAY_KNOWN_ISSUES: {
				logMessage(Level.INFO, "IBM_INSTALL_DIRECTORY= " + componentConfigurator.getInstallDirectory()); //$NON-NLS-1$
				logMessage(Level.INFO, "IBM_URL_ADDRESS    = " + componentConfigurator.getURL()); //$NON-NLS-1$
				break;
			}
			case ACT_IS_ACTIVE:
			case ACT_IS_QUIESCENT:
			case ACT_WAIT_START:
			case ACT_WAIT_STOP:
			case ACT_START: 
			case ACT_STOP: {
				logMessage(Level.INFO, "IBM_INSTALL_DIRECTORY= " + componentConfigurator.getInstallDirectory()); //$NON-NLS-1$
				break;
			}
			default: {
				break;
			}

			} // end switch
			break;
		}
		case COMP_CONSOLE:
		case COMP_SERVER: {
			switch (this.currentAction) {
			case ACT_DISPLAY_KNOWN_ISSUES: {
				logMessage(Level.INFO, "IBM_INSTALL_DIRECTORY= " + componentConfigurator.getInstallDirectory()); //$NON-NLS-1$
				logMessage(Level.INFO, "IBM_URL_ADDRESS    = " + componentConfigurator.getURL()); //$NON-NLS-1$
				break;
			}
			case ACT_COPY_LOG_FILE: {
				logMessage(Level.INFO, "Log File name      = " + componentConfigurator.getFileName()); //$NON-NLS-1$
				break;
			}
			case ACT_RESTORE_DB_SETTINGS: 
			case ACT_BACKUP_DB_SETTINGS: {
				logMessage(Level.INFO, "IBM_BACKUP_LOCATION= " + componentConfigurator.getDirectoryName()); //$NON-NLS-1$
				break;
			}
			case ACT_IS_ACTIVE:
			case ACT_IS_QUIESCENT:
			case ACT_WAIT_START:
			case ACT_WAIT_STOP:
				//$FALL-THROUGH$ 
			case ACT_QUERY_PORTS:
			case ACT_STORE_PRIMARY_PORT:
			case ACT_STORE_PORT:
			case ACT_START:
			case ACT_STOP:
			case ACT_DEPLOY:
			{
				// These lines report the connection details the configurator holds after a port,
				// liveness, deploy or wait action, ending with the full URL.
				logMessage(Level.INFO, "IBM_URL_PROTOCOL   = " + componentConfigurator.getProtocol()); //$NON-NLS-1$
				logMessage(Level.INFO, "IBM_URL_HOST       = " + componentConfigurator.getHost()); //$NON-NLS-1$
				logMessage(Level.INFO, "IBM_HTTP_PORT      = " + componentConfigurator.getHttpPort()); //$NON-NLS-1$
				logMessage(Level.INFO, "IBM_PORT_DEFAULT   = " + componentConfigurator.getPortDefault()); //$NON-NLS-1$
				logMessage(Level.INFO, "IBM_PORT_LABEL     = " + componentConfigurator.getPortLabel()); //$NON-NLS-1$
				logMessage(Level.INFO, "IBM_PORT_VALUE     = " + componentConfigurator.getPortValue()); //$NON-NLS-1$
				logMessage(Level.INFO, "IBM_URL_CONTEXT    = " + componentConfigurator.getContext()); //$NON-NLS-1$
				logMessage(Level.INFO, "IBM_URL_TIME_OUT   = " + componentConfigurator.getTimeOutSeconds()); //$NON-NLS-1$
				logMessage(Level.INFO, "IBM_URL_ADDRESS    = " + componentConfigurator.getURL()); //$NON-NLS-1$
				break;
			}
			case ACT_EXISTS: 
			case ACT_GET_SETTINGS:
			case ACT_SET_DEFAULTS: {
				// These actions report only the install directory.
				logMessage(Level.INFO, "IBM_INSTALL_DIRECTORY= " + componentConfigurator.getInstallDirectory()); //$NON-NLS-1$
				break;
			}
			default: {
				break;
			}

			} // end switch
			break;
		}
		default: {

			break;
		}

		} // end switch
		// Returns the same code that is kept in the returnCode field, so getReturnCode agrees with
		// this result.
		return this.returnCode;
	}

	/**
	 * Parse commandline parameters
	 * 
	 * @param args
	 *            command line paramters
	 * @return RC_SUCCESS=0 if its parsed correctly
	 */
	public IMReturnCodes pullSettings(String[] args) {
		int index = 0;
		String name = ""; //$NON-NLS-1$
		String value = ""; //$NON-NLS-1$
		
		this.returnCode = IMReturnCodes.RC_SUCCESS;

		logMessage(Level.INFO, "Parsing arguments."); //$NON-NLS-1$

		// With no arguments the result is RC_REQUIRED and the loop never runs. Index 0 then equals
		// the length, so the final check leaves that code unchanged.
		if (args.length == 0) {
			this.message = Messages.getString("ActionProcessor.ArgumentsMissing"); //$NON-NLS-1$
			logMessage(Level.SEVERE,  message);
			this.returnCode = IMReturnCodes.RC_REQUIRED;
		}
		// Each pass reads one name and, for most names, the value after it. The setters called
		// below write returnCode themselves, so any failure ends the loop.
		while ((index < args.length) && (this.returnCode == IMReturnCodes.RC_SUCCESS)) {
			name = ""; //$NON-NLS-1$
			value = ""; //$NON-NLS-1$
			name = args[index++];
			// A name shorter than seven characters, or one not starting with a dash, is rejected;
			// for example, "-IBM_X" (six characters) fails while "-ibm_action" passes.
			if ((name.length() < 7) || (name.charAt(0) != '-')) {
				this.message = MessageFormat
						.format(Messages.getString("ActionProcessor.ExpectedParmName"), //$NON-NLS-1$
								name);
				logMessage(Level.SEVERE, message);
				this.returnCode = IMReturnCodes.RC_INVALID_VALUE;
				continue;
			}
			// Strip the lead dash
			name = name.substring(1);
			// "-ibm_action" becomes "IBM_ACTION", so parameter names are case-insensitive, while
			// the values later passed to valueOf stay case-sensitive.
			name = name.toUpperCase();
			try {
				// This call only checks that the name exists; an unknown name throws and is
				// reported as RC_INVALID_VALUE.
				IMArguments.valueOf(name);
			} catch (IllegalArgumentException e) {
				this.message = MessageFormat
						.format(Messages.getString("ActionProcessor.ExpectedParmName"), //$NON-NLS-1$
								name);
				logMessage(Level.SEVERE, message);
				this.returnCode = IMReturnCodes.RC_INVALID_VALUE;
				continue;
			}
			// IBM_VERBOSE needs a value after it. Any value other than ON or TRUE is consumed
			// without changing verbose.
			if (IMArguments.IBM_VERBOSE == IMArguments.valueOf(name)) {
				if (index < args.length) {
					value = args[index++];
					if (value.equalsIgnoreCase("ON") ||  value.equalsIgnoreCase("TRUE")) {
						
						this.logMessage(Level.INFO, "IBM_VERBOSE = ON");
						verbose = true;
					}
				}
				else {
					// Report the argument as it was given, dash included
					this.message = MessageFormat.format(Messages.getString("ActionProcessor.ExpectedParmValue"), args[index - 1]); //$NON-NLS-1$
					logMessage(Level.SEVERE, message);
					this.returnCode = IMReturnCodes.RC_INVALID_VALUE;
				}
			} else

			// Extract component name
				if (IMArguments.IBM_COMPONENT == IMArguments.valueOf(name)) {
					// If a name is the last argument, value stays empty and the setter handles it:
					// an empty string fails valueOf for component, action and phase, and
					// setInstallDirectory ignores it.
					if (index < args.length)
						value = args[index++];

					// The returned code is not used here, but setComponent writes returnCode
					// itself, so an invalid component still stops the loop.
					this.setComponent(value);
				} else

				// Extrac action
					if (IMArguments.IBM_ACTION == IMArguments.valueOf(name)) {
						if (index < args.length)
							value = args[index++];

						this.setAction(value);
					} else

					// Extract installation directory
						if (IMArguments.IBM_INSTALL_DIRECTORY == IMArguments.valueOf(name)) {
							if (index < args.length)
								value = args[index++];

							this.returnCode = this.setInstallDirectory(value);

						} else

						// Extract install phase
							if (IMArguments.IBM_INSTALLER_PHASE == IMArguments.valueOf(name)) {
								if (index < args.length)
									value = args[index++];

								this.returnCode = this.setInstallPhase(value);

							} else

							// Extract directory name to be used for backup and
							// restore
								if (IMArguments.IBM_DIRECTORY_NAME == IMArguments.valueOf(name)) {
									if (index < args.length)
										value = args[index++];

									// The configurator checks the directory name, and its message
									// is logged at SEVERE when the check fails.
									this.returnCode = componentConfigurator.setDirectoryName(value);
									this.logMessage(((this.returnCode == IMReturnCodes.RC_SUCCESS) ? Level.INFO : Level.SEVERE), "IBM_MESSAGE        = " + componentConfigurator.getMessage()); //$NON-NLS-1$
								} else
									if (IMArguments.IBM_INSTALLER_LOCALE == IMArguments.valueOf(name)) {
										// A locale name with no value after it is skipped without
										// error. A MessagesException is logged, but returnCode
										// stays RC_SUCCESS, so parsing continues.
										if (index < args.length) {
											value = args[index++];
											try {
												Messages.setInstallerLanguage(value);
												this.logMessage(Level.INFO, "IBM_INSTALLER_LOCALE = " + Messages.getInstallerLanguage()); //$NON-NLS-1$
												Messages.setInstallerLocale(Messages.getInstallerLanguage());
												this.logMessage(Level.INFO, "installerLanguage    = " + Messages.getInstallerDisplayLanguage()); //$NON-NLS-1$

											} catch (MessagesException e) {
												this.message = e.getLocalizedMessage();
												logMessage(Level.SEVERE, message);
												e.printStackTrace();
											}
										}
									} else {
										// A name that is a valid IMArguments constant but has no
										// branch here is rejected in the same way as an unknown
										// name.
										this.message = MessageFormat
												.format(Messages.getString("ActionProcessor.ExpectedParmName"), //$NON-NLS-1$
														name);
										logMessage(Level.SEVERE, message);
										this.returnCode = IMReturnCodes.RC_INVALID_VALUE;
										continue;

									}

			// Echoes each parsed pair using the upper-cased name without its dash, for example
			// IBM_ACTION=ACT_EXISTS.
			this.logMessage(Level.INFO, name + "=" + value); //$NON-NLS-1$
		} // end while

		// If the loop stopped on a failure with arguments still unread, the result becomes
		// RC_REQUIRED. For example, with "-bad x" the loop stops at index 1 of 2, and RC_REQUIRED
		// replaces RC_INVALID_VALUE.
		if (index != args.length)
			this.returnCode = IMReturnCodes.RC_REQUIRED;

		return this.returnCode;
	}

	/**
	 * Set the action field
	 * 
	 * @param anAction
	 *            expressed as a String
	 */
	public IMReturnCodes setAction(String anAction) {
		IMActions longCode;
		this.returnCode = IMReturnCodes.RC_SUCCESS;
		try {
			// The string must match a constant name exactly, in the same case; a null argument
			// makes valueOf throw NullPointerException, which is reported as RC_REQUIRED.
			longCode = IMActions.valueOf(anAction);
			// Only the constants listed here are stored. Any other constant is rejected and
			// currentAction keeps its earlier value.
			switch (longCode) {

			// Valid actions
			case ACT_DISPLAY_KNOWN_ISSUES:
			case ACT_RESTORE_DB_SETTINGS:
			case ACT_BACKUP_DB_SETTINGS:
			case ACT_DEPLOY:
			case ACT_EXISTS:
			case ACT_GET_SETTINGS:
			case ACT_IS_ACTIVE:
			case ACT_IS_QUIESCENT:
			case ACT_REMOVE_DIRECTORY:
			case ACT_SET_DEFAULTS:
			case ACT_WAIT_START:
			case ACT_WAIT_STOP:
			case ACT_START:
			case ACT_STOP:
			case ACT_STORE_PRIMARY_PORT:
			case ACT_STORE_PORT:
			case ACT_QUERY_PORTS:
			case ACT_COPY_LOG_FILE:
			case ACT_EXIT: // not a real action
			{
				this.currentAction = longCode;
				break;
			}
				// Invalid actions
			default: {
				this.message = MessageFormat.format(
						Messages.getString("ActionProcessor.InvalidAction"), //$NON-NLS-1$
						longCode.toString(), this.currentComponent.toString());
				logMessage(Level.SEVERE, message);
				this.returnCode = IMReturnCodes.RC_INVALID_ACTION;
				break;
			}
			}// end switch
		} catch (IllegalArgumentException e) {

			// Reached for strings that name no IMActions constant.
			this.message = MessageFormat.format(Messages.getString("ActionProcessor.InvalidAction"), //$NON-NLS-1$
					anAction);
			logMessage(Level.SEVERE, message);
			this.returnCode = IMReturnCodes.RC_INVALID_ACTION;
		} catch (NullPointerException e) {
			this.message = Messages.getString("ComponentProperties.Required"); //$NON-NLS-1$
			logMessage(Level.SEVERE, message);
			this.returnCode = IMReturnCodes.RC_REQUIRED;
		}
		return this.returnCode;
	}

	/**
	 * Set the action field
	 * 
	 * @param action
	 *            the action to set
	 */
	public IMReturnCodes setAction(IMActions action) {
		this.returnCode = IMReturnCodes.RC_SUCCESS;
		try {
			// Same accepted list as the string form. A null action makes the switch throw
			// NullPointerException, which is reported as RC_REQUIRED.
			switch (action) {

			// Valid actions
			case ACT_DISPLAY_KNOWN_ISSUES:
			case ACT_RESTORE_DB_SETTINGS:
			case ACT_BACKUP_DB_SETTINGS:
			case ACT_DEPLOY:
			case ACT_EXISTS:
			case ACT_GET_SETTINGS:
			case ACT_IS_ACTIVE:
			case ACT_IS_QUIESCENT:
			case ACT_REMOVE_DIRECTORY:
			case ACT_SET_DEFAULTS:
			case ACT_WAIT_START:
			case ACT_WAIT_STOP:
			case ACT_START:
			case ACT_STOP:
			case ACT_STORE_PRIMARY_PORT:
			case ACT_STORE_PORT:
			case ACT_QUERY_PORTS:
			case ACT_COPY_LOG_FILE:
			case ACT_EXIT: // not a real action
			{
				this.currentAction = action;
				break;
			}
				// Invalid actions
			default: {
				this.message = MessageFormat.format(
						Messages.getString("ActionProcessor.InvalidAction"), //$NON-NLS-1$
						action.toString());
				logMessage(Level.SEVERE, message);
				this.returnCode = IMReturnCodes.RC_INVALID_ACTION;
				break;
			}
			}// end switch
		} catch (IllegalArgumentException e) {

			this.message = MessageFormat.format(Messages.getString("ActionProcessor.InvalidAction"), //$NON-NLS-1$
					action.toString());
			logMessage(Level.SEVERE, message);
			this.returnCode = IMReturnCodes.RC_INVALID_ACTION;
		} catch (NullPointerException e) {
			this.message = Messages.getString("ComponentProperties.Required"); //$NON-NLS-1$
			logMessage(Level.SEVERE,  message);
			this.returnCode = IMReturnCodes.RC_REQUIRED;
		}
		return this.returnCode;
	}

	/**
	 * Set the component field
	 * 
	 * @param aComponent
	 *            expressed as a String
	 */
	public IMReturnCodes setComponent(String aComponent) {
		this.returnCode = IMReturnCodes.RC_SUCCESS;
		try {
			// A null name throws NullPointerException, giving RC_REQUIRED, and a string that names
			// no constant gives RC_INVALID_COMPONENT; in both cases currentComponent is unchanged.
			IMComponents longCode = IMComponents.valueOf(aComponent);
			// The component is stored before the switch runs, so a constant rejected by the
			// default branch still becomes the current component.
			this.currentComponent = longCode;

			switch (longCode) {
			// Valid components
			case COMP_CONSOLE: {
				// Display names come from the message bundle, so they use the installer locale in
				// effect at this point; a -IBM_INSTALLER_LOCALE argument given later does not
				// change a name that is already set.
				this.currentComponentName = Messages.getString("ActionProcessor.ConsoleName"); //$NON-NLS-1$
				break;
			}
			case COMP_DESIGNER: {
				this.currentComponentName = Messages.getString("ActionProcessor.DesignerName"); //$NON-NLS-1$
				break;
			}
			case COMP_PROXY: {
				this.currentComponentName = Messages.getString("ActionProcessor.ProxyName"); //$NON-NLS-1$
				break;
			}
			case COMP_EXECUTOR: {
				this.currentComponentName = Messages.getString("ActionProcessor.ExecutorName"); //$NON-NLS-1$
				break;
			}
			case COMP_SERVER: {
				this.currentComponentName = Messages.getString("IAActionProcessor.ServerName"); //$NON-NLS-1$
				break;
			}
			case COMP_SHARED: {
				this.currentComponentName = Messages.getString("ActionProcessor.SharedName"); //$NON-NLS-1$
				break;
			}
			case COMP_TEST: {
				this.currentComponentName = Messages.getString("ActionProcessor.TestName"); //$NON-NLS-1$
				break;
			}
			case COMP_WASCE: {
				this.currentComponentName = Messages.getString("ActionProcessor.WASCEName"); //$NON-NLS-1$
				break;
			}
			case COMP_NLS1: {
				this.currentComponentName = Messages.getString("IAActionProcessor.NLS1Name"); //$NON-NLS-1$
				break;
			}
				// Invalid components
			default: {
				this.message = MessageFormat.format(
						Messages.getString("ActionProcessor.InvalidComponent"), //$NON-NLS-1$
						longCode.toString());
				logMessage(Level.SEVERE,  message);
				this.returnCode = IMReturnCodes.RC_INVALID_COMPONENT;
				break;
			}
			}// end switch
		} catch (IllegalArgumentException e) {
			this.message = MessageFormat.format(
					Messages.getString("ActionProcessor.InvalidComponent"), //$NON-NLS-1$
					aComponent);
			logMessage(Level.SEVERE, message);
			this.returnCode = IMReturnCodes.RC_INVALID_COMPONENT;
		} catch (NullPointerException e) {
			this.returnCode = IMReturnCodes.RC_REQUIRED;
			this.message = Messages.getString("ComponentProperties.Required"); //$NON-NLS-1$
			logMessage(Level.SEVERE,  message);
		}
		return this.returnCode;
	}

	/**
	 * Set the component field
	 * 
	 * @param longCode
	 *            the component to set
	 */
	public IMReturnCodes setComponent(IMComponents longCode) {
		this.returnCode = IMReturnCodes.RC_SUCCESS;
		try {
			// A null argument is stored here, then the switch throws NullPointerException, so the
			// result is RC_REQUIRED and currentComponent is left null.
			this.currentComponent = longCode;

			switch (this.currentComponent) {
			// Valid components
			case COMP_CONSOLE: {
				this.currentComponentName = Messages.getString("ActionProcessor.ConsoleName"); //$NON-NLS-1$
				break;
			}
			case COMP_DESIGNER: {
				this.currentComponentName = Messages.getString("ActionProcessor.DesignerName"); //$NON-NLS-1$
				break;
			}
			case COMP_PROXY: {
				this.currentComponentName = Messages.getString("ActionProcessor.ProxyName"); //$NON-NLS-1$
				break;
			}
			case COMP_EXECUTOR: {
				this.currentComponentName = Messages.getString("ActionProcessor.ExecutorName"); //$NON-NLS-1$
				break;
			}
			case COMP_SERVER: {
				this.currentComponentName = Messages.getString("IAActionProcessor.ServerName"); //$NON-NLS-1$
				break;
			}
			case COMP_SHARED: {
				this.currentComponentName = Messages.getString("ActionProcessor.SharedName"); //$NON-NLS-1$
				break;
			}
			case COMP_TEST: {
				this.currentComponentName = Messages.getString("ActionProcessor.TestName"); //$NON-NLS-1$
				break;
			}
			case COMP_WASCE: {
				this.currentComponentName = Messages.getString("ActionProcessor.WASCEName"); //$NON-NLS-1$
				break;
			}
			case COMP_NLS1: {
				this.currentComponentName = Messages.getString("IAActionProcessor.NLS1Name"); //$NON-NLS-1$
				break;
			}
				// Invalid components
			default: {
				this.message = MessageFormat.format(
						Messages.getString("ActionProcessor.InvalidComponent"), //$NON-NLS-1$
						longCode.toString());
				logMessage(Level.SEVERE,  message);
				this.returnCode = IMReturnCodes.RC_INVALID_COMPONENT;
				break;
			}
			}// end switch
		} catch (IllegalArgumentException e) {
			this.message = MessageFormat.format(
					Messages.getString("ActionProcessor.InvalidComponent"), //$NON-NLS-1$
					longCode.toString());
			logMessage(Level.SEVERE, message);
			this.returnCode = IMReturnCodes.RC_INVALID_COMPONENT;
		} catch (NullPointerException e) {
			this.returnCode = IMReturnCodes.RC_REQUIRED;
			this.message = Messages.getString("ComponentProperties.Required"); //$NON-NLS-1$
			logMessage(Level.SEVERE, message);
		}
		return this.returnCode;
	}

	/**
	 * Set the install directory field
	 * 
	 * @param anDirectory
	 *            - location of ConfigTools installed components
	 */
	public IMReturnCodes setInstallDirectory(String anDirectory) {
		this.returnCode = IMReturnCodes.RC_SUCCESS;
		// A null or empty directory counts as not given: the method returns success without
		// calling the configurator.
		if ((anDirectory != null) && (anDirectory.length() > 0)) {
			this.returnCode = componentConfigurator.setInstallDirectory(anDirectory);
			this.logMessage(((this.returnCode == IMReturnCodes.RC_SUCCESS) ? Level.INFO : Level.SEVERE), componentConfigurator.getMessage());
		}
		return this.returnCode;
	}

	/**
	 * Set whether or not the test is a JUnit Test
	 * 
	 * @param junitActive
	 *            - is the test a JUnit test
	 */
	public void setJunitActive(boolean junitActive) {
		// Passes the flag to the configurator; this class itself does not read it.
		componentConfigurator.setJunitActive(junitActive);
	}

	/**
	 * Extract install phase
	 * 
	 * @param value
	 *            the phase name
	 * @return RC_SUCCESS if the phase is valid
	 */
	public IMReturnCodes setInstallPhase(String value) {
		this.returnCode = IMReturnCodes.RC_SUCCESS;
		try {
			// Requires an exact, case-sensitive phase name; no_phase is accepted in the same way
			// as the install and uninstall phases.
			IMPhases phaseCode = IMPhases.valueOf(value);
			switch (phaseCode) {

			// Valid phases
			case no_phase: {
				this.currentInstallPhase = phaseCode;
				break;
			}
			case pre_req_install:
			case pre_install_configure:
			case install:
			case post_install_configure:
			case pre_req_uninstall:
			case pre_uninstall_configure:
			case uninstall:
			case post_uninstall_configure: {
				this.currentInstallPhase = phaseCode;
				break;
			}
				// Invalid phases
			default: {
				this.message = MessageFormat.format(Messages.getString("IBMActionProcessor.InvalidPhase"), //$NON-NLS-1$
						value);
				logMessage(Level.SEVERE, message);
				this.returnCode = IMReturnCodes.RC_INVALID_PHASE;
				break;
			}
			}// end switch
		} catch (IllegalArgumentException e) {
			this.message = MessageFormat.format(Messages.getString("IBMActionProcessor.InvalidPhase"), //$NON-NLS-1$
					value);
			logMessage(Level.SEVERE, message);
			this.returnCode = IMReturnCodes.RC_INVALID_ACTION;
		} catch (NullPointerException e) {
			this.message = Messages.getString("ComponentProperties.Required"); //$NON-NLS-1$
			this.returnCode = IMReturnCodes.RC_REQUIRED;
			logMessage(Level.SEVERE, message);
		}
		return this.returnCode;
	}

	/**
	 * Set the backup directory field
	 * 
	 * @param anDirectory
	 *            - location of ConfigTools server backup directory
	 */
	public IMReturnCodes setServerBackupDirectory(String anDirectory) {
		// An empty or missing directory returns RC_REQUIRED before the configurator is called, and
		// no message is set.
		if ((anDirectory == null) || (anDirectory.length() <= 0)) {
			this.returnCode = IMReturnCodes.RC_REQUIRED;
			return this.returnCode;
		}
		this.returnCode = IMReturnCodes.RC_SUCCESS;
		// The base directory is checked first, then read back from the configurator, extended with
		// COMPONENT_SERVER_BACKUP_PATH and set again, so the stored directory is the base followed
		// by that constant.
		this.returnCode = componentConfigurator.setDirectoryName(anDirectory);
		this.logMessage(((this.returnCode == IMReturnCodes.RC_SUCCESS) ? Level.INFO : Level.SEVERE), componentConfigurator.getMessage());
		// The extended path is set only after the base has been accepted; if it is rejected, the
		// configurator keeps the base directory and returns the error code.
		if (this.returnCode == IMReturnCodes.RC_SUCCESS) {
			String backupDirectory = componentConfigurator.getDirectoryName();
			backupDirectory = backupDirectory + ConfigConstants.COMPONENT_SERVER_BACKUP_PATH; // Extend the base name
			this.returnCode = componentConfigurator.setDirectoryName(backupDirectory);
			this.logMessage(((this.returnCode == IMReturnCodes.RC_SUCCESS) ? Level.INFO : Level.SEVERE), componentConfigurator.getMessage());
		}
		return this.returnCode;
	}

	/**
	 * @param logFileName the logFileName to set
	 */
	public void setLogFileName(String logFileName) {
		this.logFileName = logFileName;
	}

	/**
	 * @return the logFileName
	 */
	public String getLogFileName() {
		return logFileName;
	}

	/**
	 * When true, logMessage also prints every message to standard output.
	 */
	public void setDebug(boolean isDebug) {
		debug = isDebug;
	}

	public boolean getDebug() {
		return debug;
	}

	/**
	 * @param logging the logging to set
	 */
	public void setLogging(boolean logging) {
		this.logging = logging;
	}

	/**
	 * @return the logging
	 */
	public boolean getLogging() {
		return logging;
	}
}
