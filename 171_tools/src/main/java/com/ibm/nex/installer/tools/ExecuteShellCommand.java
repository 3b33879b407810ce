package com.ibm.nex.installer.tools;

import com.ibm.nex.installer.clean.ConfigConstants;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.logging.Level;

/**
 * Runnable that pipes a flattened command into /bin/sh. prepareShellCmd must be called before run,
 * or run fails on the null actionProcessor.
 */
public class ExecuteShellCommand implements Runnable, ConfigConstants {
	public static final String COPYRIGHT = "(c) Copyright IBM Corp. 2008, 2013" ; //$NON-NLS-1$

    /**
     * The outputBuffer stores either the error or standard output strings new chunk of text.
     */
	public String outputBuffer = "" ; //$NON-NLS-1$

	/**
	 * The cmd of the whole command flattened out
	 */
	private String cmd = "" ; //$NON-NLS-1$
	
	/**
	 * Determine whether we wait on the command to complete
	 */
	private boolean wait = false;
	
	/**
	 * This is set only by prepareShellCmd, and run logs through it.
	 */
	private ActionProcessor actionProcessor = null;
	
	/**
	 * Prepares the shell command to be executed by run().
	 * 
	 * @param arrayCnt -  The size of argv array
	 * @param cmdArray - An array of strings containing the type of command and optionally parameters.
	 * @param bWait - A boolean indicating whether to wait for the command to complete.
	 * @return  cmd - The flattened command.
	 */
	
	public String prepareShellCmd(ActionProcessor actionProcessor, int arrayCnt, String cmdArray[], boolean bWait)
	{
		int cnt = 0;
		
		this.actionProcessor = actionProcessor;
		
		this.wait = bWait;
		
		// Each argument is prefixed with a space and appended to any earlier command. Calling this
		// twice on one instance concatenates both commands, for example " ls -l ls".
		for (cnt = 0; cnt < arrayCnt; cnt++)
		{
			// Arguments are joined with single spaces and no quoting, so the shell re-parses them,
			// including any metacharacters.
			this.cmd+=" ";
			this.cmd += cmdArray[cnt]; 
		}
		
		return this.cmd;
	}
	
	@Override
	public void run() {
		actionProcessor.logMessage(Level.INFO, "ExecuteShellCommand.run() starting..."); //$NON-NLS-1$
		try {
			boolean	done = false;
			byte [] buffer = new byte[512];
			int bytesRead = 0;
		
			Runtime runtime = Runtime.getRuntime();		
		
			actionProcessor.logMessage(Level.INFO, "******************************************"); //$NON-NLS-1$
			actionProcessor.logMessage(Level.INFO, "Shell command is:"); //$NON-NLS-1$
			actionProcessor.logMessage(Level.INFO, this.cmd);			
		
			// Start a shell and feed it the command on its standard input.
			Process process =  runtime.exec("/bin/sh"); //$NON-NLS-1$
		
			OutputStreamWriter output = new OutputStreamWriter (process.getOutputStream());
			BufferedWriter writer = new BufferedWriter (output);		
			// Closing stdin after writing sends the shell EOF, so it runs the command and then
			// exits.
			writer.write(this.cmd);			
			writer.flush();
			writer.close();
			 
			// Poll the child process's output and error streams, logging any
			// data found, until the process has exited.
			while (!done) {
				// Is the process done yet?
				try {
					// exitValue throws IllegalThreadStateException while the child is alive. That
					// exception is swallowed and polling continues.
					int rc = process.exitValue();
				
					// Yes.  Break main loop.
					done = true;
					actionProcessor.logMessage(Level.INFO, "ProcessExited.  RC =: " + Integer.toString(rc)); //$NON-NLS-1$
				}
				catch (IllegalThreadStateException itse) {}
			 
				try {
					// Is anything on the child process's stdout stream?
					if (process.getInputStream().available() > 0) {
						bytesRead = process.getInputStream().read(buffer);
					
						this.outputBuffer = new String(buffer, 0, bytesRead);

						actionProcessor.logMessage(Level.INFO, "Input stream: " + this.outputBuffer); //$NON-NLS-1$
					}
	         	
					// Is anything on the child process's stderr stream?
					if (process.getErrorStream().available() > 0) {
						bytesRead = process.getErrorStream().read(buffer);
					
						this.outputBuffer = new String(buffer, 0, bytesRead);

						actionProcessor.logMessage(Level.INFO, "Error stream: " + this.outputBuffer); //$NON-NLS-1$                             
					}
		 
					// The second stdout check picks up data that arrived while stderr was being
					// read.
					if (process.getInputStream().available() > 0) {
					
						bytesRead = process.getInputStream().read(buffer);
						
						this.outputBuffer = new String(buffer, 0, bytesRead);
						
						actionProcessor.logMessage(Level.INFO, "Output stream: " + this.outputBuffer); //$NON-NLS-1$
					}
				} 
				catch (IOException ioe) {}

				Thread.yield();
				
				// The loop keeps draining output and spins on yield until the shell exits. With
				// wait set, completion and its RC are then also logged on that final pass.
				if (this.wait == true && done)
				{
					int rc = process.waitFor();
					
					actionProcessor.logMessage(Level.INFO, "Process Complete.");
					actionProcessor.logMessage(Level.INFO, "ProcessComplete  RC =: " + Integer.toString(rc));				
				}
			}
		
		} catch (InterruptedException ie) {
			ie.printStackTrace();
			this.outputBuffer = ie.getLocalizedMessage();                  
			actionProcessor.logMessage(Level.INFO, "InterruptedExecption :" + this.outputBuffer);
		} catch (NullPointerException e) {
			e.printStackTrace();
			this.outputBuffer = e.getLocalizedMessage();
			actionProcessor.logMessage(Level.INFO, "NullPointerBoundsException :" + this.outputBuffer);					
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
			this.outputBuffer = e.getLocalizedMessage();
			actionProcessor.logMessage(Level.INFO, "IndexOutOfBoundsException :" + this.outputBuffer);
		} catch (SecurityException e) {
			e.printStackTrace();
			this.outputBuffer = e.getLocalizedMessage();
			actionProcessor.logMessage(Level.INFO, "SecurityException :" + this.outputBuffer);
		} catch (IOException e) {
			e.printStackTrace();
			this.outputBuffer = e.getLocalizedMessage();
			actionProcessor.logMessage(Level.INFO, "IOException :" + this.outputBuffer);
		}
		
		actionProcessor.logMessage(Level.INFO, "ExecuteShellCommand.run() terminated."); //$NON-NLS-1$
		actionProcessor.logMessage(Level.INFO, "******************************************"); //$NON-NLS-1$		
	}
 }
