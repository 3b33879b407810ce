package com.ibm.nex.installer.utils;

import java.io.PrintWriter;
import java.util.logging.Level;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Main:  This is the entry point of the classes in this jar.
 * 
 * Creates and runs the <code>ActionProcessor</code> class which handles the actions passed in.
 * 
 */
public class Main {

	public final static String COPYRIGHT = "\u00a9 Copyright Sample Vendor 2008, 2010";
    
	/**
	 * Command line entry point.
	 * 
	 * @param args
	 *            The arguments passed on to the ActionProcessor
	 */
	public static void main(String[] args) {
		// Constructed without a writer, unlike run.
		ActionProcessor actionProcessor = new ActionProcessor();
		actionProcessor.logMessage(Level.INFO, "Running main()");		
		actionProcessor.processAction(args);
	} // end of main

	/**
	 * Entry point used with a writer and progress monitor; the monitor is only cancelled when the
	 * action fails and debug is on.
	 */
	public void run(String[] args, PrintWriter writer, IProgressMonitor monitor) {
		writer.write("com.ibm.nex.installer.Main initiated.\n");
		ActionProcessor actionProcessor = new ActionProcessor(writer);
		actionProcessor.logMessage(Level.INFO, "Running run()");
		// A non-zero result means the action failed.
		if (actionProcessor.processAction(args) != 0) {
			if (actionProcessor.getDebug()) {
				actionProcessor.logMessage(Level.INFO, "Debugging is enabled - Allowing user to cancel...");
				monitor.setCanceled(true);
			}
		}
	}

} // end of Main
