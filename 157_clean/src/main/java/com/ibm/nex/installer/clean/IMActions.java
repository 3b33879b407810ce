package com.ibm.nex.installer.clean;

/**
 * IA actions.  These are parms passed to the IA tools for executing actions 
 * that are not performed by the IA itself.
 */
public enum IMActions {
	
	/**
	 * The exit driving the installation.
	 */
	ACT_EXIT,
	
	/** 
	 * The exists action for testing for the existence of a directory or file.
	 */
	ACT_EXISTS,

	/**
	 * The action for removing a directory.
	 */
	ACT_REMOVE_DIRECTORY,
	
	/**
	 * The action for removing a file.
	 */
	ACT_REMOVE_FILE

}
