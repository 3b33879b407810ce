package com.ibm.nex.installer.utils;

/**
 * IMComponents:  These are the possible components that can be passed to Main
 * 
 */
public enum IMComponents {
	/**
	 * Component names passed to Main.
	 */
	COMP_CONSOLE,
	COMP_DESIGNER,
	COMP_EXECUTOR,
	COMP_PROXY,
	COMP_SERVER,
	COMP_SHARED,
	COMP_TEST,
	COMP_WASCE,
	COMP_NLS1;
}
