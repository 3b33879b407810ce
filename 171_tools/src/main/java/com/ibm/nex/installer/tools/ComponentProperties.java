/*
 * Loads one properties file from a path built from an install directory, a folder and a file name,
 * reads labelled values such as ports and counts from it, changes port values and writes the file
 * back to the same path. load must run before any getter other than getHost, and before setPort or
 * store, since all of them throw a NotLoaded error while no Properties object exists.
 * setInstallDirectory, if it is used, must come before load, because load reads it to build the
 * path. store writes to the path chosen by the last load. Lookups, changes and saves are logged
 * through the ActionProcessor passed to the constructor.
 */
package com.ibm.nex.installer.tools;

import com.ibm.nex.installer.clean.ComponentPropertiesException;
import com.ibm.nex.installer.clean.ConfigConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Properties;
import java.util.logging.Level;

/**
 * Abstraction for a <xxx>.properties file.
 * <p>
 *
 */
public class ComponentProperties implements ConfigConstants {

	/**
	 * The processor must not be null. load, getHost, the getters, setPort and store all call it
	 * unconditionally to log at INFO level.
	 */
	public ComponentProperties(ActionProcessor processor) {
		actionProcessor = processor;
	}
	
	// load(fileName) will create the Properties object
	private Properties propertiesFile;
	// parent (installation) directory
	private String installDirectory = "";
	// full name of file, with path built from the install directory and folder
	private String fullFileName = "";
	// host where this process is running
	private String urlHost = "";
	// ports
	private String httpPort = "";
	/**
	 * getPortCount sets this as a side effect, including to 0 when the text is not a number,
	 * before it throws.
	 */
	private Integer portCount = 0;

	

	// logging
	private ActionProcessor actionProcessor = null;

	
	// **********************************************************
	//  setup
	
	public void load(String folderName) 
			throws java.io.FileNotFoundException, 
					java.io.IOException, 
					ComponentPropertiesException 
	{
		try {
			// Uses the fixed file name config-substitutions.properties. The catch blocks only
			// rethrow, so every exception leaves this method unchanged.
			load(folderName, "config-substitutions.properties");
			
		} catch (FileNotFoundException ex) {
			throw ex;

		} catch (IOException ex) {
			throw ex;
			
		} catch (ComponentPropertiesException ex) {
			throw ex;
		}
		
	}
		

	public void load(String folderName, String fileName) 
		throws java.io.FileNotFoundException, 
				java.io.IOException, 
				ComponentPropertiesException 
	{
		FileInputStream input = null;

		// Null and empty names get the same message. A name made only of spaces passes, because
		// only the length is checked.
		if (folderName == null) {
			throw new ComponentPropertiesException(
					Messages.getString("ComponentProperties.FolderNameEmpty"));		//$NON-NLS-1$
		} else {
			if (folderName.length() == 0) {
				throw new ComponentPropertiesException(
						Messages.getString("ComponentProperties.FolderNameEmpty"));	//$NON-NLS-1$
			}
		}
		if (fileName == null) {
			throw new ComponentPropertiesException(
					Messages.getString("ComponentProperties.FileNameEmpty"));		//$NON-NLS-1$
		} else {
			if (fileName.length() == 0) {
				throw new ComponentPropertiesException(
						Messages.getString("ComponentProperties.FileNameEmpty"));	//$NON-NLS-1$
			}
		}

		// The path is rebuilt from scratch on each call. For example, install directory /opt/app/,
		// folder conf and file a.properties give /opt/app/conf/a.properties where the separator is
		// '/'. With no install directory, the folder is resolved against the working directory.
		fullFileName = "";
		// add the root install folder
		if (installDirectory != null) {
			if (installDirectory.length() > 0) {
				fullFileName = installDirectory;
			}
		}
		// set up the complete path
		if (folderName.endsWith("/") || folderName.endsWith("\\")) {
			fullFileName = fullFileName + folderName;
		} else {
			fullFileName = fullFileName + folderName + File.separatorChar;
		}
		fullFileName = fullFileName + fileName;

		// An existing Properties object is reused, so a second load merges the new file's keys
		// over those already held. A key found in both files takes the later value.
		if (propertiesFile == null) {
			propertiesFile = new java.util.Properties();
		}
		
		actionProcessor.logMessage(Level.INFO, "installDirectory     = " + installDirectory);
		actionProcessor.logMessage(Level.INFO, "folderName           = " + folderName);
		actionProcessor.logMessage(Level.INFO, "fileName             = " + fileName);
		actionProcessor.logMessage(Level.INFO, ".properties          = " + fullFileName);
		try {
			// fullFileName is set before the file is opened. If the file is missing, a later store
			// still targets this path.
			input = new FileInputStream(fullFileName);
			propertiesFile.load(input);
		} catch (FileNotFoundException e) {
			throw e;
		} catch (IOException e) {
			throw e;
		}

		input.close();
			
	}			


