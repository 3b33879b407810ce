package com.ibm.nex.informix.control.internal;

import com.ibm.nex.core.launch.Launcher;
import com.ibm.nex.core.launch.LauncherException;
import com.ibm.nex.core.launch.ProcessInstance;
import com.ibm.nex.core.launch.ProcessOutputEvent;
import com.ibm.nex.core.launch.ProcessOutputHandler;
import com.ibm.nex.core.launch.ProcessOutputListener;
import com.ibm.nex.core.util.logging.AbstractLoggable;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Template for running one external executable through a Launcher and capturing its STDOUT and
 * STDERR as line lists. The self-referential type parameter ties each subclass to a parser for its
 * own type.
 */
public abstract class AbstractExecution<E extends AbstractExecution<E>> extends AbstractLoggable {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";
	
	private Launcher launcher;
	private OutputParser<E> outputParser;
	
	protected String name;
	protected File directory;
	protected String[] args;
	protected Map<String, String> environment;
	protected boolean doesNotEndOnWindows;
	
	/**
	 * Stays -1 until a run completes, and is reset to -1 if the launch fails or the wait is
	 * interrupted.
	 */
	protected int exitValue = -1;
	protected List<String> stdout;
	protected List<String> stderr;
	
	public AbstractExecution(Launcher launcher, OutputParser<E> outputParser, String name, File directory, String[] args, Map<String, String> environment, boolean doesNotEndOnWindows) {
		this.launcher = launcher;
		this.name = name;
		this.directory = directory;
		this.args = args;
		// A non-null map is kept by reference, so later changes by either side are visible to the
		// other.
		if (environment != null) {
			// Use the caller's environment map as is.
			this.environment = environment;
		} else {
			this.environment = new HashMap<String, String>();
		}
		this.doesNotEndOnWindows = doesNotEndOnWindows;
		this.outputParser = outputParser;
	}
	
	public AbstractExecution(Launcher launcher, OutputParser<E> outputParser, String name, File directory, String[] args, Map<String, String> environment) {
		this(launcher, outputParser, name, directory, args, environment, false);
	}
	
	public Launcher getLauncher() {
		return launcher;
	}

	public OutputParser<E> getOutputParser() {
		return outputParser;
	}

	public String getName() {
		return name;
	}

	public String[] getArgs() {
		return args;
	}
	
	public String getArgsAsString() {
		// Args joined by single spaces, for logging; a null args array throws here.
		if (args.length == 0)
			return "";
		StringBuilder builder = new StringBuilder();
		for (int x = 0; x < args.length; x++) {
			if (x > 0)
				builder.append(" ");
			builder.append(args[x]);
		}
		return builder.toString();
	}

	public Map<String, String> getEnvironment() {
		return environment;
	}
	
	public boolean getDoesNotEndOnWindows() {
		return doesNotEndOnWindows;
	}

	public int getExitValue() {
		return exitValue;
	}

	public List<String> getStdout() {
		return stdout;
	}

	public List<String> getStderr() {
		return stderr;
	}
	
	/**
	 * Returns the command line that was or will be executed.
	 * 
	 * @return the command line that was or will be executed
	 */
	public String getCommandLine() {
		// Unlike getArgsAsString, this starts with the launcher's resolved command, so zero args
		// yields the bare command.
		String command = launcher.getCommand(name);
		if (args.length == 0)
			return command;
		StringBuilder builder = new StringBuilder();
		builder.append(command);
		for (String arg : args) {
			builder.append(' ');
			builder.append(arg);
		}
		return builder.toString();
	}
	
	/**
	 * Implements a template method to run the specified executable and, if a parser is
	 * provided, to parse its output.
	 * 
	 * @return the execution's exit code
	 * 
	 * @throws LauncherException
	 *             if an error occurs starting the execution
	 */
	public int run() throws LauncherException {
		info("Preparing to run ''{0}'' (''{1} {2}'').", new Object [] { name, launcher.getCommand(name), getArgsAsString() });
		// preRun sees the live environment map, so additions made there reach the launched
		// process.
		preRun(name, args, environment);
		try {
			info("Launching ''{0}''...", new Object [] { name });
			doRun();
			info("Execution of ''{0}'' ended with exit value {1}.", new Object[] { name, exitValue });
		} catch (LauncherException e) {
			// The exception itself is logged as the only insert; the name is not.
			info("Launch of ''{0}'' failed.", new Object[] { e });
			exitValue = -1;
			throw e;
		} finally {
			// Always allow the post-run logic to execute.
			postRun(name, args, environment, exitValue, stdout, stderr);
		}
		// postRun has already run in the finally block, so the parser sees the same exit value
		// returned here.
		return exitValue;
	}
	
