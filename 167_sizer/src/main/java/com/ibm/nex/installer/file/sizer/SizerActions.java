/*
 * Lists the actions that validateArgs can choose from the first argument.
 */
package com.ibm.nex.installer.file.sizer;

public enum SizerActions {
	
	ACT_DIVIDE,
	ACT_HELP,
	ACT_JOIN,
	ACT_NONE
}
