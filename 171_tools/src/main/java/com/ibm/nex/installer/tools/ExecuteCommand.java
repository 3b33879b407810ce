package com.ibm.nex.installer.tools;

import com.ibm.nex.installer.clean.ConfigConstants;
import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

/**
 * This shell provides components the capability to run batch or
 * WinShell commands.
 */
public class ExecuteCommand implements ConfigConstants {
	public static final String COPYRIGHT = "(c) Copyright IBM Corp. 2008, 2013"; //$NON-NLS-1$
	/**
	 * This method both executes the command and fills the outputStr with the response.
	 * 
	 * @param cmd - A unix/windows command to be processed
	 * @return  outputStr - The console output displayed as a string.
	 */

	public static String execCmd(ActionProcessor actionProcessor, String cmd)
	{
		// Each local starts null so the catch paths can fall through to the shared return with
		// nothing half-built in use.
		Process aProcess = null;
		StreamGobbler inputStream = null;
		Thread pipeThread = null;
		Thread errorThread = null;
		String outputStr = "";
		
		try
		{
			actionProcessor.logMessage(Level.INFO, "in execCmd command is ***" + cmd + "***");
			// The command string is split on whitespace by Runtime.exec, so a quoted argument that
			// contains spaces is not kept as one argument.
			aProcess = Runtime.getRuntime().exec(cmd);
			
			// Read output from the process
			inputStream = new StreamGobbler(aProcess.getInputStream());
			// Output is drained on its own thread so a child that fills its pipe cannot block
			// while this thread waits for it to exit.
			pipeThread = new Thread(inputStream);
			
			// Read the error stream 
			
			errorThread = new Thread(new StreamGobbler(aProcess.getErrorStream()));
			pipeThread.start();
			errorThread.start();
			
			// Block
			aProcess.waitFor();
			pipeThread.join();
			
			// This is read only after waitFor returns and the gobbler thread has been joined,
			// so it holds all of the output the command wrote.
			outputStr = inputStream.getCmdOutputStr();
		} catch (IOException e)
		{
			e.printStackTrace();
		} 
		
		catch (InterruptedException ie)
		{
			ie.printStackTrace();
		}
		
		// On IOException or interruption the result stays the empty string, so callers cannot tell
		// a failure from a command with no output.
		return outputStr;
	}	
	
	/**
	 * This method both executes the command and fills the outputStr with the response.	
	 * 
	 * @param startPath - The current working directory.  This is critical to process the command properly.
	 * @param arrayCnt -  The size of argv array
	 * @param cmdArray - An array of strings containing the type of command and optionally parameters.
	 * @param bWait - A boolean indicating whether to wait for the command to complete.
	 * @return  outputBuffer - The console output displayed as a string, or the exit value when not in silent mode.
	 */
	
	public static String execCmd(ActionProcessor actionProcessor, String startPath, int arrayCnt, String cmdArray[], boolean bWait)
	{
		Process aProcess = null;
		StreamGobbler inputStream = null;
		Thread pipeThread = null;
		Thread errorThread = null;
		ProcessBuilder processBuilder;
		String outputBuffer = "";
		boolean silentMode = false;
		
		try
		{
			int cnt = 0;
			String cmd = "";
			
			// The process builder allows the arguments to be passed into the process in an array.
			processBuilder = new ProcessBuilder(cmdArray);
			
			actionProcessor.logMessage(Level.INFO, "******************************************");
			actionProcessor.logMessage(Level.INFO, "Current Path        : " + startPath);
			
			actionProcessor.logMessage(Level.INFO, "execCmd() command is:");
			// Only the first arrayCnt entries are logged, but the builder gets the whole array. If
			// arrayCnt exceeds the array length, an IndexOutOfBoundsException is caught below.
			for (cnt = 0; cnt < arrayCnt; cnt++)
			{
				// On Windows an opening quote goes before the third element and a closing quote
				// goes at the end. This only affects the logged text, not the arguments actually
				// passed.
				if ((File.separatorChar == '\\') && (cnt == 2))
					cmd = cmd + "\"";
				cmd = cmd + cmdArray[cnt] + " ";
				
				// Check to see if the install is running in silent mode.
				// If it is, use a special method to fork the child process.
				if (cmdArray[cnt].compareTo("silent") == 0)
					silentMode = true;
			}
			
			if (File.separatorChar == '\\')
				cmd = cmd + "\"";
			
			actionProcessor.logMessage(Level.INFO, cmd);
			
			// The working directory must exist, or start() throws an IOException, which is caught
			// below and its message returned.
			processBuilder.directory(new File(startPath));
			aProcess = processBuilder.start();

			// This is where we can reliably access the output stream from the process to retrieve any outputted data.

			InputHandler inputHandler = null;
			OutputHandler outputHandler = null;
			OutputHandler errorHandler = null;
			
			// In interactive mode the child's stdout and stderr are copied to this console, and
			// console input is forwarded to the child.
			if (silentMode == false)
			{
				// Read output from the process
				outputHandler = new OutputHandler(actionProcessor, aProcess.getInputStream(), System.out);

				// Read the error stream 
				errorHandler = new OutputHandler(actionProcessor, aProcess.getErrorStream(), System.err);

				// Input to the process
				inputHandler = new InputHandler(actionProcessor, aProcess.getOutputStream(), System.in);

				outputHandler.start();
				errorHandler.start();
				inputHandler.start( );
			}
			else
			{
				inputStream = new StreamGobbler(aProcess.getInputStream());
				pipeThread = new Thread(inputStream);
				errorThread = new Thread(new StreamGobbler(aProcess.getErrorStream()));
				pipeThread.start();
				errorThread.start();
			}

			// Block
			if (bWait)
			{
				aProcess.waitFor();
				if (pipeThread != null)
					pipeThread.join();
			}

			// Only silent mode creates a gobbler. So silent mode returns the captured output, and
			// every other mode returns the exit code as text, for example "0".
			if (inputStream != null)
				outputBuffer = inputStream.getCmdOutputStr();
			else
				outputBuffer = Integer.toString(aProcess.exitValue());
		}  
		
		catch (InterruptedException e)
		{
			actionProcessor.logMessage(Level.INFO, "Catching InterruptedException");
			// Every catch replaces the result with the exception message, which may be null.
			// Callers have to tell that apart from output or an exit code.
			outputBuffer = e.getLocalizedMessage();
			actionProcessor.logMessage(Level.INFO, outputBuffer);			
		}
		
		catch (NullPointerException e)
		{
			actionProcessor.logMessage(Level.INFO, "Catching NullPointer");
			outputBuffer = e.getLocalizedMessage();
			actionProcessor.logMessage(Level.INFO, outputBuffer);
		}		
		
		catch (IndexOutOfBoundsException e)
		{
			actionProcessor.logMessage(Level.INFO, "Catching IndexOutofBoundsException");
			outputBuffer = e.getLocalizedMessage();
			actionProcessor.logMessage(Level.INFO, outputBuffer);							
		} 
		
		catch (SecurityException e)
		{
			actionProcessor.logMessage(Level.INFO, "Catching SecurityException");
			outputBuffer = e.getLocalizedMessage();
			actionProcessor.logMessage(Level.INFO, outputBuffer);							
		} 
		
		catch (IOException e)
		{
			actionProcessor.logMessage(Level.INFO, "Catching IOException");
			outputBuffer = e.getLocalizedMessage();			
			actionProcessor.logMessage(Level.INFO, outputBuffer);			
		}		
		
		catch (IllegalThreadStateException e)
		{
			actionProcessor.logMessage(Level.INFO, "Catching IllegalThreadStateException");
			outputBuffer = e.getLocalizedMessage();
			actionProcessor.logMessage(Level.INFO, outputBuffer);
		}
		
		actionProcessor.logMessage(Level.INFO, "Output is:");
		actionProcessor.logMessage(Level.INFO, outputBuffer);
		actionProcessor.logMessage(Level.INFO, "******************************************");
			
		// The result is logged and returned on every path, including the failure paths.
		return outputBuffer;
	}
		
