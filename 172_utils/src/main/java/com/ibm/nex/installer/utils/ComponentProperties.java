package com.ibm.nex.installer.utils;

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
 * This class handles the reading and writing of properties files.
 */

public class ComponentProperties implements ConfigConstants
{
	/**
	 * Copyright notice.
	 */
	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2008, 2010"; //$NON-NLS-1$
	
	private ActionProcessor actionProcessor = null;
	
	private String fullFileName = ""; //$NON-NLS-1$
	private String installDirectory= ""; //$NON-NLS-1$
	private Properties propertiesFile;
	private String httpPort = ""; //$NON-NLS-1$
	private Integer portCount = 0;
	private String urlHost= ""; //$NON-NLS-1$
	private String urlProtocol = "http://"; //$NON-NLS-1$
	
    /**
     * @param AP ActionProcessor for this configuration
     */
    public ComponentProperties(ActionProcessor AP) 
    {
        actionProcessor = AP;
    }
    
	/**
	 * Loads the <code>*.properties</code> file
	 * <code>"config-substitutions.properties</code> from the folder specified
	 * <code>folderName</code>.
	 * <p>
	 * Shows errors if the parameters are empty and if the <code>*.properties</code>
	 * file can not be found or loaded
	 * <p>
	 * This method should be called first before the appropriate "set" or "get"
	 * methods to verify the instance can proceed
	 * <ul> 
	 * <li><code>load()</code>can represent an absolute path or a path relative to the
	 * current working directory </li>
	 * <li><code>folderName</code> must contain a valid folder name on the file system </li>
	 * </ul>
	 * @param String folderName specifies the folder name for the directory that contains 
	 * the <code>*.properties</code> file to be loaded.
	 * @throws FileNotFoundException if <code>folderName</code> file is not found on 
	 * the file system.
	 * @throws ComponentPropertiesException if folderName parameter points to an empty 
	 * instance or <code>folderName</code> is null
	 */
	public void load(String folderName) throws FileNotFoundException, IOException, ComponentPropertiesException 
	{
    	try
    	{
    		this.load(folderName, "config-substitutions.properties"); //$NON-NLS-1$
    	}
		catch(FileNotFoundException FNFE)
		{			
			throw FNFE;
		}
		catch(IOException IOE)
		{
			throw IOE;
		}
		catch(ComponentPropertiesException CPE)
		{
			throw CPE;
		}
	}

	/**
	 * Loads the <code>*.properties</code> file <code>fileName</code> 
	 * from the folder specified <code>folderName</code>.
	 * <p>
	 * Shows errors if the parameters are empty and if the <code>*.properties</code>
	 * file can not be found or loaded
	 * <p>
	 * This method should be called first before the appropriate "set" or "get"
	 * methods to verify the instance can proceed
	 * <ul> 
	 * <li><code>load()</code>can represent an absolute path or a path relative to the
	 * current working directory </li>
	 * <li><code>folderName</code> must contain a valid folder name on the file system </li>
	 * </ul>
	 * @param String folderName specifies the folder name for the directory that contains 
	 * the <code>*.properties</code> file to be loaded.
	 * @param String fileName specifies the <code>*.properties</code> file to be loaded
	 * @throws FileNotFoundException if <code>fileName</code> is not found on 
	 * the file system.
	 * @throws ComponentPropertiesException if any of the parameters point to empty instances
	 * or are null
	 */
	public void load(String folderName, String fileName ) 
		throws FileNotFoundException, IOException, ComponentPropertiesException 
	{
		FileInputStream fis = null;
		
		if (folderName == null)
		{
			throw new ComponentPropertiesException(Messages.getString("ComponentProperties.FolderNameEmpty")); 
		}
		if (folderName.length() == 0 )
		{
			throw new ComponentPropertiesException(Messages.getString("ComponentProperties.FolderNameEmpty")); 
		}
		if (fileName == null)
		{
			throw new ComponentPropertiesException(Messages.getString("ComponentProperties.FileNameEmpty")); 
		}
		if (fileName.length() == 0 )
		{
			throw new ComponentPropertiesException(Messages.getString("ComponentProperties.FileNameEmpty")); 
		}				
		
		// The path is rebuilt from scratch on every load, so the path used by store() always names
		// the file read by the most recent load call.
		this.fullFileName = ""; //$NON-NLS-1$				

		// The install directory prefix is applied only after setInstallDirectory has been called;
		// otherwise folderName is used as given, absolute or relative to the working directory.
		// For example, install directory "/opt/app/" with folder "conf" and file "a.properties"
		// gives "/opt/app/conf/a.properties".
		if (installDirectory != null)
		{
			if (installDirectory.length() > 0)
			{
				this.fullFileName = installDirectory;
			}
		}		

		// A folder ending in either slash style is used as is, so "conf/" and "conf" both give one
		// separator before the file name.
		if ((folderName.endsWith("/") || folderName.endsWith("\\"))) 	 //$NON-NLS-1$ //$NON-NLS-2$	 
		{
			this.fullFileName = this.fullFileName + folderName;
		}
		else
		{
			this.fullFileName = this.fullFileName + folderName + File.separatorChar;
		}
		this.fullFileName = this.fullFileName + fileName;
		
		// The Properties object is created once and then reused, so a second load merges its keys
		// into those already held. Keys from the new file overwrite equal keys, and keys missing
		// from it stay.
		if (propertiesFile == null)
		{
			propertiesFile = new Properties();
		}
		
		actionProcessor.logMessage(Level.INFO, "installDirectory     = " + installDirectory ); //$NON-NLS-1$						
		actionProcessor.logMessage(Level.INFO, "folderName           = " + folderName);							
		actionProcessor.logMessage(Level.INFO, "fileName             = " + fileName);							
		actionProcessor.logMessage(Level.INFO, ".properties          = " + fullFileName); //$NON-NLS-1$		
		
		try 
		{
			// The stream is closed only when loading succeeds; on an exception it stays open until
			// it is collected.
			fis = new FileInputStream(this.fullFileName);
			propertiesFile.load(fis);	
		} 
		catch (FileNotFoundException fnfe) 
		{
			throw fnfe;
		} 
		catch (IOException ioe) 
		{
			throw ioe;
		}
		// Reaching this line means the FileInputStream constructor succeeded, so fis is not null
		// here.
		fis.close();	
	}

