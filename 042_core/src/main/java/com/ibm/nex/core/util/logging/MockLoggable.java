package com.ibm.nex.core.util.logging;

import org.apache.commons.logging.Log;

/**
 * A mock implementation of <code>AbstractLoggable</code>
 * that simply gives more access to the <code>Loggable</code>'s
 * methods by allowing those that are <em>protected</em> to
 * be called. It also adds a method that allows the test to verify
 * that a <code>Log</code> object is created as expected.
 */
public class MockLoggable extends AbstractLoggable {

	//============================================================================================
	// Class Constants
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2007, 2008, 2009";
	
	//============================================================================================ 
	// Loggable Interface
		
	/**
	 * Method <code>getLog</code> returns the <code>Log</code>.
	 * Used only for testing the factory method in
	 * <code>AbstractLoggable</code>.
	 * 
	 * @return log -- the <code>Log</code> object. May not be null.
	 * 
	 */
	@Override
	public Log getLog() {
		// Delegates unchanged so testLogger checks the Log built by the inherited factory method.
		return super.getLog();
	}
	
	/**
	 * Exposes debug, which this class does not override, so tests can log at that level.
	 */
	public void callDebug(String pattern, Object... arguments)
	{
		super.debug(pattern, arguments);
	}
	
	@Override
	public void entering(Class<?> cls, String methodName, Object... args)
	{
		// These overrides only delegate to super; they exist so tests can call the inherited
		// methods through this type.
		super.entering(cls, methodName, args);
	}
	
	@Override
	public void entering(String className, String methodName, Object... args)
	{
		super.entering(className, methodName, args);
	}
	
	@Override
	public void error(String pattern, Object... arguments)
	{
		super.error(pattern, arguments);
	}
	
	@Override
	public void error(String messageIdPrefix, int messageIdNumber, String backupMessage, String... args)
	{
		// Chosen over the pattern overload whenever the second argument is an int; args may hold
		// null elements, and the tests pass them.
		super.error(messageIdPrefix, messageIdNumber, backupMessage, args);
	}
	
	@Override
	public void error(Exception exception)
	{
		super.error(exception);
	}
	
	/**
	 * Has the same effect as error(String, Object...); runLogFormat calls it next to callDebug.
	 */
	public void callError(String pattern, Object... arguments)
	{
		super.error(pattern, arguments);
	}
	
	@Override
	public void exiting(Class<?> cls, String methodName, Object... rtn)
	{
		super.exiting(cls, methodName, rtn);
	}
	
	@Override
	public void exiting(String className, String methodName, Object... rtn)
	{
		super.exiting(className, methodName, rtn);
	}
	
	@Override
	public void fatal(String pattern, Object... arguments)
	{
		super.fatal(pattern, arguments);
	}
	
	@Override
	public void fatal(String messageIdPrefix, int messageIdNumber, String backupMessage, String... args)
	{
		super.fatal(messageIdPrefix, messageIdNumber, backupMessage, args);
	}
	
	@Override
	public void fatal(Exception exception)
	{
		super.fatal(exception);
	}
	
	@Override
	public void info(String pattern, Object... arguments)
	{
		super.info(pattern, arguments);
	}
	
	@Override
	public void info(String messageIdPrefix, int messageIdNumber, String backupMessage, String... args)
	{
		super.info(messageIdPrefix, messageIdNumber, backupMessage, args);
	}
		
	@Override
	public void trace(String pattern, Object... arguments)
	{
		super.trace(pattern, arguments);
	}
	
	@Override
	public void warn(String pattern, Object... arguments)
	{
		super.warn(pattern, arguments);
	}
	
	@Override
	public void warn(String messageIdPrefix, int messageIdNumber, String backupMessage, String... args)
	{
		super.warn(messageIdPrefix, messageIdNumber, backupMessage, args);
	}
	
}
