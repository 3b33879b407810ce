package com.ibm.nex.installer.web.common.properties;

import com.ibm.cic.agent.core.api.ILogger;
import com.ibm.cic.agent.core.api.IMLogger;
import com.ibm.nex.installer.utils.ComponentPropertiesException;
import com.ibm.nex.installer.web.common.CommonConstants;
import com.ibm.nex.installer.web.common.Messages;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * The installer's settings file, optim.properties, kept in a folder of the agent's data
 * location: entries are read with a default and written back where they were loaded from.
 */
public class ComponentProperties implements CommonConstants {

	private static final String FILE_NAME = "optim.properties"; //$NON-NLS-1$

	private static ILogger logger = IMLogger.getLogger(ComponentProperties.class.getName());
	/**
	 * The level passed to both log calls in this class.
	 */
	private static int logLevel = 1;

	private Properties properties = new Properties();
	private String fullFileName = ""; //$NON-NLS-1$

	/**
	 * Reads optim.properties from the folder. The folder is remembered even when the file is
	 * not there yet, so that store creates it.
	 *
	 * @throws FileNotFoundException when the file does not exist yet
	 * @throws ComponentPropertiesException when no folder is given
	 */
	public void load(String folderName) throws FileNotFoundException, IOException, ComponentPropertiesException {
		if (folderName == null || folderName.isEmpty()) {
			throw new ComponentPropertiesException(Messages.getString("ComponentProperties.FolderNameEmpty")); //$NON-NLS-1$
		}
		// For example, the folder C:\data gives C:\data\optim.properties on Windows.
		fullFileName = folderName + File.separatorChar + FILE_NAME;
		// The path and an empty set are in place before the file is opened. If the file is
		// missing, the caller gets FileNotFoundException but store can still write a new file
		// here.
		properties = new Properties();
		logger.log(logLevel, "ComponentProperties.load(): " + fullFileName); //$NON-NLS-1$
		FileInputStream input = new FileInputStream(fullFileName);
		try {
			properties.load(input);
		} finally {
			// Closed even when parsing fails; a partial read stays in properties.
			input.close();
		}
	}

	/**
	 * The value of the entry, or the default when it is not set.
	 */
	public String getEntry(String key, String defaultValue) {
		return properties.getProperty(key, defaultValue);
	}

	/**
	 * Sets the entry; a null value is stored as empty.
	 *
	 * @throws ComponentPropertiesException when no key is given
	 */
	public void setEntry(String key, String value) throws ComponentPropertiesException {
		if (key == null || key.isEmpty()) {
			throw new ComponentPropertiesException(Messages.getString("ComponentProperties.Required")); //$NON-NLS-1$
		}
		// Properties rejects null values, so null is turned into the empty string first.
		properties.setProperty(key, value == null ? "" : value); //$NON-NLS-1$
	}

	/**
	 * Writes the entries to the file of the last load, creating its folder.
	 *
	 * @throws ComponentPropertiesException when nothing was loaded
	 */
	public void store() throws FileNotFoundException, IOException, ComponentPropertiesException {
		// Empty only before the first load with a non-empty folder; a load that failed to open the
		// file still counts as loaded.
		if (fullFileName.isEmpty()) {
			throw new ComponentPropertiesException(Messages.getString("ComponentProperties.NotLoaded")); //$NON-NLS-1$
		}
		File parent = new File(fullFileName).getParentFile();
		if (parent != null) {
			// The result is not checked; if the folder cannot be made, the FileOutputStream below
			// throws.
			parent.mkdirs();
		}
		FileOutputStream output = new FileOutputStream(fullFileName);
		try {
			// A null comment writes no comment line of our own; Properties still writes its date
			// line.
			properties.store(output, null);
		} finally {
			output.close();
		}
		logger.log(logLevel, "ComponentProperties.store(): " + fullFileName); //$NON-NLS-1$
	}
}
