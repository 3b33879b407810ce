/*
 * Stand-in for com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions
 * (the debug options of the data tools core UI), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.core.internal.ui.util;

public class CoreUIDebugOptions {

	public static final String LOG_ME = "com.ibm.datatools.core.ui/logMe";

	private CoreUIDebugOptions() {
	}
}