	/**
	 * Falls back to the literal localhost whenever the local name contains a dot or a colon. That
	 * covers fully qualified names, IPv4 addresses and IPv6 addresses. A plain single-label name
	 * is kept. The result is also stored in urlHost.
	 */
	public String getHost() throws ComponentPropertiesException {
		InetAddress localIP;
		
		try {
			localIP = InetAddress.getLocalHost();
		} catch (UnknownHostException e) {
			e.printStackTrace();
			throw new ComponentPropertiesException(
					Messages.getString("ComponentProperties.HostNotFound"));	//$NON-NLS-1$
		}
		urlHost = localIP.getHostName();
		// prefer localhost over qualified host names and addresses
		try {
			if ((urlHost.contains(".") || urlHost.contains(":"))) {
				urlHost = "localhost";
			}
		} catch (NullPointerException e) {
			urlHost = "localhost";
		}

		actionProcessor.logMessage(Level.INFO, "Found: HOST = " + urlHost);
		
		return urlHost;
	}

	
	public String getHttpPort() throws ComponentPropertiesException {
		Integer port = 0;
		if (propertiesFile == null) {
			throw new ComponentPropertiesException(
					Messages.getString("ComponentProperties.NotLoaded"));				//$NON-NLS-1$
		}
		// Reads the fixed HTTPPort key. After the numeric check, the text is returned unchanged
		// and untrimmed.
		httpPort = propertiesFile.getProperty("HTTPPort");
		if (httpPort == null) {
			throw new ComponentPropertiesException(
					Messages.getString("ComponentProperties.LabelNotFound")				//$NON-NLS-1$
					+ "HTTPPort");
		}

		actionProcessor.logMessage(Level.INFO, "Found: HTTPPort = " + httpPort);
		
		// Non-numeric text becomes 0, so it fails the same check as zero or negative values.
		// '8080' passes, while ' 8080' or 'abc' throw. No upper bound is checked here, unlike
		// getPort, so '70000' is returned.
		try {
			port = Integer.parseInt(httpPort);
		} catch (NumberFormatException e) {
			port = 0;
		}
		if (port < 1) {
			throw new ComponentPropertiesException(
					Messages.getString("ComponentProperties.LabelValueNotNumeric")		//$NON-NLS-1$
					+ "HTTPPort"
					+ ":" + httpPort);
		}

		return httpPort;
	}


	public String getPort(String portLabel) throws ComponentPropertiesException {
		String portValue = "";
		if (propertiesFile == null) {
			throw new ComponentPropertiesException(
					Messages.getString("ComponentProperties.NotLoaded"));				//$NON-NLS-1$
		}
		try {
			// Properties.getProperty throws NullPointerException for a null label; that case is
			// turned into a LabelNotFound error.
			portValue = propertiesFile.getProperty(portLabel);
		} catch (java.lang.NullPointerException e) {
			throw new ComponentPropertiesException(
					Messages.getString("ComponentProperties.LabelNotFound")				//$NON-NLS-1$
					+ portLabel);
		}
		// A key that is present but has an empty value counts as missing.
		if (portValue == null || portValue.length() == 0) {
			throw new ComponentPropertiesException(
					Messages.getString("ComponentProperties.LabelNotFound")				//$NON-NLS-1$
					+ portLabel);
		}

		actionProcessor.logMessage(Level.INFO, "Found: " + portLabel + " = " + portValue);
		
		// The range is checked through validatePort, whose Integer result is dropped. The caller
		// gets the original text back.
		validatePort(portValue);
		
		return portValue;
	}
	

