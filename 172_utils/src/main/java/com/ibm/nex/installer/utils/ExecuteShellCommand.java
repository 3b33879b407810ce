package com.ibm.nex.installer.utils;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.logging.Level;

/**
 * Runnable that pipes a prepared command line into /bin/sh; call prepareShellCmd before run so cmd
 * and actionProcessor are set.
 */
public class ExecuteShellCommand implements Runnable, ConfigConstants {

	public final static String COPYRIGHT = "\u00a9 Copyright Sample Vendor 2008, 2010"; //$NON-NLS-1$
	public String outputBuffer = "";
	private String cmd = "";
	private boolean wait = false;
	private ActionProcessor actionProcessor = null;

	/***
	 * Create the String to be run as a shell scrip
	 * 
	 * @param actionProcessor
	 *            The Action Processor that is running the command
	 * @param cmdLength
	 *            The number of string values in the 'cmd' array
	 * @param cmd
	 *            String array containing the parts of the command to run
	 * 
	 * @param waitFlag
	 *            Boolean value to indicate command should complete before
	 *            returning
	 * 
	 * @return String containing the prepared shell command
	 */
	
	public String prepareShellCmd(ActionProcessor actionProcessor, 
			int cmdLength, String[] cmd, boolean waitFlag){
		int i = 0;
		this.actionProcessor = actionProcessor;
		this.wait = waitFlag;
								
		//Construct the shell command 
		for(i=0; i<cmdLength; i++){
			// Each part is prefixed with a space, e.g. {"ls","-l"} gives " ls -l"; repeated calls
			// append to the previous command instead of replacing it.
			this.cmd += " ";
			this.cmd += cmd[i];
		}
			
		return this.cmd;
	} // end of prepareShellCmd
	
	/***
	 * Runs the prepared command through /bin/sh and logs its output.
	 */
	public void run() {
		actionProcessor.logMessage(Level.INFO,
				"ExecuteShellCommand.run() starting...");
		try {
			int i;
			boolean complete = false;
			byte[] data = new byte[512];
			int ret = 0;

			Runtime r = Runtime.getRuntime();
			actionProcessor.logMessage(Level.INFO,
					"******************************************");
			actionProcessor.logMessage(Level.INFO, "Shell command is:");
			actionProcessor.logMessage(Level.INFO, cmd);

			// The command is fed on the shell's stdin, so shell syntax such as pipes and
			// redirection is interpreted.
			Process p = r.exec("/bin/sh");
			OutputStreamWriter osw = new OutputStreamWriter(p.getOutputStream());
			BufferedWriter bw = new BufferedWriter(osw);

			// Run the shell command
			bw.write(cmd);
			bw.flush();
			// Closing stdin gives the shell end of input, which is what lets it exit after running
			// the command.
			bw.close();

			// Busy-polls exitValue, which throws IllegalThreadStateException until the shell has
			// exited.
			while (complete == false) {
				try {
					i = p.exitValue();
					complete = true;
					actionProcessor.logMessage(Level.INFO,
							"ProcessExited.  RC =: " + Integer.toString(i));
				} catch (IllegalThreadStateException e) {
					// if a thread is not complete
					// then it throws this exception
					// just keep trying...
				}

				// Only up to 512 bytes per stream are read each pass, and outputBuffer holds only
				// the last chunk read, not the whole output.
				try {
					if (p.getInputStream().available() > 0) {
						i = p.getInputStream().read(data);
						this.outputBuffer = new String(data, 0, i);
						actionProcessor.logMessage(Level.INFO,
								"Input stream: " + this.outputBuffer);
					}
					if (p.getErrorStream().available() > 0) {
						i = p.getErrorStream().read(data);
						this.outputBuffer = new String(data, 0, i);
						actionProcessor.logMessage(Level.INFO,
								"Error stream: " + this.outputBuffer);
					}
					if (p.getInputStream().available() > 0) {
						i = p.getInputStream().read(data);
						this.outputBuffer = new String(data, 0, i);
						actionProcessor.logMessage(Level.INFO,
								"Output stream: " + this.outputBuffer);
					}
				} catch (IOException e) {
					// don't care
				}
				Thread.yield();
				// With wait set, waitFor confirms the exit once the shell has exited; output not
				// yet read stays unread once the loop ends.
				if (wait && complete) {
					ret = p.waitFor();
					actionProcessor.logMessage(Level.INFO,
							"Process Complete.");
					actionProcessor.logMessage(Level.INFO,
							"ProcessComplete  RC =: " + Integer.toString(ret));
				}
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
			this.outputBuffer = e.getLocalizedMessage();
			actionProcessor.logMessage(Level.INFO,
					"InterruptedExecption :"+this.outputBuffer);
		} catch (NullPointerException e) {
			e.printStackTrace();
			this.outputBuffer = e.getLocalizedMessage();
			actionProcessor.logMessage(Level.INFO,
					"NullPointerBoundsException :"+this.outputBuffer);
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
			this.outputBuffer = e.getLocalizedMessage();
			actionProcessor.logMessage(Level.INFO,
					"IndexOutOfBoundsException :"+this.outputBuffer);
		} catch (SecurityException e) {
			// this is thrown if there is a security manager and that manager
			// does not permit creating a subprocess
			e.printStackTrace();
			this.outputBuffer = e.getLocalizedMessage();
			actionProcessor.logMessage(Level.INFO,
					"SecurityException :"+this.outputBuffer);
		} catch (IOException e) {
			e.printStackTrace();
			this.outputBuffer = e.getLocalizedMessage();
			actionProcessor.logMessage(Level.INFO,
					"IOException :"+this.outputBuffer);
		} // end of try catch.

		actionProcessor.logMessage(Level.INFO,
				"ExecuteShellCommand.run() terminated.");
		actionProcessor.logMessage(Level.INFO,
				"******************************************");
	} // end of run
} // end of ExecuteShellCommand
