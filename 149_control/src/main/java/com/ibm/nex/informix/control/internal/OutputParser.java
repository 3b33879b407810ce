package com.ibm.nex.informix.control.internal;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * An {@link OutputParser} implementation is used to post-process the output of an execution. Implementations of this
 * interface may parse the contents of the STDOUT, the STDERR, neither or both, together with the execution details
 * (name, arguments, environment) and the exit value.
 * </p>
 */
public interface OutputParser<E extends AbstractExecution> {
	
	/**
	 * Returns the name of the executable that produced this output.
	 * 
	 * @return the executable name
	 */
	public String getName();
	
	/**
	 * Returns the arguments that were provided to the executable that generated this output.
	 * 
	 * @return the arguments
	 */
	public String[] getArgs();
	
	/**
	 * Returns the environment variables that were provided to the executable that generated this output.
	 * 
	 * @return the environment
	 */
	public Map<String, String> getEnvironment();
	
	/**
	 * Returns the exit value that was produced by the executable that generated this output.
	 * 
	 * @return the exit value
	 */
	public int getExitValue();
	
	/**
	 * Returns the STDOUT produced by the executable that generated this output.
	 * 
	 * @return the STDOUT or <code>null</code> if none was produced
	 */
	public List<String> getStdout();
	
	/**
	 * Returns the STDERR produced by the executable that generated this output.
	 * 
	 * @return the STDERR or <code>null</code> if none was produced
	 */
	public List<String> getStderr();
	
	/**
	 * Parses the specified execution details, exit value, STDOUT and STDERR.
	 * 
	 * @param name
	 *             the executable name; see {@link com.ibm.nex.core.launch.Launcher}
	 * @param args
	 *             the arguments to the executable; may be of length zero
	 * @param environment
	 *             the environment for the executable; may be of size zero
	 * @param exitValue
	 *             the exit value from the utility execution
	 * @param stdout
	 *             the STDOUT text; may be <code>null</code> if there was no STDOUT
	 * @param stderr
	 *             the STDERR text; may be <code>null</code> if there was no STDERR
	 */
	public void parse(String name, String[] args, Map<String, String> environment, int exitValue, List<String> stdout, List<String> stderr);
}
