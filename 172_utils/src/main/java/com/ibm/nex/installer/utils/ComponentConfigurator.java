package com.ibm.nex.installer.utils;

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
import java.text.MessageFormat;
import java.util.logging.Level;

/**
 * The base Component Configurator Class. Deploys, starts, stops and checks
 * the installed components and their ports.
 * 
 */
public class ComponentConfigurator implements ConfigConstants {

	/**
	 * Only shown through this constant; nothing in this class reads it.
	 */
	public static final String COPYRIGHT = "© Copyright Example Corp. 2008, 2010";

	// Variables

	private ActionProcessor actionProcessor = null;

	/**
	 * Held and returned only through setFileName and getFileName; no method here reads it
	 * otherwise.
	 */
	private String fileName = "";

	/**
	 * When true, deployment, URL probes, port probes and start/stop commands are only logged and
	 * report the outcome a real run would hope for.
	 */
	private boolean junitActive = false;

	/** The installation directory. */
	private String installDirectory = "";

	/** The installation status. */
	private String installStatus = "";

	/**
	 * Starts empty. generateSettings fills it with "8080" and then with the value read from
	 * config-substitutions.properties, and setDefaults sets "8080" for COMP_WASCE. generateURL
	 * leaves the port out while it is empty.
	 */
	private String portHTTP = "";

	/** The message. */
	private String message = "";

	/**
	 * Set by queryPorts from config.properties. normalizePortIndexEntry compares against it, so
	 * before the first queryPorts it is 0 and any index passed to setPortEntry becomes 0.
	 */
	private Integer portCount = 0;

	private String portDefault = "";

	/**
	 * One-based position of the next port queryPorts tests. queryPorts resets values outside
	 * 1..portCount to 1, and skipPort moves past a port reported as in use.
	 */
	private Integer portIndex = 0;

	private String portLabel = "";

	private String portValue = "";

	/** The return code. */
	private IMReturnCodes returnCode = IMReturnCodes.RC_SUCCESS;

	private String directoryName = "";

	private String urlAddress = "";

	private String urlContext = "";

	private String urlHost = "";

	private String urlProtocol = "";

	/**
	 * Seconds that isActive keeps probing when it is given no try limit. isQuiescent overwrites it
	 * with "30", and that value stays for later isActive calls until setTimeOut or setDefaults
	 * sets it again.
	 */
	private String urlTimeOutSeconds = "120"; // Default as two minutes

	private int iTimeOutSeconds = 0;

	/**
	 * Milliseconds between probes. With the defaults, 120 s / 10000 ms gives at most 12 sleeps in
	 * one isActive run.
	 */
	private String urlTimeOutInterval = "10000"; // Default as ten seconds

	private int iTimeOutInterval = 0;

	public ComponentConfigurator(ActionProcessor actionProcessor) {

		this.actionProcessor = actionProcessor;
	}

	public void clearMessage() {

		message = "";
	}

