/*
 * Stand-in for com.ibm.datatools.core.internal.ui.util.logging.Logger
 * (the logger of the data tools core UI), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.core.internal.ui.util.logging;

import java.util.logging.Level;

public class Logger {

	private Logger() {
	}

	/**
	 * Logs an exception raised in the given object, under the given debug option.
	 */
	public static void log(Object source, Throwable throwable, String option) {
		String name = source == null ? Logger.class.getName() : source.getClass().getName();
		java.util.logging.Logger.getLogger(name).log(Level.SEVERE, option, throwable);
	}
}
