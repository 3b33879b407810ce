package com.ibm.nex.informix.control.internal;

import com.ibm.nex.core.launch.Launcher;
import com.ibm.nex.core.launch.LauncherException;
import com.ibm.nex.core.launch.ProcessInstance;
import com.ibm.nex.core.launch.ProcessOutputHandler;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Map;

/**
 * Execution for utilities that wait for a keypress: it always runs with doesNotEndOnWindows false,
 * so the polling branch below never applies.
 */
public abstract class AbstractExecutionRequiringUserInput<E extends AbstractExecutionRequiringUserInput<E>> extends
		AbstractExecution<E> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	public AbstractExecutionRequiringUserInput(Launcher launcher, OutputParser<E> outputParser, String name, File directory,
			String[] args, Map<String, String> environment) {
		super(launcher, outputParser, name, directory, args, environment);
	}

	/**
	 * This method is a copy of the {@link AbstractExecution#doRun()} with
	 * modifications made to the algorithm to allow automated processing of
	 * executables that require user input.
	 * 
	 * @see com.ibm.nex.informix.control.internal.AbstractExecution#doRun()
	 */
	@Override
	protected void doRun() throws LauncherException {
		ProcessInstance processInstance = getLauncher().start(name, directory, args, environment);
		Process process = processInstance.getProcess();

		// Handle STDOUT.
		BufferedReader stdoutReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
		ProcessOutputHandler stdoutHandler = new ProcessOutputHandler(stdoutReader);
		InformixProcessOutputListener stdoutListener = new InformixProcessOutputListener();
		stdoutHandler.addProcessOutputListener(stdoutListener);
		stdoutHandler.init();

		// Automatically press enter for the user, not providing any
		// interactive input, then close STDIN.
		OutputStream stdin = process.getOutputStream();
		try {
			String newLine = "\n";
			stdin.write(newLine.getBytes());
			stdin.flush();
			stdin.close();
		} catch (IOException e1) {
			// A failed write is only printed; the run continues and relies on the normal wait.
			e1.printStackTrace();
		}

		// Handle STDERR.
		BufferedReader stderrReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
		ProcessOutputHandler stderrHandler = new ProcessOutputHandler(stderrReader);
		InformixProcessOutputListener stderrListener = new InformixProcessOutputListener();
		stderrHandler.addProcessOutputListener(stderrListener);
		stderrHandler.init();

		// Figure out if we're running on Windows.
		boolean isWindows = "win32".equals(System.getProperty("osgi.os"));

		if (isWindows && doesNotEndOnWindows) {
			// Windows! And this utility just hangs forever, so we've got to
			// poll the I/O to
			// see if there is anymore. If not, we'll assume the utility has
			// completed.
			debug("Executing ''{0}'' which does not end on Windows. Tracking output...", new Object[] { name });

			int stdoutLineCount = 0;
			int stderrLineCount = 0;
			boolean moreOutput;

			do {
				try {
					// Simulate non-blockage by sleeping. All the while the I/O
					// listeners
					// are trapping I/O and updating line counts.
					Thread.sleep(5000L);
				} catch (InterruptedException e) {
					// ignored
				}
				moreOutput = false;
				int lineCount;

				// See if STDOUT has increased.
				lineCount = stdoutListener.getLineCount();
				debug("Line count for STDOUT is {0}.", new Object[] { lineCount });
				if (lineCount > stdoutLineCount) {
					// We've got more!
					stdoutLineCount = lineCount;
					moreOutput = true;
				}

				// See if STDERR has increased.
				lineCount = stderrListener.getLineCount();
				debug("Line count for STDERR is {0}.", new Object[] { lineCount });
				if (lineCount > stderrLineCount) {
					// We've got more!
					stderrLineCount = lineCount;
					moreOutput = true;
				}

				// If there was more output either from STDOUT or STDERR then
				// continue.
				debug("More output produced since last sleep: {0}.", new Object[] { moreOutput });
			} while (moreOutput);

			// Since we can (should?) assume that the utility has ended, we'll
			// set some defaults.
			exitValue = 0;
		} else {
			// Not Windows! Wait for the process to complete, and dump the
			// contents of
			// the streams.

			try {
				exitValue = process.waitFor();
			} catch (InterruptedException e) {
				exitValue = -1;
			}

			// Shutdown the STDOUT and STDERR handlers.
			stdoutHandler.destroy();
			stderrHandler.destroy();
		}

		// Retrieve the STDOUT and STDERR output.
		stdout = stdoutListener.getOutput();
		stderr = stderrListener.getOutput();
	}

}
