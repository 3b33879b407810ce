/*
 * Lists names of installer-defined variables as plain enum constants with no behaviour.
 */
package com.ibm.wasce.installer.util;

public enum UserDefinedVariableName {
	WASCE_JAVA_HOME,
	RECOMMENDEDPLATFORMMSG,
	RECOMMENDEDPLATFORMMSG_NOHTMLTAGS,
	
	OS_SERVICE_LEVEL ,
	UNINSTALLMSG_NOHTMLTAGS,
	REMOVE_ALL ,
	INSTALL_DATE ,
	INSTALL_TIME,
	UNINSTALL_LOG_NAME
}