	/**
	 * Returns the hostname for the current instance.
	 * @return String hostname 
	 * @throws ComponentPropertiesException if host is not found
	 */
	public String getHost() throws ComponentPropertiesException 
	{
		try 
		{
			// Find my host name
			InetAddress me = InetAddress.getLocalHost();
			// The host name is fetched again on every call and cached in urlHost, which only
			// records the last result.
			urlHost = me.getHostName(); 
			
			// Fall back to 'localhost' for qualified names or addresses
			try
			{
				// Any dotted or colon-containing name falls back to "localhost". That covers fully
				// qualified names as well as IPv4 and IPv6 literals. For example,
				// "build01.example" becomes "localhost", while "build01" is kept.
				if (urlHost.contains(".") || urlHost.contains(":"))
				{
					urlHost = "localhost"; //$NON-NLS-1$
				}
			}
			catch(NullPointerException NPE)
			{
				urlHost = "localhost"; //$NON-NLS-1$
			}
		} 
		catch (UnknownHostException uhe) 
		{
			uhe.printStackTrace();
			throw new ComponentPropertiesException(Messages.getString("ComponentProperties.HostNotFound")); 
		}
		
		actionProcessor.logMessage(Level.INFO, "Found: HOST = " + urlHost ); //$NON-NLS-1$	
		
		return this.urlHost;
	}

	/**
	 * Returns HTTP port.
	 * <p>
	 * Shows errors if <code>HTTPPort</code> property is missing or invalid.
	 * @return String HTTP port number
	 * @throws ComponentPropertiesException if HTTP port is invalid or not found
	 * @throws ComponentPropertiesException if source necessary input is not found
	 */
	public String getHttpPort() throws ComponentPropertiesException 
	{
		// An unparsable value is mapped to 0 so that the single check below reports both
		// non-numeric and non-positive values. For example, "abc" becomes 0 and is rejected, and
		// "-5" is rejected as well.
		Integer testNumber = 0;
		
		if (propertiesFile == null)
		{
			throw new ComponentPropertiesException(Messages.getString("ComponentProperties.NotLoaded")); 
		}
		
		this.httpPort = propertiesFile.getProperty("HTTPPort"); //$NON-NLS-1$
		if (this.httpPort == null)
		{
			throw new ComponentPropertiesException(Messages.getString("ComponentProperties.LabelNotFound") + "HTTPPort"); //$NON-NLS-1$
		}
		actionProcessor.logMessage(Level.INFO, "Found: HTTPPort = " + this.httpPort); //$NON-NLS-1$	
		
		try
		{
			testNumber = Integer.parseInt(this.httpPort);
		}
		catch(NumberFormatException NFE)
		{
			testNumber = 0;
		}
		
		// Only a lower bound is checked here, so unlike setHttpPort this accepts values above the
		// port range, such as "70000".
		if(testNumber < 1)
		{
			throw new ComponentPropertiesException(Messages.getString("ComponentProperties.LabelValueNotNumeric") + "HTTPPort" + ':' + this.httpPort); //$NON-NLS-1$
		}
		
		return this.httpPort;
	}	

