/*
 * Stand-in for the installation agent's logger factory (com.ibm.cic, not served by any registry):
 * hands out loggers that write to java.util.logging under the caller's name.
 */
package com.ibm.cic.agent.core.api;

import java.util.logging.Level;
import java.util.logging.Logger;

public class IMLogger implements ILogger {

	private final Logger delegate;

	protected IMLogger(String name) {
		delegate = Logger.getLogger(name);
	}

	public static ILogger getLogger(String name) {
		return new IMLogger(name);
	}

	/** Level 1 is the agent's ordinary trace level; higher numbers are finer. */
	public void log(int level, String message) {
		delegate.log(level <= 0 ? Level.INFO : level == 1 ? Level.FINE : Level.FINER, message);
	}

	public void debug(String message) {
		delegate.fine(message);
	}

	public void error(String message) {
		delegate.severe(message);
	}

	public void warning(String message) {
		delegate.warning(message);
	}

	public void info(String message) {
		delegate.info(message);
	}
}