	/**
	 * Start a command in the given working directory without waiting for it to complete.
	 * The output and error streams of the process are read on separate threads.
	 * 
	 *  @param startPath - The current working directory.
	 *  @param arrayCnt - This is the number of elements in the cmdArray array.
	 *  @param cmdArray - an array of string elements for the command and its parameters.
	 *  @return outputBuffer - A string containing the output collected from the command.
	 */

	public static String execCmdAndReturn(ActionProcessor actionProcessor, String startPath, int arrayCnt, String cmdArray[]) {
		Process aProcess = null;
		ProcessBuilder processsBuilder;		
		StreamGobbler inputStream = null;
		Thread pipeThread = null;
		Thread errorThread = null;
		String outputBuffer = "";

		try {	
			int cnt = 0;
			String cmd = "";
						
			// The process builder allows the arguments to be passed into the process in an array.
			processsBuilder = new ProcessBuilder(cmdArray);
			
			actionProcessor.logMessage(Level.INFO, "******************************************");
			actionProcessor.logMessage(Level.INFO, "Current Path        : " + startPath);
			
			actionProcessor.logMessage(Level.INFO, "execCmd() command is:");
			
			// This loop only builds the text that is logged. The process itself gets the full
			// cmdArray.
			for (cnt = 0; cnt < arrayCnt; cnt++) {
				cmd = cmd + cmdArray[cnt] + " ";
			}
			actionProcessor.logMessage(Level.INFO, cmd);
			
			processsBuilder.directory(new File(startPath));
			aProcess = processsBuilder.start();
		
			// Read output from the process
			inputStream = new StreamGobbler(aProcess.getInputStream());
			pipeThread = new Thread(inputStream);

			// Read the error stream 
			errorThread = new Thread(new StreamGobbler(aProcess.getErrorStream()));
			pipeThread.start();
			errorThread.start();
			
			// No waitFor is done, so this reads whatever the gobbler holds right after start. That
			// is usually little or nothing of the command's final output.
			outputBuffer = inputStream.getCmdOutputStr();
			
		} catch (NullPointerException e) {
			actionProcessor.logMessage(Level.INFO, "Catching NullPointerException");
			outputBuffer = e.getLocalizedMessage();
			actionProcessor.logMessage(Level.INFO, outputBuffer);
									
			outputBuffer = e.getLocalizedMessage();
		} catch (IndexOutOfBoundsException e) {
			actionProcessor.logMessage(Level.INFO, "Catching IndexOutofBoundsException");
			outputBuffer = e.getLocalizedMessage();
			actionProcessor.logMessage(Level.INFO, outputBuffer);							
		} catch (SecurityException e) {
			actionProcessor.logMessage(Level.INFO, "Security Exception");
			outputBuffer = e.getLocalizedMessage();
			actionProcessor.logMessage(Level.INFO, outputBuffer);							
		} catch (IOException e) {
			actionProcessor.logMessage(Level.INFO, "Catching IO Exception");
			outputBuffer = e.getLocalizedMessage();							
			actionProcessor.logMessage(Level.INFO, outputBuffer);
		}		

		actionProcessor.logMessage(Level.INFO, "Output is:");
		actionProcessor.logMessage(Level.INFO, outputBuffer);
		actionProcessor.logMessage(Level.INFO, "******************************************");
		
		return outputBuffer;
	}
}
