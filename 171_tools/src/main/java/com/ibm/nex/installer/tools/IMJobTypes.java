/*
 * Names the installer job kinds, starting with any and none.
 */
package com.ibm.nex.installer.tools;

public enum IMJobTypes
{
	any,
	none,
	install,
	rollback,
	reinstall,
	uninstall, 
	update,
}
