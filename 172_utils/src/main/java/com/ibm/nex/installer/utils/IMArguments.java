package com.ibm.nex.installer.utils;

/**
 * IMArguments:  These are the name of the command line switches that can be passed to Main
 */
public enum IMArguments {
	/**
	 * Command line switch names passed to Main.
	 */
	IBM_VERBOSE,
	IBM_COMPONENT, 
	IBM_ACTION,
	IBM_DIRECTORY_NAME,
	IBM_INSTALL_DIRECTORY,
	IBM_INSTALLER_LOCALE,
	IBM_INSTALLER_PHASE;
};
