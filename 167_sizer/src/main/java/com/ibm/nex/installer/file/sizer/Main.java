package com.ibm.nex.installer.file.sizer;

import com.ibm.cic.agent.core.api.IInvokeContext;
import com.ibm.cic.agent.core.api.ILogger;
import com.ibm.cic.agent.core.api.IMLogger;

import java.io.PrintWriter;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

/**
 * 
 * Command line application for splitting files into N number of parts and joining 
 * the parts.
 * 
 * @see SizerConstants
 *
 */
public class Main {
	
	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2012";

	// Logging
	static ILogger logger = IMLogger.getLogger(Main.class.getName());
	protected static int  logLevel = 1;

	/**
	 *  Command line main()
	 *  
	 *  Wrapper for calling process() and checking status.
	 *  
	 * @param args
	 */
	public static void main(String[] args) {
		
		logger.log(logLevel, "Entering main()");
		
		// A null writer sends messages to standard output.
		Sizer sizer = new Sizer(null);
		
		IStatus status = sizer.process(args);
		
		if(!status.isOK()) {
			
			logger.log(logLevel, "Sizer terminated.  Reason: " + status.getMessage());
			
			// Any non-OK status ends the process with exit code -1; success exits with 0.
			System.exit(-1);
		}
		System.exit(0);
	}	
	
	
	/**
	 * 
	 * Entry method for IBM Install Manager.
	 * 
	 * @param args
	 */

	public void run(IInvokeContext context, String[] args, PrintWriter writer, IProgressMonitor pmon) throws Exception {	

		// Create new instance to enable use of writer for logging.
		Sizer sizer = new Sizer(writer);
		
		// Messages go to the supplied writer instead of standard output.
		IStatus status = sizer.process(args);
		
		if(!status.isOK()) {
			
			// Failure is passed back to the caller as an exception carrying the status, rather
			// than ending the process.
			throw new CoreException(status);
		}
	}
}
