/*
 * Lists names of standard installer variables, grouped into general, Windows-only, install-log and
 * other entries, with no behaviour of their own.
 */
package com.ibm.wasce.installer.util;

public enum StandardVariableName {
	CMD_LINE_ARGUMENTS ,
	RESTART_NEEDED ,
	INSTALLER_UI ,
	PRODUCT_NAME ,
	PRODUCT_VERSION_NUMBER ,
	INSTALLER_LOCALE ,
	
	// windows only
	ProgramFiles ,
	ProgramData,
	SystemRoot ,
	
	// install log file
	INSTALL_LOG_DESTINATION ,
	INSTALL_LOG_NAME ,
	

	INSTALL_SUCCESS,
	DEVELOPER_DISK_SPACE_ADDITIONAL,
	INSTALLER_LAUNCH_DIR
}
