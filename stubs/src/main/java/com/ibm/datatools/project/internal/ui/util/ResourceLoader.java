/*
 * Stand-in for com.ibm.datatools.project.internal.ui.util.ResourceLoader
 * (the UI strings of the data project explorer), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.project.internal.ui.util;

public class ResourceLoader {

	public static final String COM_IBM_DATATOOLS_PROJECT_UI_NEW_MENU = "New";

	private ResourceLoader() {
	}
}
