package com.ibm.nex.informix.control.internal;

import com.ibm.nex.core.util.logging.AbstractLoggable;

import java.util.List;
import java.util.Map;

/**
 * @see OutputParser
 */
public abstract class AbstractOutputParser<E extends AbstractExecution> extends AbstractLoggable implements OutputParser<E> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";
	
	private boolean alwaysWantsStdout;
	private boolean alwaysWantsStderr;
	
	private String name;
	private String[] args;
	private Map<String, String> environment;
	private int exitValue;
	private List<String> stdout;
	private List<String> stderr;
	
	/**
	 * @param alwaysWantsStdout
	 *             whether STDOUT is parsed even when it is null or empty
	 * @param alwaysWantsStderr
	 *             whether STDERR is parsed even when it is null or empty
	 */
	public AbstractOutputParser(boolean alwaysWantsStdout, boolean alwaysWantsStderr) {
		super();
		this.alwaysWantsStdout = alwaysWantsStdout;
		this.alwaysWantsStderr = alwaysWantsStderr;
	}

	/**
	 * This an output parser that does not always want results.
	 */
	public AbstractOutputParser() {
		this(false, false);
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.informix.control.internal.OutputParser#getName()
	 */
	@Override
	public String getName() {
		return name;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.informix.control.internal.OutputParser#getArgs()
	 */
	@Override
	public String[] getArgs() {
		return args;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.informix.control.internal.OutputParser#getEnvironment()
	 */
	@Override
	public Map<String, String> getEnvironment() {
		return environment;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.informix.control.internal.OutputParser#getExitValue()
	 */
	@Override
	public int getExitValue() {
		return exitValue;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.informix.control.internal.OutputParser#getStdout()
	 */
	@Override
	public List<String> getStdout() {
		return stdout;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.informix.control.internal.OutputParser#getStderr()
	 */
	@Override
	public List<String> getStderr() {
		return stderr;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.informix.control.internal.OutputParser#parse(java.lang.String, java.lang.String[], java.util.Map, int, java.util.List, java.util.List)
	 */
	@Override
	public void parse(String name, String[] args, Map<String, String> environment, int exitValue, List<String> stdout, List<String> stderr) {
		this.name = name;
		this.args = args;
		this.environment = environment;
		this.exitValue = exitValue;
		this.stdout = stdout;
		this.stderr = stderr;
		
		String commandLine = getCommandLine();
		
		// Empty or null output is skipped unless the constructor flag asks for it, so parseStdout
		// may receive null only when alwaysWantsStdout is true.
		if (!alwaysWantsStdout && (stdout == null || stdout.isEmpty())) {
			if (stdout == null) {
				debug("Skipping STDOUT parsing as contents are null.", new Object[0]);
			} else {
				debug("Skipping STDOUT parsing as contents are empty.", new Object[0]);
			}
		} else {
			// Dump a copy of the output for troubleshooting/informative reasons.
			if (isDebugEnabled()) {
				debug("Dumping STDOUT from ''{0}''...", new Object[] { commandLine });
				// dumpOutput would throw on null here; it is reached with null only when the
				// always flag forced parsing.
				dumpOutput(stdout);
			}
			
			// Parse the STDOUT.
			debug("Parsing STDOUT from ''{0}''...", new Object[] { commandLine });
			parseStdout(name, args, environment, exitValue, stdout);
		}
		
		if (!alwaysWantsStderr && (stderr == null || stderr.isEmpty())) {
			if (stderr == null) {
				debug("Skipping STDERR parsing as contents are null.", new Object[0]);
			} else {
				debug("Skipping STDERR parsing as contents are empty.", new Object[0]);
			}
		} else {
			// Dump a copy of the output for troubleshooting/informative reasons.
			if (isDebugEnabled()) {
				debug("Dumping STDERR from ''{0}''...", new Object[] { commandLine });
				dumpOutput(stderr);
			}
			
			// Parse the STDERR.
			debug("Parsing STDERR from ''{0}''...", new Object[] { commandLine });
			parseStderr(name, args, environment, exitValue, stderr);
		}
	}
	
	/**
	 * Returns the command line that was run for this execution.
	 * 
	 * @return the command line that was run for this execution
	 */
	public String getCommandLine() {
		// Uses the bare name rather than the launcher's resolved command; args must be non-null.
		if (args.length == 0)
			return name;
		StringBuilder builder = new StringBuilder();
		builder.append(name);
		for (String arg : args) {
			builder.append(' ');
			builder.append(arg);
		}
		return builder.toString();
	}
	
	protected void parseStdout(String name, String[] args, Map<String, String> environment, int exitValue, List<String> stdout) {
		// Children may implement this for STDOUT-specific parsing.
	}

	protected void parseStderr(String name, String[] args, Map<String, String> environment, int exitValue, List<String> stderr) {
		// Children may implement this for STDERR-specific parsing.
	}
	
	/**
	 * Removes empty lines from the specified output.
	 * 
	 * @param output
	 *             the output to remove empty lines from; never <code>null</code>
	 */
	protected void removeEmptyLines(List<String> output) {
		// The index advances only when nothing was removed, so consecutive empty lines are all
		// dropped. For example, ["a","","","b"] becomes ["a","b"].
		for (int x = 0; x < output.size(); ) {
			if (output.get(x).isEmpty()) {
				output.remove(x);
				continue;
			}
			x++;
		}
	}
	
	/**
	 * Dumps the specified {@link List} of output to the logger.
	 * 
	 * @param output
	 *             the output to dump; never <code>null</code>
	 */
	private void dumpOutput(List<String> output) {
		debug("The output consists of {0} line(s).", new Object[] { output.size() });
		if (output.size() > 0) {
			debug("Contents:", new Object[0]);
			for (String line : output) {
				debug(line, new Object[0]);
			}
		}
	}
	/**
	 * <p>
	 * This helper method can be called to convert the list of output lines to a simple string.
	 * </p>
	 * @param output
	 * 		the list of output lines
	 * @return the lines concatenated without separators
	 */
	protected String getOutputAsString(List<String> output) {
		StringBuilder builder = new StringBuilder();
		for (String line : output) {
			builder.append(line);
		}
		return builder.toString();
	}
}
