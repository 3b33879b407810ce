package com.ibm.nex.installer.tools;

import com.ibm.nex.installer.clean.ComponentPropertiesException;
import com.ibm.nex.installer.clean.ComponentUtilsException;
import com.ibm.nex.installer.clean.ConfigConstants;
import java.awt.Desktop;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.net.DatagramSocket;
import java.net.MalformedURLException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.URL;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.logging.Level;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.FalseFileFilter;
import org.apache.commons.io.filefilter.TrueFileFilter;
import org.apache.commons.io.filefilter.WildcardFileFilter;

/**
 * The ComponentConfigurator contains components to manage individual components
 * of the Optim product
 * 
 * 
 */

@SuppressWarnings("nls")
public class ComponentConfigurator implements ConfigConstants {

	/**
	 * Public constant kept alongside the class; nothing in this class reads it.
	 */
	public static final String COPYRIGHT = "(c) Copyright IBM Corp. 2008, 2018";

	private ActionProcessor actionProcessor = null;

	private String fileName = "";

	private List<String> fileArguments = null;

	private boolean junitActive = false;

	private String installDirectory = "";

	private String installStatus = "";

	private String newName = "";

	private String patternName = "";

	private String portHTTP = "";

	private String message = "";

	private Integer portCount = 0;

	private String portDefault = "";

	private Integer portIndex = 0;

	private String portLabel = "";

	private String portValue = "";

	/**
	 * Shared status of the last operation. Many methods call a helper and then test this field
	 * instead of a return value, so any call placed between a helper and that test can change the
	 * outcome.
	 */
	private IMReturnCodes returnCode = IMReturnCodes.RC_SUCCESS;

	private String directoryName = "";

	private String urlAddress = "";

	private String urlContext = "";

	private String urlHost = "";

	private String urlProtocol = "";

	/**
	 * Text form of the polling limit in seconds, parsed into iTimeOutSeconds before each poll. For
	 * example, "120" with a 10000 ms interval gives at most about 12 sleeps before the loop gives
	 * up.
	 */
	private String urlTimeOutSeconds = "120";

	private int iTimeOutSeconds = 0;

	/**
	 * Text form of the pause between polls in milliseconds, parsed into iTimeOutInterval before
	 * each poll.
	 */
	private String urlTimeOutInterval = "10000";

	private int iTimeOutInterval = 0;
	
	/**
	 * When true, executeFile turns the command output into a numeric exit code and maps it to a
	 * return code.
	 */
	private boolean  parseErrorOutput = false;
	
	/**
	 * Name of the Java system property used to pass the new name between setNewName and
	 * getNewName.
	 */
	private String javaSystemNewNameKey = "NEWNAME";

	/**
	 * Exit codes that executeFile treats as success when output parsing is on. The int overload of
	 * ignoreErrorCode can add the same code twice; the Integer overload does not.
	 */
	private List<Integer> ignoreErrorCodes = new ArrayList<Integer>();

	
	/**
	 * Constructs the ComponentConfigurator
	 * 
	 * @param processor
	 *            the action processor that contains the framework of Optim
	 *            Installer
	 */

	public ComponentConfigurator(ActionProcessor processor) {
		actionProcessor = processor;
	}
	
	/**
	 * 
	 * Clear message
	 *         
	 */

	public void clearMessage() {
		message = "";
	}
	
	/**
	 * 
	 * 
	 * Copy files that match pattern in directory to a new location using the
	 * existing file name and setup parameters.
	 * 
	 * @return IMReturnCodes: RC_SUCCESS or RC_FAILED
	 * 
	 *         Notes: 1) Assumes the use of the Optim Installer tool to run
	 *         action. 2) Use setPatternName setter to input patter 3) Use
	 *         setDirectoryName setter to set top level directory 4) Use
	 *         setNewName setter to setup target directory
	 * 
	 * 
	 */

	public IMReturnCodes copyFilesWithPattern() {
		// Uses the values stored by the setters. getNewName may fall back to a system property, as
		// described there.
		return copyFilesWithPattern(getDirectoryName(), getPatternName(),
				getNewName());
	}

	/**
	 * 
	 * 
	 * Copy files that match pattern in directory to a new location using the
	 * existing file name
	 * 
	 * @return IMReturnCodes: RC_SUCCESS or RC_FAILED
	 * 
	 * @param sourceDirectoryName
	 *            Source folder of files
	 * @param patternName
	 *            wildcard name to match. Such as "MyDemo*.*"
	 * @param targetDirectoryName
	 *            Target folder
	 * 
	 * 
	 */