	public Integer getPortCount() throws ComponentPropertiesException {
		String sPortCount = "";
		if (propertiesFile == null) {
			throw new ComponentPropertiesException(
					Messages.getString("ComponentProperties.NotLoaded"));				//$NON-NLS-1$
		}
		// A missing key and a count below 1 both throw, so a returned count is always at least 1.
		// The parsed number is also kept in portCount.
		sPortCount = propertiesFile.getProperty("PortCount");
		if (sPortCount == null) {
			throw new ComponentPropertiesException(
					Messages.getString("ComponentProperties.LabelNotFound")				//$NON-NLS-1$
					+ "WarCount");
		}

		actionProcessor.logMessage(Level.INFO, "Found: PortCount = " + sPortCount);
		
		try {
			portCount = Integer.parseInt(sPortCount);
		} catch (NumberFormatException e) {
			portCount = 0;
		}
		if (portCount < 1) {
			throw new ComponentPropertiesException(
					Messages.getString("ComponentProperties.LabelValueNotNumeric")		//$NON-NLS-1$
					+ "WarCount"
					+ sPortCount);
		}

		return portCount;
	}

	
	/**
	 * Parses any label the same way getPortCount parses PortCount. A value of 3 returns 3, while
	 * 0, -2 or 'x' throw.
	 */
	public Integer getEntryCount(String entryLabel) throws ComponentPropertiesException {
		String sCount = "";
		Integer count = 0;
		
		if (propertiesFile == null) {
			throw new ComponentPropertiesException(
					Messages.getString("ComponentProperties.NotLoaded"));				//$NON-NLS-1$
		}
		sCount = propertiesFile.getProperty(entryLabel);
		if (sCount == null) {
			throw new ComponentPropertiesException(
					Messages.getString("ComponentProperties.LabelNotFound")				//$NON-NLS-1$
					+ "WarCount");
		}

		actionProcessor.logMessage(Level.INFO, "Found: " + entryLabel + " = " + sCount);
		
		try {
			count = Integer.parseInt(sCount);
		} catch (NumberFormatException e) {
			count = 0;
		}
		if (count < 1) {
			throw new ComponentPropertiesException(
					Messages.getString("ComponentProperties.LabelValueNotNumeric")		//$NON-NLS-1$
					+ "WarCount"
					+ sCount);
		}

		return count;
	}
	
	
	public String getEntry(String label, Integer entryIndex) throws ComponentPropertiesException {
		String entryLabel = label;
		String entryValue = "";
		if (label == null) {
			throw new ComponentPropertiesException(
					Messages.getString("ComponentProperties.Required"));				//$NON-NLS-1$
		} else {
			if (label.length() == 0) {
				throw new ComponentPropertiesException(
						Messages.getString("ComponentProperties.Required"));			//$NON-NLS-1$
			}
		}
		if (propertiesFile == null) {
			throw new ComponentPropertiesException(
					Messages.getString("ComponentProperties.NotLoaded"));				//$NON-NLS-1$
		}
		// Indexes below 1 are rejected before any lookup.
		if (entryIndex < 1) { 
			throw new ComponentPropertiesException(
					Messages.getString("ComponentProperties.NotNumeric"));				//$NON-NLS-1$
		}

		// The key is the label followed by the decimal index: label Port with index 2 reads key
		// Port2.
		entryLabel = entryLabel + entryIndex.toString();
		entryValue = propertiesFile.getProperty(entryLabel);
		// An empty value counts as missing, so a key with nothing after it fails like an absent
		// key.
		if (entryValue == null || entryValue.length() == 0) {
			throw new ComponentPropertiesException(
					Messages.getString("ComponentProperties.LabelNotFound")				//$NON-NLS-1$
					+ entryLabel);
		}

		actionProcessor.logMessage(Level.INFO, "Found: " + entryLabel + " = " + entryValue);
		
		return entryValue;

	}

	
	public String getEntry(String label) throws ComponentPropertiesException {
		String entryLabel = label;
		String entryValue = "";
		if (label == null) {
			throw new ComponentPropertiesException(
					Messages.getString("ComponentProperties.Required"));				//$NON-NLS-1$
		} else {
			if (label.length() == 0) {
				throw new ComponentPropertiesException(
						Messages.getString("ComponentProperties.Required"));			//$NON-NLS-1$
			}
		}
		if (propertiesFile == null) {
			throw new ComponentPropertiesException(
					Messages.getString("ComponentProperties.NotLoaded"));				//$NON-NLS-1$
		}

		// The same checks as the indexed form apply, but the label is used as the key unchanged.
		entryValue = propertiesFile.getProperty(entryLabel);
		if (entryValue == null || entryValue.length() == 0) {
			throw new ComponentPropertiesException(
					Messages.getString("ComponentProperties.LabelNotFound")				//$NON-NLS-1$
					+ entryLabel);
		}

		actionProcessor.logMessage(Level.INFO, "Found: " + label + " = " + entryValue);
		
		return entryValue;

	}


	
	

	

	
	// **********************************************************
	
