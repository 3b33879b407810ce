/*
 * Sets up optional diagnostic output from two environment variables: a debug flag that echoes
 * messages to standard output and a logging flag that appends them to a java.util.logging file
 * handler. The constructor decides both flags and builds the handler, and logMessage then sends
 * each message to whichever outputs are active; after construction only debug can be changed,
 * through setDebug.
 */
package com.ibm.nex.installer.web.common.utils;

import com.ibm.nex.installer.web.common.CommonConstants;

import java.io.File;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

public class LogUtils implements CommonConstants {
	
    public static final String COPYRIGHT = "(c) Copyright IBM Corp. 2014";  //$NON-NLS-1$
    
    // Debug flag
    private boolean debug   = false;
    private boolean logging = false;

    public Logger logger = null;
	public FileHandler logHandler = null;

    private String logFileName = "";
    
	public LogUtils() {
	    
	    // Only the values Y or T, in any case, turn debug on; any other value or an unset variable
	    // leaves it false.
	    String env = System.getenv("COM_IBM_INSTALLER_TOOLS_DEBUG");
	    if (env != null) {
	    	if (env.equalsIgnoreCase("Y") || env.equalsIgnoreCase("T")) {
	    		debug = true;
	    	}
	    }

		
		env = System.getenv("COM_IBM_INSTALLER_TOOLS_LOG");
	    if (env != null) {
	    	if (env.equalsIgnoreCase("Y") || env.equalsIgnoreCase("T")) {
	    		logging = true;
	    	}
	    }

		String msgText = "";
		
	    if (isLogging()) {
		  // Initialize logger
		  try {
		    logger = Logger.getLogger("com.ibm.nex.installer.web.common");
		  	// The log goes into the JVM temp directory, and the FileHandler opens it in append
		  	// mode so earlier runs are kept.
		  	setLogFileName(System.getProperty("java.io.tmpdir")+File.separatorChar+"ibm_nex.log");  //$NON-NLS-1$ //$NON-NLS-2$
		 	logHandler = new FileHandler(getLogFileName(), true);
			logger.addHandler(logHandler);
			logger.setLevel(Level.ALL);
			SimpleFormatter fmt = new SimpleFormatter();
			logHandler.setFormatter(fmt);
		  }
		  catch(NullPointerException npex) {
		    npex.printStackTrace();
		  	msgText = npex.getLocalizedMessage();
		  	logging = false;
		  }
		  catch(IOException ioex) {
			  ioex.printStackTrace();
			  msgText = ioex.getLocalizedMessage();
			  logging = false;
		  }
		  catch(SecurityException sex) {
			  sex.printStackTrace();
			  msgText = sex.getLocalizedMessage();
			  logging = false;
		  }
	      // With logging now false these warnings reach only standard output, and only when debug
	      // is set.
	      if (logging == false) {
	          logMessage(Level.WARNING, "Logging Failed to initialize");
	          logMessage(Level.WARNING, msgText);
	      }
	    }
 
    	if (isDebug()) {
    		logMessage(Level.INFO, "COM_IBM_INSTALLER_TOOLS_DEBUG environment variable found.");
    	}
	    if (isLogging()) {
    		logMessage(Level.INFO, "COM_IBM_INSTALLER_TOOLS_LOG environment variable found. ");
	    }
    	if (isDebug() || isLogging()) {
    		logMessage(Level.INFO, "####### com.ibm.nex.installer.web.common_11.7.0.20200530 #######"); 
	    }
	}
	
	
	public void logMessage(Level level, String message)
	{
		if (debug) {
	        System.out.println(message);
		}
		
		// Both conditions must hold; logging is cleared whenever handler setup fails, so the file
		// is written only after a successful setup.
		if (isLogging() && (logHandler != null)) {
	        logger.log(level, message);
		}
	}
    
	public boolean isDebug() {
	    return debug;
	}

		
	public void setLogFileName (String tempFileName) {
		logFileName = tempFileName;
	}
	
	public String getLogFileName () {
		return logFileName;
	}

    public void setDebug(boolean value)
    {
        debug    = value;
    }

    public boolean isLogging() {
        return logging;
    }
}
