/*
 * Names installer folder variables; withPrefixandTail wraps a name in dollar signs, so TEMP_DIR
 * gives $TEMP_DIR$.
 */
package com.ibm.wasce.installer.util;

public enum MagicFolderName {
	TEMP_DIR ,
	PROGRAMS_DIR ,
	USER_HOME ,
	INSTALLER_LAUNCH_DIR,
	USER_INSTALL_DIR,
	WIN_WINDOWS,
	WIN_PROGRAMS_MENU,
	WIN_COMMON_PROGRAMS_MENU;
	
	public String withPrefixandTail(){
		return "$".concat(this.name()).concat("$");
	}

}
