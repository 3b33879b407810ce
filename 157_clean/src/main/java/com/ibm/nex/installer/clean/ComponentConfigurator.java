package com.ibm.nex.installer.clean;

import java.util.logging.Level;

/**
 * Stores the file and directory targets for an ActionProcessor and performs the removals. It keeps
 * the last message and return code for the processor to read.
 */
public class ComponentConfigurator implements ConfigConstants {
	public static final String COPYRIGHT = "(c) Copyright Sample Software Ltd. 2008, 2013"; //$NON-NLS-1$

	private ActionProcessor actionProcessor = null;
	private String fileName = ""; //$NON-NLS-1$
	private boolean junitActive = false;
	private String installDirectory = ""; //$NON-NLS-1$
	private String installStatus = ""; //$NON-NLS-1$

	private String message = ""; //$NON-NLS-1$
	private IMReturnCodes returnCode = IMReturnCodes.RC_SUCCESS;
	private String directoryName = ""; //$NON-NLS-1$

	/**
	 * Creates a configurator that reports through the given processor.
	 */
	public ComponentConfigurator(ActionProcessor processor) {
		actionProcessor = processor;
	}

	public void clearMessage() {
		message = ""; //$NON-NLS-1$
	}

	public String getFileName() {
		return this.fileName;
	}

	public String getInstallDirectory() {
		return this.installDirectory;
	}

	public String getMessage() {
		return this.message;
	}

	public IMReturnCodes getReturnCode() {
		return this.returnCode;
	}

	public String getDirectoryName() {
		return this.directoryName;
	}

	public String getStatus() {
		return this.installStatus;
	}

	public IMReturnCodes removeDirectory() {
		return removeDirectory(getDirectoryName());
	}

	/**
	 * A path that is not an existing directory is not an error: nothing is deleted, and the method
	 * returns RC_SUCCESS. The stored returnCode is updated only when deletion fails.
	 */
	public IMReturnCodes removeDirectory(String directoryName) {
		ComponentUtils directory = new ComponentUtils(actionProcessor);
		try {
			if (ComponentUtils.isDirectory(directoryName))
				directory.deleteDirectory(directoryName);
		} catch (ComponentUtilsException e) {
			returnCode = IMReturnCodes.RC_FAILED;
			message = e.getLocalizedMessage();
			return returnCode;
		}
		return IMReturnCodes.RC_SUCCESS;
	}

	public IMReturnCodes removeFile() {
		return removeFile(getFileName());
	}

	/**
	 * A missing file is treated the same way: nothing is deleted, and the method returns success.
	 */
	public IMReturnCodes removeFile(String fileName) {
		ComponentUtils file = new ComponentUtils(actionProcessor);
		try {
			if (ComponentUtils.isFile(fileName)) {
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
	 * Set fileName. If a null or empty string passed in the fileName property
	 * will be set to empty string and return SUCCESS
	 * 
	 * @param name
	 *            a valid input or output file name, may be relative or absolute
	 *            path
	 * 
	 * @return IMReturnCodes return codes
	 * <ul>
	 * <li>RC_SUCCESS if fileName is set to empty string
	 * <li>RC_SUCCESS if fileName is set to the input name, if not null
	 * or empty string
	 * </ul>
	 */
	public IMReturnCodes setFileName(String name) {
		if (name != null && name.length() != 0) {
			fileName = name;
		} else
			fileName = ""; //$NON-NLS-1$
		returnCode = IMReturnCodes.RC_SUCCESS;
		return returnCode;
	}

	public void setJunitActive(boolean bJunit) {
		this.junitActive = bJunit;
		if (junitActive)
			actionProcessor.logMessage(Level.INFO,
					"JUNIT mode is ON.  Some methods will be skipped.");
	}

	public IMReturnCodes setInstallDirectory(String directory) {
		try {
			ComponentUtils dir = new ComponentUtils(actionProcessor);
			// The directory is stored before its existence is checked, so a path that fails the
			// check is still kept as the install directory.
			installDirectory = dir.validateDirectory(directory);
			if (!ComponentUtils.isDirectory(directory)) {
				message = Messages.getString("ComponentConfigurator.Invalid") + " " + directory; //$NON-NLS-1$ //$NON-NLS-2$
				returnCode = IMReturnCodes.RC_FAILED;
			}
			else
				returnCode = IMReturnCodes.RC_SUCCESS;
		} catch (ComponentUtilsException e) {
			message = e.getLocalizedMessage();
			returnCode = IMReturnCodes.RC_FAILED;
			return returnCode;
		}
		return returnCode;
	}

	/**
	 * Validates the directory and then creates it. On success, the directory exists ahead of a
	 * later removal. If validation throws, creation is still attempted on the earlier
	 * directoryName.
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
			dir.makeDirectory(directoryName);
		} catch (ComponentUtilsException e) {
			message = e.getLocalizedMessage();
			returnCode = IMReturnCodes.RC_FAILED;
		}
		return returnCode;
	}
}