	public IMReturnCodes copyFilesWithPattern(String sourceDirectoryName,
			String patternName, String targetDirectoryName) {
		// A source that is not a directory is skipped, and the method still returns RC_SUCCESS.
		ComponentUtils dirUtils = new ComponentUtils(actionProcessor);
		try {
			if (dirUtils.isDirectory(sourceDirectoryName)) {
				try {

					File rootDir = new File(sourceDirectoryName);
					// iterateFiles walks the whole tree because TrueFileFilter accepts every
					// subdirectory. The parent check below keeps only files that sit directly in
					// rootDir.
					Iterator<File> files = FileUtils.iterateFiles(rootDir,
							new WildcardFileFilter(patternName),
							TrueFileFilter.INSTANCE);

					while (files.hasNext()) {
						File file = files.next();
						// This stops files in nested folders from being copied, even when their
						// names match the pattern.
						if (!file.equals(rootDir)
								&& rootDir.equals(file.getParentFile())) {
							if (file.isFile()) {
								dirUtils.copyFile(sourceDirectoryName,
										targetDirectoryName, file.getName());
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					returnCode = IMReturnCodes.RC_FAILED;
					message = e.getLocalizedMessage();
					return returnCode;
				}
			}
		} catch (ComponentUtilsException e) {
			returnCode = IMReturnCodes.RC_FAILED;
			message = e.getLocalizedMessage();
			return returnCode;
		}
		return IMReturnCodes.RC_SUCCESS;

	}

	/**
	 * Setups a Optim component
	 * 
	 * @param currentComponent
	 *            the component to setup
	 * @return the status code of this operation
	 */

	public IMReturnCodes deployComponent(IMComponents currentComponent) {

		// Deploys every WAR listed in the component's config.properties. If the server is not
		// running yet, it is started first.
		ComponentProperties deployProperties = new ComponentProperties(
				actionProcessor);

		String componentConfigPath = "";

		String deployPath = "";

		returnCode = IMReturnCodes.RC_SUCCESS;

		// getComponentPath sets returnCode, so this check must come directly after the call.
		componentConfigPath = getComponentPath(currentComponent);

		if (returnCode != IMReturnCodes.RC_SUCCESS) {
			return returnCode;
		}

		deployPath = componentConfigPath + WASCE_DEPLOY_PATH;

		componentConfigPath = componentConfigPath + COMPONENT_CONFIG_PATH;

		// Start the component if its HTTP port is not in use
		isPortActive(portHTTP);
		if (returnCode == IMReturnCodes.RC_QUIESCENT) {
			startStopComponent(currentComponent, IMActions.ACT_START);
			// generateSettings resets the URL parts and reads the real HTTP port. isActive(0) then
			// polls until the component answers or the timeout expires.
			generateSettings(currentComponent);
			isActive(0);
		}

		// Covers a port already in use (RC_ACTIVE) and a server that came up. Any other code, such
		// as a failed start, ends the deployment here.
		if (returnCode != IMReturnCodes.RC_ACTIVE) {
			return returnCode;
		}

		try {
			Integer warCnt = 0;
			String warEntry = "";
			String warContext = "";

			deployProperties.setInstallDirectory(installDirectory);
			deployProperties.load(componentConfigPath, "config.properties");

			// Entries are numbered from 1, for example War_1 with URLContext_1. A count of zero
			// deploys nothing and leaves returnCode as RC_ACTIVE.
			warCnt = deployProperties.getEntryCount("WarCount");

			// The loop stops at the first WAR whose deployment does not leave the context
			// reachable, because deployWarFile overwrites returnCode.
			for (int cnt = 1; (cnt <= warCnt) && (returnCode == IMReturnCodes.RC_ACTIVE); cnt++) {
				warEntry = deployProperties.getEntry("War_", cnt);
				warContext = deployProperties.getEntry("URLContext_", cnt);
				deployWarFile(deployPath, componentConfigPath, warEntry,
						warContext);
			}
		} catch (FileNotFoundException e) {
			returnCode = IMReturnCodes.RC_NOT_FOUND;
			message = e.getLocalizedMessage();
		} catch (IOException e) {
			e.printStackTrace();
			returnCode = IMReturnCodes.RC_UNEXPECTED_ERROR;
			message = e.getLocalizedMessage();
		} catch (ComponentPropertiesException e) {
			e.printStackTrace();
			returnCode = IMReturnCodes.RC_UNEXPECTED_ERROR;
			message = e.getLocalizedMessage();
		}
		return returnCode;
	}

	/**
	 * Helper method to copy and install a WAR file
	 * 
	 * @param deployPath
	 * @param componentConfigPath
	 * @param warFile
	 * @param warContext
	 * @return
	 */

	public IMReturnCodes deployWarFile(String deployPath,
			String componentConfigPath, String warFile, String warContext) {

		// Validate if the war file is already deployed
		String undeployedWarFileName = installDirectory
				+ componentConfigPath + warFile;
		String deployedWarFileName = installDirectory + deployPath
				+ warFile;

		// Default result if no branch below reaches the component.
		returnCode = IMReturnCodes.RC_QUIESCENT;

		installStatus = Messages
				.getString("ComponentConfigurator.StatusDeploying")
				+ " "
				+ deployedWarFileName;

		// In JUnit mode the copy and the polling are skipped, and success is reported.
		if (junitActive) {
			actionProcessor.logMessage(Level.INFO, "***************************");
			actionProcessor.logMessage(Level.INFO,
					"JUNIT Test Mode Emulating deployment");
			actionProcessor.logMessage(Level.INFO, "Deploying file:"
					+ deployedWarFileName);
			actionProcessor.logMessage(Level.INFO, "\n***************************");
			message = installStatus;
			returnCode = IMReturnCodes.RC_ACTIVE;
		} else {

			File undeployedWarFile = new File(undeployedWarFileName);
			File deployedWarFile = new File(deployedWarFileName);

			try {

				// A WAR already in the deploy folder is not copied again; its context is still
				// polled.
				if (!deployedWarFile.exists()) {
					ComponentUtils.copyFile(undeployedWarFile, deployedWarFile);
					try {
						// Fixed 20 second pause so the server can notice the new file before
						// polling begins. An interrupt only shortens the pause.
						Thread.sleep(20000);
					} catch (InterruptedException ie) {
					}
				}

				// Up to 12 polls, with the stored interval between them; this sets the final
				// returnCode.
				isActive(warContext, 12);

			} catch (ComponentUtilsException e) {
				e.printStackTrace();
				message = e.getLocalizedMessage();
				returnCode = IMReturnCodes.RC_FAILED;
			}
		}
		return returnCode;
	} // end deployWarFile

	/**
	 * This method executes a setup executable
	 * 
	 */

	public IMReturnCodes executeFile(boolean wait) {

		returnCode = IMReturnCodes.RC_SUCCESS;

		char separator = File.separatorChar;

		int cmdCnt = 0;
		// This local shadows the field of the same name; it is read through the getter.
		String fileName = getFileName();

		returnCode = validateFile(fileName);
		
		if (returnCode != IMReturnCodes.RC_SUCCESS) {
			return returnCode;
		}

		// On Windows the file runs through "cmd /C", which uses 3 array slots. Elsewhere the file
		// itself is slot 0. For example, with two arguments the array has 5 entries on Windows and
		// 3 elsewhere.
		if (separator == '\\') {
			cmdCnt = 3;
		} else {
			cmdCnt = 1;
		}
		
		if (fileArguments != null) {
			cmdCnt += fileArguments.size();
		}

		String[] cmdArray = new String[cmdCnt];
		
		// Setup file name
		String cmdFileName = "";

		cmdCnt = 0;
		if (separator == '\\') {
			// Quoted so that paths containing spaces reach cmd as a single token.
			cmdFileName = "\"" + fileName + "\"";
			cmdArray[cmdCnt++] = "cmd";
			cmdArray[cmdCnt++] = "/C";
			cmdArray[cmdCnt++] = cmdFileName;
		} else {
			cmdFileName = fileName;
			cmdArray[cmdCnt++] = cmdFileName;
		}
		
		if (fileArguments != null) {
			for (int index =0; index < fileArguments.size(); index++) {
				cmdArray[cmdCnt++] = fileArguments.get(index);
			}
		}

		// cmdCnt now equals the number of filled slots, which is the array length.
		message = ExecuteCommand.execCmd(actionProcessor, directoryName,
				cmdCnt, cmdArray, wait);

		actionProcessor.logMessage(Level.INFO, message);
		
		if (isParseErrorOutput()) {
			// The whole output must be an integer. Non-numeric output leaves rc at 0, which maps
			// to success unless 0 has been marked as ignored.
			if ((message != null) && (!message.isEmpty())) {
				int rc = 0;
				try {
					rc = Integer.parseInt(message);
				} catch (NumberFormatException e) {
				}
				// Ignored codes take priority over the mapping below, including the mapping for 0.
				if (isErrorCodeIgnored(rc)) {
					returnCode = IMReturnCodes.RC_SUCCESS;
				} else {
					switch (rc) {
	                  case 0: 
	                  {
	                  	returnCode = IMReturnCodes.RC_SUCCESS;
	                    break;
	                  }
	                  // Exit code 12 is reported as a temporary space failure.
	                  case 12:
	                  {
	                  	returnCode = IMReturnCodes.RC_OPTIM_SERVER_INSTALL_FAILED_TEMP_SPACE;
	                    break;
	                  }
	                  // Exit codes 232, 1000 and -1 are all reported as a cancelled install.
	                  case 232:
	                  case 1000:
	                  case -1:	                  
	                  {
	                  	returnCode = IMReturnCodes.RC_OPTIM_SERVER_INSTALL_CANCELED;
	                    break;
	                  }
	                  // Any other non-zero code is reported as a general install failure.
	                  default:
	                  {
	                  	returnCode = IMReturnCodes.RC_OPTIM_SERVER_INSTALL_FAILED;
	                  }
					}
				}
			}
		}
		return returnCode;
	}
	
	/**
	 * Verify if a Optim component has been installed
	 * 
	 * @param currentComponent
	 *            the OptimComponent to verify
	 * @return the status code of this operation
	 */

	public IMReturnCodes exists(IMComponents currentComponent) {

		returnCode = IMReturnCodes.RC_SUCCESS;

		// getComponentPath may set RC_INVALID_COMPONENT and return "". The check below relies on
		// that.
		String componentDirectory = installDirectory + getComponentPath(currentComponent);

		if (returnCode == IMReturnCodes.RC_SUCCESS) {
			File directory = new File(componentDirectory);
			if (!directory.exists()) {
				returnCode = IMReturnCodes.RC_NOT_FOUND;
			}
		}
		return returnCode;
	}

	/**
	 * Returns the context name currently used by the component
	 * 
	 * @return the name of the context
	 * 
	 */

	public String getContext() {
		return urlContext;
	}
	
	/**
	 * Reads ComponentContext from the component's config.properties and caches it in urlContext.
	 * WASCE always uses "console/". On any failure it returns "" and returnCode holds the reason.
	 */
	public String getContext(IMComponents component) {
		ComponentProperties configProperties = new ComponentProperties(
				actionProcessor);
		
		String componentConfigPath = "";

		urlContext = "";

		returnCode = IMReturnCodes.RC_SUCCESS;
		
		if (component == IMComponents.COMP_WASCE) {
			urlContext = "console/";
			return urlContext;
		}
		
		componentConfigPath = getComponentPath(component);

		if (returnCode != IMReturnCodes.RC_SUCCESS) {
			return "";
		}

		componentConfigPath = componentConfigPath + COMPONENT_CONFIG_PATH;

		try {
			installStatus = Messages
					.getString("ComponentConfigurator.ReadingConfig")
					+ " "
					+ installDirectory
					+ componentConfigPath
					+ "config.properties";

			configProperties.setInstallDirectory(installDirectory);

			configProperties.load(componentConfigPath, "config.properties");
			urlContext = configProperties.getEntry("ComponentContext");
		} catch (FileNotFoundException e) {
			returnCode = IMReturnCodes.RC_NOT_FOUND;
			message = e.getLocalizedMessage();
		} catch (IOException e) {
			e.printStackTrace();
			returnCode = IMReturnCodes.RC_UNEXPECTED_ERROR;
			message = e.getLocalizedMessage();
		} catch (ComponentPropertiesException e) {
			e.printStackTrace();
			returnCode = IMReturnCodes.RC_UNEXPECTED_ERROR;
			message = e.getLocalizedMessage();
		}
		return urlContext;
	}
	
	/**
	 * Returns the current file name
	 * 
	 * @return the file name or ""
	 */

	public String getFileName() {
		return fileName;
	}

	/**
	 * Returns the top level folder for the install directory
	 * 
	 * @return the top level directory name
	 */

	public String getInstallDirectory() {
		return installDirectory;
	}

	/**
	 * Gets the host currently used by the application.
	 * 
	 * @return name of the host
	 */

	public String getHost() {
		// Looks up the host again when none is set or it is "localhost". If the lookup fails, it
		// falls back to "localhost", so this never returns an empty string.
		if ((urlHost.length() == 0) || (urlHost.compareTo("localhost") == 0)) {
			ComponentProperties componentProperties = new ComponentProperties(
					actionProcessor);
			try {
				urlHost = componentProperties.getHost();
			} catch (ComponentPropertiesException e) {
				urlHost = "localhost";
			}
		}
		return urlHost;
	}

	/**
	 * Returns the current http port setting
	 * 
	 * @return the http port
	 */

	public String getHttpPort() {
		return portHTTP;
	}

	/**
	 * Returns the java system key use to find the new name for setNewName
	 * setter
	 * 
	 * @return the system key
	 */

	public String getJavaSystemNewNameKey() {
		return javaSystemNewNameKey;
	}

	
	/**
	 * 
	 * life cycle method
	 *
	 * Returns the current message
	 * 
	 * @return the message text or ""
	 */
	
	public String getMessage() {
		return message;
	}
	
	
	/**
	 * 
	 * life cycle method
	 *
	 * Returns the current new name being using in a move, rename, copy command.
	 * If no name was set, the value of the Java system property named by
	 * getJavaSystemNewNameKey is used.
	 * 
	 * @return the new name
	 */

	public String getNewName() {
		String newNameKey = getJavaSystemNewNameKey();

		// When no name is set, the system property is used. System.getProperty returns null if
		// that property is absent, so this method can return null.
		if ((newName == null || newName.isEmpty()) && !newNameKey.isEmpty()) {
			newName = System.getProperty(getJavaSystemNewNameKey());
		}
		return newName;
	}
	
	/**
	 * 
	 * 
	 * Gets pattern name for file or directory matching
	 * 
	 * @return the pattern name
	 * 
	 */

	public String getPatternName() {
		return patternName;
	}
	
	
	/**
	 * Gets the current default port value currently set
	 * 
	 * @return the http port default value
	 * 
	 */

	public String getPortDefault() {
		return portDefault;
	}

	/**
	 * Get the label (alias) of the port being viewed
	 * 
	 * @return the port label
	 * 
	 */

	public String getPortLabel() {
		return portLabel;
	}

	/**
	 * Gets the current port value currently set
	 * 
	 * @return the port value
	 * 
	 */

	public String getPortValue() {
		return portValue;
	}

	/**
	 * Gets the URL protocol currently set
	 * 
	 * @return the protocol
	 * 
	 */

	public String getProtocol() {
		return urlProtocol;
	}

	/**
	 * Gets the last return code setup by a method
	 * 
	 * @return return code value
	 * 
	 */

	public IMReturnCodes getReturnCode() {
		return returnCode;
	}
	
	public String getDirectoryName() {
		return directoryName;
	}
	
	/**
	 * Setup the configuration properties file for a component
	 * 
	 * @param currentComponent
	 *            the component to setup
	 * @return the status code of this operation
	 */

	public IMReturnCodes generateSettings(IMComponents currentComponent) {

		ComponentProperties wasceProperties = new ComponentProperties(
				actionProcessor);

		String wasceConfigPath = "";

		urlProtocol = "http://";
		portHTTP = "8080";

		returnCode = IMReturnCodes.RC_SUCCESS;

		urlHost = getHost();
		// getContext overwrites returnCode, so the check below covers a context lookup failure.
		urlContext = getContext(currentComponent);

		if (returnCode != IMReturnCodes.RC_SUCCESS) {
			return returnCode;
		}

		wasceConfigPath = getComponentPath(currentComponent);

		if (returnCode != IMReturnCodes.RC_SUCCESS) {
			return returnCode;
		}

		wasceConfigPath = wasceConfigPath + WASCE_CONFIG_PATH;

		try {
			installStatus = Messages
					.getString("ComponentConfigurator.StatusGettingWASCE")
					+ " "
					+ installDirectory
					+ wasceConfigPath
					+ "config-substitutions.properties";

			wasceProperties.setInstallDirectory(installDirectory);

			wasceProperties.load(wasceConfigPath,
					"config-substitutions.properties");

			portHTTP = wasceProperties.getHttpPort();
		} catch (FileNotFoundException e) {
			returnCode = IMReturnCodes.RC_NOT_FOUND;
			message = e.getLocalizedMessage();
		} catch (IOException e) {
			e.printStackTrace();
			returnCode = IMReturnCodes.RC_UNEXPECTED_ERROR;
			message = e.getLocalizedMessage();
		} catch (ComponentPropertiesException e) {
			e.printStackTrace();
			returnCode = IMReturnCodes.RC_UNEXPECTED_ERROR;
			message = e.getLocalizedMessage();
		}
		return returnCode;
	}

	/**
	 * Returns the current status if available. Example, the message assoicated
	 * with a timeout
	 * 
	 * @return the status text or ""
	 */

	public String getStatus() {
		return installStatus;
	}

	/**
	 * Gets the current timeout seconds value currently set
	 * 
	 * @return the timeout in seconds
	 * 
	 */

	public String getTimeOutSeconds() {
		return urlTimeOutSeconds;
	}

	/**
	 * Gets the current timeout interval value currently set in milliseconds
	 * 
	 * @return the interval in milliseconds
	 * 
	 */

	public String getTimeOutInterval() {
		return urlTimeOutInterval;
	}

	/**
	 * Gets the current URL assoicated for the Optim component
	 * 
	 * @return the URL
	 * 
	 */

	public String getURL() {
		return urlAddress;
	}

	/**
	 * Checks if the application is currently active
	 * 
	 * @return RC_ACTIVE if the timeout has not expired aka is active or
	 *         RC_QUIESCENT if the timeout has expired aka is not active
	 */

	public IMReturnCodes isActive(int tryCount) {
		// Uses the cached context, which setContext or getContext sets.
		return isActive(urlContext, tryCount);
	}

	/**
	 * Checks if the application has the specified URL context
	 * 
	 * @param context
	 *            the URL context to check
	 * @param tryCount
	 *            the number of times to check. 2=check twice. 0=keep checking
	 *            until the timeout expires
	 * @return RC_ACTIVE if the component is now active or RC_QUIESCENT
	 */

	public IMReturnCodes isActive(String context, int tryCount) {

		// Every exit path assigns returnCode: validation codes, RC_MALFORM_URL, RC_ACTIVE or
		// RC_QUIESCENT.
		returnCode = IMReturnCodes.RC_QUIESCENT;

		URL url = null;

		// Validate URL setup
		urlAddress = generateURL(context);

		if ((urlTimeOutSeconds == null) || (urlTimeOutSeconds.length() == 0)) {
			urlTimeOutSeconds = "120";
		}
		iTimeOutSeconds = validateTimeOut(urlTimeOutSeconds);

		// validateTimeOut leaves a non-success code in returnCode when the value is not a positive
		// integer.
		if (returnCode != IMReturnCodes.RC_SUCCESS) {
			message = Messages.getString("ComponentConfigurator.Invalid") + ':'
					+ urlTimeOutSeconds;
			return returnCode;
		}

		if ((urlTimeOutInterval == null) || urlTimeOutInterval.length() == 0) {
			urlTimeOutInterval = "10000";
		}

		iTimeOutInterval = validateTimeOutInterval(urlTimeOutInterval);
		if (returnCode != IMReturnCodes.RC_SUCCESS) {
			message = Messages.getString("ComponentConfigurator.Invalid") + ':'
					+ urlTimeOutInterval;
			return returnCode;
		}

		installStatus = Messages
				.getString("ComponentConfigurator.StatusTestingComponent")
				+ " "
				+ urlAddress;

		try {
			url = new URL(urlAddress);
			// A parsed URL turns returnCode to RC_SUCCESS for a moment; the polling result below
			// replaces it.
			returnCode = IMReturnCodes.RC_SUCCESS;
		} catch (MalformedURLException e) {
			message = e.getLocalizedMessage();
			returnCode = IMReturnCodes.RC_MALFORM_URL;
			return returnCode;
		}

		// In JUnit mode no request is sent and the component is reported active.
		if (junitActive) {
			actionProcessor.logMessage(Level.INFO, "***************************");
			actionProcessor.logMessage(Level.INFO,
					"JUNIT Test Mode Emulating:");
			actionProcessor.logMessage(Level.INFO, installStatus);
			returnCode = IMReturnCodes.RC_ACTIVE;
		} else {

			boolean isActive = false;
			boolean exitNow = false;
			int cnt = 1;
			int timeAccrued = 0;
			while (!exitNow) {
				try {
					// Any non-null content counts as active. An IOException is kept only as the
					// message, and polling goes on.
					Object content = url.getContent();
					if (content != null) {
						isActive = true;
					}
				} catch (IOException e) {
					message = e.getLocalizedMessage();

				}

				// Exit loop if try count has been exceed or the URL is active
				if (isActive || ((tryCount > 0) && (tryCount == cnt))) {
					exitNow = true;
				} else {
					try {
						// The interval counts toward the timeout even when the sleep is
						// interrupted, so an interrupt cannot make the loop run forever.
						Thread.sleep(iTimeOutInterval);
						timeAccrued = timeAccrued + iTimeOutInterval;
					} catch (InterruptedException ie) {
						timeAccrued = timeAccrued + iTimeOutInterval;
					}
					// For example, a 120 second timeout with a 10000 ms interval ends after 12
					// sleeps, which is 13 requests.
					if (timeAccrued >= (iTimeOutSeconds * 1000)) {
						if ((tryCount > 0) && (tryCount < cnt)) {
							timeAccrued = 0;
						} else {
							exitNow = true;
						}
					}
				}
				cnt++;
			}

			if (isActive) {
				returnCode = IMReturnCodes.RC_ACTIVE;
			} else {
				returnCode = IMReturnCodes.RC_QUIESCENT;
			}
		}
		return returnCode;
	}

	/**
	 * Checks if the application current port is in use
	 * 
	 * @param port
	 *            the port to test
	 * @return RC_ACTIVE if the component port is active or RC_QUIESCENT
	 */

	public IMReturnCodes isPortActive(String port) {

		// validatePort returns 0 for an empty or invalid value. In that case no probe runs and
		// returnCode stays as validatePort set it.
		Integer iPort = validatePort(port);
		String myHost = getHost();

		installStatus = Messages
				.getString("ComponentConfigurator.StatusTestingPort")
				+ " "
				+ port;

		if (iPort > 0) {

			// Prefix for the probe messages below; each failure text is appended to it.
			message = myHost + ':' + port + " ";

			if (junitActive) {
				actionProcessor.logMessage(Level.INFO, "***************************");
				actionProcessor.logMessage(Level.INFO,
						"JUNIT Test Mode Emulating deployment");
				actionProcessor.logMessage(Level.INFO, "Testing Port:" + port);
				actionProcessor.logMessage(Level.INFO, "\n***************************");
				message = installStatus;
				returnCode = IMReturnCodes.RC_QUIESCENT;
			} else {

				try {
					Socket socket = null;

					// A successful connect means a service is listening on that host and port.
					socket = new Socket(myHost, iPort);

					socket.close();
					returnCode = IMReturnCodes.RC_ACTIVE;
				} catch (UnknownHostException e) {
					e.printStackTrace();
					returnCode = IMReturnCodes.RC_UNEXPECTED_ERROR;
					message = message + e.getLocalizedMessage();
				} catch (IOException e) {
					returnCode = IMReturnCodes.RC_QUIESCENT;
					message = message + e.getLocalizedMessage();
				} catch (SecurityException e) {
					returnCode = IMReturnCodes.RC_ACCESS_DENIED;
					message = message + e.getLocalizedMessage();
				}

				// A refused connect is not conclusive. Failing to bind a local TCP listener also
				// means the port is taken.
				if (returnCode == IMReturnCodes.RC_QUIESCENT) {
					// Test port using java.net.ServerSocket
					try {
						ServerSocket socket = null;

						socket = new ServerSocket(iPort);

						socket.close();
						returnCode = IMReturnCodes.RC_QUIESCENT;
					} catch (IOException e) {
						returnCode = IMReturnCodes.RC_ACTIVE;
						message = message + e.getLocalizedMessage();
					} catch (SecurityException e) {
						returnCode = IMReturnCodes.RC_ACCESS_DENIED;
						message = message + e.getLocalizedMessage();
					}
				}

				// Last check: failing to bind a UDP socket on the port also counts as in use.
				if (returnCode == IMReturnCodes.RC_QUIESCENT) {
					// Test port using java.net.DatagramSocket
					try {
						DatagramSocket socket = null;

						socket = new DatagramSocket(iPort);

						socket.close();
						returnCode = IMReturnCodes.RC_QUIESCENT;
					} catch (SocketException e) {
						returnCode = IMReturnCodes.RC_ACTIVE;
						message = message + e.getLocalizedMessage();
					} catch (SecurityException e) {
						returnCode = IMReturnCodes.RC_ACCESS_DENIED;
						message = message + e.getLocalizedMessage();
					}
				}
			}
		}
		return returnCode;
	}

	/**
	 * Checks if the application is currently quiescent
	 * 
	 * @param tryCount
	 *            Number of times to test for quiescent
	 * 
	 * @return RC_ACTIVE if the timeout has not expired aka is active or
	 *         RC_QUIESCENT if the timeout has expired aka is not active
	 */

	public IMReturnCodes isQuiescent(int tryCount) {
		return isQuiescent(urlContext, tryCount);
	}

	/**
	 * Checks if the application is currently quiescent
	 * 
	 * @param context
	 *            the URL context to check
	 * @param tryCount
	 *            Number of times to test for quiescent
	 * 
	 * @return RC_ACTIVE if the timeout has not expired aka is active or
	 *         RC_QUIESCENT if the timeout has expired aka is not active
	 */

	public IMReturnCodes isQuiescent(String context, int tryCount) {

		URL url = null;

		returnCode = IMReturnCodes.RC_QUIESCENT;

		iTimeOutSeconds = 0;

		// Validate URL setup
		urlAddress = generateURL(context);

		// Fixed 30 second limit for this check. It overwrites the stored timeout, so a later
		// isActive uses 30 seconds unless setTimeOut or setDefaults changes it again.
		urlTimeOutSeconds = "30";
		iTimeOutSeconds = validateTimeOut(urlTimeOutSeconds);

		if (returnCode != IMReturnCodes.RC_SUCCESS) {
			message = Messages.getString("ComponentConfigurator.Invalid") + ':'
					+ urlTimeOutSeconds;
			return returnCode;
		}

		if ((urlTimeOutInterval == null) || urlTimeOutInterval.length() == 0) {
			urlTimeOutInterval = "10000";
		}

		iTimeOutInterval = validateTimeOutInterval(urlTimeOutInterval);
		if (returnCode != IMReturnCodes.RC_SUCCESS) {
			message = Messages.getString("ComponentConfigurator.Invalid") + ':'
					+ urlTimeOutInterval;
			return returnCode;
		}

		installStatus = Messages
				.getString("ComponentConfigurator.StatusTestingComponent")
				+ " "
				+ urlAddress;

		try {
			url = new URL(urlAddress);
			returnCode = IMReturnCodes.RC_SUCCESS;
		} catch (MalformedURLException e) {
			message = e.getLocalizedMessage();
			returnCode = IMReturnCodes.RC_MALFORM_URL;
			return returnCode;
		}

		if (junitActive) {
			actionProcessor.logMessage(Level.INFO, "***************************");
			actionProcessor.logMessage(Level.INFO,
					"JUNIT Test Mode Emulating:");
			actionProcessor.logMessage(Level.INFO, installStatus);
			returnCode = IMReturnCodes.RC_ACTIVE;
		} else {

			boolean isActive = false;
			boolean exitNow = false;
			int cnt = 1;
			int timeAccrued = 0;
			while (!exitNow) {
				try {
					Object content = url.getContent();
					if (content != null) {
						isActive = true;
					} else {
						isActive = false;
					}
				} catch (IOException e) {
					message = e.getLocalizedMessage();
					isActive = false;
				}

				// Exit loop if try count has been exceed or the URL is no
				// longer
				// active
				if (!isActive || ((tryCount > 0) && (tryCount == cnt))) {
					exitNow = true;
				} else {
					try {
						Thread.sleep(iTimeOutInterval);
						timeAccrued = timeAccrued + iTimeOutInterval;
					} catch (InterruptedException ie) {
						timeAccrued = timeAccrued + iTimeOutInterval;
					}
					if (timeAccrued >= (iTimeOutSeconds * 1000)) {
						if ((tryCount > 0) && (tryCount < cnt)) {
							timeAccrued = 0;
						} else {
							exitNow = true;
						}
					}
				}
				cnt++;
			}

			if (isActive) {
				returnCode = IMReturnCodes.RC_ACTIVE;
			} else {
				returnCode = IMReturnCodes.RC_QUIESCENT;
			}
		}
		return returnCode;
	}

	/**
	 * Sets an index value used to extract a specific port from a Optim installs
	 * application (WASCE) servers port settings
	 * 
	 * This method must be used prior to calling queryPorts
	 * 
	 * @param valueBuffer
	 *            the index value
	 * @return the status code of this operation
	 */

	public IMReturnCodes setPortEntry(String valueBuffer) {
		// Always reports RC_SUCCESS, even when parsing fails. An invalid or out-of-range value
		// leaves the index at 0, and queryPorts then starts from 1.
		portIndex = normalizePortIndexEntry(valueBuffer);
		return IMReturnCodes.RC_SUCCESS;
	}

	/**
	 * Checks if the designer is currently active
	 * 
	 * @return RC_ACTIVE if the designer is currently active
	 */

	public IMReturnCodes isDesignerActive() {

		returnCode = IMReturnCodes.RC_QUIESCENT;

		String installBaseName = "";
		String optimDBLogName = "";
		String validDirectoryName = "";

		ComponentUtils directory = new ComponentUtils(actionProcessor);

		// Path of the designer database log folder under the install directory.
		installBaseName = getInstallDirectory()
				+ getComponentPath(IMComponents.COMP_DESIGNER)
				+ COMPONENT_OPTIM_DB_LOG_PATH;

		try {
			// Validate and build the full path name
			validDirectoryName = directory.validateDirectory(installBaseName);

			// A missing log folder counts as "not running", not as an error.
			if (!directory.isDirectory(validDirectoryName)) {
				message = MessageFormat.format(Messages
						.getString("ComponentUtils.SourceFolderNotFound"),
						validDirectoryName);
				actionProcessor.logMessage(Level.WARNING, message);
				return returnCode;
			}
		} catch (ComponentUtilsException e) {
			returnCode = IMReturnCodes.RC_QUIESCENT;
			message = e.getLocalizedMessage();
			actionProcessor.logMessage(Level.WARNING, message);
			return returnCode;
		}

		optimDBLogName = installBaseName + "log123.dat";

		try {
			// The designer is treated as running when its log file is locked. A failed lock check
			// falls back to RC_QUIESCENT.
			if (directory.isLocked(optimDBLogName)) {
				message = MessageFormat.format(Messages
						.getString("ActionProcessor.DesignerIsLocked"),
						directory.getMessage());
				returnCode = IMReturnCodes.RC_ACTIVE;
			}
		} catch (ComponentUtilsException e) {
			returnCode = IMReturnCodes.RC_QUIESCENT;
			message = e.getLocalizedMessage();
			actionProcessor.logMessage(Level.WARNING, message);
		}
		return returnCode;
	}

	/**
	 * Query and fetches the first active port specified for an Optim
	 * component, starting at the current port index
	 * <p/>
	 * Flow - Validate component not running with status check - Setup
	 * component config.properties path - Setup component
	 * config-substitutions.properties path - Looping for number of ports
	 * found - Stop at the first port value that is currently in use
	 * <p/>
	 * 
	 * Note: a user can call setPortEntry method then this method to start the
	 * search at the given port.
	 * 
	 * 
	 * @param currentComponent
	 *            the component to query. Only the console, bridge and
	 *            COMP_ZZZFUTURE5 components can be queried.
	 * @return the status code of this operation.
	 *         <p/>
	 *         If the result is not RC_QUIESCENT then the port label, default
	 *         and value have been setup, otherwise details can be found in
	 *         message area.
	 */

	public IMReturnCodes queryPorts(IMComponents currentComponent) {

		ComponentProperties configProperties = new ComponentProperties(
				actionProcessor);
		ComponentProperties wasceProperties = new ComponentProperties(
				actionProcessor);

		String componentConfigPath = "";
		String wasceConfigPath = "";

		// Only these three components have port lists. Others get RC_INVALID_COMPONENT.
		switch (currentComponent) {

		case COMP_CONSOLE:
		case COMP_BRIDGE:
		case COMP_ZZZFUTURE5: {

			componentConfigPath = getComponentPath(currentComponent);

			if (returnCode != IMReturnCodes.RC_SUCCESS) {
				return returnCode;
			}

			wasceConfigPath = componentConfigPath + WASCE_CONFIG_PATH;

			componentConfigPath = componentConfigPath + COMPONENT_CONFIG_PATH;

			// Ports are only queried while the component is not running
			returnCode = isActive(1);
			if (returnCode == IMReturnCodes.RC_ACTIVE) {
				returnCode = IMReturnCodes.RC_QUIESCENT;
				return returnCode;
			}

			try {
				String myPortLabel = "";
				String myPortDefault = "";
				String myPortValue = "";

				installStatus = Messages
						.getString("ComponentConfigurator.ReadingConfig")
						+ " "
						+ installDirectory
						+ componentConfigPath
						+ "config.properties";

				configProperties.setInstallDirectory(installDirectory);
				configProperties
						.load(componentConfigPath, "config.properties");

				wasceProperties.setInstallDirectory(installDirectory);
				wasceProperties.load(wasceConfigPath,
						"config-substitutions.properties");

				// Ports are numbered from 1 to portCount. This value also bounds the indexes that
				// setPortEntry accepts on later calls.
				portCount = configProperties.getPortCount();

				portLabel = "";
				portDefault = "";
				portValue = "";

				// Check if the port index is setup
				if ((portIndex <= 0) || (portIndex > portCount)) {
					portIndex = 1;
				}
			
				int cnt = portIndex;
				returnCode = IMReturnCodes.RC_QUIESCENT;
				// Stops at the first port that isPortActive does not report as free, which
				// includes validation failures. That index is kept, so skipPort and a repeat call
				// can continue from the next entry.
				while (cnt <= portCount && returnCode == IMReturnCodes.RC_QUIESCENT) {
					myPortLabel = configProperties.getEntry("Port_", cnt);

					myPortDefault = configProperties.getEntry("PortDefault_",
							cnt);

					// Get the current value of the port
					myPortValue = wasceProperties.getPort(myPortLabel);

					installStatus = Messages
							.getString("ComponentConfigurator.StatusTestingPort")
							+ " "
							+ portLabel + ':' + portValue;

					isPortActive(myPortValue);

					// Only a port that is not free fills portLabel, portDefault and portValue.
					// When all ports are free, they stay "" and the result is RC_QUIESCENT.
					if (returnCode != IMReturnCodes.RC_QUIESCENT) {
						portIndex = cnt;

						portLabel = myPortLabel;
						portDefault = myPortDefault;
						portValue = myPortValue;
						message = Messages
								.getString("ComponentProperties.PortActive")
								+ " "
								+ portLabel
								+ ':'
								+ portValue;
					} else {
						cnt++;
						portIndex++;
					}
				}   
			} catch (FileNotFoundException e) {
				returnCode = IMReturnCodes.RC_NOT_FOUND;
				message = e.getLocalizedMessage();
			} catch (IOException e) {
				e.printStackTrace();
				returnCode = IMReturnCodes.RC_UNEXPECTED_ERROR;
				message = e.getLocalizedMessage();
			} catch (ComponentPropertiesException e) {
				e.printStackTrace();
				returnCode = IMReturnCodes.RC_UNEXPECTED_ERROR;
				message = e.getLocalizedMessage();
			}
			break;
		}
		default: {
			returnCode = IMReturnCodes.RC_INVALID_COMPONENT;
			installStatus = Messages
					.getString("ComponentConfigurator.Invalid")
					+ " "
					+ installDirectory
					+ componentConfigPath
					+ currentComponent.toString();
			break;
		}
		}
		return returnCode;
	}

	private String generateURL(String context) {

		iTimeOutSeconds = 0;

		urlAddress = "";

		if ((urlProtocol != null) && (urlProtocol.length() > 0)) {
			urlAddress = urlAddress + urlProtocol;
		}

		if ((urlHost != null) && (urlHost.length() > 0)) {
			urlAddress = urlAddress + urlHost;
		}

		if ((portHTTP != null) && (portHTTP.length() > 0)) {
			urlAddress = urlAddress + ':' + portHTTP;
		}

		if ((context != null) && (context.length() > 0)) {
			if (!context.startsWith("/")) {
				context = "/" + context;
			}
			urlAddress = urlAddress + context;
		}
		return urlAddress;
	}

	/**
	 * Maps a component to its folder under the install directory and sets returnCode. Unknown
	 * components give "" and RC_INVALID_COMPONENT, which callers must check.
	 */
	private String getComponentPath(IMComponents currentComponent) {

		String componentPath = "";

		returnCode = IMReturnCodes.RC_SUCCESS;

		switch (currentComponent) {
		case COMP_CONSOLE: {
			// Get the agent configuration information
			componentPath = COMPONENT_MANAGER_PATH;
			break;
		}
		case COMP_BRIDGE: {
			componentPath = COMPONENT_BRIDGE_PATH;
			break;
		}
		case COMP_DESIGNER: {
			componentPath = COMPONENT_DESIGNER_PATH;
			break;
		}
		case COMP_SHARED: {
			componentPath = COMPONENT_SHARED_PATH;
			break;
		}
		case COMP_TEST: {
			componentPath = COMPONENT_TEST_PATH;
			break;
		}
		case COMP_WASCE: {
			componentPath = WASCE_BASE_PATH;
			break;
		}
		default: {

			message = currentComponent.toString() + ':' + " "
					+ Messages.getString("ComponentConfigurator.Invalid");
			returnCode = IMReturnCodes.RC_INVALID_COMPONENT;
			return "";
		}
		}
		return componentPath;
	}

	/**
	 * Opens the page named by the <COMPONENT>.URL entry in com.ibm.nex.installer.properties. On
	 * Windows it writes an Internet shortcut file named by <COMPONENT>.WIN32 and starts it.
	 * Elsewhere it runs browse.sh in a background thread.
	 */
	public IMReturnCodes launchKnownIssuesURL(IMComponents currentComponent) {

		ComponentProperties installerProperties = new ComponentProperties(
				actionProcessor);

		returnCode = IMReturnCodes.RC_SUCCESS;
		String optimIniPath = installDirectory;

		// Placeholder only; it is replaced by the property value below before anything is
		// launched.
		urlAddress = "http://www-947.ibm.com/support/entry/portal/Overview/Software/Information_Management/Optim";

		char separator = File.separatorChar;

		int cmdCnt = 0;

		try {

			installerProperties.load(optimIniPath,
					"com.ibm.nex.installer.properties");

			if (separator == '\\') {
				cmdCnt = 4;
			} else {
				cmdCnt = 3;
			}

			String[] cmdArray = new String[cmdCnt];

			String cmdFileName = "";

			String componentName = currentComponent.name();
			String propertyName = componentName;

			propertyName = propertyName + ".URL";

			// Single quotes keep the URL as one argument on the shell path. The Windows shortcut
			// gets the text without the quotes.
			urlAddress = "'" + installerProperties.getEntry(propertyName)
					+ "'";

			cmdCnt = 0;

			if (separator == '\\') {

				propertyName = componentName + ".WIN32";
				cmdFileName = installerProperties.getEntry(propertyName);

				// Overwrites any existing shortcut file with that name in the install directory.
				Writer writer = new FileWriter(optimIniPath + cmdFileName,
						false);

				writer.write("[InternetShortcut]\n");
				writer.write("url=" + urlAddress.substring(1, urlAddress.length() - 1));
				writer.close();

				cmdArray[cmdCnt++] = "cmd";
				cmdArray[cmdCnt++] = "/C";
				cmdArray[cmdCnt++] = "start";
				cmdArray[cmdCnt++] = cmdFileName;

			} else {

				// Setup file name for linux browse
				cmdFileName = "browse.sh";

				cmdArray[cmdCnt++] = installDirectory + cmdFileName;
				cmdArray[cmdCnt++] = urlAddress;
				// Passed as the last argument for ExecuteShellCommand to run the browser in the
				// background.
				cmdArray[cmdCnt++] = " &";
			}

			if (separator == '\\') {
				message = ExecuteCommand.execCmdAndReturn(actionProcessor,
						installDirectory, cmdCnt, cmdArray);
			} else {
				ExecuteShellCommand threadCmd = new ExecuteShellCommand();
				message = threadCmd.prepareShellCmd(actionProcessor, cmdCnt,
						cmdArray, false);
				installStatus = MessageFormat.format(Messages
						.getString("ComponentConfigurator.Executing"),
						cmdFileName);
				actionProcessor.logMessage(Level.INFO, installStatus);
				// Runs the shell command on its own thread, so the installer does not wait for the
				// browser.
				Thread thread = new Thread(threadCmd);
				thread.start();
				Thread.yield();
			}

			actionProcessor.logMessage(Level.INFO, message);

		} catch (FileNotFoundException e) {
			returnCode = IMReturnCodes.RC_NOT_FOUND;
			message = e.getLocalizedMessage();
		} catch (IOException e) {
			e.printStackTrace();
			returnCode = IMReturnCodes.RC_UNEXPECTED_ERROR;
			message = e.getLocalizedMessage();
		} catch (ComponentPropertiesException e) {
			e.printStackTrace();
			returnCode = IMReturnCodes.RC_UNEXPECTED_ERROR;
			message = e.getLocalizedMessage();
		}

		return returnCode;
	}

	/**
	 * Create a directory using a full path name from the setter
	 * setDirectoryName
	 * 
	 * @return IMReturnCodes: RC_SUCCESS or RC_FAILED Notes: 1) Assumes the use
	 *         of the Optim Installer tool to run action.
	 * 
	 * 
	 */

	public IMReturnCodes makeDirectory() {
		return makeDirectory(getDirectoryName());
	}

	/**
	 * Create a new directory
	 * 
	 * @return IMReturnCodes: RC_SUCCESS or RC_FAILED
	 * 
	 * @param directoryName
	 *            Full path name
	 * 
	 * 
	 */

	public IMReturnCodes makeDirectory(String directoryName) {
		ComponentUtils directory = new ComponentUtils(actionProcessor);
		try {
			directory.makeDirectory(directoryName);
		} catch (ComponentUtilsException e) {
			returnCode = IMReturnCodes.RC_FAILED;
			message = e.getLocalizedMessage();
			return returnCode;
		}
		return IMReturnCodes.RC_SUCCESS;

	}

	/**
	 * Remove a directory using a full path name from the setter
	 * setDirectoryName
	 * 
	 * @return IMReturnCodes: RC_SUCCESS or RC_FAILED Notes: 1) Assumes the use
	 *         of the Optim Installer tool to run action.
	 * 
	 * 
	 */

	public IMReturnCodes removeDirectory() {
		return removeDirectory(getDirectoryName());
	}

	/**
	 * Remove a directory
	 * 
	 * @return IMReturnCodes: RC_SUCCESS or RC_FAILED
	 * 
	 * @param directoryName
	 *            Full path name
	 * 
	 * 
	 */

	public IMReturnCodes removeDirectory(String directoryName) {
		ComponentUtils directory = new ComponentUtils(actionProcessor);
		try {
			// A missing directory is not an error; the method returns RC_SUCCESS.
			if (directory.isDirectory(directoryName)) {
				directory.deleteDirectory(directoryName);
			}
		} catch (ComponentUtilsException e) {
			returnCode = IMReturnCodes.RC_FAILED;
			message = e.getLocalizedMessage();
			return returnCode;
		}
		return IMReturnCodes.RC_SUCCESS;

	}

	/**
	 * Delete file using the setter setFileName
	 * 
	 * @return IMReturnCodes: RC_SUCCESS or RC_FAILED Notes: 1) Assumes the use
	 *         of the Optim Installer tool to run action.
	 * 
	 * 
	 */

	public IMReturnCodes removeFile() {
		return removeFile(getFileName());
	}

	/**
	 * Delete file
	 * 
	 * @return IMReturnCodes: RC_SUCCESS or RC_FAILED
	 * 
	 * @param fileName
	 *            Full path name. If the file is located in the current running
	 *            directory then only need to inputs file name
	 * 
	 * 
	 */

	public IMReturnCodes removeFile(String fileName) {
		ComponentUtils file = new ComponentUtils(actionProcessor);
		try {
			// A missing file is not an error; the method returns RC_SUCCESS.
			if (file.isFile(fileName)) {
				file.deleteFile(fileName);
			}
		} catch (ComponentUtilsException e) {
			returnCode = IMReturnCodes.RC_FAILED;
			message = e.getLocalizedMessage();
			return returnCode;
		}
		return IMReturnCodes.RC_SUCCESS;

	}

	/**
	 * Move directory using the existing file name and setup parameters.
	 * 
	 * @return IMReturnCodes: RC_SUCCESS or RC_FAILED Notes: 1) Assumes the use
	 *         of the Optim Installer tool to run action. 2) Use setNewName
	 *         setter to set target name 3) Use setDirectoryName setter for
	 *         source name
	 * 
	 * 
	 */

	public IMReturnCodes moveDirectory() {
		return moveDirectory(getDirectoryName(), getNewName());
	}

	;

	/**
	 * Move directory
	 * 
	 * @return IMReturnCodes: RC_SUCCESS or RC_FAILED
	 * 
	 * @param srcDirectoryName
	 *            Source folder name. If the folder is located in the current
	 *            running directory then only need to inputs folder name
	 * @param tarDirectoryName
	 *            Target folder name. If the folder is located in the current
	 *            running directory then only need to inputs folder name
	 * 
	 * 
	 */

	public IMReturnCodes moveDirectory(String srcDirectoryName,
			String tarDirectoryName) {
		ComponentUtils directory = new ComponentUtils(actionProcessor);
		try {
			directory.moveDirectory(srcDirectoryName, tarDirectoryName);
		} catch (ComponentUtilsException e) {
			returnCode = IMReturnCodes.RC_FAILED;
			message = e.getLocalizedMessage();
			return returnCode;
		}
		return IMReturnCodes.RC_SUCCESS;

	}

	/**
	 * Move a file using the setFileName method and a new file name using
	 * setNewName setter method.
	 * 
	 * @return IMReturnCodes: RC_SUCCESS or RC_FAILED Notes: 1) Assumes the use
	 *         of the Optim Installer tool to run action.
	 * 
	 * 
	 */

	public IMReturnCodes moveFile() {
		return moveFile(getFileName(), getNewName());
	}

	;

	/**
	 * Move file
	 * 
	 * @return IMReturnCodes: RC_SUCCESS or RC_FAILED
	 * 
	 * @param srcFileName
	 *            Source file name. If the file is located in the current
	 *            running directory then only need to inputs file name
	 * @param tarFileName
	 *            Target file name. If the file is located in the current
	 *            running directory then only need to inputs file name
	 * 
	 * 
	 */

	public IMReturnCodes moveFile(String srcFileName, String tarFileName) {
		ComponentUtils file = new ComponentUtils(actionProcessor);
		try {
			file.moveFile(srcFileName, tarFileName);
		} catch (ComponentUtilsException e) {
			returnCode = IMReturnCodes.RC_FAILED;
			message = e.getLocalizedMessage();
			return returnCode;
		}
		return IMReturnCodes.RC_SUCCESS;

	}

	/**
	 * Rename directory using the existing file name and setup parameters.
	 * 
	 * @return IMReturnCodes: RC_SUCCESS or RC_FAILED Notes: 1) Assumes the use
	 *         of the Optim Installer tool to run action. 2) Use setNewName
	 *         setter to set target name 3) Use setDirectoryName setter for
	 *         source name
	 * 
	 * 
	 */

	public IMReturnCodes renameDirectory() {
		return renameDirectory(getDirectoryName(), getNewName());
	}

	;

	/**
	 * rename directory
	 * 
	 * @return IMReturnCodes: RC_SUCCESS or RC_FAILED
	 * 
	 * @param srcDirectoryName
	 *            Source folder name. If the folder is located in the current
	 *            running directory then only need to inputs folder name
	 * @param tarDirectoryName
	 *            Target folder name. If the folder is located in the current
	 *            running directory then only need to inputs folder name
	 * 
	 * 
	 */

	public IMReturnCodes renameDirectory(String srcDirectoryName,
			String tarDirectoryName) {
		ComponentUtils directory = new ComponentUtils(actionProcessor);
		try {
			directory.renameDirectory(srcDirectoryName, tarDirectoryName);
		} catch (ComponentUtilsException e) {
			returnCode = IMReturnCodes.RC_FAILED;
			message = e.getLocalizedMessage();
			return returnCode;
		}
		return IMReturnCodes.RC_SUCCESS;

	}

	/**
	 * Rename a file using setFileName method and a new file name using
	 * setNewName setter method.
	 * 
	 * @return IMReturnCodes: RC_SUCCESS or RC_FAILED Notes: 1) Assumes the use
	 *         of the Optim Installer tool to run action.
	 * 
	 * 
	 */

	public IMReturnCodes renameFile() {
		return renameFile(getFileName(), getNewName());
	}

	;

	/**
	 * Rename file
	 * 
	 * @return IMReturnCodes: RC_SUCCESS or RC_FAILED
	 * 
	 * @param srcFileName
	 *            Source file name. If the file is located in the current
	 *            running directory then only need to inputs file name
	 * @param tarFileName
	 *            Target file name. If the file is located in the current
	 *            running directory then only need to inputs file name
	 * 
	 * 
	 */

	public IMReturnCodes renameFile(String srcFileName, String tarFileName) {
		ComponentUtils file = new ComponentUtils(actionProcessor);
		try {
			file.renameFile(srcFileName, tarFileName);
		} catch (ComponentUtilsException e) {
			returnCode = IMReturnCodes.RC_FAILED;
			message = e.getLocalizedMessage();
			return returnCode;
		}
		return IMReturnCodes.RC_SUCCESS;

	}

	/**
	 * Removes directories that match pattern in directory using the setup
	 * parameters.
	 * 
	 * @return IMReturnCodes Notes: 1) Assumes the use of the Optim Installer
	 *         tool to run action. 2) Use setPatternName setter to input patter
	 *         3) Use setDirectoryName setter to set top level directory
	 * 
	 * 
	 */

	public IMReturnCodes removeDirectoriesWithPattern() {
		return removeDirectoriesWithPattern(getDirectoryName(), getPatternName());
	}

	/**
	 * 
	 * 
	 * Removes directories that match pattern directly under a directory
	 * 
	 * @param rootDirectoryName
	 *            Parent folder of the directories
	 * @param patternName
	 *            wildcard name to match. Such as "MyDemo*"
	 * 
	 * 
	 */

	public IMReturnCodes removeDirectoriesWithPattern(String rootDirectoryName,
			String patternName) {
		ComponentUtils dirUtils = new ComponentUtils(actionProcessor);
		try {
			if (dirUtils.isDirectory(rootDirectoryName)) {
				try {

					File rootDir = new File(rootDirectoryName);
					// No files are returned, because the file filter is FalseFileFilter. Only
					// directories whose names match are listed, and the parent check limits
					// deletion to direct children of rootDir.
					Iterator<File> dirs = FileUtils.iterateFilesAndDirs(
							rootDir, FalseFileFilter.INSTANCE,
							new WildcardFileFilter(patternName));

					while (dirs.hasNext()) {
						File dir = dirs.next();
						if (!dir.equals(rootDir)
								&& rootDir.equals(dir.getParentFile())) {
							if (dir.isDirectory()) {
								dirUtils.deleteDirectory(dir);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					returnCode = IMReturnCodes.RC_FAILED;
					message = e.getLocalizedMessage();
					return returnCode;
				}
			}
		} catch (ComponentUtilsException e) {
			returnCode = IMReturnCodes.RC_FAILED;
			message = e.getLocalizedMessage();
			return returnCode;
		}
		return IMReturnCodes.RC_SUCCESS;
	}

	/**
	 * 
	 * 
	 * Removes files that match pattern in directory using the setup
	 * parameters.
	 * 
	 * @return IMReturnCodes Notes: 1) Assumes the use of the Optim Installer
	 *         tool to run action. 2) Use setPatternName setter to input patter
	 *         3) Use setDirectoryName setter to set top level directory
	 * 
	 * 
	 */

	public IMReturnCodes removeFilesWithPattern() {
		return removeFilesWithPattern(getDirectoryName(), getPatternName());
	}

	/**
	 * 
	 * 
	 * Removes files that match pattern directly under a directory
	 * 
	 * @param rootDirectoryName
	 *            Source folder of files
	 * @param patternName
	 *            wildcard name to match. Such as "MyDemo*.*"
	 * 
	 * 
	 */

	public IMReturnCodes removeFilesWithPattern(String rootDirectoryName,
			String patternName) {
		ComponentUtils fileUtils = new ComponentUtils(actionProcessor);
		try {
			if (fileUtils.isDirectory(rootDirectoryName)) {
				try {

					File rootDir = new File(rootDirectoryName);
					// FalseFileFilter for directories means there is no recursion, so only files
					// directly in rootDir are listed.
					Iterator<File> files = FileUtils
							.iterateFilesAndDirs(rootDir,
									new WildcardFileFilter(patternName),
									FalseFileFilter.INSTANCE);

					while (files.hasNext()) {
						File file = files.next();
						if (file.isFile()
								&& rootDir.equals(file.getParentFile())) {
							if (file.isFile()) {
								fileUtils.deleteFile(file);
							}
						}
					}
				} catch (Exception e) {
					// Errors while deleting are only printed. The method still returns RC_SUCCESS.
					e.printStackTrace();
				}
			}
		} catch (ComponentUtilsException e) {
			returnCode = IMReturnCodes.RC_FAILED;
			message = e.getLocalizedMessage();
			return returnCode;
		}
		return IMReturnCodes.RC_SUCCESS;

	}

	/**
	 * Set the context name to use or alias when validating a Optim component
	 * 
	 * @param context
	 *            the name of the web module context to use
	 * @return the status code of this operation
	 */

	public IMReturnCodes setContext(String context) {
		urlContext = context;
		returnCode = IMReturnCodes.RC_SUCCESS;
		return returnCode;
	}
	/**
	 * Sets a file name to be run
	 * 
	 * @param name
	 *            (example: silenttest.bat)
	 * 
	 * @return successful (0) or non-successful return code
	 */
	
	public IMReturnCodes setFileName(String name) {
		if (name == null || name.length() == 0) {
			fileName = "";
		} else {
			fileName = name;
		}
		returnCode = IMReturnCodes.RC_SUCCESS;
		return returnCode;
	}

	/**
	 * Set the command line argument or switch to used with executable setup
	 * file. Archive tool uses -f file.properties.
	 * 
	 * Note: This setter needs to be called up to two (2) times
	 *  -f
	 *  qawork/<propertiesFile>
	 *  
	 * ** Make sure properties file resides in the qawork directory and uses
	 * the following format:
	 * 
	 * [NEW_INSTALLATION]
	 * ValidateDestination=1
	 * InstallationDirectory=C\:\\IBM\\InfoSphere\\Optim\\XX
	 * SystemName=OptimDemo
	 * 
	 * [DEPLOYMENT]
	 * WSID=localhost
	 * 
	 * 
	 * @param argument
	 *            the argument to use when the installer tool starts the
	 *            executable file
	 * @return the status code of this operation
	 */

	public IMReturnCodes setFileArgument(String argument) {
		returnCode = IMReturnCodes.RC_SUCCESS;
		if (argument == null || argument.length() == 0) {
			return returnCode;
		}
		// Arguments build up across calls and are never cleared here, so every later executeFile
		// passes all of them.
		if (fileArguments == null) {
			fileArguments = new ArrayList<String>();
		}
		fileArguments.add(argument);
		return returnCode;
	}
	
	/**
	 * Set the command line to be used with the properties file for the Optim
	 * archive tool. The argument number of entries are specified in the
	 * properties file.
	 * 
	 * Note: This setter needs to be called up to two (2) times
	 *  -f
	 *  qawork/<propertiesFile>
	 *  
	 * ** Make sure properties file resides in the qawork directory and uses
	 * the following format:
	 * 
	 * [NEW_INSTALLATION]
	 * ValidateDestination=1
	 * InstallationDirectory=C\:\\IBM\\InfoSphere\\Optim\\XX
	 * SystemName=OptimDemo
	 * 
	 * [DEPLOYMENT]
	 * WSID=localhost
	 * 
	 * 
	 * @param argument
	 *            input the qawork directory file name of the .properties file
	 *            to be used. Do not input directory to be used when calling the
	 *            archive setup.
	 * @return the status code of this operation
	 */

	public IMReturnCodes setFileIAPropertiesArgument(String argument) {
		returnCode = IMReturnCodes.RC_SUCCESS;
		

		
		if (argument == null || argument.length() == 0) {
			return returnCode;
		}
		
		// Windows quote neeeded for directory names with spaces
		String propertiesFile = "";		
		// On Windows the path is wrapped in double quotes so a path with spaces stays one
		// argument.
		if (File.separatorChar == '\\') {
			propertiesFile = "\"";
		} 
		propertiesFile = propertiesFile + argument;
		if (File.separatorChar == '\\') {
			propertiesFile = propertiesFile + "\"";
		}
		
		// Adds two arguments in order: "-f", then the path.
		setFileArgument("-f");
		setFileArgument(propertiesFile);
		return returnCode;
		
		
	}

	/**
	 * Some optim installers use a Java system field to report the next name
	 * under certin conditions. Setup the key used by the external installer
	 * using setNewName method
	 * 
	 * @param newNameKey
	 *            the name of the type Java system key to access
	 * @return successful (0) or non-successful return code
	 */

	public IMReturnCodes setJavaSystemNewNameKey(String newNameKey) {
		if ((newNameKey == null) || (newNameKey.length() == 0)) {
			javaSystemNewNameKey = "NEWNAME";
		} else {
			javaSystemNewNameKey = newNameKey;
		}
		returnCode = IMReturnCodes.RC_SUCCESS;
		return returnCode;
	}

	
	// use this method to suppress the use of non-test methods during a JUNIT
	// activation
	public void setJunitActive(boolean bJunit) {
		junitActive = bJunit;
		if (junitActive) {
			actionProcessor.logMessage(Level.INFO,
					"JUNIT mode is ON.  Some methods will be skipped.");
		}
	}

	/**
	 * Setup default URL settings to current default host, http protocol
	 * 
	 * @param currentComponent
	 *            to setup defaults
	 * @return successful (0) or non-successful return code
	 */
	public IMReturnCodes setDefaults(IMComponents currentComponent) {
		returnCode = IMReturnCodes.RC_SUCCESS;
		// Only WASCE resets the HTTP port to 8080. The other listed components keep the current
		// port. Any component not listed gets RC_INVALID_COMPONENT, and the URL defaults are not
		// applied.
		switch (currentComponent) {
		case COMP_WASCE: {
			portHTTP = "8080";
			break;
		}
		case COMP_CONSOLE:
		case COMP_BRIDGE:
		case COMP_ZZZFUTURE5:
		case COMP_DESIGNER:
		case COMP_SHARED:
		case COMP_TEST: 
		case COMP_REPOSITORY: 
		case COMP_REPOMANAGER: 
		case COMP_REPOSERVER:
		case COMP_REPOSERVICES:
		case COMP_ZZZFUTURE1:
		case COMP_ZZZFUTURE2:
		case COMP_ZZZFUTURE3:
		case COMP_ZZZFUTURE4:
		case COMP_PROXY: 
		case COMP_NLS1: {
			break;
		}
		default: {

			message = currentComponent.toString() + ':' + " "
					+ Messages.getString("ComponentConfigurator.Invalid");
			returnCode = IMReturnCodes.RC_INVALID_COMPONENT;
			return returnCode;
		}
		}

		// Restores the host, the protocol and both timeouts. This undoes the 30 second limit that
		// isQuiescent sets.
		urlHost = getHost();
		urlProtocol = "http://";
		urlTimeOutSeconds = "120";
		urlTimeOutInterval = "10000";

		return returnCode;

	}

	/**
	 * Sets the http port that will be used when calling isActive, etc.
	 * 
	 * @param port
	 *            port number for component
	 * @return successful (0) or non-successful return code
	 */

	public IMReturnCodes setHttpPort(String port) {
		Integer iPort = validatePort(port);
		// An invalid port leaves the stored port unchanged and returns the code set by
		// validatePort.
		if (iPort > 0) {
			portHTTP = port;
		}
		return returnCode;

	}

	/**
	 * The top level folder for the install directory
	 * 
	 * @param directory
	 *            the top level directory name
	 * @return the status code of this operation
	 */

	public IMReturnCodes setInstallDirectory(String directory) {
		try {
			ComponentUtils dir = new ComponentUtils(actionProcessor);
			// The validated name is stored even when it is not an existing directory. The result
			// code then reports RC_FAILED.
			installDirectory = dir.validateDirectory(directory);
			if (!dir.isDirectory(directory)) {
				message = Messages.getString("ComponentConfigurator.Invalid")
						+ " " + directory;
				returnCode = IMReturnCodes.RC_FAILED;
			} else {
				returnCode = IMReturnCodes.RC_SUCCESS;
			}
		} catch (ComponentUtilsException e) {
			message = e.getLocalizedMessage();
			returnCode = IMReturnCodes.RC_FAILED;
			return returnCode;
		}
		return returnCode;
	}

	/**
	 * Update current work folder name and if the directory does not exits, make
	 * one.
	 * 
	 * @param directory
	 *            the top level directory name
	 * @return RC_SUCCESS or RC_FAILED
	 */

	public IMReturnCodes setDirectoryName(String directory) {

		returnCode = IMReturnCodes.RC_SUCCESS;
		ComponentUtils dir = new ComponentUtils(actionProcessor);

		try {
			directoryName = dir.validateDirectory(directory);
		} catch (ComponentUtilsException e) {
			message = e.getLocalizedMessage();
			returnCode = IMReturnCodes.RC_FAILED;
		}

		try {
			// The directory is created even when validation failed, using the last stored
			// directoryName. Either failure gives RC_FAILED.
			dir.makeDirectory(directoryName);
		} catch (ComponentUtilsException e) {
			message = e.getLocalizedMessage();
			returnCode = IMReturnCodes.RC_FAILED;
		}
		return returnCode;
	}

	/**
	 * Sets the new name current being used in a move, rename, copy command.
	 * "[timestamp]" in the name is replaced by the current time.
	 * 
	 * @param name
	 *            the name of the new file or directory
	 * @return successful (0) or non-successful return code
	 */

	public IMReturnCodes setNewName(String name) {
		if (name == null || name.length() == 0) {
			newName = "";
		} else {
			// "[timestamp]" is replaced with the current time in the form yyyy.MM.dd.HH.mm.ss,
			// which contains no characters that are invalid in file names.
			DateFormat dateFormat = new SimpleDateFormat(
					"yyyy.MM.dd.HH.mm.ss");
			Date date = new Date();
			String timeStamp = dateFormat.format(date);
			newName = name.replace("[timestamp]", timeStamp);
			// Publishes the name so that getNewName on any instance in this JVM can read it
			// through the same key.
			System.setProperty(getJavaSystemNewNameKey(), newName);
		}
		returnCode = IMReturnCodes.RC_SUCCESS;
		return returnCode;
	}
	
	/**
	 * 
	 * 
	 * Sets pattern name for file or directory matching
	 * 
	 * @param name
	 *            the name and/or type to match. Use wildcard chars (*.*)
	 * @return successful (0) or non-successful return code
	 * 
	 */

	public IMReturnCodes setPatternName(String name) {
		if (name == null || name.length() == 0) {
			patternName = "";
		} else {
			patternName = name;
		}
		returnCode = IMReturnCodes.RC_SUCCESS;
		return returnCode;
	}

	/**
	 * Sets the portLabel name describing the port
	 * 
	 * @param label
	 *            the port name
	 * @return successful (0) or non-successful return code
	 */

	public IMReturnCodes setPortLabel(String label) {

		portLabel = label;
		return IMReturnCodes.RC_SUCCESS;

	}

	/**
	 * Direct setter to set a port. For example, after calling queryPorts(), a
	 * user could call isPortActive to determine if the port was being used and
	 * then resets the port to a new value then calling storePort to update the
	 * configurations.
	 * 
	 * @param port
	 *            port number for component
	 * @return successful (0) or non-successful return code
	 */

	public IMReturnCodes setPortValue(String port) {
		Integer iPort = validatePort(port);
		if (iPort > 0) {
			portValue = port;
		}
		return returnCode;
	}

	/**
	 * After updating new defaults using setDefaults, this method can be used to
	 * override the timeOutSeconds in the setter clause.
	 * 
	 * @param strValue
	 *            timeout in seconds
	 * 
	 * 
	 */

	public IMReturnCodes setTimeOut(String strValue) {
		Integer iTimeOut = validateTimeOut(strValue);
		// Only a positive integer replaces the stored timeout. Otherwise returnCode carries
		// RC_INVALID_VALUE, RC_NOT_NUMERIC or RC_REQUIRED.
		if (iTimeOut > 0) {
			urlTimeOutSeconds = strValue;
		}
		return returnCode;
	}

	/**
	 * After updating new defaults using setDefaults, this method can be used to
	 * override the timeOutInterval which is the number of milliseconds to
	 * suspend the application before the application re-tests for the desired
	 * setting.
	 * 
	 * @param strValue
	 *            interval in milliseconds
	 * 
	 * 
	 */

	public IMReturnCodes setTimeOutInterval(String strValue) {
		Integer iTimeOut = validateTimeOutInterval(strValue);
		if (iTimeOut > 0) {
			urlTimeOutInterval = strValue;
		}
		return returnCode;
	}

	/**
	 * Starts a Optim component
	 * 
	 * @param currentComponent
	 *            the component to start
	 * @return the status code of this operation
	 */

	public IMReturnCodes startComponent(IMComponents currentComponent) {

		returnCode = IMReturnCodes.RC_SUCCESS;

		// Setup url and timeouts
		generateSettings(currentComponent);

		// A single request. Only a component that does not answer is started and then waited on.
		returnCode = isActive(1);
		if (returnCode == IMReturnCodes.RC_QUIESCENT) {
			startStopComponent(currentComponent, IMActions.ACT_START);
			returnCode = waitForComponent(currentComponent,
					IMActions.ACT_WAIT_START);
		}
		return returnCode;
	}

	/**
	 * Shuts down an optim component
	 * 
	 * @param currentComponent
	 *            the component to shutdown
	 * @return the status code of this operation
	 */

	public IMReturnCodes stopComponent(IMComponents currentComponent) {

		returnCode = IMReturnCodes.RC_SUCCESS;

		// Setup url and timeouts
		generateSettings(currentComponent);
		// isQuiescent sets RC_ACTIVE when the URL still answers after one try. Only then is a stop
		// sent.
		isQuiescent(1);

		if (returnCode == IMReturnCodes.RC_ACTIVE) {
			startStopComponent(currentComponent, IMActions.ACT_STOP);
			returnCode = waitForComponent(currentComponent,
					IMActions.ACT_WAIT_STOP);
		}
		return returnCode;
	}

	/**
	 * Runs the WASCE start or stop script from its bin folder. Other components give
	 * RC_INVALID_COMPONENT, and other actions give RC_INVALID_ACTION.
	 */
	public IMReturnCodes startStopComponent(IMComponents currentComponent,
			IMActions currentAction) {

		String cmdFileName = installDirectory;

		char separator = File.separatorChar;

		String startPath = installDirectory;

		int cmdCnt = 0;
		boolean bWait = false;
		// Fixed pause after launching the script: 20 seconds for a start and 5 seconds for a stop.
		int sleepTime = 20000;

		returnCode = IMReturnCodes.RC_SUCCESS;

		switch (currentAction) {
		case ACT_START:
		case ACT_STOP: {

			switch (currentComponent) {

			case COMP_WASCE: {

				cmdFileName = cmdFileName + WASCE_BASE_PATH
						+ COMPONENT_BIN_PATH;
				startPath = startPath + WASCE_BASE_PATH
						+ COMPONENT_BIN_PATH;

				if (currentAction == IMActions.ACT_START) {
					if (separator == '\\') {
						cmdFileName = cmdFileName + "cfgstart";
						// On Windows the .bat scripts are run and waited for. The .sh scripts are
						// launched without waiting.
						bWait = true;
					} else {
						cmdFileName = cmdFileName + "start-server";
					}
					installStatus = Messages
							.getString("ComponentConfigurator.StatusStartingAgent");
				} else {

					// Stop application server
					sleepTime = 5000;

					if (separator == '\\') {
						cmdFileName = cmdFileName + "cfgstop";
						bWait = true;
					} else {
						cmdFileName = cmdFileName + "stop-server";
					}
					installStatus = Messages
							.getString("ComponentConfigurator.StatusStoppingAgent");
				}

				if (separator == '\\') {
					CharSequence charSpace = " ";
					CharSequence charDoubleQuote = "\"";
					cmdFileName = cmdFileName + ".bat";
					cmdCnt = 3;
					// A path with spaces is wrapped in quotes so that cmd /C treats it as a single
					// command.
					if (cmdFileName.contains(charSpace)
							|| cmdFileName.contains(charDoubleQuote)) {
						StringBuilder stringBuffer = new StringBuilder(
								cmdFileName);
						stringBuffer.insert(0, "\"");
						stringBuffer.append("\"");
						cmdFileName = stringBuffer.toString();
					}
				} else {
					cmdFileName = cmdFileName + ".sh";
					cmdCnt = 1;
				}

				String[] cmdArray = new String[cmdCnt];

				if (separator == '\\') {
					int cnt = 0;
					cmdArray[cnt++] = "cmd";
					cmdArray[cnt++] = "/C";
					cmdArray[cnt++] = cmdFileName;
				} else {
					cmdArray[0] = cmdFileName;
				}

				if (junitActive) {
					actionProcessor.logMessage(Level.INFO,
							"***************************");
					actionProcessor.logMessage(Level.INFO,
							"JUNIT Test Mode Emulating:");
					actionProcessor.logMessage(Level.INFO, installStatus);
					for (int cnt = 0; cnt < cmdCnt; cnt++) {
						actionProcessor.logMessage(Level.INFO,
								cmdArray[cnt]);
					}
					actionProcessor.logMessage(Level.INFO,
							"\n***************************");
					message = "JUNIT Test Mode Emulating " + cmdFileName;
					if (currentAction == IMActions.ACT_START) {
						returnCode = IMReturnCodes.RC_ACTIVE;
					} else {
						returnCode = IMReturnCodes.RC_QUIESCENT;
					}
				} else {
					message = ExecuteCommand.execCmd(actionProcessor,
							startPath, cmdCnt, cmdArray, bWait);
					try {
						Thread.sleep(sleepTime);
					} catch (InterruptedException ie) {
					}
				}
				break;
			}
			default: {

				message = currentComponent.toString() + ':' + " "
						+ Messages.getString("ComponentConfigurator.Invalid");
				returnCode = IMReturnCodes.RC_INVALID_COMPONENT;
				return returnCode;
			}
			}
			break;
		}

		default: {
			message = MessageFormat.format(Messages
					.getString("ActionProcessor.UnsupportedAction"),
					currentAction.toString(), currentComponent.toString());
			returnCode = IMReturnCodes.RC_INVALID_ACTION;
			return returnCode;
		}
		}
		return returnCode;
	}

	/**
	 * Increment the port index to make sure the index is pointing at next value
	 * on config.properties file
	 * 
	 * @return RC_SUCCESS (no activation check)
	 * 
	 */

	public IMReturnCodes skipPort() {
		returnCode = IMReturnCodes.RC_SUCCESS;
		// No bounds check here. queryPorts resets an index past portCount back to 1.
		portIndex++;
		return returnCode;
	}

	/**
	 * Store the current port label and value, as set by queryPorts,
	 * setPortLabel and setPortValue.
	 * <p>
	 * Notes:
	 * <p>
	 * - The component's config-substitutions.properties file is updated
	 * <p>
	 * 
	 * @param currentComponent
	 *            if not a known component then returnCode =
	 *            RC_INVALID_COMPONENT
	 * <p>
	 * @return The status code of this operation: RC_SUCCESS, RC_REQUIRED,
	 *         RC_NOT_FOUND, RC_UNEXPECTED_ERROR, RC_INVALID_COMPONENT
	 */

	public IMReturnCodes storePort(IMComponents currentComponent) {
		return storePort(currentComponent, portLabel, portValue);
	}

	/**
	 * Use a specific port entry and set specified port value.
	 * <p>
	 * 
	 * @param label
	 *            corresponds to an entry in config-substitutions.properties
	 *            file
	 *            <p>
	 * @param value
	 *            the port value to store
	 *            <p>
	 * @param currentComponent
	 *            if not a known component then returnCode =
	 *            RC_INVALID_COMPONENT
	 *            <p>
	 * @return The status code of this operation: RC_SUCCESS, RC_REQUIRED,
	 *         RC_NOT_FOUND, RC_UNEXPECTED_ERROR, RC_INVALID_COMPONENT
	 */

	public IMReturnCodes storePort(IMComponents currentComponent,
			String label, String value) {

		String componentPath = "";
		ComponentProperties componentProperties = new ComponentProperties(
				actionProcessor);

		componentPath = getComponentPath(currentComponent);

		if (returnCode != IMReturnCodes.RC_SUCCESS) {
			return returnCode;
		}

		// Label and value are both required. The component is checked first, so an unknown
		// component reports RC_INVALID_COMPONENT before RC_REQUIRED.
		if ((label == null) || (label.length() == 0)) {
			message = Messages.getString("ComponentProperties.Required");
			returnCode = IMReturnCodes.RC_REQUIRED;
			return returnCode;
		}

		if ((value == null) || (value.length() == 0)) {
			message = Messages.getString("ComponentProperties.Required");
			returnCode = IMReturnCodes.RC_REQUIRED;
			return returnCode;
		}

		// Handle WASCE and other based components
		componentPath = componentPath + WASCE_CONFIG_PATH;

		try {
			componentProperties.setInstallDirectory(installDirectory);
			componentProperties.load(componentPath,
					"config-substitutions.properties");

			// Updates the entry in config-substitutions.properties and writes the file back.
			componentProperties.setPort(label, value);

			componentProperties.store();
			returnCode = IMReturnCodes.RC_SUCCESS;
		} catch (FileNotFoundException e) {
			returnCode = IMReturnCodes.RC_NOT_FOUND;
			message = e.getLocalizedMessage();
		} catch (IOException e) {
			e.printStackTrace();
			returnCode = IMReturnCodes.RC_UNEXPECTED_ERROR;
			message = e.getLocalizedMessage();
		} catch (ComponentPropertiesException e) {
			e.printStackTrace();
			returnCode = IMReturnCodes.RC_UNEXPECTED_ERROR;
			message = e.getLocalizedMessage();
		}
		return returnCode;
	}

	/**
	 * Tests the current http port set by setHttpPort and only stores it if
	 * isPortActive returns RC_QUIESCENT. If the port is in use then the port
	 * value is not stored.
	 * 
	 * 
	 * @param currentComponent
	 *            the component whose HTTPPort entry in the
	 *            config-substitutions.properties file is updated
	 * 
	 * @return IMReturnCodes
	 */

	public IMReturnCodes storePrimaryPort(IMComponents currentComponent) {

		// The port is stored only when it is free. The returned code is the one from storePort
		// when it runs, and the probe result otherwise.
		isPortActive(portHTTP);
		if (returnCode == IMReturnCodes.RC_QUIESCENT) {
			storePort(currentComponent, "HTTPPort", portHTTP);
		}
		return returnCode;
	}

	/**
	 * Polls a Optim component to wait for start or stop
	 * 
	 * @param currentComponent
	 *            the component to wait
	 * @param currentAction
	 *            the action to wait on
	 * @return the status code of this operation
	 */

	public IMReturnCodes waitForComponent(IMComponents currentComponent,
			IMActions currentAction) {

		returnCode = IMReturnCodes.RC_SUCCESS;

		int tryCount = 0;

		switch (currentAction) {
		case ACT_WAIT_START: {
			// Up to 12 requests when waiting for a start. A stop is polled until the component
			// no longer answers or the timeout expires.
			tryCount = 12;
			break;
		}
		case ACT_WAIT_STOP: {
			tryCount = 0;
			break;
		}
		default: {
			message = MessageFormat.format(Messages
					.getString("ActionProcessor.UnsupportedAction"),
					currentAction.toString(), currentComponent.toString());
			returnCode = IMReturnCodes.RC_INVALID_ACTION;
			return returnCode;
		}
		}

		// Setup url and timeouts
		generateSettings(currentComponent);

		// For a start, a quick single request first. The longer wait runs only when the
		// component does not answer yet.
		if (currentAction == IMActions.ACT_WAIT_STOP) {
			isQuiescent(tryCount);
		} else {
			isActive(1);
			if (returnCode == IMReturnCodes.RC_QUIESCENT) {
				isActive(tryCount);
			}
		}
		return returnCode;
	}

	private Integer normalizePortIndexEntry(String indexEntry) {
		Integer index = 0;
		if ((indexEntry != null) && (indexEntry.compareTo("") != 0)) {
			try {
				index = Integer.parseInt(indexEntry);
				returnCode = IMReturnCodes.RC_SUCCESS;
			} catch (NumberFormatException e) {
				message = e.getLocalizedMessage();
				returnCode = IMReturnCodes.RC_NOT_NUMERIC;
			}
		} else {
			returnCode = IMReturnCodes.RC_REQUIRED;
			message = Messages.getString("ComponentProperties.Required");
		}
		// An index above the known port count becomes 0. portCount stays 0 until queryPorts has
		// run once, so before that any positive index becomes 0.
		if (index > portCount) {
			index = 0;
		}
		return index;
	}

	private IMReturnCodes validateFile(String fileName) {
		if ((fileName != null) && (fileName.length() > 0)) {
			File releaseNotes = new File(fileName);
			if (!releaseNotes.exists()) {
				message = MessageFormat.format(Messages.getString("ComponentUtils.FileDoesNotExits"),
						fileName);
				returnCode = IMReturnCodes.RC_NOT_FOUND;
				return returnCode;
			}
			if (releaseNotes.isDirectory()) {
				message = MessageFormat.format(Messages.getString("ComponentUtils.FileIsFolder"),
						fileName);
				returnCode = IMReturnCodes.RC_NOT_FOUND;
				return returnCode;
			}
			if (!releaseNotes.canRead()) {
				message = MessageFormat.format(Messages.getString("ComponentUtils.FileNotReadable"),
						fileName);
				returnCode = IMReturnCodes.RC_FAILED;
				return returnCode;
			}
		} else {
			message = Messages.getString("ComponentUtils.FileNameEmpty");
			returnCode = IMReturnCodes.RC_REQUIRED;
			return returnCode;
		}
		return IMReturnCodes.RC_SUCCESS;
	}
	
	
	/**
	 * Returns 0 when the value is empty or rejected. Callers treat any value of 0 or less as
	 * invalid and read the reason from returnCode.
	 */
	private Integer validatePort(String port) {
		Integer iPort = 0;
		if ((port != null) && (port.compareTo("") != 0)) {
			try {
				iPort = ComponentProperties.validatePort(port);
				returnCode = IMReturnCodes.RC_SUCCESS;
			} catch (ComponentPropertiesException e) {
				message = e.getLocalizedMessage();
				returnCode = IMReturnCodes.RC_NOT_NUMERIC;
			}
		} else {
			returnCode = IMReturnCodes.RC_REQUIRED;
			message = Messages.getString("ComponentProperties.Required");
		}
		return iPort;
	}

	/**
	 * Returns the parsed value and sets returnCode. RC_INVALID_VALUE means the value is not
	 * positive, RC_NOT_NUMERIC means it is not a number, and RC_REQUIRED means it is empty.
	 */
	private Integer validateTimeOut(String strValue) {
		Integer intValue = 0;
		returnCode = IMReturnCodes.RC_SUCCESS;
		if ((strValue != null) && (strValue.compareTo("") != 0)) {
			try {
				intValue = Integer.parseInt(strValue);
				if (intValue <= 0) {
					returnCode = IMReturnCodes.RC_INVALID_VALUE;
				}
			} catch (NumberFormatException e) {
				returnCode = IMReturnCodes.RC_NOT_NUMERIC;
			}
		} else {
			returnCode = IMReturnCodes.RC_REQUIRED;
		}
		return intValue;
	}

	private Integer validateTimeOutInterval(String strValue) {

		Integer intValue = 0;

		returnCode = IMReturnCodes.RC_SUCCESS;

		if ((strValue != null) && (strValue.compareTo("") != 0)) {
			try {
				intValue = Integer.parseInt(strValue);
				if (intValue <= 0) {
					returnCode = IMReturnCodes.RC_INVALID_VALUE;
				}
			} catch (NumberFormatException e) {
				returnCode = IMReturnCodes.RC_NOT_NUMERIC;
			}
		} else {
			returnCode = IMReturnCodes.RC_REQUIRED;
		}
		return intValue;
	}

	/**
	 * Display the release notes
	 * <p/>
	 * 
	 * Assume use of the setFileName setter to setup the release notes full file
	 * reference name. Such as:
	 * c:\IBM\Informationservice\RT\BIN\RELEASE_NOTES.HTML
	 * 
	 * 
	 * @return the status code of this operation
	 * 
	 *         If RC_SUCCESS then the Release Notes display was started,
	 *         otherwise details can be found in message area.
	 */

	public IMReturnCodes viewReleaseNotes() {

		returnCode = IMReturnCodes.RC_SUCCESS;
		
		// Replaced before use on Unix-like systems. On Windows the file is opened directly, so
		// this value is not used there.
		urlAddress = "file:///C:/IBM/InfoSphere/Optim/RT/BIN/RELEASE_NOTES.HTML";

		char separator = File.separatorChar;

		int cmdCnt = 0;
		String fileName = getFileName();
		
		returnCode = validateFile(fileName);
		
		if (returnCode != IMReturnCodes.RC_SUCCESS) {
			return returnCode;
		}		
		File releaseNotes = new File(fileName);

		if (separator == '\\') {
			cmdCnt = 4;
		} else {
			// Single quotes keep a path with spaces as one shell argument for browse.sh.
			urlAddress = "'" + getFileName() + "'";
			cmdCnt = 3;
		}

		String[] cmdArray = new String[cmdCnt];

		// Setup file name for linux browse
		String cmdFileName = "";

		cmdCnt = 0;

		if (separator != '\\') {
			// Setup file name for linux browse
			cmdFileName = "browse.sh";

			cmdArray[cmdCnt++] = installDirectory + cmdFileName;
			cmdArray[cmdCnt++] = urlAddress;
			cmdArray[cmdCnt++] = " &";
		}

		if (separator == '\\') {
			// Without desktop support, nothing is shown and RC_SUCCESS is still returned.
			if (!Desktop.isDesktopSupported()) {
				return returnCode;
			}
			try {
				installStatus = MessageFormat.format(
						Messages.getString("ComponentConfigurator.Executing"),
						fileName);
				actionProcessor.logMessage(Level.INFO, installStatus);
				// Opens the file with the default application for its type.
				Desktop.getDesktop().open(releaseNotes);
			} catch (IOException e) {
				e.printStackTrace();
				message = e.getLocalizedMessage();
				actionProcessor.logMessage(Level.INFO, message);
			}
		} else {
			ExecuteShellCommand threadCmd = new ExecuteShellCommand();
			message = threadCmd.prepareShellCmd(actionProcessor, cmdCnt, cmdArray,
					false);
			installStatus = MessageFormat.format(
					Messages.getString("ComponentConfigurator.Executing"),
					cmdFileName);
			actionProcessor.logMessage(Level.INFO, installStatus);
			Thread thread = new Thread(threadCmd);
			thread.start();
			Thread.yield();
		}

		actionProcessor.logMessage(Level.INFO, message);

		return returnCode;
	}

	public void ignoreErrorCode(int eCode) {
		Integer errorCode = eCode;
		ignoreErrorCodes.add(errorCode);
	}

	public void ignoreErrorCode(String eCode) {
		Integer errorCode = 0;
		try {
			// Non-numeric text is silently ignored. A valid value goes to the Integer overload,
			// which skips duplicates.
			errorCode = Integer.valueOf(eCode);
		} catch (NumberFormatException e) {
			return; //Ignore invalid input
		}
		ignoreErrorCode(errorCode);
	}

	public void ignoreErrorCode(Integer errorCode) {
		if (!isErrorCodeIgnored(errorCode)) {
			ignoreErrorCodes.add(errorCode);
		}
	}

	public boolean isParseErrorOutput() {
		return parseErrorOutput;
	}
	

	public void setParseErrorOutput(String parseErrorOutput) {
		// "ON", "TRUE" and "T" in any letter case turn parsing on. Every other value turns it off.
		if ((parseErrorOutput.equalsIgnoreCase("ON")) ||
			(parseErrorOutput.equalsIgnoreCase("TRUE")) ||
			(parseErrorOutput.equalsIgnoreCase("T"))) {
			setParseErrorOutput(true);
		} else {
			setParseErrorOutput(false);
		}
	}
	
	public void setParseErrorOutput(boolean parseErrorOutput) {
		this.parseErrorOutput = parseErrorOutput;
		if (this.parseErrorOutput) {
		    actionProcessor.logMessage(Level.INFO, "IBM_PARSE_ERROR_OUPTPUT = TRUE");	
		} else {
			actionProcessor.logMessage(Level.INFO, "IBM_PARSE_ERROR_OUPTPUT = FALSE");	
		}
	}
	

	public boolean isErrorCodeIgnored(int eCode) {
		Integer errorCode = eCode;
		return isErrorCodeIgnored(errorCode);
	}

	public boolean isErrorCodeIgnored(Integer errorCode) {
		for (int index = 0; index < ignoreErrorCodes.size(); index++) {
			if (Objects.equals(ignoreErrorCodes.get(index), errorCode)) {
				return true;
			}
		}
		return false;
	}
	
}
