/*
 * Parses "-NAME value" command-line pairs into settings and uses them to delete a directory or
 * file through a ComponentConfigurator, returning an integer exit code. processAction drives the
 * whole run. It calls pullSettings, then setProcessAction to compare the job types, then
 * performAction, and finally maps the resulting IMReturnCodes to a number. The setters, parsers
 * and actions all write the shared returnCode and message fields, so the last writer wins. Every
 * status line goes through logMessage, which can send it to the console, to a writer supplied by
 * the caller, or to a log file in the temp directory.
 */
package com.ibm.nex.installer.clean;

import com.ibm.nex.installer.utils.MessagesException;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

public class ActionProcessor implements ConfigConstants {
	public static final String COPYRIGHT = "(c) Copyright Sample Software Ltd. 2008, 2013"; //$NON-NLS-1$

	/**
	 * Built during field initialization, before either constructor body runs, so the configurator
	 * exists before initializeLogging and can log back through this processor.
	 */
	private ComponentConfigurator componentConfigurator = new ComponentConfigurator(
			this);
	/**
	 * Default action, so a run with no -IBM_ACTION argument removes the configured directory.
	 */
	private IMActions currentAction = IMActions.ACT_REMOVE_DIRECTORY;
	/**
	 * Both job types start as none, so setProcessAction yields true unless -IBM_JOB_TYPE or
	 * -IBM_PROCESS_ACTION changes one of them.
	 */
	private IMJobTypes currentJobType = IMJobTypes.none;
	private IMJobTypes actionJobType = IMJobTypes.none;
	private boolean debug = false;
	private String message = ""; //$NON-NLS-1$
	private IMReturnCodes returnCode = IMReturnCodes.RC_SUCCESS;
	private boolean processAction = true;
	private boolean verbose = false;
	/**
	 * When non-null, logMessage writes here and never to the file logger.
	 */
	public PrintWriter IMwriter = null;
	public FileHandler logHandler = null;
	public Logger logger = null;
	private boolean logging = false;
	private String logFileName = ""; //$NON-NLS-1$

	public ActionProcessor() {
		initializeLogging();
		logMessage(Level.INFO, "Creating a new ActionProcessor."); //$NON-NLS-1$
	}

	/**
	 * Set up to turn on logging and set a writer to send messages to
	 * Installation Manager
	 * 
	 * @param writer
	 */
	public ActionProcessor(PrintWriter writer) {
		// The caller's writer is wrapped before initializeLogging runs, so this constructor sends
		// messages to the writer even if logging is switched on.
		IMwriter = new PrintWriter(writer);
		initializeLogging();
		logMessage(Level.INFO, "Creating a new IM Capatible ActionProcessor."); //$NON-NLS-1$
	}

	public ComponentConfigurator getComponentConfigurator() {
		return this.componentConfigurator;
	}

	/**
	 * Returns the configurator's message, not this class's message field, which can differ after
	 * pullSettings or the setters.
	 */
	public String getMessage() {
		return componentConfigurator.getMessage();
	}

	/**
	 * Get the Installation Manager compatible return code.
	 * 
	 * @return returnCode
	 */
	public String getReturnCode() {
		// Gives the enum constant's name, for example "RC_SUCCESS", not the numeric code that
		// processAction returns.
		return returnCode.toString();
	}

