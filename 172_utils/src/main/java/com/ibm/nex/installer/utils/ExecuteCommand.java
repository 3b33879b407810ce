package com.ibm.nex.installer.utils;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

/**
 * Runs external commands for the installer, draining stdout and stderr on separate threads so a
 * full pipe cannot stall the child process.
 */
public class ExecuteCommand implements ConfigConstants {

	public static final String COPYRIGHT = "\u00a9 Copyright Sample Vendor 2008, 2010"; //$NON-NLS-1$

	public static String execCmd(ActionProcessor actionProcessor, String cmd) {
		String strMsg = "";
		try {
			actionProcessor.logMessage(Level.INFO, "in execCmd command is ***"
					+ cmd + "***");
			// Runtime.exec splits the string on whitespace, so arguments containing spaces cannot
			// be passed through this overload.
			Process process = Runtime.getRuntime().exec(cmd);
			StreamGobbler input = new StreamGobbler(process.getInputStream());
			StreamGobbler error = new StreamGobbler(process.getErrorStream());
			Thread t1 = new Thread(input);
			Thread t2 = new Thread(error);
			// start the threads
			t1.start();
			t2.start();
			// The process and the output reader thread are both awaited before the output is read.
			process.waitFor();
			t1.join();
			// On IOException or InterruptedException the empty string set above is returned, the
			// same as a command that printed nothing.
			strMsg = input.getCmdOutputStr();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return strMsg;
	} // end of execCmd

	/***
	 * This is a branch of the execCmd method and accomadates passing the
	 * command as an array of string values
	 * 
	 * @param actionProcessor
	 *            The Action Processor that is actually making the calls
	 * @param uninstAreaPath
	 *            Working directory in which the command is run
	 * @param cmdLength
	 *            The number of string values in the 'cmd' array to log
	 * @param cmd
	 *            The array of strings that makes up the command
	 * @param waitFor
	 *            Whether to wait for the command to complete
	 * 
	 * @return String Any output reported by running the command.
	 */
	public static String execCmd(ActionProcessor actionProcessor, String uninstAreaPath, int cmdLength,
			String[] cmd, boolean waitFor) {
		String rc = "";
		
		try {
			int i = 0;
			String cmdString = "";
			// The full array goes to ProcessBuilder; cmdLength only limits what is logged, so a
			// smaller value hides trailing arguments from the log.
			ProcessBuilder pb = new ProcessBuilder(cmd);

			actionProcessor.logMessage(Level.INFO, "******************************************");
			actionProcessor.logMessage(Level.INFO, "Current Path        : " + uninstAreaPath);
			actionProcessor.logMessage(Level.INFO, "execCmd() command is:");
			
			// A cmdLength larger than cmd.length throws ArrayIndexOutOfBoundsException here,
			// caught below and returned as the message.
			for(i=0; i<cmdLength; i++) {
				cmdString = cmdString + cmd[i] + " ";
			}
			actionProcessor.logMessage(Level.INFO, cmdString);
			
			pb.directory(new File(uninstAreaPath)); // Run in the given directory
			
			Process process = pb.start();
	
			StreamGobbler input = new StreamGobbler(process.getInputStream());
			StreamGobbler error = new StreamGobbler(process.getErrorStream());
			Thread t1 = new Thread(input);
			Thread t2 = new Thread(error);
						
			// start the threads
			t1.start();
			t2.start();
			
			// When waitFor is false the output is read straight away and will usually be empty or
			// partial.
			if(waitFor) {
				process.waitFor();
				t1.join();
			}
			rc = input.getCmdOutputStr();
		} catch (InterruptedException e) {
			e.printStackTrace();
			// Failures return the exception message in place of command output, so callers cannot
			// tell the two apart by type.
			rc = e.getLocalizedMessage();
		} catch (NullPointerException e) {
			// thrown if commands array contains a null value
			e.printStackTrace();
			rc = e.getLocalizedMessage();
		} catch (IndexOutOfBoundsException e){
			// thrown if no command supplied (empty commands array)
			e.printStackTrace();
			rc = e.getLocalizedMessage();
		} catch (SecurityException e) {
			// this is thrown if there is a security manager and that manager
			// does not permit creating a subprocess
			e.printStackTrace();
			rc = e.getLocalizedMessage();
		} catch (IOException e) {
			e.printStackTrace();
			rc = e.getLocalizedMessage();
		} // end of try catch.

		actionProcessor.logMessage(Level.INFO, "Output is:");
		actionProcessor.logMessage(Level.INFO, rc);
		actionProcessor.logMessage(Level.INFO, "******************************************");
		return rc;
	} // end of execCmd
} // end of ExecuteCommand