	/**
	 * Deploy Component This method copies .war files from the component
	 * config directory into the deploy directory. The listed files contain
	 * the required resources to run the application components.
	 * 
	 * @param enumComponent
	 *            The component
	 * @return IMReturnCode Success/failure indication
	 */
	public IMReturnCodes deployComponent(IMComponents enumComponent) {

		// Nearly every method reports its outcome through the shared returnCode field and also
		// returns it. Callers check the field right after a helper such as getComponentPath, so
		// the order of the calls matters.
		ComponentProperties cp = new ComponentProperties(actionProcessor); // ext
																			// function

		String basePath = "";
		String destinationDir = "";
		String sourceDir = "";
		basePath = "";
		destinationDir = "";

		// Cleanup

		returnCode = IMReturnCodes.RC_SUCCESS;

		sourceDir = "";
		// getComponentPath sets returnCode. An unknown component returns "" with
		// RC_INVALID_COMPONENT, and the check below stops there.
		basePath = getComponentPath(enumComponent);
		if (returnCode != IMReturnCodes.RC_SUCCESS) { // Report the error
			return returnCode;
		}

		destinationDir = basePath + WASCE_DEPLOY_PATH;
		sourceDir = basePath + COMPONENT_CONFIG_PATH;

		// Check for port conflicts before trying to configure wasce

		isPortActive(portHTTP);
		if (returnCode == IMReturnCodes.RC_QUIESCENT) { // Ready for next step
			startStopComponent(enumComponent, IMActions.ACT_START);
			generateSettings(enumComponent);
			isActive(0);
		}
		// Deployment goes on only when the server answered. With the port busy, isPortActive
		// already left RC_ACTIVE, so the start is skipped and deployment goes on against whatever
		// is listening.
		if (returnCode != IMReturnCodes.RC_ACTIVE) { // Report the error
			return returnCode;
		}

		try {

			Integer warCount = 0;
			String warEntry = "";
			String contextName = "";

			// Read config properties from the component config directory

			warCount = 0;
			warEntry = "";
			contextName = "";
			cp.setInstallDirectory(installDirectory);
			cp.load(sourceDir, "config.properties");

			// Deploy each war file

			warCount = cp.getEntryCount("WarCount");

			// War entries are numbered from 1 up to WarCount, as War_1/URLContext_1,
			// War_2/URLContext_2, and so on. A WarCount of 0 deploys nothing.
			for (int fileIndex = 1; fileIndex <= warCount; fileIndex++) {
				// Once one war fails to come up, deployWarFile leaves returnCode other than
				// RC_ACTIVE, so the remaining wars are skipped but the loop still runs to the end.
				if (returnCode == IMReturnCodes.RC_ACTIVE) {
					// War File Name
					warEntry = cp.getEntry("War_", fileIndex);
					contextName = cp.getEntry("URLContext_", fileIndex);

					deployWarFile(destinationDir, sourceDir, warEntry,
							contextName);
				}
			}

		}

		catch (FileNotFoundException e) {
			returnCode = IMReturnCodes.RC_NOT_FOUND;
			message = e.getLocalizedMessage();
		}

		catch (IOException e) {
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

	// Copies a war file into the deploy directory and waits until its
	// context answers.

	public IMReturnCodes deployWarFile(String destinationDir,
			String sourceDir, String warEntry, String contextName) {

		// Both paths are plain concatenations of installDirectory, the component subpath and the
		// file name, so each part must carry its own separators.
		String warFile = installDirectory + sourceDir + warEntry;
		String destinationFile = installDirectory + destinationDir + warEntry;

		// Starts pessimistic. Only the emulation branch or a successful isActive probe turns it
		// into RC_ACTIVE.
		returnCode = IMReturnCodes.RC_QUIESCENT;
		installStatus = Messages.getString("ComponentConfigurator.StatusDeploying") //$NON-NLS-1$
				+ " " + destinationFile; //$NON-NLS-1$

		if (junitActive) { // Emulate
			actionProcessor
					.logMessage(Level.INFO,
							"***************************");
			actionProcessor.logMessage(Level.INFO,
					"JUNIT Test Mode Emulating deployment");
			actionProcessor.logMessage(Level.INFO, "Deploying file:"
					+ destinationFile);
			actionProcessor
					.logMessage(Level.INFO,
							"\n***************************"); //$NON-NLS-1$
			message = installStatus;
			returnCode = IMReturnCodes.RC_ACTIVE;
		} else {

			File fromFile = new File(warFile);
			File toFile = new File(destinationFile);

			try {

				// Only copy war file if it does not exist

				if (!toFile.exists()) {
					ComponentUtils.copyFile(fromFile, toFile);

					// The following pause prevents the subsequent check from
					// being false

					try {
						// Fixed 20 s wait after a fresh copy only, so the server picks up the new
						// file before its context is probed. A war that was already there is
						// probed at once.
						Thread.sleep(20000);
					} catch (InterruptedException e) {
						// Don't do anything
					}
				}

				// Give the app some time, particularly the console, as it
				// takes longer to deploy: 12 retries

				isActive(contextName, 12);

			} catch (ComponentUtilsException e) {
				e.printStackTrace();
				message = e.getLocalizedMessage();
				returnCode = IMReturnCodes.RC_FAILED;
			}

		}
		return returnCode;
	}

	// Status Methods

	/**
	 * Check directory exits This method tests the existence of the directory
	 * that contains the component
	 * 
	 * @param enumComponent
	 *            The component
	 * @return IMReturnCode Success/failure indication
	 */
	public IMReturnCodes exists(IMComponents enumComponent) {
		boolean componentExists = false;
		returnCode = IMReturnCodes.RC_SUCCESS;
		String componentDirectory = "";
		String componentPath = "";
		componentPath = getComponentPath(enumComponent);
		// Concatenated before the check, so with an invalid component this is just the install
		// directory. It is never tested in that case, because returnCode is no longer RC_SUCCESS.
		componentDirectory = installDirectory + componentPath;
		if (returnCode == IMReturnCodes.RC_SUCCESS) { // Check the component
			File componentFile = new File(componentDirectory);
			componentExists = componentFile.exists();
			if (componentExists) {
			} else {
				returnCode = IMReturnCodes.RC_NOT_FOUND;
			}
		}
		return returnCode;

	}

	// Accessor methods

	/**
	 * Get the urlContext of the configurator
	 * 
	 */
	public String getContext() {
		return (urlContext);
	}

	// Note that getContext is typically called after setting the component to a
	// valid value

	public String getContext(IMComponents enumComponent) {

		ComponentProperties cp = new ComponentProperties(actionProcessor); // ext
																			// function
		String basePath = "";
		String configPath = "";
		String configFile = "";

		// Cleanup

		String retValue = "";
		retValue = "";
		urlContext = "";
		returnCode = IMReturnCodes.RC_SUCCESS;

		// Default to WASCE Console

		if (enumComponent == IMComponents.COMP_WASCE) {
			urlContext = "console/"; //$NON-NLS-1$
			return (urlContext);
		}

		configPath = "";
		configFile = "";
		basePath = getComponentPath(enumComponent);

		if (returnCode != IMReturnCodes.RC_SUCCESS) { // Report the error
			return ("");
		}

		configPath = basePath + COMPONENT_CONFIG_PATH;
		configFile = "config.properties";

		try {

			// Read config properties

			installStatus = Messages
					.getString("ComponentConfigurator.ReadingConfig") //$NON-NLS-1$
					+ " " + installDirectory + configPath + configFile;

			cp.setInstallDirectory(installDirectory);
			cp.load(configPath, "config.properties");

			urlContext = cp.getEntry("ComponentContext");

		} // try

		catch (FileNotFoundException e) {
			returnCode = IMReturnCodes.RC_NOT_FOUND;
			message = e.getLocalizedMessage();
		}

		catch (IOException e) {
			e.printStackTrace();
			returnCode = IMReturnCodes.RC_UNEXPECTED_ERROR;
			message = e.getLocalizedMessage();
		} catch (ComponentPropertiesException e) {
			e.printStackTrace();
			returnCode = IMReturnCodes.RC_UNEXPECTED_ERROR;
			message = e.getLocalizedMessage();
		}

		return (urlContext);
	}

	/**
	 * Get the Filename to be used in Generic File retrieval method
	 * 
	 * 
	 */
	public String getFileName() {

		return (fileName);
	}

	/**
	 * Get the current installDirectory from the configurator
	 * 
	 */
	public String getInstallDirectory() {
		return (installDirectory);
	}

	/**
	 * Get the current host from the configurator.
	 * 
	 * * @return host of current configurator, if * configurator host name is
	 * empty, try to determine * from system, otherwise default to
	 * "localhost"
	 * 
	 */
	public String getHost() {

		// If this configurator does not already have the host name: determine it

		if (urlHost.length() == 0 || urlHost.compareTo("localhost") == 0) {
			ComponentProperties cp = new ComponentProperties(actionProcessor);
			try {
				urlHost = cp.getHost();
			} catch (ComponentPropertiesException e) {
				urlHost = "localhost"; // default
			}
		}

		return (urlHost);
	}

	/**
	 * Get the WASCE HTTP port.
	 * 
	 */
	public String getHttpPort() {

		return (portHTTP);
	}

	/**
	 * Get the current message from the configurator
	 * 
	 */
	public String getMessage() {
		return (message);
	}

	/**
	 * Get the default value of the port currently under test
	 * 
	 * 
	 */
	public String getPortDefault() {

		return (portDefault);
	}

	/**
	 * Get the label of the port currently under test
	 * 
	 * 
	 */
	public String getPortLabel() {

		return (portLabel);
	}

	/**
	 * Get the value of the port currently under test
	 * 
	 * 
	 */
	public String getPortValue() {

		return (portValue);
	}

	/**
	 * Get the TCPIP network protocol
	 * 
	 * @return protocol of current configurator
	 */

	public String getProtocol() {

		return (urlProtocol);
	}

	/**
	 * Get the current returnCode
	 * 
	 */
	public IMReturnCodes getReturnCode() {

		return (returnCode);
	}

	/**
	 * Get the Directory Name used by this component
	 * 
	 * 
	 */
	public String getDirectoryName() {

		return (directoryName);
	}

	/**
	 * Generate settings This method extracts the information required to
	 * access a resource
	 * 
	 * @param enumComponent
	 *            The component
	 * @return IMReturnCode Success/failure indication
	 */
	public IMReturnCodes generateSettings(IMComponents enumComponent) {

		ComponentProperties cp = new ComponentProperties(actionProcessor); // ext
																			// function

		String configPath = "";
		String basePath = "";
		basePath = "";
		configPath = "";

		// Cleanup

		urlProtocol = ""; //$NON-NLS-1$
		// These defaults stay when config-substitutions.properties cannot be read, so generateURL
		// can still build a URL on port 8080.
		urlProtocol = "http://";
		portHTTP = "8080";

		returnCode = IMReturnCodes.RC_SUCCESS;

		// Host

		urlHost = getHost();

		// Context

		urlContext = getContext(enumComponent);

		if (returnCode != IMReturnCodes.RC_SUCCESS) { // Report the error
			return (returnCode);
		}

		basePath = getComponentPath(enumComponent);

		if (returnCode != IMReturnCodes.RC_SUCCESS) { // Report the error
			return (returnCode);
		}

		configPath = basePath + WASCE_CONFIG_PATH;

		try {

			// Read config properties

			installStatus = Messages
					.getString("ComponentConfigurator.StatusGettingWASCE") //$NON-NLS-1$
					+ " " + installDirectory + configPath + "config-substitutions.properties"; //$NON-NLS-1$

			cp.setInstallDirectory(installDirectory);
			cp.load(configPath, "config-substitutions.properties");

			// Just read the wasce config, no need to validate the values

			portHTTP = cp.getHttpPort();

		} // try

		catch (FileNotFoundException e) {
			returnCode = IMReturnCodes.RC_NOT_FOUND;
			message = e.getLocalizedMessage();
		}

		catch (IOException e) {
			e.printStackTrace();
			returnCode = IMReturnCodes.RC_UNEXPECTED_ERROR;
			message = e.getLocalizedMessage();
		} catch (ComponentPropertiesException e) {
			e.printStackTrace();
			returnCode = IMReturnCodes.RC_UNEXPECTED_ERROR;
			message = e.getLocalizedMessage();
		}

		return (returnCode);
	}

	public String getStatus() {

		return (installStatus);
	}

	public String getTimeOutSeconds() {

		return (urlTimeOutSeconds);
	}

	public String getTimeOutInterval() {

		return (urlTimeOutInterval);
	}

	public String getURL() {

		return (urlAddress);
	}

	/**
	 * Is Component Active This method attempts to exercise a resource for the
	 * requested URL
	 * 
	 * @return IMReturnCode Success/failure indication
	 */
	public IMReturnCodes isActive(int iTryTimeOut) {
		// Test using the current context

		return isActive(urlContext, iTryTimeOut);
	}

	/**
	 * iTryTimeOut > 0 caps the number of probes and iTryTimeOut == 0 probes until the timeout runs
	 * out. Example with 120 s and 10000 ms: isActive(1) makes one probe and never sleeps;
	 * isActive(12) makes up to 12 probes with 11 sleeps; isActive(0) makes up to 12 probes with 12
	 * sleeps, 120000 ms in all.
	 */
	public IMReturnCodes isActive(String urlContext, int iTryTimeOut) {

		// Cleanup

		URL url = null;
		boolean activeFlag = false;
		boolean stopFlag = false;
		int iTryCount = 1;

		int iActualTimeOut = 0;

		returnCode = IMReturnCodes.RC_QUIESCENT; // pessimist

		// Set the default URL
		urlAddress = generateURL(urlContext);

		// Validation

		if (urlTimeOutSeconds == null || urlTimeOutSeconds.length() == 0) {
			urlTimeOutSeconds = "120";
		}

		// validateTimeOut overwrites returnCode. Anything other than RC_SUCCESS here means a
		// non-numeric, empty or non-positive timeout.
		iTimeOutSeconds = validateTimeOut(urlTimeOutSeconds);
		if (returnCode != IMReturnCodes.RC_SUCCESS) { // Report the error
			message = Messages.getString("ComponentConfigurator.Invalid") //$NON-NLS-1$
					+ ':' + urlTimeOutSeconds;
			return (returnCode);
		}

		if (urlTimeOutInterval == null && urlTimeOutInterval.length() == 0) {
			urlTimeOutInterval = "10000";
		}

		iTimeOutInterval = validateTimeOutInterval(urlTimeOutInterval);
		if (returnCode != IMReturnCodes.RC_SUCCESS) { // Report the error
			message = Messages.getString("ComponentConfigurator.Invalid") //$NON-NLS-1$
					+ ':' + urlTimeOutInterval;
			return (returnCode);
		}

		// Update the status

		installStatus = Messages
				.getString("ComponentConfigurator.StatusTestingComponent") //$NON-NLS-1$
				+ " " + urlAddress;

		try {
			// RC_SUCCESS here is only a step marker. The probe below always replaces it with
			// RC_ACTIVE or RC_QUIESCENT.
			url = new URL(urlAddress);
			returnCode = IMReturnCodes.RC_SUCCESS; // Optimist
		} catch (MalformedURLException e) {

			message = e.getLocalizedMessage();
			returnCode = IMReturnCodes.RC_MALFORM_URL; // Pessimist
			return (returnCode);
		}

		if (junitActive) { // Emulate
			actionProcessor
					.logMessage(Level.INFO,
							"***************************"); //$NON-NLS-1$
			actionProcessor.logMessage(Level.INFO,
					"JUNIT Test Mode Emulating:"); //$NON-NLS-1$
			actionProcessor.logMessage(Level.INFO, installStatus);
			returnCode = IMReturnCodes.RC_ACTIVE;
		} else { // Do REAL testing

			activeFlag = false;

			stopFlag = false;
			iTryCount = 1;

			iActualTimeOut = 0;

			while (stopFlag == false) {
				try {
					// Any content object counts as up, whatever the page says. An IOException such
					// as a refused connection keeps the previous flag and only records the
					// message.
					if (url.getContent() != null) {
						activeFlag = true;
					} else {
						activeFlag = false;
					}
				} catch (IOException e) {
					message = e.getLocalizedMessage();
				}

				// A successful probe ends the wait at once, and so does reaching the requested
				// number of tries.
				if (activeFlag || (iTryTimeOut > 0 && iTryTimeOut == iTryCount)) {
					stopFlag = true; // Got through or forced to stop before
										// requested timeout
				} else {
					try {
						// An interrupted sleep is still counted as a full interval, so interrupts
						// shorten the overall wait rather than extend it.
						Thread.sleep(iTimeOutInterval);
						iActualTimeOut = iActualTimeOut + iTimeOutInterval;
					} catch (InterruptedException e) {
						iActualTimeOut = iActualTimeOut + iTimeOutInterval;
					}
					// The timeout is in seconds and the interval in milliseconds, hence the factor
					// 1000.
					if (iActualTimeOut >= iTimeOutSeconds * 1000) { // Convert
																	// seconds
																	// to
																	// milliseconds
						if (iTryTimeOut > 0 && iTryTimeOut < iTryCount) { // Try
																			// for
																			// another
																			// interval
							iActualTimeOut = 0; // Reset
						} else {
							stopFlag = true; // Got through the requested
												// timeout
						}
					}
				}
				iTryCount++;
			}

			if (activeFlag) {
				returnCode = IMReturnCodes.RC_ACTIVE;
			} else {
				returnCode = IMReturnCodes.RC_QUIESCENT;
			}
		}

		return (returnCode);
	}

	/**
	 * Is Port Active This method tests whether the given port is already in
	 * use
	 * 
	 * @return IMReturnCode Success/failure indication
	 */
	public IMReturnCodes isPortActive(String portValue) {

		// Cleanup

		Integer port = 0;
		Socket socketIO = null;
		ServerSocket socketListen = null;
		DatagramSocket socketDgram = null;
		String host = "";

		// validatePort sets returnCode. When the port is not above 0, no probe runs and that
		// validation code is returned as it stands.
		port = validatePort(portValue);
		host = getHost();

		installStatus = Messages
				.getString("ComponentConfigurator.StatusTestingPort") //$NON-NLS-1$ //$NON-NLS-1$
				+ " " + portValue; //$NON-NLS-1$

		if (port > 0) { // Only test if the port is valid for now, the message
						// indicating it is invalid should have been captured
						// earlier

			message = host + ':' + portValue + " "; // Set it now, append with
													// exceptions

			if (junitActive) { // Emulate
				actionProcessor
						.logMessage(
								Level.INFO,
								"***************************"); //$NON-NLS-1$
				actionProcessor.logMessage(Level.INFO,
						"JUNIT Test Mode Emulating deployment"); //$NON-NLS-1$
				actionProcessor.logMessage(Level.INFO, "Testing Port:"
						+ portValue);
				actionProcessor
						.logMessage(Level.INFO,
								"\n***************************"); //$NON-NLS-1$

				message = installStatus;
				returnCode = IMReturnCodes.RC_QUIESCENT;
			} else { // Do REAL testing

				// If this port is is in use by another agent like the WASCE
				// agent

				try {
					socketIO = null;
					// Connects to the configured host, not the local machine, while the two bind
					// probes below always use local sockets.
					socketIO = new Socket(host, port);
					socketIO.close();
					returnCode = IMReturnCodes.RC_ACTIVE;
				} catch (UnknownHostException e) {
					e.printStackTrace();
					returnCode = IMReturnCodes.RC_UNEXPECTED_ERROR;
					message = message + e.getLocalizedMessage();
				} catch (IOException e) {
					// Connection refused is expected for a free port and leads on to the bind
					// probes.
					returnCode = IMReturnCodes.RC_QUIESCENT;
					message = message + e.getLocalizedMessage();
				} catch (SecurityException e) {
					returnCode = IMReturnCodes.RC_ACCESS_DENIED;
					message = message + e.getLocalizedMessage();
				}

				// If this port is in use (by another TCPIP agent)

				if (returnCode == IMReturnCodes.RC_QUIESCENT) {

					try {
						socketListen = null;
						socketListen = new ServerSocket(port);
						socketListen.close();
						returnCode = IMReturnCodes.RC_QUIESCENT;
					} catch (IOException e) {
						returnCode = IMReturnCodes.RC_ACTIVE;
						message = message + e.getLocalizedMessage();
					} catch (SecurityException e) {
						returnCode = IMReturnCodes.RC_ACCESS_DENIED;
						message = message + e.getLocalizedMessage();
					}
				}

				// If this port is in use (by another UDP agent)

				if (returnCode == IMReturnCodes.RC_QUIESCENT) {

					try {
						socketDgram = null;
						socketDgram = new DatagramSocket(port);
						socketDgram.close();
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
		} // if port > 0

		return (returnCode);
	}

	/**
	 * Is Component Quiescent This method attempts to exercise a resource for
	 * the requested URL and determine its availability
	 * 
	 * @return IMReturnCode Success/failure indication
	 */

	public IMReturnCodes isQuiescent(int iTryTimeOut) {
		// Test using the current context

		return isQuiescent(urlContext, iTryTimeOut);
	}

	/**
	 * The inverse of isActive. It keeps probing while the component still answers, and the first
	 * failed or empty probe ends the wait with RC_QUIESCENT. The timeout is fixed at 30 s, so with
	 * 10000 ms about 3 intervals pass before it gives up with RC_ACTIVE.
	 */
	public IMReturnCodes isQuiescent(String urlContext, int iTryTimeOut) {

		// Cleanup

		URL url = null;
		boolean activeFlag = false;
		boolean stopFlag = false;

		int iActualTimeOut = 0;
		int iTryCount = 1;

		returnCode = IMReturnCodes.RC_QUIESCENT; // pessimist
		iActualTimeOut = 0;

		// Set the default URL
		urlAddress = generateURL(urlContext);

		// Validation

		// Fixed timeout for the quiescence test
		urlTimeOutSeconds = "30";

		iTimeOutSeconds = validateTimeOut(urlTimeOutSeconds);
		if (returnCode != IMReturnCodes.RC_SUCCESS) { // Report the error
			message = Messages.getString("ComponentConfigurator.Invalid") //$NON-NLS-1$
					+ ':' + urlTimeOutSeconds;
			return (returnCode);
		}

		if (urlTimeOutInterval == null && urlTimeOutInterval.length() == 0) {
			urlTimeOutInterval = "10000";
		}

		iTimeOutInterval = validateTimeOutInterval(urlTimeOutInterval);
		if (returnCode != IMReturnCodes.RC_SUCCESS) { // Report the error
			message = Messages.getString("ComponentConfigurator.Invalid") //$NON-NLS-1$
					+ ':' + urlTimeOutInterval;
			return (returnCode);
		}

		// Update the status

		installStatus = Messages
				.getString("ComponentConfigurator.StatusTestingComponent") //$NON-NLS-1$
				+ " " + urlAddress;

		try {
			url = new URL(urlAddress);
			returnCode = IMReturnCodes.RC_SUCCESS; // Optimist
		} catch (MalformedURLException e) {
			message = e.getLocalizedMessage();
			returnCode = IMReturnCodes.RC_MALFORM_URL;
			return (returnCode);
		}

		if (junitActive) { // Emulate
			actionProcessor
					.logMessage(Level.INFO,
							"***************************"); //$NON-NLS-1$
			actionProcessor.logMessage(Level.INFO,
					"JUNIT Test Mode Emulating:"); //$NON-NLS-1$
			actionProcessor.logMessage(Level.INFO, installStatus);
			returnCode = IMReturnCodes.RC_ACTIVE;
		} else { // Do REAL testing

			activeFlag = false;
			stopFlag = false;
			iActualTimeOut = 0;
			iTryCount = 1;

			// Keep testing while the component still answers
			// note negative logic for quiescence

			while (stopFlag == false) {
				try {
					if (url.getContent() != null) {
						activeFlag = true;
					} else {
						activeFlag = false;
					}
				} catch (IOException e) {
					message = e.getLocalizedMessage();
					activeFlag = false;
				}

				if (activeFlag == false || (iTryTimeOut > 0 && iTryTimeOut == iTryCount)) {
					stopFlag = true; // Got through or forced to stop before
										// requested timeout
				} else {
					try {
						Thread.sleep(iTimeOutInterval);
						iActualTimeOut = iActualTimeOut + iTimeOutInterval;
					} catch (InterruptedException e) {
						iActualTimeOut = iActualTimeOut + iTimeOutInterval;
					}
					if (iActualTimeOut >= iTimeOutSeconds * 1000) { // Convert
																	// seconds
																	// to
																	// milliseconds
						if (iTryTimeOut > 0 && iTryTimeOut < iTryCount) { // Try
																			// for
																			// another
																			// interval
							iActualTimeOut = 0; // Reset
						} else {
							stopFlag = true; // Got through the requested
												// timeout
						}
					}
				}
				iTryCount++;
			}

			if (activeFlag) {
				returnCode = IMReturnCodes.RC_ACTIVE;
			} else {
				returnCode = IMReturnCodes.RC_QUIESCENT;
			}

		}

		return (returnCode);
	}

	/**
	 * Set Next Available Port
	 * 
	 * This is only called once at the beginning of port discovery
	 * 
	 * 
	 */
	public IMReturnCodes setPortEntry(String portEntry) {

		// Only sets the start position. The range check against portCount happens in
		// normalizePortIndexEntry and again in queryPorts.
		portIndex = normalizePortIndexEntry(portEntry);

		return (IMReturnCodes.RC_SUCCESS);
	}

	/**
	 * Determine if designer is active
	 * 
	 * This function checks whether the designer log database file is locked.
	 * 
	 * 
	 */
	public IMReturnCodes isDesignerActive() {

		// Cleanup

		String logSubPath = "";
		String logPath = "";
		String logFile = "";

		returnCode = IMReturnCodes.RC_QUIESCENT;

		logSubPath = "";
		logPath = "";
		logFile = "";

		ComponentUtils cu = new ComponentUtils(actionProcessor);

		logSubPath = COMPONENT_OPTIM_DB_LOG_PATH;

		// Validate that the source directory is indeed a directory

		logPath = getInstallDirectory()
				+ getComponentPath(IMComponents.COMP_DESIGNER) + logSubPath;

		try {

			String validLogPath = cu.validateDirectory(logPath);

			if (ComponentUtils.isDirectory(validLogPath) == false) {
				message = MessageFormat.format(Messages
						.getString("ComponentUtils.SourceFolderNotFound"), //$NON-NLS-1$
						validLogPath);
				actionProcessor.logMessage(Level.WARNING, message);
				return (returnCode);
			}
		} catch (ComponentUtilsException e1) {
			returnCode = IMReturnCodes.RC_QUIESCENT;
			message = e1.getLocalizedMessage();
			actionProcessor.logMessage(Level.WARNING, message);
			return (returnCode);
		}

		// A lock on this file indicates another designer has the log
		// databases locked.

		logFile = logPath + "log123.dat";

		try {
			if (cu.isLocked(logFile)) {
				message = MessageFormat
						.format(
								Messages
										.getString("ActionProcessor.DesignerIsLocked"), cu.getMessage()); //$NON-NLS-1$
				returnCode = IMReturnCodes.RC_ACTIVE;
			}
		} catch (ComponentUtilsException e) {
			returnCode = IMReturnCodes.RC_QUIESCENT;
			message = e.getLocalizedMessage();
			actionProcessor.logMessage(Level.WARNING, message);
		}

		return (returnCode);
	}

	/**
	 * Query ports.
	 * 
	 * This in some ways is a "multifunction" function that combines testing and
	 * getting the label, and default all in one. It avoids having to have
	 * multiple methods for testing, and getting the list.
	 * 
	 * 
	 */
	public IMReturnCodes queryPorts(IMComponents component) {

		ComponentProperties cp = new ComponentProperties(actionProcessor); // ext
																			// function
		ComponentProperties cpSubs = new ComponentProperties(actionProcessor); // ext
																				// function
		String basePath = "";
		String configPath = "";
		String basePathSubs = "";

		// Cleanup

		String retValue = "";
		retValue = "";

		// Only the console and the server have ports listed in their config.properties, so any
		// other component is refused before any file is read.
		switch (component) {
		case COMP_CONSOLE:
		case COMP_SERVER:
			break;
		default:
			returnCode = IMReturnCodes.RC_INVALID_COMPONENT;
			installStatus = Messages.getString("ComponentConfigurator.Invalid") //$NON-NLS-1$
					+ " " + installDirectory + retValue + component.toString(); //$NON-NLS-1$ //$NON-NLS-1$
			return (returnCode);
		}

		basePath = "";
		basePathSubs = "";
		configPath = "";

		basePath = getComponentPath(component);
		if (returnCode != IMReturnCodes.RC_SUCCESS) { // Report the error
			return (returnCode);
		}

		basePathSubs = basePath + WASCE_CONFIG_PATH;
		configPath = basePath + COMPONENT_CONFIG_PATH;

		// First Check if the component is already running, if so return quiesce
		// - such that an error can be reported

		returnCode = isActive(1);
		if (returnCode == IMReturnCodes.RC_ACTIVE) {
			returnCode = IMReturnCodes.RC_QUIESCENT;
			return (returnCode);
		}

		// Continue

		try {

			String configEntry = "";
			String configFile = "";
			String pList = "";
			configFile = "";
			configEntry = "";
			pList = "";

			// Read config properties

			installStatus = Messages
					.getString("ComponentConfigurator.ReadingConfig") //$NON-NLS-1$
					+ " " + installDirectory + configPath + "config.properties";

			cp.setInstallDirectory(installDirectory);
			cp.load(configPath, "config.properties");

			// Read substitutions config properties

			cpSubs.setInstallDirectory(installDirectory);
			cpSubs.load(basePathSubs, "config-substitutions.properties");

			portCount = cp.getPortCount();
			portLabel = ""; // Default
			portDefault = "";
			portValue = "";

			// Brings an index from setPortEntry or skipPort back into range. After the last port
			// has been skipped, the scan starts again from 1.
			if (0 >= portIndex || portIndex > portCount) { // check again, at
															// this level even
															// though its
															// checked via
															// UI
				portIndex = 1;
			}

			int iElement = portIndex;
			returnCode = IMReturnCodes.RC_QUIESCENT; // Pessimist
			// Scans from portIndex and stops at the first port that is busy or fails its test. If
			// every port is free, the loop ends with RC_QUIESCENT and portIndex one past
			// portCount.
			while (iElement <= portCount && returnCode == IMReturnCodes.RC_QUIESCENT) {
				String entryLabel = cp.getEntry("Port_", iElement);
				String entryDefault = cp.getEntry("PortDefault_", iElement);
				// The label from config.properties is the key for the current value in
				// config-substitutions.properties. The default is only reported, never tested.
				String entryValue = cpSubs.getPort(entryLabel);

				installStatus = Messages
						.getString("ComponentConfigurator.StatusTestingPort") //$NON-NLS-1$
						+ " " + portLabel + ':' + portValue;

				isPortActive(entryValue);

				if (returnCode != IMReturnCodes.RC_QUIESCENT) { // port in use
																// or the test
																// failed

					portIndex = iElement; // Keep the position of this port
					portLabel = entryLabel;
					portDefault = entryDefault;
					portValue = entryValue;
					message = Messages
							.getString("ComponentProperties.PortActive") //$NON-NLS-1$
							+ " " + portLabel + ':' + portValue; //$NON-NLS-1$

				} else {
					iElement++; // Next Port
					portIndex++;
				}
			}

		}

		catch (FileNotFoundException e) {
			returnCode = IMReturnCodes.RC_NOT_FOUND;
			message = e.getLocalizedMessage();
		}

		catch (IOException e) {
			e.printStackTrace();
			returnCode = IMReturnCodes.RC_UNEXPECTED_ERROR;
			message = e.getLocalizedMessage();
		} catch (ComponentPropertiesException e) {
			e.printStackTrace();
			returnCode = IMReturnCodes.RC_UNEXPECTED_ERROR;
			message = e.getLocalizedMessage();
		}

		return (returnCode);
	}

	// Private Methods

	private String generateURL(String urlContext) {
		// Every URL build resets this. isActive and isQuiescent read the timeout again straight
		// after the build, so it does not matter there.
		iTimeOutSeconds = 0;

		urlAddress = "";
		if (urlProtocol != null && urlProtocol.length() > 0) {
			urlAddress = urlAddress + urlProtocol; // Assume it includes the
													// slashes
		}
		if (urlHost != null && urlHost.length() > 0) {
			urlAddress = urlAddress + urlHost;
		}
		if (portHTTP != null && portHTTP.length() > 0) {
			urlAddress = urlAddress + ':' + portHTTP; // Add port
		}
		if (urlContext != null && urlContext.length() > 0) {
			if (!urlContext.startsWith("/")) {
				urlContext = "/" + urlContext;
			}
			urlAddress = urlAddress + urlContext; // Add context
		}

		return (urlAddress);
	}

	/**
	 * Sets returnCode to RC_SUCCESS for a known component, or to RC_INVALID_COMPONENT with "" for
	 * any other. Callers must check the field before using the path.
	 */
	private String getComponentPath(IMComponents whichComponent) {

		String componentPath = "";

		// Cleanup

		String retValue = "";
		retValue = "";
		returnCode = IMReturnCodes.RC_SUCCESS;

		switch (whichComponent) {
		case COMP_CONSOLE:
			componentPath = COMPONENT_CONSOLE_PATH;
			break;
		case COMP_SERVER:
			componentPath = COMPONENT_SERVER_PATH;
			break;
		case COMP_DESIGNER:
			componentPath = COMPONENT_DESIGNER_PATH;
			break;
		case COMP_SHARED:
			componentPath = COMPONENT_SHARED_PATH;
			break;
		case COMP_TEST:
			componentPath = COMPONENT_TEST_PATH;
			break;
		case COMP_WASCE:
			componentPath = WASCE_BASE_PATH;
			break;
		default:
			message = whichComponent.toString() + ':' + " " //$NON-NLS-1$ //$NON-NLS-1$
					+ Messages.getString("ComponentConfigurator.Invalid"); //$NON-NLS-1$
			returnCode = IMReturnCodes.RC_INVALID_COMPONENT;
			return ("");
		}

		return (componentPath);
	}

	/**
	 * Looks up "<COMPONENT>.URL" in the installer properties. On Windows it writes a shortcut file
	 * named by "<COMPONENT>.WIN32" and starts it through cmd; elsewhere it runs browse.sh in the
	 * background. The support default is kept only if the lookup throws before the URL is
	 * replaced.
	 */
	public IMReturnCodes launchKnownIssuesURL(IMComponents actionComponent) {

		// On Windows an InternetShortcut file is created and started, which
		// opens the default browser; elsewhere a browse script is run.

		ComponentProperties cp = new ComponentProperties(actionProcessor);

		// Cleanup

		returnCode = IMReturnCodes.RC_SUCCESS;

		String programPath = installDirectory; // Just an alias for clarity

		urlAddress = "http://support.example/known-issues"; // Default

		char slashChar = File.separatorChar;
		String shField = "";
		int nFields = 0;

		try {

			cp.load(programPath, "com.ibm.nex.installer.properties");

			String[] fieldArray = null;
			String appName = "";
			String osCmds = "";
			String componentURL = "";

			if (slashChar == '\\') {
				fieldArray = new String[4];
			} else {
				fieldArray = new String[3];
			}

			appName = "";
			osCmds = "";

			appName = actionComponent.name();
			osCmds = appName + ".URL";

			componentURL = cp.getEntry(osCmds);

			// The URL is quoted for the shell

			urlAddress = ('\'' + componentURL + '\'');

			// Create an Internet Shortcut and store it in the install directory

			if (slashChar == '\\') {

				shField = cp.getEntry(appName + ".WIN32");
				Writer shFileOut = null;
				shFileOut = new FileWriter(programPath + shField, false); // no
																			// append
				shFileOut.write("[InternetShortcut]" + '\n'); //$NON-NLS-1$
				shFileOut.write("url=" + componentURL); //$NON-NLS-1$
				shFileOut.close();

				fieldArray[nFields++] = "cmd";
				fieldArray[nFields++] = "/C";
				fieldArray[nFields++] = "start";
				fieldArray[nFields++] = shField; // Shortcut file to start

			} else {

				shField = "browse.sh";
				fieldArray[nFields++] = programPath + shField;
				fieldArray[nFields++] = urlAddress;
				fieldArray[nFields++] = " &";

			}

			if (slashChar == '\\') {
				message = ExecuteCommand.execCmd(actionProcessor, programPath,
						nFields, fieldArray, false);
			} else {
				// Run the script on its own thread

				ExecuteShellCommand esc = new ExecuteShellCommand();
				message = esc.prepareShellCmd(actionProcessor, nFields,
						fieldArray, false);
				installStatus = MessageFormat
						.format(
								Messages
										.getString("ComponentConfigurator.Executing"), shField); //$NON-NLS-1$
				actionProcessor.logMessage(Level.INFO, installStatus);
				// The script runs on its own thread, so this method returns without waiting and
				// its return code does not reflect the browser launch.
				new Thread(esc).start();

				// Give thread a chance to initialize

				Thread.yield();
			}

			actionProcessor.logMessage(Level.INFO, message);

		}

		catch (FileNotFoundException e) {
			returnCode = IMReturnCodes.RC_NOT_FOUND;
			message = e.getLocalizedMessage();
		}

		catch (IOException e) {
			e.printStackTrace();
			returnCode = IMReturnCodes.RC_UNEXPECTED_ERROR;
			message = e.getLocalizedMessage();
		} catch (ComponentPropertiesException e) {
			e.printStackTrace();
			returnCode = IMReturnCodes.RC_UNEXPECTED_ERROR;
			message = e.getLocalizedMessage();
		}

		return (returnCode);

	}

	/**
	 * Remove an entire directory tree
	 * 
	 * this method calls the method of the same name with the directory name
	 * 
	 * 
	 */
	public IMReturnCodes removeDirectory() {

		return (removeDirectory(getDirectoryName()));

	}

	/**
	 * Remove an entire directory tree
	 * 
	 * 
	 */
	public IMReturnCodes removeDirectory(String directoryName) {

		ComponentUtils cu = new ComponentUtils(actionProcessor);

		try {
			// A path that is not a directory is passed over and still reports RC_SUCCESS.
			if (ComponentUtils.isDirectory(directoryName)) {
				cu.deleteDirectory(directoryName);
			}
		} catch (ComponentUtilsException e) {

			returnCode = IMReturnCodes.RC_FAILED;
			message = e.getLocalizedMessage();

			return (returnCode);
		}

		return (IMReturnCodes.RC_SUCCESS);

	}

	// Restores the server databases from a backup directory
	public IMReturnCodes restoreDBSettings(String backupPath) {

		// Cleanup

		String destinationPath = "";
		String destinationSubPath = "";
		String sourcePath = "";
		String sourceSubPath = "";

		destinationPath = "";
		destinationSubPath = "";
		sourcePath = "";
		sourceSubPath = "";

		ComponentUtils cu = new ComponentUtils(actionProcessor);

		returnCode = IMReturnCodes.RC_SUCCESS;

		// Validate the source backup directory

		sourcePath = backupPath;

		try {

			sourcePath = cu.validateDirectory(sourcePath);

			if (ComponentUtils.isDirectory(sourcePath) == false) {
				message = MessageFormat.format(Messages.getString("ComponentUtils.SourceFolderNotFound"), sourcePath); //$NON-NLS-1$
				returnCode = IMReturnCodes.RC_FAILED;
				return (returnCode);
			}
		} catch (ComponentUtilsException e1) {
			returnCode = IMReturnCodes.RC_FAILED;
			message = e1.getLocalizedMessage();
			return (returnCode);
		}

		// ////////////////////////////////////////////////////////////
		// server berkeley db

		destinationPath = getComponentPath(IMComponents.COMP_SERVER);
		if (returnCode != IMReturnCodes.RC_SUCCESS) { // Report the error
			return (returnCode);
		}

		destinationSubPath = WASCE_BERKELEY_BASE_PATH;
		destinationPath = getInstallDirectory() + destinationPath
				+ destinationSubPath + WASCE_BERKELEY_PATH;

		// Validate that the destination directory is indeed a directory

		try {
			if (ComponentUtils.isDirectory(destinationPath) == false) {
				message = MessageFormat.format(Messages.getString("ComponentUtils.SourceFolderNotFound"), destinationPath); //$NON-NLS-1$
				returnCode = IMReturnCodes.RC_NOT_FOUND;
				return (returnCode);
			}
		} catch (ComponentUtilsException e1) {
			returnCode = IMReturnCodes.RC_FAILED;
			message = e1.getLocalizedMessage();
			return (returnCode);
		}

		// Copy the backup into the installation

		sourceSubPath = sourcePath + WASCE_BERKELEY_PATH;

		try {
			cu.copyDirectory(sourceSubPath, destinationPath);
		} catch (ComponentUtilsException e) {
			returnCode = IMReturnCodes.RC_FAILED;
			message = e.getLocalizedMessage();
		}

		if (returnCode == IMReturnCodes.RC_SUCCESS) {

			// server derby db

			destinationPath = getComponentPath(IMComponents.COMP_SERVER);
			if (returnCode != IMReturnCodes.RC_SUCCESS) { // Report the error
				return (returnCode);
			}

			destinationSubPath = WASCE_DERBY_BASE_PATH;
			destinationPath = getInstallDirectory() + destinationPath
					+ destinationSubPath + WASCE_DERBY_PATH;

			// Validate that the destination directory is indeed a directory

			try {
				if (ComponentUtils.isDirectory(destinationPath) == false) {
					message = MessageFormat.format(Messages.getString("ComponentUtils.SourceFolderNotFound"), destinationPath); //$NON-NLS-1$
					returnCode = IMReturnCodes.RC_NOT_FOUND;
					return (returnCode);
				}
			} catch (ComponentUtilsException e1) {
				returnCode = IMReturnCodes.RC_FAILED;
				message = e1.getLocalizedMessage();
				return (returnCode);
			}

			// Appended to the validated backup root. That value is not changed after the berkeley
			// step, which used a separate variable.
			sourcePath = sourcePath + WASCE_DERBY_PATH;

			try {
				cu.copyDirectory(sourcePath, destinationPath);
			} catch (ComponentUtilsException e) {
				returnCode = IMReturnCodes.RC_FAILED;
				message = e.getLocalizedMessage();
			}
		}

		return (returnCode);
	}

	// Backs up the server databases into a backup directory
	public IMReturnCodes backupDBSettings(String backupPath) {

		// Cleanup

		String destinationPath = "";
		String destinationSubPath = "";
		String sourcePath = "";
		String sourceSubPath = "";

		ComponentUtils cu = new ComponentUtils(actionProcessor);

		returnCode = IMReturnCodes.RC_SUCCESS;

		// Use the name of the component to find the sub path

		// ////////////////////////////////////////////////////////////
		// server berkeley db

		sourcePath = getComponentPath(IMComponents.COMP_SERVER);
		if (returnCode != IMReturnCodes.RC_SUCCESS) { // Report the error
			return (returnCode);
		}

		try {
			cu.validateDirectory(backupPath);
		} catch (ComponentUtilsException e1) {
			returnCode = IMReturnCodes.RC_FAILED;
			message = e1.getLocalizedMessage();
			return (returnCode);
		}

		// Prevalidation - prepare the destination target berkely backup
		// directory
		// Delete old files from previous backup, if they exists.

		// It is the destination directory that needs to be cleaned up

		destinationPath = backupPath + WASCE_BERKELEY_PATH;

		try {
			// The old backup of that store is removed only when its source directory exists.
			if (true == ComponentUtils.isDirectory(destinationPath)
					&& ComponentUtils.isDirectory(getInstallDirectory() + sourcePath
							+ WASCE_BERKELEY_BASE_PATH + WASCE_BERKELEY_PATH)) {
				cu.deleteDirectory(destinationPath);
			}
		} catch (ComponentUtilsException e1) {
			returnCode = IMReturnCodes.RC_FAILED;
			message = e1.getLocalizedMessage();
			return (returnCode);
		}

		// Validate that the source directory is indeed a directory

		sourceSubPath = WASCE_BERKELEY_BASE_PATH;
		// getComponentPath gave only the component subpath. The full source path is built from the
		// install directory here.
		sourcePath = getInstallDirectory() + sourcePath + sourceSubPath
				+ WASCE_BERKELEY_PATH;

		try {
			if (ComponentUtils.isDirectory(sourcePath) == false) {
				message = MessageFormat.format(Messages.getString("ComponentUtils.SourceFolderNotFound"), sourcePath); //$NON-NLS-1$
				returnCode = IMReturnCodes.RC_NOT_FOUND;
				return (returnCode);
			}
		} catch (ComponentUtilsException e1) {
			returnCode = IMReturnCodes.RC_FAILED;
			message = e1.getLocalizedMessage();
			return (returnCode);
		}

		try {
			cu.copyDirectory(sourcePath, destinationPath);
		} catch (ComponentUtilsException e) {
			returnCode = IMReturnCodes.RC_FAILED;
			message = e.getLocalizedMessage();
		}

		if (returnCode == IMReturnCodes.RC_SUCCESS) {

			// server derby db

			sourcePath = getComponentPath(IMComponents.COMP_SERVER);
			if (returnCode != IMReturnCodes.RC_SUCCESS) { // Report the error
				return (returnCode);
			}

			// Prevalidation - prepare the destination target derby backup
			// directory
			// Delete old files from previous backup, if they exists.

			// It is the destination directory that needs to be cleaned up

			destinationPath = backupPath + WASCE_DERBY_PATH;

			try {
				if (true == ComponentUtils.isDirectory(destinationPath)
						&& ComponentUtils.isDirectory(getInstallDirectory() + sourcePath
								+ WASCE_DERBY_BASE_PATH + WASCE_DERBY_PATH)) {
					cu.deleteDirectory(destinationPath);
				}
			} catch (ComponentUtilsException e1) {
				returnCode = IMReturnCodes.RC_FAILED;
				message = e1.getLocalizedMessage();
				return (returnCode);
			}

			// Validate that the source directory is indeed a directory

			sourceSubPath = WASCE_DERBY_BASE_PATH;
			sourcePath = getInstallDirectory() + sourcePath + sourceSubPath
					+ WASCE_DERBY_PATH;

			try {
				if (ComponentUtils.isDirectory(sourcePath) == false) {
					message = MessageFormat.format(Messages.getString("ComponentUtils.SourceFolderNotFound"), sourcePath); //$NON-NLS-1$
					returnCode = IMReturnCodes.RC_NOT_FOUND;
					return (returnCode);
				}
			} catch (ComponentUtilsException e1) {
				returnCode = IMReturnCodes.RC_FAILED;
				message = e1.getLocalizedMessage();
				return (returnCode);
			}

			try {
				cu.copyDirectory(sourcePath, destinationPath);
			} catch (ComponentUtilsException e) {
				returnCode = IMReturnCodes.RC_FAILED;
				message = e.getLocalizedMessage();
			}
		}

		return (returnCode);
	}

	public IMReturnCodes setContext(String urlContext) {

		// Stored as given. generateURL adds a leading slash later if needed.
		this.urlContext = urlContext; // Not validated here

		returnCode = IMReturnCodes.RC_SUCCESS;

		return (returnCode);
	}

	public IMReturnCodes setFileName(String fileName) {

		if (fileName == null) { // Default to blank
			this.fileName = "";
		} else {
			if (fileName.length() == 0) {
				this.fileName = "";
			} else {
				this.fileName = fileName;
			}
		}

		returnCode = IMReturnCodes.RC_SUCCESS;

		return (returnCode);
	}

	public void setJunitActive(boolean junitActive) {
		this.junitActive = junitActive;
		if (this.junitActive) {
			actionProcessor.logMessage(Level.INFO,
					"JUNIT mode is ON.  Some methods will be skipped."); //$NON-NLS-1$
		}
	}

	/**
	 * Resets protocol, host, timeout and interval for every known component, but only COMP_WASCE
	 * gets a port default. Other components keep whatever portHTTP held.
	 */
	public IMReturnCodes setDefaults(IMComponents enumComponent) {

		returnCode = IMReturnCodes.RC_SUCCESS;

		switch (enumComponent) {
		case COMP_CONSOLE:
		case COMP_SERVER:
		case COMP_DESIGNER:
		case COMP_SHARED:
		case COMP_TEST:
		case COMP_EXECUTOR:
		case COMP_PROXY:
		case COMP_NLS1:
			break;
		case COMP_WASCE:
			portHTTP = "8080";
			break;
		default:
			message = enumComponent.toString() + ':' + " " //$NON-NLS-1$ //$NON-NLS-1$
					+ Messages.getString("ComponentConfigurator.Invalid"); //$NON-NLS-1$
			returnCode = IMReturnCodes.RC_INVALID_COMPONENT;
			return (returnCode);
		}

		urlHost = getHost();
		urlProtocol = "http://";
		urlTimeOutSeconds = "120";
		urlTimeOutInterval = "10000";

		return (returnCode);
	}

	/**
	 * Set the value of the primary http port
	 * 
	 * 
	 */
	public IMReturnCodes setHttpPort(String portHTTP) {
		// An invalid port leaves the old value in place. The code from validatePort is returned so
		// the caller can tell.
		Integer port = 0;

		port = validatePort(portHTTP);

		if (port > 0) {
			this.portHTTP = portHTTP;
		}

		return (returnCode);
	}

	/**
	 * Set the install directory into the configurator
	 * 
	 */
	public IMReturnCodes setInstallDirectory(String installDirectory) {

		try {

			ComponentUtils cu = new ComponentUtils(actionProcessor);

			// Stores the value returned by validateDirectory, but the directory check below runs
			// on the argument as passed.
			this.installDirectory = cu.validateDirectory(installDirectory);

			if (ComponentUtils.isDirectory(installDirectory) == false) {
				message = Messages.getString("ComponentConfigurator.Invalid") + " " + installDirectory; //$NON-NLS-1$ //$NON-NLS-1$
				returnCode = IMReturnCodes.RC_FAILED;
			} else {
				returnCode = IMReturnCodes.RC_SUCCESS;
			}
		} catch (ComponentUtilsException e) {
			message = e.getLocalizedMessage();
			returnCode = IMReturnCodes.RC_FAILED;
			return (returnCode);
		}

		return (returnCode);
	}

	/**
	 * Set the Directory Name used by this component and create it
	 * 
	 * 
	 */
	public IMReturnCodes setDirectoryName(String directoryName) {

		returnCode = IMReturnCodes.RC_SUCCESS;

		ComponentUtils cu = new ComponentUtils(actionProcessor);

		try {
			// If validation fails, directoryName keeps its previous value and the make step below
			// still runs on it, but returnCode stays RC_FAILED.
			this.directoryName = cu.validateDirectory(directoryName);
		} catch (ComponentUtilsException e) {
			message = e.getLocalizedMessage();
			returnCode = IMReturnCodes.RC_FAILED;
		}

		try {
			cu.makeDirectory(this.directoryName);
		} catch (ComponentUtilsException e) {
			message = e.getLocalizedMessage();
			returnCode = IMReturnCodes.RC_FAILED;
		}

		return (returnCode);
	}

	/**
	 * Set the label of the port currently under test
	 * 
	 * 
	 */
	public IMReturnCodes setPortLabel(String portLabel) {

		this.portLabel = portLabel;

		return (IMReturnCodes.RC_SUCCESS);
	}

	/**
	 * Set the value of the port currently under test
	 * 
	 * 
	 */
	public IMReturnCodes setPortValue(String portValue) {

		Integer port = 0;

		port = validatePort(portValue);

		if (port > 0) {
			this.portValue = portValue;
		}

		return (returnCode);
	}

	/**
	 * Set the time out in seconds.
	 * 
	 */
	public IMReturnCodes setTimeOut(String urlTimeOutSeconds) {
		// Only a positive number replaces the stored timeout. The validation code is returned
		// either way.
		Integer timeout = 0;

		timeout = validateTimeOut(urlTimeOutSeconds);

		if (timeout > 0) {
			this.urlTimeOutSeconds = urlTimeOutSeconds;
		}

		return (returnCode);
	}

	/**
	 * Set the time interval between checking the setting.
	 * 
	 */
	public IMReturnCodes setTimeOutInterval(String urlTimeOutInterval) {
		Integer interval = 0;

		interval = validateTimeOutInterval(urlTimeOutInterval);

		if (interval > 0) {
			this.urlTimeOutInterval = urlTimeOutInterval;
		}

		return (returnCode);
	}

	/**
	 * Start a component
	 * 	
	 * 
	 * @param enumComponent The component
	 * @return IMReturnCode Success/failure indication
	 */
	public IMReturnCodes startComponent(IMComponents enumComponent) {
		String theComponentPath = "";
		String theconfigPath = "";

		// Cleanup

		theComponentPath = "";
		theconfigPath = "";

		returnCode = IMReturnCodes.RC_SUCCESS;

		// Retrieve the directory paths of the component

		theComponentPath = getComponentPath(enumComponent);
		if (returnCode != IMReturnCodes.RC_SUCCESS) { // Report the error
			return (returnCode);
		}

		theconfigPath = theComponentPath + COMPONENT_CONFIG_PATH;

		generateSettings(enumComponent);

		returnCode = isActive(1);	//	1 retry
		if (returnCode == IMReturnCodes.RC_QUIESCENT) {
			startStopComponent(enumComponent, IMActions.ACT_START);
			returnCode = waitForComponent(enumComponent, IMActions.ACT_WAIT_START);
		}
		return returnCode;
	}


	/**
	 * Stop a component
	 * 	
	 * 
	 * @param enumComponent The component
	 * @return IMReturnCode Success/failure indication
	 */
	public IMReturnCodes stopComponent(IMComponents enumComponent) {

		// Cleanup

		String theComponentPath = "";
		String theconfigPath = "";

		returnCode = IMReturnCodes.RC_SUCCESS;

		// Retrieve the directory paths of the component

		theComponentPath = getComponentPath(enumComponent);
		if (returnCode != IMReturnCodes.RC_SUCCESS) { // Report the error
			return (returnCode);
		}

		theconfigPath = theComponentPath + COMPONENT_CONFIG_PATH;

		generateSettings(enumComponent);

		isQuiescent(1); // 1 attempt as an initial test
		if (returnCode == IMReturnCodes.RC_ACTIVE) {
			startStopComponent(enumComponent, IMActions.ACT_STOP);
			returnCode = waitForComponent(enumComponent, IMActions.ACT_WAIT_STOP);
		}
		return returnCode;
	}

	/**
	 * Start or stop a component
	 * 
	 * This method is the lowest level of component control; it runs the
	 * command that starts or stops the component.
	 * 
	 * @param enumComponent
	 *            The component
	 * @return IMReturnCode Success/failure indication
	 */
	public IMReturnCodes startStopComponent(IMComponents enumComponent,
			IMActions startAction) {
		// Despite its name, this holds the install directory, which forms the first part of the
		// command path.
		String osType = installDirectory;
		char seperatorChar = File.separatorChar;

		String theDeployDirectory = installDirectory;

		String theBinDirectory = "";
		String binPrefix = "";
		String cmdPostfix = "";
		String command = "";

		int nel = 0; // nel=number of entry list
		boolean cfgCmd = false; // Windows specific
		// After the command returns, the method sleeps 20 s after a start and 5 s after a stop,
		// giving the server time before the next probe.
		int sleepInterval = 20000; // 20 seconds default

		// Cleanup

		returnCode = IMReturnCodes.RC_SUCCESS;

		switch (startAction) {
		case ACT_START:
		case ACT_STOP:
			break;
		default:
			message = MessageFormat.format(Messages
					.getString("ActionProcessor.UnsupportedAction"), startAction //$NON-NLS-1$
					.toString(), enumComponent.toString());
			returnCode = IMReturnCodes.RC_INVALID_ACTION;
			return (returnCode);
		}

		// Only COMP_WASCE has start and stop commands. Every other component is rejected with
		// RC_INVALID_COMPONENT.
		switch (enumComponent) {
		case COMP_WASCE:
			binPrefix = ""; //$NON-NLS-1$
			binPrefix = osType + WASCE_BASE_PATH + COMPONENT_BIN_PATH;

			theBinDirectory = ""; // Cleanup
			theBinDirectory = theDeployDirectory + WASCE_BASE_PATH
					+ COMPONENT_BIN_PATH;

			command = ""; //$NON-NLS-1$
			sleepInterval = 20000;

			if (startAction == IMActions.ACT_START) {
				// A backslash separator is taken to mean Windows, which uses the cfgstart and
				// cfgstop batch files. Other systems use the start-server and stop-server scripts.
				if (seperatorChar == '\\') {
					cmdPostfix = "cfgstart";
					cfgCmd = true;
				} else {
					cmdPostfix = "start-server";
				}
				command = binPrefix + cmdPostfix;
				installStatus = Messages
						.getString("ComponentConfigurator.StatusStartingAgent"); //$NON-NLS-1$
			} else {
				sleepInterval = 5000;
				if (seperatorChar == '\\') {
					cmdPostfix = "cfgstop";
					cfgCmd = true;
				} else {
					cmdPostfix = "stop-server";
				}
				command = binPrefix + cmdPostfix;
				installStatus = Messages
						.getString("ComponentConfigurator.StatusStoppingAgent"); //$NON-NLS-1$
			}

			if (seperatorChar == '\\') {
				nel = 3;
				String o1 = " "; //$NON-NLS-1$
				String o2 = "\""; //$NON-NLS-1$
				command = command + ".bat"; // add postfix for batch
											// invocation
				if ((command.contains(o1)) || (command.contains(o2))) { // Quote
																		// if it
																		// contains
																		// spaces
																		// or a
																		// quote
					StringBuilder commandSB = new StringBuilder(command);
					commandSB.insert(0, "\"");
					commandSB.append("\"");
					command = commandSB.toString();
				}
			} else {
				nel = 1; // Base string

				command = command + ".sh"; // add postfix for shell
											// invocation

			}

			break;

		default:

			message = enumComponent.toString() + ':' + " " //$NON-NLS-1$ //$NON-NLS-1$
					+ Messages.getString("ComponentConfigurator.Invalid"); //$NON-NLS-1$
			returnCode = IMReturnCodes.RC_INVALID_COMPONENT;
			return (returnCode);
		}

		// nel must equal the number of fields filled below: 3 for cmd /C <command>, 1 for the
		// script alone.
		String[] arrays = new String[nel];
		int i = 0;

		if (seperatorChar == '\\') {
			arrays[i++] = "cmd";
			arrays[i++] = "/C";
			arrays[i++] = command;
		} else {
			arrays[i++] = command;
		}

		if (junitActive) { // Emulate
			actionProcessor
					.logMessage(Level.INFO,
							"***************************"); //$NON-NLS-1$
			actionProcessor.logMessage(Level.INFO,
					"JUNIT Test Mode Emulating:"); //$NON-NLS-1$
			actionProcessor.logMessage(Level.INFO, installStatus);
			for (int k = 0; k < nel; k++) {
				actionProcessor.logMessage(Level.INFO, arrays[k]);
			}
			actionProcessor.logMessage(Level.INFO,
					"\n***************************"); //$NON-NLS-1$
			message = "JUNIT Test Mode Emulating " + command; //$NON-NLS-1$

			if (startAction == IMActions.ACT_START) {
				returnCode = IMReturnCodes.RC_ACTIVE;
			} else {
				returnCode = IMReturnCodes.RC_QUIESCENT;
			}
		} else { // Do REAL testing
			// The command's output text becomes the message. returnCode stays RC_SUCCESS, so
			// callers must probe the URL to learn whether the start or stop took effect.
			message = ExecuteCommand.execCmd(actionProcessor, theBinDirectory,
					nel, arrays, cfgCmd);
			try {
				Thread.sleep(sleepInterval);
			} catch (InterruptedException e) {
				// Don't do anything
			}
		}
		return (returnCode);
	}

	/**
	 * Skip this port
	 * 
	 * 
	 */
	public IMReturnCodes skipPort() {

		returnCode = IMReturnCodes.RC_SUCCESS;

		// Moves past the port queryPorts stopped on. Going past portCount is fine, because
		// queryPorts wraps it back to 1.
		portIndex++;

		return (returnCode);
	}

	/**
	 * Store the current port label and value
	 * 
	 * 
	 */
	public IMReturnCodes storePort(IMComponents enumComponent) {

		return (storePort(enumComponent, portLabel, portValue));
	}

	/**
	 * Store the port to a named configuration port.
	 * 
	 * 
	 */
	public IMReturnCodes storePort(IMComponents enumComponent, String portLabel,
			String portValue) {

		String theComponentPath = "";

		ComponentProperties cp = new ComponentProperties(actionProcessor);

		// Cleanup

		theComponentPath = "";

		returnCode = IMReturnCodes.RC_SUCCESS;

		// Retrieve the directory of the component

		theComponentPath = getComponentPath(enumComponent);
		if (returnCode != IMReturnCodes.RC_SUCCESS) { // Report the error
			return (returnCode);
		}

		if (portLabel != null) {
			if (portLabel.length() != 0) {
			} else {
				message = Messages.getString("ComponentProperties.Required"); //$NON-NLS-1$
				returnCode = IMReturnCodes.RC_REQUIRED;
				return (returnCode);
			}
		} else {
			message = Messages.getString("ComponentProperties.Required"); //$NON-NLS-1$
			returnCode = IMReturnCodes.RC_REQUIRED;
			return (returnCode);
		}

		if (portValue != null) {
			if (portValue.length() != 0) {
			} else {
				message = Messages.getString("ComponentProperties.Required"); //$NON-NLS-1$
				returnCode = IMReturnCodes.RC_REQUIRED;
				return (returnCode);
			}
		} else {
			message = Messages.getString("ComponentProperties.Required"); //$NON-NLS-1$
			returnCode = IMReturnCodes.RC_REQUIRED;
			return (returnCode);
		}

		String sourceDir = "";
		String propertyFile = "";
		sourceDir = theComponentPath + WASCE_CONFIG_PATH;
		propertyFile = "config-substitutions.properties";

		try {
			cp.setInstallDirectory(installDirectory);
			cp.load(sourceDir, propertyFile);

			cp.setPort(portLabel, portValue);

			cp.store();
			returnCode = IMReturnCodes.RC_SUCCESS;
		} // Inner

		catch (FileNotFoundException e) {
			returnCode = IMReturnCodes.RC_NOT_FOUND;
			message = e.getLocalizedMessage();
		}

		catch (IOException e) {
			e.printStackTrace();
			returnCode = IMReturnCodes.RC_UNEXPECTED_ERROR;
			message = e.getLocalizedMessage();
		} catch (ComponentPropertiesException e) {
			e.printStackTrace();
			returnCode = IMReturnCodes.RC_UNEXPECTED_ERROR;
			message = e.getLocalizedMessage();
		}

		return (returnCode);
	}

	/**
	 * Tests the primary http port and stores it when it is not in use.
	 * 
	 * 
	 */
	public IMReturnCodes storePrimaryPort(IMComponents enumComponent) {

		// The port is written only when all three probes found it free. Otherwise the probe's code
		// is returned and nothing is stored.
		isPortActive(portHTTP);

		if (returnCode == IMReturnCodes.RC_QUIESCENT) { // Store only when free

			// Hard coded property called HTTPPort
			storePort(enumComponent, "HTTPPort", portHTTP);
		}

		return (returnCode);
	}

	/**
	 * Wait for a component to start or stop
	 * This method allow specification of start, stop and other actions
	 * 
	 * @param enumComponent
	 *            The component
	 * @return IMReturnCode Success/failure indication
	 */
	public IMReturnCodes waitForComponent(IMComponents enumComponent,
			IMActions startAction) {
		String theComponentPath = "";
		String theconfigPath = "";
		int iMaxWait = 0;
		boolean active = false;


		// Cleanup

		theComponentPath = "";
		theconfigPath = "";
		active = false;

		returnCode = IMReturnCodes.RC_SUCCESS;

		switch (startAction) {
		case ACT_WAIT_START:
			iMaxWait = 12;
			break;
		case ACT_WAIT_STOP:
			iMaxWait = 0; // until it stops or the timeout expires
			break;
		default:
			message = MessageFormat.format(Messages
					.getString("ActionProcessor.UnsupportedAction"), startAction //$NON-NLS-1$
					.toString(), enumComponent.toString());
			returnCode = IMReturnCodes.RC_INVALID_ACTION;
			return (returnCode);
		}

		theComponentPath = getComponentPath(enumComponent);
		if (returnCode != IMReturnCodes.RC_SUCCESS) { // Report the error
			return (returnCode);
		}

		theconfigPath = theComponentPath + COMPONENT_CONFIG_PATH;

		generateSettings(enumComponent);

		// It is ok to fail here, whether it has started or stopped.

		if (startAction == IMActions.ACT_WAIT_STOP) {
			returnCode = isQuiescent(iMaxWait);
		} else {
			returnCode = isActive(1);
			if (returnCode == IMReturnCodes.RC_QUIESCENT) {
				returnCode = isActive(iMaxWait);
			}
		}

		return returnCode;
	}

	// Validations moved to a method of their own so to not repeat common code
	// used to Validate command line
	// parameters.

	/**
	 * Normalize the value of the port index key. Values above the port count
	 * give 0.
	 * 
	 */
	private Integer normalizePortIndexEntry(String key) {

		Integer retValue = 0;

		// Is key present?
		// If key is present, is it considered to be numeric
		// If key is present and numeric, then retuirned value is returned to
		// caller

		if (key != null) { // key valid
			if (key.compareTo("") != 0) { //$NON-NLS-1$
				try {
					retValue = Integer.parseInt(key);
					returnCode = IMReturnCodes.RC_SUCCESS;
				} catch (NumberFormatException e) { // Non-numeric
					message = e.getLocalizedMessage();
					returnCode = IMReturnCodes.RC_NOT_NUMERIC;
				} // Inner try
			} else { // Zero length string
				returnCode = IMReturnCodes.RC_REQUIRED;
				message = Messages.getString("ComponentProperties.Required"); //$NON-NLS-1$
			} // Zero length string
		} else { // key == null
			returnCode = IMReturnCodes.RC_REQUIRED;
			message = Messages.getString("ComponentProperties.Required"); //$NON-NLS-1$
		} // key not null

		if (retValue > portCount) {
			retValue = 0;
		}

		return (retValue);
	}

	/**
	 * Validate the value of a specific port
	 * 
	 * 
	 */
	private Integer validatePort(String key) {

		Integer retValue = 0;

		// Is key present?
		// If key is present, is it considered to be numeric
		// If key is present and numeric, then retuirned value is returned to
		// caller

		if (key != null) { // key valid
			if (key.compareTo("") != 0) { //$NON-NLS-1$
				try {
					retValue = ComponentProperties.validatePort(key);
					returnCode = IMReturnCodes.RC_SUCCESS;
				} catch (ComponentPropertiesException e) {
					// Invalid port
					message = e.getLocalizedMessage();
					returnCode = IMReturnCodes.RC_NOT_NUMERIC;
				}
			} else { // Zero length string
				returnCode = IMReturnCodes.RC_REQUIRED;
				message = Messages.getString("ComponentProperties.Required"); //$NON-NLS-1$
			} // Zero length string
		} else { // key == null
			returnCode = IMReturnCodes.RC_REQUIRED;
			message = Messages.getString("ComponentProperties.Required"); //$NON-NLS-1$
		} // key not null

		return (retValue);
	}

	/**
	 * Validate the value of time out
	 * 
	 * 
	 */
	private Integer validateTimeOut(String key) {

		Integer retValue = 0;

		returnCode = IMReturnCodes.RC_SUCCESS;

		if (key != null) { // key valid
			if (key.compareTo("") != 0) { //$NON-NLS-1$
				try {
					retValue = Integer.parseInt(key);
					if (retValue <= 0) {
						returnCode = IMReturnCodes.RC_INVALID_VALUE;
					}
				} catch (NumberFormatException e) { // Non-numeric

					returnCode = IMReturnCodes.RC_NOT_NUMERIC;
				} // Inner try
			} else { // Zero length string
				returnCode = IMReturnCodes.RC_REQUIRED;
			} // Zero length string
		} else { // key == null
			returnCode = IMReturnCodes.RC_REQUIRED;
		} // key not null

		return (retValue);
	}

	/**
	 * Validate the value of the interval of the time out
	 * 
	 * 
	 */
	private Integer validateTimeOutInterval(String key) {

		Integer retValue = 0;

		returnCode = IMReturnCodes.RC_SUCCESS;

		if (key != null) { // key valid
			if (key.compareTo("") != 0) { //$NON-NLS-1$
				try {
					retValue = Integer.parseInt(key);
					if (retValue <= 0) {
						returnCode = IMReturnCodes.RC_INVALID_VALUE;
					}
				} catch (NumberFormatException e) { // Non-numeric

					returnCode = IMReturnCodes.RC_NOT_NUMERIC;
				} // Inner try
			} else { // Zero length string
				returnCode = IMReturnCodes.RC_REQUIRED;
			} // Zero length string
		} else { // key == null
			returnCode = IMReturnCodes.RC_REQUIRED;
		} // key not null

		return (retValue);
	}

}
