package com.ibm.nex.installer.clean;

/**
 * Various IA arguments.
 */
public enum IMArguments {

	/**
	 * Specify verbose.
	 */
	IBM_VERBOSE, 
	
	/**
	 * Specify the component (for example: manager).
	 */
	IBM_COMPONENT,
	
	/**
	 * Specify the action (for example: ACT_REMOVE_FILE).
	 */
	IBM_ACTION,
	
	/**
	 * The name of a directory.
	 */
	IBM_DIRECTORY_NAME, 
	
	/**
	 * The name of a file.
	 */
	IBM_FILE_NAME,
	
	/**
	 * The installation directory.
	 */
	IBM_INSTALL_DIRECTORY,
	
	/**
	 * The language of the tools (installer).
	 */
	IBM_INSTALLER_LOCALE,
	
	/**
	 * Specify the IM Job type.
	 */
	IBM_JOB_TYPE,
	
	/**
	 * Specifies to process just an action.
	 */
	IBM_PROCESS_ACTION
	
}
