/*
 * Lists install and uninstall phases, each in prerequisite, pre, main, post order.
 */
package com.ibm.nex.installer.tools;

public enum IMPhases
{
	no_phase,
	pre_req_install,
	pre_install_configure,
	install,
	post_install_configure,
	pre_req_uninstall,
	pre_uninstall_configure,
	uninstall,
	post_uninstall_configure,
}