	/**
	 * Returns port based on input.
	 * <p>
	 * Shows errors if <code>fullPortName</code> property is missing or invalid.
	 * @param fullPortName the properties key of the port
	 * @return String port number
	 * @throws ComponentPropertiesException if port is invalid or not found
	 * @throws ComponentPropertiesException if source necessary input is not found
	 */
	public String getPort(String fullPortName) throws ComponentPropertiesException 
	{
		String portInput = ""; //$NON-NLS-1$
		
		if (propertiesFile == null)
		{
			throw new ComponentPropertiesException(Messages.getString("ComponentProperties.NotLoaded")); 
		}
		
		// A null key makes the Properties lookup throw, and that case is reported as a missing
		// label.
		try
		{
			portInput = propertiesFile.getProperty(fullPortName);
		}
		catch(NullPointerException npe)
		{
			throw new ComponentPropertiesException(Messages.getString("ComponentProperties.LabelNotFound") + fullPortName); 
		}
		
		// A key that is present but empty counts as missing.
		if(portInput == null || portInput.length() == 0)
		{
			throw new ComponentPropertiesException(Messages.getString("ComponentProperties.LabelNotFound") + fullPortName); 
		}
		
		actionProcessor.logMessage(Level.INFO, "Found: " + fullPortName + " = " + portInput); //$NON-NLS-1$	
		
		//Validate that the port is a number
		validatePort(portInput);
		
		return portInput;
	}		
		

	/**
	 * Returns number of applications needed for Port Assignment
	 * <p>
	 * Shows errors if <code>PortCount</code> property is missing or invalid.
	 * @return Integer port count 
	 * @throws ComponentPropertiesException if PortCount is not found
	 * @throws ComponentPropertiesException if source necessary input is not found
	 */
	public Integer getPortCount() throws ComponentPropertiesException 
	{
		String testPortCount = ""; //$NON-NLS-1$
		
		if (propertiesFile == null)
		{
			throw new ComponentPropertiesException(Messages.getString("ComponentProperties.NotLoaded")); 
		}
		
		// The error messages below name "WarCount" even though the key that is read is
		// "PortCount".
		testPortCount = propertiesFile.getProperty("PortCount"); //$NON-NLS-1$
		if (testPortCount == null)
		{
			throw new ComponentPropertiesException(Messages.getString("ComponentProperties.LabelNotFound") + "WarCount"); //$NON-NLS-1$
		}
		
		actionProcessor.logMessage(Level.INFO, "Found: PortCount = " + testPortCount); //$NON-NLS-1$	
		
		try
		{
			// The parsed count is kept in portCount, so the last successful value stays on the
			// instance.
			this.portCount = Integer.parseInt(testPortCount);
		}
		catch(NumberFormatException NFE)
		{
			this.portCount = 0;
		}
		
		if(this.portCount < 1)
		{
			throw new ComponentPropertiesException(Messages.getString("ComponentProperties.LabelValueNotNumeric") + "WarCount" + testPortCount); //$NON-NLS-1$
		}
		
		return this.portCount;
	}//end getPortCount	
	

	/**
	 * Returns the count stored under <code>keyName</code>
	 * <p>
	 * Shows errors if the <code>keyName</code> property is missing or invalid.
	 * @param keyName the properties file property key name
	 * @return Integer entry count 
	 * @throws ComponentPropertiesException if the entry is not found
	 * @throws ComponentPropertiesException if source necessary input is not found
	 */
	public Integer getEntryCount(String keyName) throws ComponentPropertiesException 
	{
		String testPortCount = ""; //$NON-NLS-1$
		Integer entryCount = 0;
		
		if (propertiesFile == null)
		{
			throw new ComponentPropertiesException(Messages.getString("ComponentProperties.NotLoaded")); 
		}
		
		// The error messages in this method name "WarCount" rather than keyName.
		testPortCount = propertiesFile.getProperty(keyName);
		if (testPortCount == null)
		{
			throw new ComponentPropertiesException(Messages.getString("ComponentProperties.LabelNotFound") + "WarCount"); //$NON-NLS-1$
		}
		
		actionProcessor.logMessage(Level.INFO, "Found: " + keyName + " = " + testPortCount); //$NON-NLS-1$	
		
		try
		{
			entryCount = Integer.parseInt(testPortCount);
		}
		catch(NumberFormatException NFE)
		{
			entryCount = 0;
		}
		
		// Zero, negative and unparsable values are all rejected, so a returned count is always at
		// least 1.
		if(entryCount < 1)
		{
			throw new ComponentPropertiesException(Messages.getString("ComponentProperties.LabelValueNotNumeric") + "WarCount" + testPortCount); //$NON-NLS-1$
		}
		
		return entryCount;
	}//end getEntryCount
	
