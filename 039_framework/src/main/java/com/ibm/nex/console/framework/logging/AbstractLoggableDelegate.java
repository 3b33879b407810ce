package com.ibm.nex.console.framework.logging;

import com.ibm.nex.core.util.logging.AbstractLoggable;

/**
 * Every instance writes to the single logger named CONSOLE_LOGGER.
 */
public class AbstractLoggableDelegate extends AbstractLoggable {

	// ----------------------------------------------------
	// Constants
	// ----------------------------------------------------
	
	/** Copyright notice */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";//$NON-NLS-1$
	
	/** The name of the console logger */
	public static final String CONSOLE_LOGGER = "ConsoleLogging";
		
	// ----------------------------------------------------
	// Instance Methods
	// ----------------------------------------------------
	
	public AbstractLoggableDelegate(Class<?> classToLog) {
		// The logger name is always CONSOLE_LOGGER, whatever class is passed in.
		super(CONSOLE_LOGGER);
	}

	/**
	 * Write message to the delegate logger.
	 * 
	 * @param message
	 *            the message
	 * @param arguments
	 *            the arguments
	 */
	public void trace(String message, Object... arguments) {
        // The arguments array is passed on as the varargs array itself, not nested inside another
        // array, so format arguments reach the formatter unchanged.
        super.trace(message, arguments);
    }
	
    /**
     * Write message to the delegate logger.
     * 
	 * @param message
	 *            the message
	 * @param arguments
	 *            the arguments
	 */
	public void debug(String message, Object... arguments) {
        super.debug(message, arguments);
    }

	/**
	 * Write informational message to the delegate logger.
	 * 
	 * @param message
	 *            the message
	 * @param arguments
	 *            the arguments
	 */
	public void info(String message, Object... arguments) {
		super.info(message, arguments);
	}

	/**
	 * Write warning message to the delegate logger.
	 * 
	 * @param message
	 *            the message
	 * @param arguments
	 *            the arguments
	 */
	public void warn(String message, Object... arguments) {
	    super.warn(message, arguments);
	}

	/**
	 * Write error message to the delegate logger.
	 * 
	 * @param message
	 *            the message
	 * @param arguments
	 *            the arguments
	 */
	public void error(String message, Object... arguments) {
	    super.error(message, arguments);
	}
	
	/**
	 * Write <em>entering</em> message to the delegate logger.
	 * 
	 * @param clazz The class
	 * @param methodName The method name
	 * @param arguments
	 *            the arguments
	 */
	public void entering(Class<?> clazz, String methodName, Object... arguments) {
	    // The class is forwarded, so entering and exiting messages still name the caller's class
	    // although the logger name is shared.
	    super.entering(clazz, methodName, arguments);
	}

	/**
	 * Write <em>exiting</em> message to the delegate logger.
	 * 
	 * @param clazz The class
	 * @param methodName The method name
	 * @param arguments
	 *            the arguments
	 */
	public void exiting(Class<?> clazz, String methodName, Object... arguments) {
	    super.exiting(clazz, methodName, arguments);
	}
}