	/**
	 * Read the environment variables and setup the logging if requested. Else
	 * if the writer was obtained in the constructor setup to report messages in
	 * Installation Manager output. If debugging is on print messages to the
	 * console.
	 */
	public void initializeLogging() {
		String envDebug = System.getenv("COM_IBM_INSTALLER_TOOLS_DEBUG"); //$NON-NLS-1$
		String envLog = System.getenv("COM_IBM_INSTALLER_TOOLS_LOG"); //$NON-NLS-1$
		// Only "Y" or "T", in any case, switch a flag on. No value switches it off, so a flag
		// already set stays set.
		if ((envDebug != null)
				&& (envDebug.equalsIgnoreCase("Y") || envDebug //$NON-NLS-1$
						.equalsIgnoreCase("T"))) { //$NON-NLS-1$
			setDebug(true);
		}
		if ((envLog != null)
				&& (envLog.equalsIgnoreCase("Y") || envLog //$NON-NLS-1$
						.equalsIgnoreCase("T"))) { //$NON-NLS-1$
			setLogging(true);
		}
		// A second call after a successful setup stops here, so the same FileHandler is not added
		// to the logger twice.
		if (logHandler != null) {
			return;
		}
		if (getLogging() == true) {
			try {
				logger = Logger.getLogger("com.ibm.ibm.installer.tools"); //$NON-NLS-1$
				// The log path is the JVM temp directory plus "ibm_nex.log".
				setLogFileName(System.getProperty("java.io.tmpdir") //$NON-NLS-1$
						+ File.separatorChar
						+ "ibm_nex.log"); //$NON-NLS-1$
				// The second argument opens the file in append mode, so later runs add to the same
				// log.
				logHandler = new FileHandler(getLogFileName(), true);
				logger.addHandler(logHandler);
				logger.setLevel(Level.ALL);
				SimpleFormatter formatter = new SimpleFormatter();
				logHandler.setFormatter(formatter);
			} catch (NullPointerException e) {
				e.printStackTrace();
				message = e.getLocalizedMessage();
				// Clearing logging on any setup failure makes logMessage skip the file logger. The
				// warnings below then reach only the console, when debug is on, or the caller's
				// writer.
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
			// Logging was true on entry to this block, so it can only be false here if one of the
			// catches ran.
			if (logging == false) {
				logMessage(Level.WARNING, "Logging Failed to initialize"); //$NON-NLS-1$
				logMessage(Level.WARNING, message);
			}
		}
		if (getDebug() == true) {
			logMessage(Level.INFO, "Debug Environment Variable found: " //$NON-NLS-1$
					+ envDebug);
		}
		if (getLogging() == true) {
			logMessage(Level.INFO, "Logging Environment Variable found: " //$NON-NLS-1$
					+ envLog);
		}
		if ((getDebug() == true) || (getLogging() == true)) {
			logMessage(Level.INFO,
					"####### com.ibm.ibm.installer.tools_20120511_0001 #######"); //$NON-NLS-1$
		}
	}

	public boolean isVerbose() {
		return verbose;
	}

	/**
	 * Log a message if requested. Installation Manager writer takes
	 * precedence over logging.
	 * 
	 * @param level
	 * @param message
	 */
	public void logMessage(Level level, String message) {
		// Console output depends only on debug and happens in addition to the writer or the log
		// file. The level argument is used only by the file logger.
		if (debug == true)
			System.out.println(message);
		if (IMwriter != null) {
			IMwriter.write(message + "\n"); //$NON-NLS-1$
		} else if (getLogging() == true && logHandler != null) {
			logger.log(level, message);
		}
	}

	/**
	 * Process request
	 * 
	 * @param arguments
	 *            the list of arguments passed in.
	 * @return an integer return code
	 */
	public int processAction(String[] arguments) {
		int rc = 0;
		// Parsing stops at the first bad argument. If it fails, no action runs and the parse code
		// itself is mapped below.
		returnCode = pullSettings(arguments);
		if (returnCode.compareTo(IMReturnCodes.RC_SUCCESS) == 0) {
			setProcessAction();
			// ACT_EXIT and a job-type mismatch both count as success without touching the file
			// system.
			if (currentAction == IMActions.ACT_EXIT) {
				returnCode = IMReturnCodes.RC_SUCCESS;
				rc = 0;
			} else if (getProcessAction() == false) {
				returnCode = IMReturnCodes.RC_SUCCESS;
				rc = 0;
			} else {
				returnCode = performAction();
			}
		}
		// The numbers are fixed exit codes. Any constant not listed here, such as RC_JOB_TYPE,
		// maps to 99.
		switch (returnCode) {
		case RC_SUCCESS:
			rc = 0;
			break;
		case RC_ACCESS_DENIED:
			rc = 1;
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
		case RC_NOT_NUMERIC:
			rc = 9;
			break;
		case RC_UNEXPECTED_ERROR:
			rc = 10;
			break;
		case RC_REQUIRED:
			rc = 12;
			break;
		default:
			rc = 99;
			break;
		}
		logMessage(Level.INFO,
				"CURRENT_JOB_TYPE    = " + currentJobType.toString()); //$NON-NLS-1$
		logMessage(Level.INFO,
				"ACTION_JOB_TYPE     = " + actionJobType.toString()); //$NON-NLS-1$
		logMessage(Level.INFO,
				"IBM_RC              = " + returnCode.toString()); //$NON-NLS-1$
		// Logs this class's message field, which performAction last set from the configurator.
		logMessage(Level.INFO, "IBM_MESSAGE         = " + message); //$NON-NLS-1$
		return rc;
	}

	/**
	 * Call a requested action.
	 * 
	 * @return a return code.
	 */
	public IMReturnCodes performAction() {
		// Resets the status and both messages so the text reported below comes only from this
		// call.
		returnCode = IMReturnCodes.RC_SUCCESS;
		message = ""; //$NON-NLS-1$
		componentConfigurator.clearMessage();
		String valueBuffer = ""; //$NON-NLS-1$
		// Re-checks the job-type decision, so calling performAction directly after a mismatch also
		// does nothing.
		if (getProcessAction() == false)
			return returnCode;
		// Only the two remove actions do work. ACT_EXISTS, although setAction accepts it, falls to
		// default and yields RC_INVALID_ACTION, which processAction maps to 5.
		switch (currentAction) {
		case ACT_REMOVE_DIRECTORY:
			valueBuffer = componentConfigurator.getDirectoryName();
			if (valueBuffer != null && valueBuffer.length() > 0) {
				logMessage(Level.INFO, "Directory  name to be removed= " //$NON-NLS-1$
						+ valueBuffer);
				// The configurator deletes only when the path is a directory. A path that does not
				// exist or is not a directory still returns RC_SUCCESS.
				returnCode = componentConfigurator.removeDirectory(valueBuffer);
			} else {
				message = Messages.getString("ActionProcessor.DirectoryNameRequired"); //$NON-NLS-1$
				returnCode = IMReturnCodes.RC_REQUIRED;
			}
			break;
		case ACT_REMOVE_FILE:
			valueBuffer = componentConfigurator.getFileName();
			if (valueBuffer != null && valueBuffer.length() > 0) {
				logMessage(Level.INFO, "File  name to be removed= " //$NON-NLS-1$
						+ valueBuffer);
				// Same pattern as the directory case: the file is deleted only if it is a file,
				// otherwise the result is RC_SUCCESS.
				returnCode = componentConfigurator.removeFile(valueBuffer);
			} else {
				message = Messages.getString("ActionProcessor.FileNameRequired"); //$NON-NLS-1$
				returnCode = IMReturnCodes.RC_REQUIRED;
			}
			break;
		default:
			message = MessageFormat.format(Messages.getString("ActionProcessor.UnsupportedAction"), //$NON-NLS-1$
					currentAction.toString());
			logMessage(Level.SEVERE, message);
			returnCode = IMReturnCodes.RC_INVALID_ACTION;
			break;
		}
		// The configurator's message was cleared above, so it is non-empty only if the removal
		// reported an exception.
		message = componentConfigurator.getMessage();
		logMessage(Level.INFO, "IBM_ACTION         = " + currentAction); //$NON-NLS-1$
		logMessage(Level.INFO, "ACTION_JOB_ACTION  = " + actionJobType); //$NON-NLS-1$
		logMessage(Level.INFO, "CURRENT_JOB_ACTION = " + currentJobType); //$NON-NLS-1$
		// The final message is logged at SEVERE on any non-success code, so failures stand out in
		// the log.
		logMessage((returnCode == IMReturnCodes.RC_SUCCESS ? Level.INFO
				: Level.SEVERE), "IBM_MESSAGE        = " + message); //$NON-NLS-1$
		return returnCode;
	}

	/**
	 * Loop through the arguments returning the first error, or RC_REQUIRED if
	 * all the arguments were not processed.
	 * 
	 * @param arguments
	 * @return IMReturnCodes
	 */
	public IMReturnCodes pullSettings(String[] arguments) {
		int index = 0;
		String argument = ""; //$NON-NLS-1$
		String argumentBuffer = ""; //$NON-NLS-1$
		String valueBuffer = ""; //$NON-NLS-1$
		returnCode = IMReturnCodes.RC_SUCCESS;
		logMessage(Level.INFO, "Parsing arguments."); //$NON-NLS-1$
		// An empty array sets RC_REQUIRED, and the loop below then never runs.
		if (arguments.length == 0) {
			message = Messages.getString("ActionProcessor.ArgumentsMissing"); //$NON-NLS-1$
			logMessage(Level.SEVERE, message);
			returnCode = IMReturnCodes.RC_REQUIRED;
		}
		// Each pass takes one name and usually the next element as its value. The loop ends at the
		// first non-success code, including codes that setters write into the shared returnCode
		// field.
		while (index < arguments.length && returnCode == IMReturnCodes.RC_SUCCESS) {
			valueBuffer = ""; //$NON-NLS-1$
			argumentBuffer = arguments[index++];
			// A name must start with '-' and be at least seven characters long. For example
			// "-IBM_ACTION" has 11 and passes, while "-X" fails with RC_INVALID_VALUE.
			if (argumentBuffer.length() < 7
					|| argumentBuffer.charAt(0) != '-') {
				message = MessageFormat
						.format(Messages.getString("ActionProcessor.ExpectedParmName"), //$NON-NLS-1$
								argumentBuffer);
				logMessage(Level.SEVERE, message);
				returnCode = IMReturnCodes.RC_INVALID_VALUE;
			} else {
				// The dash is dropped and the rest upper-cased, so "-ibm_action" becomes
				// "IBM_ACTION" before it is matched against the enum names.
				argument = argumentBuffer.substring(1);
				argument = argument.toUpperCase();
				// An unknown name is rejected here, before valueOf is called.
				if (!isKnownArgument(argument)) {
					message = MessageFormat
							.format(Messages
									.getString("ActionProcessor.ExpectedParmName"), //$NON-NLS-1$
									argument);
					logMessage(Level.SEVERE, message);
					returnCode = IMReturnCodes.RC_INVALID_VALUE;
					continue;
				} else if (IMArguments.IBM_VERBOSE == IMArguments.valueOf(argument)) {
					if (index < arguments.length) {
						valueBuffer = arguments[index++];
						// Only ON or TRUE changes verbose, and only to true. Any other value
						// leaves it as it was, without error.
						if (valueBuffer.equalsIgnoreCase("ON") //$NON-NLS-1$
								|| valueBuffer.equalsIgnoreCase("TRUE")) { //$NON-NLS-1$
							logMessage(Level.INFO, "IBM_VERBOSE = ON"); //$NON-NLS-1$
							verbose = true;
						}
					} else {
						message = MessageFormat
								.format(Messages
										.getString("ActionProcessor.ExpectedParmValue"), //$NON-NLS-1$
										argumentBuffer);
						logMessage(Level.SEVERE, message);
						returnCode = IMReturnCodes.RC_INVALID_VALUE;
					}
				} else if (IMArguments.IBM_ACTION == IMArguments
						.valueOf(argument)) {
					// With no value left, an empty string is passed on. setAction("") then fails
					// in valueOf and records RC_INVALID_ACTION.
					if (index < arguments.length) {
						valueBuffer = arguments[index++];
					}
					// The result is not assigned here, but setAction writes the shared returnCode
					// field itself, so an invalid action still stops the loop.
					setAction(valueBuffer);
				} else if (IMArguments.IBM_PROCESS_ACTION == IMArguments
						.valueOf(argument)) {
					if (index < arguments.length) {
						valueBuffer = arguments[index++];
					}
					// An unknown or missing job type yields RC_INVALID_ACTION from the
					// IllegalArgumentException catch, not RC_JOB_TYPE.
					returnCode = setActionJobType(valueBuffer);
				} else if (IMArguments.IBM_INSTALL_DIRECTORY == IMArguments
						.valueOf(argument)) {
					if (index < arguments.length) {
						valueBuffer = arguments[index++];
					}
					// An empty value is accepted as a no-op with RC_SUCCESS.
					returnCode = setInstallDirectory(valueBuffer);
				} else if (IMArguments.IBM_JOB_TYPE == IMArguments
						.valueOf(argument)) {
					if (index < arguments.length) {
						valueBuffer = arguments[index++];
					}
					returnCode = setJobType(valueBuffer);
				} else if (IMArguments.IBM_DIRECTORY_NAME == IMArguments
						.valueOf(argument)) {
					if (index < arguments.length) {
						valueBuffer = arguments[index++];
					}
					// Besides validating the name, the configurator's setDirectoryName calls
					// makeDirectory on it. Either step failing gives RC_FAILED.
					returnCode = componentConfigurator
							.setDirectoryName(valueBuffer);
					logMessage((returnCode == IMReturnCodes.RC_SUCCESS ? Level.INFO
							: Level.SEVERE),
							"IBM_MESSAGE        = " + componentConfigurator.getMessage());
				} else if (IMArguments.IBM_FILE_NAME == IMArguments
						.valueOf(argument)) {
					if (index < arguments.length) {
						valueBuffer = arguments[index++];
					}
					// The configurator always returns RC_SUCCESS for this call, and stores an
					// empty string for a null or empty name.
					returnCode = componentConfigurator.setFileName(valueBuffer);
					logMessage((returnCode == IMReturnCodes.RC_SUCCESS ? Level.INFO
							: Level.SEVERE),
							"IBM_MESSAGE        = " + componentConfigurator.getMessage());
				} else if (IMArguments.IBM_INSTALLER_LOCALE == IMArguments
						.valueOf(argument)) {

					// A missing value is skipped silently. A MessagesException is logged but does
					// not change returnCode, so parsing goes on.
					if (index < arguments.length) {
						valueBuffer = arguments[index++];
						try {
							Messages.setInstallerLanguage(valueBuffer);
							logMessage(
									Level.INFO,
									"IBM_INSTALLER_LOCALE = " //$NON-NLS-1$
											+ Messages.getInstallerLanguage());
							// The locale is set from the language the previous call stored, not
							// from the raw argument.
							Messages.setInstallerLocale(Messages
									.getInstallerLanguage());
							logMessage(
									Level.INFO,
									"installerLanguage    = " //$NON-NLS-1$
											+ Messages.getInstallerDisplayLanguage());
						} catch (MessagesException e) {
							message = e.getLocalizedMessage();
							logMessage(Level.SEVERE, message);
							e.printStackTrace();
						}
					}
				} else {
					// Reached only by a name that exists in IMArguments but has no branch above.
					message = MessageFormat
							.format(Messages
									.getString("ActionProcessor.ExpectedParmName"), //$NON-NLS-1$
									argument);
					logMessage(Level.SEVERE, message);
					returnCode = IMReturnCodes.RC_INVALID_VALUE;
					continue;
				}
				// Each handled argument is echoed as NAME=value. The value is empty when none
				// followed.
				logMessage(Level.INFO, argument + "=" //$NON-NLS-1$
						+ valueBuffer);
			}
		}
		if (returnCode == IMReturnCodes.RC_SUCCESS
				&& index != arguments.length) {
			message = Messages.getString("ActionProcessor.ArgumentMismatch"); //$NON-NLS-1$
			returnCode = IMReturnCodes.RC_REQUIRED;
		}
		return returnCode;
	}

	/**
	 * Set the current action.
	 * 
	 * @param action either
	 * <ul>
	 *            <li>ACT_REMOVE_DIRECTORY
	 *            <li>ACT_REMOVE_FILE
	 *            <li>ACT_EXIT
	 *            <li>ACT_EXISTS
	 *            </ul>
	 * 
	 * @return RC_INVALID_ACTION if the action is not valid.
	 * @return RC_REQUIRED if the action is null.
	 * @return RC_SUCCESS on success.
	 */
	public IMReturnCodes setAction(String action) {
		returnCode = IMReturnCodes.RC_SUCCESS;
		try {
			// valueOf needs the exact constant name, for example "ACT_REMOVE_FILE", and unlike
			// argument names it is not upper-cased. A null action throws NullPointerException,
			// which yields RC_REQUIRED.
			IMActions tempAction = IMActions.valueOf(action);
			switch (tempAction) {
			case ACT_REMOVE_DIRECTORY:
			case ACT_REMOVE_FILE:
			case ACT_EXIT:
			case ACT_EXISTS:
				// Only the four listed constants become the current action. Any other constant
				// leaves the previous action in place.
				currentAction = tempAction;
				break;
			default:
				message = MessageFormat
						.format(Messages
								.getString("ActionProcessor.InvalidAction"), tempAction.toString()); //$NON-NLS-1$
				logMessage(Level.SEVERE, message);
				returnCode = IMReturnCodes.RC_INVALID_ACTION;
				break;
			}
		} catch (IllegalArgumentException e) {
			message = MessageFormat
					.format(Messages.getString("ActionProcessor.InvalidAction"), action); //$NON-NLS-1$
			logMessage(Level.SEVERE, message);
			returnCode = IMReturnCodes.RC_INVALID_ACTION;
		} catch (NullPointerException e) {
			message = Messages.getString("ComponentProperties.Required"); //$NON-NLS-1$
			logMessage(Level.SEVERE, message);
			returnCode = IMReturnCodes.RC_REQUIRED;
		}
		return returnCode;
	}

	/**
	 * Set the current action.
	 * 
	 * @param action either
	 * <ul>
	 *            <li>ACT_REMOVE_DIRECTORY
	 *            <li>ACT_REMOVE_FILE
	 *            <li>ACT_EXIT
	 *            <li>ACT_EXISTS
	 *            </ul>
	 * 
	 * @return RC_INVALID_ACTION if the action is not valid.
	 * @return RC_REQUIRED if the action is null.
	 * @return RC_SUCCESS on success.
	 */
	public IMReturnCodes setAction(IMActions action) {
		returnCode = IMReturnCodes.RC_SUCCESS;
		try {
			// Switching on a null enum throws NullPointerException, which is caught below and
			// reported as RC_REQUIRED.
			switch (action) {
			case ACT_REMOVE_DIRECTORY:
			case ACT_REMOVE_FILE:
			case ACT_EXIT:
			case ACT_EXISTS:
				currentAction = action;
				break;
			default:
				message = MessageFormat
						.format(Messages
								.getString("ActionProcessor.InvalidAction"), action.toString()); //$NON-NLS-1$
				logMessage(Level.SEVERE, message);
				returnCode = IMReturnCodes.RC_INVALID_ACTION;
				break;
			}
		} catch (IllegalArgumentException e) {
			message = MessageFormat
					.format(Messages.getString("ActionProcessor.InvalidAction"), action.toString()); //$NON-NLS-1$
			logMessage(Level.SEVERE, message);
			returnCode = IMReturnCodes.RC_INVALID_ACTION;
		} catch (NullPointerException e) {
			message = Messages.getString("ComponentProperties.Required"); //$NON-NLS-1$
			logMessage(Level.SEVERE, message);
			returnCode = IMReturnCodes.RC_REQUIRED;
		}
		return returnCode;
	}

	/**
	 * Set the install directory.
	 * 
	 * @param installDirectory
	 *            the installation directory
	 * 
	 * @return a IMReturnCodes return code
	 * <ul>
	 * <li>RC_SUCCESS if a null or empty installDirectory is passed in
	 * <li>otherwise the result of the component configurator
	 * </ul>
	 */
	public IMReturnCodes setInstallDirectory(String installDirectory) {
		returnCode = IMReturnCodes.RC_SUCCESS;
		// A null or empty directory leaves the configurator untouched and reports RC_SUCCESS.
		if (installDirectory != null && installDirectory.length() > 0) {
			returnCode = componentConfigurator
					.setInstallDirectory(installDirectory);
			logMessage((returnCode == IMReturnCodes.RC_SUCCESS ? Level.INFO
					: Level.SEVERE), componentConfigurator.getMessage());
		}
		return returnCode;
	}

	public void setJunitActive(boolean bJunit) {
		// When switched on, the configurator logs a notice through this processor's logMessage.
		componentConfigurator.setJunitActive(bJunit);
	}

	public IMReturnCodes setJobType(String type) {
		returnCode = IMReturnCodes.RC_SUCCESS;
		try {
			// Job-type names are case-sensitive lowercase constants, for example "install".
			// Parsing does not upper-case values, so "INSTALL" fails with RC_INVALID_ACTION.
			IMJobTypes tempJobType = IMJobTypes.valueOf(type);
			switch (tempJobType) {
			case any:
			case none:
			case install:
			case reinstall:
			case rollback:
			case uninstall:
			case update:
				// Records the job type of the current run, which setProcessAction compares with
				// actionJobType.
				currentJobType = tempJobType;
				break;
			default:
				message = MessageFormat
						.format(Messages
								.getString("IBMActionProcessor.InvalidJobType"), type); //$NON-NLS-1$
				logMessage(Level.SEVERE, message);
				returnCode = IMReturnCodes.RC_JOB_TYPE;
				break;
			}
		} catch (IllegalArgumentException e) {
			message = MessageFormat
					.format(Messages
							.getString("IBMActionProcessor.InvalidJobType"), //$NON-NLS-1$
							type);
			logMessage(Level.SEVERE, message);
			returnCode = IMReturnCodes.RC_INVALID_ACTION;
		} catch (NullPointerException e) {
			message = Messages.getString("ComponentProperties.Required"); //$NON-NLS-1$
			returnCode = IMReturnCodes.RC_REQUIRED;
			logMessage(Level.SEVERE, message);
		}
		return returnCode;
	}

	public IMReturnCodes setActionJobType(String type) {
		returnCode = IMReturnCodes.RC_SUCCESS;
		try {
			IMJobTypes tempJobType = IMJobTypes.valueOf(type);
			switch (tempJobType) {
			case any:
			case none:
			case install:
			case reinstall:
			case rollback:
			case uninstall:
			case update:
				// Records the job type the action is meant for. The value any matches every
				// current job type.
				actionJobType = tempJobType;
				break;
			default:
				message = MessageFormat
						.format(Messages
								.getString("ActionProcessor.InvalidJobType"), type); //$NON-NLS-1$
				logMessage(Level.SEVERE, message);
				returnCode = IMReturnCodes.RC_JOB_TYPE;
				break;
			}
		} catch (IllegalArgumentException e) {
			message = MessageFormat
					.format(Messages
							.getString("IBMActionProcessor.InvalidJobType"), //$NON-NLS-1$
							type);
			logMessage(Level.SEVERE, message);
			returnCode = IMReturnCodes.RC_INVALID_ACTION;
		} catch (NullPointerException e) {
			message = Messages.getString("ComponentProperties.Required"); //$NON-NLS-1$
			returnCode = IMReturnCodes.RC_REQUIRED;
			logMessage(Level.SEVERE, message);
		}
		return returnCode;
	}

	public void setLogFileName(String tempFileName) {
		logFileName = tempFileName;
	}

	public String getLogFileName() {
		return logFileName;
	}

	public void setDebug(boolean value) {
		debug = value;
	}

	public boolean getDebug() {
		return debug;
	}

	public void setLogging(boolean value) {
		logging = value;
	}

	public IMReturnCodes setProcessAction() {
		returnCode = IMReturnCodes.RC_SUCCESS;

		// For example, an action job type of install with a current type of install gives true,
		// while install against uninstall gives false. With any, the result is always true, and
		// the defaults none and none also give true.
		processAction = ((actionJobType == currentJobType) || (actionJobType == IMJobTypes.any));

		return returnCode;
	}

	public boolean getLogging() {
		return logging;
	}
	
	public boolean getProcessAction() {
		return processAction;
	}

	private static boolean isKnownArgument(String name) {
		for (IMArguments known : IMArguments.values()) {
			// The match is exact and case-sensitive, so callers must upper-case the name first, as
			// pullSettings does.
			if (known.name().equals(name)) {
				return true;
			}
		}
		return false;
	}
}