	/**
	 * Returns properties entry based on a <code>KeyName</code> and the 
	 * <code>index</code> number.
	 * <p>
	 * Shows errors if:
	 * <ul>
	 * <li><code>KeyName</code> are empty or null. </li>
	 * <li><code>KeyName</code>s are missing. </li> 
	 * <li><code>index</code> is less than 1 </li> 
	 * </ul>
	 * @param KeyName the properties file property key name
	 * @param index the numeric portion of the property key
	 * @return String property entry
	 * @throws ComponentPropertiesException if source necessary input is not found
	 */
	public String getEntry(String KeyName, Integer index) throws ComponentPropertiesException 
	{
		String keyName = KeyName;
		String keyValue = ""; //$NON-NLS-1$
		String entryLabel = ""; //$NON-NLS-1$
		
		if (KeyName == null)
		{
			throw new ComponentPropertiesException(Messages.getString("ComponentProperties.Required")); 
		}
		if (KeyName.length() == 0)
		{
			throw new ComponentPropertiesException(Messages.getString("ComponentProperties.Required")); 
		}
		
		if (propertiesFile == null)
		{
			throw new ComponentPropertiesException(Messages.getString("ComponentProperties.NotLoaded")); 
		}
		
		// The index is unboxed here, so a null index throws NullPointerException instead of
		// ComponentPropertiesException.
		if (index.intValue() < 1)
		{
			throw new ComponentPropertiesException(Messages.getString("ComponentProperties.NotNumeric")); 
		}
		
		//Get the label and the value
		entryLabel = keyName + index.toString();
		
		keyValue = propertiesFile.getProperty(entryLabel);
		
		// An entry that is present but empty is treated as missing.
		if (keyValue == null || keyValue.length() == 0)
		{
			throw new ComponentPropertiesException(Messages.getString("ComponentProperties.LabelNotFound") + entryLabel); 
		}
				
		actionProcessor.logMessage(Level.INFO, "Found: " + entryLabel + " = " + keyValue); //$NON-NLS-1$	
		
		return keyValue;
	}		

	/**
	 * Returns <code>keyName</code> property entry.
	 * <p>
	 * Shows errors if:
	 * <ul>
	 * <li><code>keyName</code> is empty or null. </li>
	 * <li><code>keyName</code> are missing. </li> 
	 * </ul>
	 * @param keyName the properties file property key name
	 * @return String property entry
	 * @throws ComponentPropertiesException if source necessary input is not found
	 */
	public String getEntry(String keyName) throws ComponentPropertiesException 
	{
		String KeyName = keyName;
		String keyValue = ""; //$NON-NLS-1$
		
		if (keyName == null)
		{
			throw new ComponentPropertiesException(Messages.getString("ComponentProperties.Required")); 
		}
		if (keyName.length() == 0)
		{
			throw new ComponentPropertiesException(Messages.getString("ComponentProperties.Required")); 
		}
		
		if (propertiesFile == null)
		{
			throw new ComponentPropertiesException(Messages.getString("ComponentProperties.NotLoaded")); 
		}
		
		keyValue = propertiesFile.getProperty(KeyName);
		
		if (keyValue == null || keyValue.length() == 0)
		{
			throw new ComponentPropertiesException(Messages.getString("ComponentProperties.LabelNotFound") + KeyName); 
		}
				
		actionProcessor.logMessage(Level.INFO, "Found: " + keyName + " = " + keyValue); //$NON-NLS-1$	
		
		return keyValue;
	}

	/**
	 * Gets the url protocol
	 * @return String the protocol
	 */
	public String getProtocol() 
	{
		return urlProtocol;
	}

