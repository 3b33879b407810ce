/*
 * Gives each subclass a logger plus shorthand methods that route a message and its parameters
 * through log at a fixed level.
 */
package com.ibm.nex.runservice.tool;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class provides a set of repetitive logging methods
 * 
 * 
 */
public abstract class Loggable {
	
	public static final String COPYRIGHT =
		"\ufffd Copyright Example Corp. 2008, 2009";

	/**
	 * getClass() returns the runtime subclass, so each concrete subclass logs under its own class
	 * name rather than Loggable's.
	 */
	private Logger logger =
		Logger.getLogger(getClass().getName());

	public Logger getLogger() {
		return logger;
	}

	public boolean isLoggable(Level level) {
		return logger.isLoggable(level);
	}

	public void fine(String msg, Object... params) {
		log(Level.FINE, msg, params);
	}

	public void config(String msg, Object... params) {
		log(Level.CONFIG, msg, params);
	}

	public void info(String msg, Object... params) {
		log(Level.INFO, msg, params);
	}

	public void warning(String msg, Object... params) {
		log(Level.WARNING, msg, params);
	}

	public void severe(String msg, Object... params) {
		log(Level.SEVERE, msg, params);
	}

	/**
	 * The varargs array goes to Logger.log as its parameters, which a formatter later substitutes
	 * into msg placeholders.
	 */
	public void log(Level level, String msg, Object... params) {
		logger.log(level, msg, params);
	}
}
