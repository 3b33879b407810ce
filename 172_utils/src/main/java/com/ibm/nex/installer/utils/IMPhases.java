package com.ibm.nex.installer.utils;

/**
 * IMPhases:  These are the phases of execution that can be passed to Main
 */
public enum IMPhases {
	/**
	 * Installation phases in order; no_phase means none given.
	 */
	no_phase,
	pre_req_install,
	pre_install_configure,
	install,
	post_install_configure,
	pre_req_uninstall,
	pre_uninstall_configure,
	uninstall,
	post_uninstall_configure;
}