	/**
	 * Sets an entry in the properties file.
	 * <p>
	 * Shows errors if
	 * <ul>
	 * <li><code>entryKey</code> is null or empty</li>
	 * <li><code>entryValue</code> is null or empty</li>
	 * </ul>
	 * @param entryKey the properties key name
	 * @param entryValue the property value
	 * @throws ComponentPropertiesException if <code>entryKey</code> is null or empty
	 * @throws ComponentPropertiesException if <code>entryValue</code> is null or empty
     */  
	public void setEntry(String entryKey, String entryValue) throws ComponentPropertiesException 
	{
		if (entryKey == null)
		{
			throw new ComponentPropertiesException(Messages.getString("ComponentProperties.Required")); 
		}
		if (entryKey.length() == 0)
		{
			throw new ComponentPropertiesException(Messages.getString("ComponentProperties.Required")); 
		}
		if (entryValue == null)
		{
			throw new ComponentPropertiesException(Messages.getString("ComponentProperties.Required")); 
		}
		if (entryValue.length() == 0)
		{
			throw new ComponentPropertiesException(Messages.getString("ComponentProperties.Required")); 
		}
	
		if (propertiesFile == null)
		{
			throw new ComponentPropertiesException(Messages.getString("ComponentProperties.NotLoaded")); 
		}
		
		// setProperty returns the previous value, or null when the key is new. Only a non-empty
		// old value is logged.
		String tempValue = (String)propertiesFile.setProperty(entryKey, entryValue);
		
    	//Show old value if needed
		if (tempValue != null && tempValue.length() > 0)
		{
			actionProcessor.logMessage(Level.INFO, "Old Value: " + entryKey + " = " + tempValue );			 //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		//Show new value
		actionProcessor.logMessage(Level.INFO, "New Value: " + entryKey + " = " + entryValue );			 //$NON-NLS-1$ //$NON-NLS-2$		
	}
	
	/**
	 * Sets the <code>HTTPPort</code> property if the port number is valid.
	 * <p>
	 * @param port the HTTP port number
     * @throws ComponentPropertiesException if the <code>*.properties</code> file
     * is not loaded, or <code>port</code> is null, empty, not a number or not
	 * within the range of valid port numbers
     */    
	public void setHttpPort(String port) throws ComponentPropertiesException 
	{
		// Validation runs before any state changes, so an invalid port leaves both httpPort and
		// the properties untouched.
		if (this.propertiesFile == null)
		{
			throw new ComponentPropertiesException(Messages.getString("ComponentProperties.NotLoaded")); 
		}
		
		//Validate that the port is a number
		validatePort(port);
		
		this.httpPort = port;

		actionProcessor.logMessage(Level.INFO, "Set: HTTPPort = " + this.httpPort);			 //$NON-NLS-1$
		
		// The value changes only in memory until store() writes the file.
		propertiesFile.setProperty("HTTPPort", this.httpPort);		 //$NON-NLS-1$
	}
	
	/**
	 * Sets install directory folder path.
	 * A folder delimiter is appended if <code>installDirectory</code> does not
	 * end in one. installDirectory can represent an absolute path or a path
	 * relative to the current working directory 
	 * @param String installDirectory specifies the install directory
	 * @throws ComponentPropertiesException if installDirectory parameter points to an empty 
	 * instance or <code>installDirectory</code> is null
	 */
	public void setInstallDirectory(String installDirectory) throws ComponentPropertiesException
	{
		
		if (installDirectory == null)
		{
			throw new ComponentPropertiesException(Messages.getString("ComponentProperties.FolderNameEmpty")); 
		}
		if (installDirectory.length() == 0 )
		{
			throw new ComponentPropertiesException(Messages.getString("ComponentProperties.FolderNameEmpty")); 
		}		
		
		// A trailing separator is added here so that load can concatenate the folder name directly
		// after the install directory.
		if ((installDirectory.endsWith("/") || installDirectory.endsWith("\\"))) //$NON-NLS-1$ //$NON-NLS-2$
		{
			this.installDirectory = installDirectory;
		}
		else
		{
			this.installDirectory = installDirectory + File.separatorChar;
		}		
		
	}	
	
	/**
	 * Sets the port property <code>entryName</code> if the port number is valid.
	 * <p>
	 * @param entryName the properties key of the port
	 * @param entryValue the port number
     * @throws ComponentPropertiesException if the <code>*.properties</code> file
     * is not loaded, or <code>entryValue</code> is null, empty, not a number or
	 * not within the range of valid port numbers
     */    
	public void setPort(String entryName, String entryValue) throws ComponentPropertiesException
	{
		// entryName is not checked. A null name makes setProperty throw NullPointerException, and
		// it is not wrapped.
		if (this.propertiesFile == null)
		{
			throw new ComponentPropertiesException(Messages.getString("ComponentProperties.NotLoaded")); 
		}
		
		//Validate that the port is a number
		validatePort(entryValue);
		
		propertiesFile.setProperty(entryName, entryValue);
		
		actionProcessor.logMessage(Level.INFO, "Set: " + entryName + " = " + entryValue);			 //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	/**
	 * Stores a properties file with updated values.
	 * <p>
	 * Shows errors if the <code>*.properties</code file is not loaded and if the file could 
	 * can not be stored and if the algorithm fails for any other reason
	 *  
	 * @throws FileNotFoundException if file can not be found
	 * @see java.io.FileNotFoundException FileNotFoundException
	 * @throws IOException if file can not be written to 
	 * @see java.io.IOException IOException
	 * @throws ComponentPropertiesException if algorithm fails for any other reason
	 */
	public void store() throws FileNotFoundException, IOException, ComponentPropertiesException 
	{
		try
		{
			// A null comment makes Properties.store write no comment line, only its timestamp
			// line.
			this.store(null);
		}
		catch(FileNotFoundException FNFE)
		{			
			throw FNFE;
		}
		catch(IOException IOE)
		{
			throw IOE;
		}
	}
	
	/**
	 * Stores a properties file with updated values.
	 * <p>
	 * Shows errors if the *.properties file is not loaded and if the file could 
	 * can not be stored and if the algorithm fails for any other reason
	 *  
	 * @param String comment comment to be added to the <code>properties</code> fie save.
	 * @see java.io.FileNotFoundException FileNotFoundException
	 * @throws IOException if file can not be written to 
	 * @see java.io.IOException IOException
	 * @throws ComponentPropertiesException if algorithm fails for any other reason
	 */
	public void store(String comment) throws FileNotFoundException, IOException, ComponentPropertiesException 
	{
		if (propertiesFile == null)
		{
			throw new ComponentPropertiesException(Messages.getString("ComponentProperties.NotLoaded")); 
		}
		try 
		{			
			//Open file for writing
			FileOutputStream fos = new FileOutputStream(this.fullFileName);
			
			//Write properties values to file
			propertiesFile.store(fos, comment);
			
			//Close the file
			fos.close();
			
			actionProcessor.logMessage(Level.INFO, "installDirectory     = " + installDirectory ); //$NON-NLS-1$						
			actionProcessor.logMessage(Level.INFO, ".properties          = " + fullFileName); //$NON-NLS-1$		
			actionProcessor.logMessage(Level.INFO, "Saved." ); //$NON-NLS-1$	
			
			return;
		} 
		catch (FileNotFoundException FNFE) 
		{
			throw FNFE;
		} 
		catch (IOException IOE) 
		{
			throw IOE;
		}
	}
	
	/**
	 * Validates port <code>port</code>.
	 * <p>
	 * Checks if the port number is a number and if the port number is within
	 * valid range
	 * @param String port port number
	 * @return Integer the validated port number
	 * @throws ComponentPropertiesException if port is null or empty
	 * @throws ComponentPropertiesException if port is not a number
	 * @throws ComponentPropertiesException if port is not within valid range
     */    
	public static Integer validatePort(String port) throws ComponentPropertiesException
	{
		 Integer portNumber = 0;
		
		 if (port == null || port.compareTo("") == 0) //$NON-NLS-1$
		 {
		 	throw new ComponentPropertiesException(Messages.getString("ComponentProperties.Required")); 
		 }
		 
		 try
		 {
			//Get numeric value
			try
			{
				// An unparsable port becomes 0, which falls below the range check and is rejected.
				portNumber = Integer.parseInt(port);
			}
			catch(NumberFormatException NFE)
			{
				portNumber = 0;
			}
			
			//Validate port range
			if(portNumber < MIN_PORT ||
			   portNumber > MAX_PORT)
			{
				throw new ComponentPropertiesException(Messages.getString("ComponentProperties.PortInvalid") + " " + port); 
			}
		}
		catch(Exception E)
		{
			throw new ComponentPropertiesException(Messages.getString("ComponentProperties.NotNumeric") + " " + port); 			
		}	
		
		 //Return validated port
		 return portNumber;
	}//end validatePort	
	
}
