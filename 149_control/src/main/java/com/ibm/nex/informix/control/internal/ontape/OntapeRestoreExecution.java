/*
 * Runs ontape as a restore, feeding a backup file into the process's stdin on a copy thread while
 * separate handlers collect stdout and stderr line by line. On Windows, when the
 * doesNotEndOnWindows flag is set, it polls the collected line counts until output stops growing,
 * instead of waiting for the process to exit. The collected lines are then stored in the inherited
 * stdout and stderr fields for the output parser.
 */
package com.ibm.nex.informix.control.internal.ontape;

import com.ibm.nex.core.launch.Launcher;
import com.ibm.nex.core.launch.LauncherException;
import com.ibm.nex.core.launch.ProcessInstance;
import com.ibm.nex.core.launch.ProcessOutputHandler;
import com.ibm.nex.informix.control.internal.AbstractExecution;
import com.ibm.nex.informix.control.internal.OutputParser;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class OntapeRestoreExecution extends AbstractExecution<OntapeRestoreExecution> {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
	
	private String restoreFileName;

	public OntapeRestoreExecution(final String restoreFileName, final Launcher launcher, 
			final OutputParser<OntapeRestoreExecution> outputParser, final String... args) {
		
		super(launcher, outputParser, "ontape", null, args, null);
		
		this.restoreFileName = restoreFileName;
		
	}

	@Override
	protected void doRun() throws LauncherException {
		
		// The process starts before the restore file is opened, so a missing file means a running
		// process has to be destroyed.
		final ProcessInstance processInstance = getLauncher().start(name, directory, args, environment);
		
		final Process process = processInstance.getProcess();
		
		// open the backup file to restore from
		InputStream inputFile = null;
		// If the file cannot be opened, the error is logged, the process is destroyed, and an
		// unchecked RuntimeException is thrown instead of a LauncherException.
		try {
			inputFile = new FileInputStream(restoreFileName);
		} catch (FileNotFoundException e) {
			
			error("Unable to locate output file ''{0}''", restoreFileName);
			
			process.destroy();
			
			throw new RuntimeException("Unable to locate file " + restoreFileName);
		}
		
		// feed the backup file into the process' STDIN
		final OntapeStreamHandler stdinHandler = new OntapeStreamHandler(inputFile, 
				process.getOutputStream());
		// The copy thread closes the process's stdin once the whole file is written, which tells
		// ontape that its input has ended.
		stdinHandler.init();

		final BufferedReader stdoutReader = new BufferedReader(
				new InputStreamReader(process.getInputStream()));

		// Stdout and stderr are each read on their own handler so that neither pipe fills up and
		// blocks the process.
		final ProcessOutputHandler stdoutHandler = new ProcessOutputHandler(
				stdoutReader);

		final InformixProcessOutputListener stdoutListener = new InformixProcessOutputListener();
		stdoutHandler.addProcessOutputListener(stdoutListener);
		stdoutHandler.init();

		final BufferedReader stderrReader = new BufferedReader(
				new InputStreamReader(process.getErrorStream()));

		final ProcessOutputHandler stderrHandler = new ProcessOutputHandler(
				stderrReader);

		final InformixProcessOutputListener stderrListener = new InformixProcessOutputListener();
		stderrHandler.addProcessOutputListener(stderrListener);
		stderrHandler.init();

		final boolean isWindows = "win32".equals(System
				.getProperty("osgi.os"));

		if (isWindows && (doesNotEndOnWindows)) {
			/*
			 * The command does not end on Windows, so poll STDOUT and STDERR
			 * until they stop producing output.
			 */

			debug("Executing ''{0}'' which does not end on Windows. Tracking output...", name);

			// The loop runs until a 5 second sleep passes with neither line count growing. Counts
			// of 12, then 20, then 20 end after the third sleep, and even a silent process waits
			// at least 5 seconds.
			boolean moreOutput;
			int stdOutLineCount = 0;
			int stdErrLineCount = 0;
			int intLineCount;
			do {

				try {
					Thread.sleep(5000);
				} catch (InterruptedException e) {
					// Do nothing
				}

				// Reset on each pass, so only growth seen in this pass keeps the loop running.
				moreOutput = false;

				intLineCount = stdoutListener.getLineCount();
				debug("Line count for STDOUT is {0}.", intLineCount);
				if (intLineCount > stdOutLineCount) {
					stdOutLineCount = intLineCount;
					moreOutput = true;
				}
				
				intLineCount = stderrListener.getLineCount();
				debug("Line count for STDERR is {0}.", intLineCount);
				if (intLineCount > stdErrLineCount) {
					stdErrLineCount = intLineCount;
					moreOutput = true;
				}

				
				debug("More output produced since last sleep: {0}.", moreOutput);
			} while (moreOutput);

			// The real exit value is unknown, so report success.
			exitValue = 0;
		} else {
			try {
				// An interrupted wait is reported as exit value -1.
				exitValue = process.waitFor();
			} catch (InterruptedException e) {
				exitValue = -1;
			}

			// The handlers are destroyed only in this branch, after the process has exited. In the
			// polling branch they are left running.
			stdinHandler.destroy();
			stdoutHandler.destroy();
			stderrHandler.destroy();
		}

		
		// store stderr results
		stderr = stderrListener.getOutput();
		
		// store stdout results
		stdout = stdoutListener.getOutput();
		
		// This extra 5 second pause happens on every path, after the output has been stored.
		try {
			Thread.sleep(5000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}


}
