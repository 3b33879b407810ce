/*
 * Names the property keys used for pr0cmnd launches, in addition to those inherited from
 * LaunchConstants. Each constant is a plain string key, so any code that reads or writes these
 * properties must use exactly these spellings.
 */
package com.ibm.nex.launch.component.pr0cmnd;

import com.ibm.nex.launch.component.LaunchConstants;

/**
 * Defines constants for the pr0cmnd launch provider.
 *
 */
public interface Pr0cmndLaunchConstants extends LaunchConstants {

	/**
	 * The NON-NLS markers tell Eclipse tooling that these strings are keys, not text to translate.
	 */
	public static final String PROPERTY_REQUEST = "request"; //$NON-NLS-1$

	public static final String PROPERTY_RELATIONSHIPS = "relationships"; //$NON-NLS-1$

	public static final String PROPERTY_DIRECTORY = "directory"; //$NON-NLS-1$

	public static final String PROPERTY_SERVER = "server"; //$NON-NLS-1$

	public static final String PROPERTY_QUIET = "quiet"; //$NON-NLS-1$

	public static final String PROPERTY_MONITOR = "monitor"; //$NON-NLS-1$

	public static final String PROPERTY_OVERWRITE = "overwrite"; //$NON-NLS-1$

	public static final String PROPERTY_OVERRIDES = "overrides"; //$NON-NLS-1$

	public static final String PROPERTY_OVERRIDE_FILE = "overrideFile"; //$NON-NLS-1$

	/**
	 * A separate key from overrideFile, so the two values are stored under different names.
	 */
	public static final String PROPERTY_OVERRIDE_FILE_PATH = "overrideFilePath"; //$NON-NLS-1$

	public static final String PROPERTY_INPUT_FILE = "inputFile"; //$NON-NLS-1$

	public static final String PROPERTY_IMPORT_OUTPUT_FILE = "importOutputFile"; //$NON-NLS-1$

	public static final String PROPERTY_EXECUTE_OUTPUT_FILE = "executeOutputFile"; //$NON-NLS-1$

	public static final String PROPERTY_COMMAND_LINES = "commandLines"; //$NON-NLS-1$

	public static final String PROPERTY_CONTROL_FILE = "controlFile"; //$NON-NLS-1$

	public static final String PROPERTY_DISCARD = "discard"; //$NON-NLS-1$

	public static final String PROPERTY_COMMIT = "commit"; //$NON-NLS-1$

	public static final String PROPERTY_SERVICE_ID = "serviceId"; //$NON-NLS-1$

	public static final String PROPERTY_EXECUTED_BY = "executedBy"; //$NON-NLS-1$

	public static final String PROPERTY_ORIGIN = "origin"; //$NON-NLS-1$

	/**
	 * The key's value is folderPath, without the service prefix that the constant name carries.
	 */
	public static final String PROPERTY_SERVICE_FOLDER_PATH = "folderPath"; //$NON-NLS-1$

}
