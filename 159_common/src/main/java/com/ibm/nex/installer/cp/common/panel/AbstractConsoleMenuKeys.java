package com.ibm.nex.installer.cp.common.panel;

/**
 * The keys of the console panels' menus.
 */
public interface AbstractConsoleMenuKeys {
}