	protected void preRun(String name, String[] args, Map<String, String> environment) {
		// Extending classes may optionally implement custom pre-run logic.
	}

	/**
	 * This is the primary run implementation that handles execution of the executable
	 * and updates outputs. Extenders may implement and override this if they'd like some
	 * custom execution ability.
	 * 
	 * @throws LauncherException
	 *             if an error occurs starting the execution
	 */
	protected void doRun() throws LauncherException {
		ProcessInstance processInstance = launcher.start(name, directory, args, environment);
		Process process = processInstance.getProcess();
		
		// Handle STDOUT.
		BufferedReader stdoutReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
		ProcessOutputHandler stdoutHandler = new ProcessOutputHandler(stdoutReader);
		InformixProcessOutputListener stdoutListener = new InformixProcessOutputListener();
		stdoutHandler.addProcessOutputListener(stdoutListener);
		stdoutHandler.init();
		
		// Handle STDERR.
		BufferedReader stderrReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
		ProcessOutputHandler stderrHandler = new ProcessOutputHandler(stderrReader);
		InformixProcessOutputListener stderrListener = new InformixProcessOutputListener();
		stderrHandler.addProcessOutputListener(stderrListener);
		stderrHandler.init();
		
		// Figure out if we're running on Windows.
		boolean isWindows = "win32".equals(System.getProperty("osgi.os"));
		
		// Both conditions are required; on other platforms the flag is ignored and the process is
		// waited for normally.
		if (isWindows && doesNotEndOnWindows) {
			// Windows! And this utility just hangs forever, so we've got to poll the I/O to
			// see if there is anymore. If not, we'll assume the utility has completed.
			debug("Executing ''{0}'' which does not end on Windows. Tracking output...", new Object[] { name });
			
			int stdoutLineCount = 0;
			int stderrLineCount = 0;
			boolean moreOutput;
			
			do {
				try {
					// Simulate non-blockage by sleeping. All the while the I/O listeners
					// are trapping I/O and updating line counts.
					Thread.sleep(5000L);
				} catch (InterruptedException e) {
					// ignored
				}
				// The loop ends after the first 5 second interval with no new lines on either
				// stream, so a quiet run still takes at least 5 seconds, and a pause of over 5
				// seconds in a long run ends tracking early.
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
				
				// If there was more output either from STDOUT or STDERR then continue.
				debug("More output produced since last sleep: {0}.", new Object[] { moreOutput });
			} while (moreOutput);
			
			// Since we can (should?) assume that the utility has ended, we'll set some defaults.
			exitValue = 0;
		} else {
			// Not Windows! Wait for the process to complete, and dump the contents of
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
	
	protected void postRun(String name, String[] args, Map<String, String> environment, int exitValue, List<String> stdout, List<String> stderr) {
		if (outputParser != null)
			outputParser.parse(name, args, environment, exitValue, stdout, stderr);
	}
	
	/**
	 * Collects the lines emitted by a process stream and keeps track of their count.
	 */
	protected class InformixProcessOutputListener implements ProcessOutputListener {

		private List<String> output;
		
		public InformixProcessOutputListener() {
			output = new ArrayList<String>();
		}
		
		/**
		 * Returns the number of lines collected so far.
		 * 
		 * @return the current line count
		 */
		public int getLineCount() {
			int initLineCount;
			// Lines are added on a handler thread, so size is read under the same lock used by
			// lineEmitted.
			synchronized(output) {
				initLineCount = output.size();
			}
			return initLineCount;
		}
		
		public List<String> getOutput() {
			return output;
		}
		
		/*
		 * (non-Javadoc)
		 * @see com.ibm.nex.core.launch.ProcessOutputListener#lineEmitted(com.ibm.nex.core.launch.ProcessOutputEvent)
		 */
		@Override
		public void lineEmitted(ProcessOutputEvent event) {
			synchronized(output) {
				output.add(event.getLine());
			}
		}
	}
}