	/**
	 * @param directory [in] parent install directory
	 * @throws ComponentPropertiesException
	 */
	public void setInstallDirectory(String directory) throws ComponentPropertiesException {
		if (directory == null ) {
			throw new ComponentPropertiesException(
					Messages.getString("ComponentProperties.FolderNameEmpty"));	//$NON-NLS-1$
		} else {
			if (directory.length() == 0) {
				throw new ComponentPropertiesException(
						Messages.getString("ComponentProperties.FolderNameEmpty"));	//$NON-NLS-1$
			}
		}
		// Appends File.separatorChar unless the text already ends in / or \, so /opt/app becomes
		// /opt/app/ where the separator is '/'. load can then append the folder directly.
		if (directory.endsWith("/") || directory.endsWith("\\")) {
			installDirectory = directory;
		} else {
			installDirectory = directory + File.separatorChar;
		}
	}
	
	
	public void setPort(String portLabel, String portValue) throws ComponentPropertiesException {
		if (propertiesFile == null) {
			throw new ComponentPropertiesException(
					Messages.getString("ComponentProperties.NotLoaded"));				//$NON-NLS-1$
		}
		// Validation runs before the write, so an invalid value leaves the held properties
		// unchanged. The change stays in memory until store is called.
		validatePort(portValue);
		propertiesFile.setProperty(portLabel, portValue);
		
		actionProcessor.logMessage(Level.INFO, "Set: " + portLabel + " = " + portValue);
		
	}
	

	public void store() 
		throws java.io.FileNotFoundException, 
				java.io.IOException, 
				ComponentPropertiesException 
	{
		try {
			// Passing a null header writes no comment of its own; Properties.store still writes
			// its timestamp comment line.
			store(null);
			
		} catch (FileNotFoundException ex) {
			throw ex;

		} catch (IOException ex) {
			throw ex;
		}
		
	}
		

	/**
	 * Write the properties to the associated file
	 * <p>
	 * 
	 * @exception java.io.FileNotFoundException	[out]	cannot write the file
	 * @exception java.io.IOException			[out]	cannot write the file
	 * @exception ComponentPropertiesException	[out]
	*/
	public void store(String header) 
		throws java.io.FileNotFoundException, 
				java.io.IOException, 
				ComponentPropertiesException 
	{
		
		if (propertiesFile == null) {
			throw new ComponentPropertiesException(
					Messages.getString("ComponentProperties.NotLoaded"));				//$NON-NLS-1$
		}

		try {
			// Overwrites the file at the path from the last load with the whole held map,
			// including keys merged from earlier loads.
			FileOutputStream output = new FileOutputStream(fullFileName);
			propertiesFile.store(output, header);
			output.close();
			
			actionProcessor.logMessage(Level.INFO, "installDirectory     = " + installDirectory);
			actionProcessor.logMessage(Level.INFO, ".properties          = " + fullFileName);
			actionProcessor.logMessage(Level.INFO, "Saved.");
			
		} catch (FileNotFoundException e) {
			throw e;
		} catch (IOException e) {
			throw e;
		}
		
	}
		

	// **********************************************************
	//  validate
	

	/**
	 * @param strValue [in] would-be Port number
	 * @return computed Port number
	 * @throws ComponentPropertiesException
	 */
	public static Integer validatePort(String strValue) throws ComponentPropertiesException {
		Integer intValue = 0;

		// Only null and the empty string are caught here. Any other text that does not parse,
		// including text with spaces, becomes 0 and then fails the range check against MIN_PORT
		// and MAX_PORT. So '0' and 'abc' both end with the PortInvalid message.
		if (strValue == null || strValue.compareTo("") == 0) {
			throw new ComponentPropertiesException(
					Messages.getString("ComponentProperties.Required"));	//$NON-NLS-1$
		}
		try {
			try {
				intValue = Integer.parseInt(strValue);
			} catch (NumberFormatException e) {
				intValue = 0;
			}
			if (intValue < MIN_PORT || intValue > MAX_PORT) {
				throw new ComponentPropertiesException(
						Messages.getString("ComponentProperties.PortInvalid") + " " + strValue);	//$NON-NLS-1$
			}
			
		} catch(ComponentPropertiesException e) {
			// Rethrown as it is, so the range message is not replaced by the NotNumeric message of
			// the broader catch below.
			throw e;
		} catch(Exception e) {
			throw new ComponentPropertiesException(
					Messages.getString("ComponentProperties.NotNumeric") + " " + strValue);	//$NON-NLS-1$
		}

		return intValue;
	}


}
