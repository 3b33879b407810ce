package com.ibm.nex.core.util;

import com.ibm.nex.core.util.logging.AbstractLoggable;

/**
 * This class is an abstract base class for all tool classes. It uses the class
 * <tt>CommandLine</tt> to process the command line arguments.
 */
public abstract class AbstractTool extends AbstractLoggable {

	/** The copyright statement */
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	private String[] args;

	private CommandLine commandLine;

	/**
	 * Constructor. Creates an <tt>AbstractTool</tt> instance for the given
	 * arguments.
	 * 
	 * @param args
	 *            the arguments specified on the command line
	 * @throws IllegalArgumentException
	 *             if the argument 'args' is <tt>null</tt> or if any argument in
	 *             'args' is <tt>null</tt> or empty
	 */
	public AbstractTool(String[] args) {
		// Arguments are checked up front, so a bad array fails at construction, not in execute().
		if (args == null) {
			throw new IllegalArgumentException(
					"The argument 'args' is null"); //$NON-NLS-N$
		}

		for (int i = 0; i < args.length; i++) {
			if (args[i] == null) {
				throw new IllegalArgumentException(
						"The argument 'args' at index " + i + " is null"); //$NON-NLS-N$
			}
			if (args[i].length() == 0) {
				throw new IllegalArgumentException(
						"The argument 'args' at index " + i + " is empty"); //$NON-NLS-N$
			}
		}

		// The array is kept as given and parsed only when execute() runs.
		this.args = args;
	}

	/**
	 * Executes the tool
	 * 
	 * @return the status passed through {@link #postExecute(int)}: -1 if the
	 *         options are invalid, -2 if the tool failed, otherwise the value
	 *         supplied by {@link #doExecute()}
	 */
	public int execute() {

		int status = 0;

		// The parser is built from the subclass hooks on every run; their results are validated by
		// the CommandLine constructor.
		commandLine = new CommandLine(getCommand(), getOptions(),
				getMinimumFileCount(), getMaximumFileCount());

		try {
			// preExecute runs before parsing, so it cannot read options; getCommandLine() already
			// returns the new parser here.
			preExecute();

			commandLine.processArguments(args);

			status = doExecute();
		} catch (OptionException e) {
			error(Messages.getString("AbstractTool.errorMessage"), //$NON-NLS-1$
					new Object[] { e.getMessage() });
			info(Messages.getString("AbstractTool.usageMessage"), //$NON-NLS-1$
					new Object[] { commandLine.getUsage() });
			status = -1;
		} catch (ToolException e) {
			error(Messages.getString("AbstractTool.errorMessage"), //$NON-NLS-1$
					new Object[] { e.getMessage() });
			Throwable cause = e.getCause();
			// Each message in the cause chain is logged, innermost last.
			while (cause != null) {
				error(Messages.getString("AbstractTool.causedByMessage"), //$NON-NLS-1$
						new Object[] { cause.getMessage() });
				cause = cause.getCause();
			}

			status = -2;
		} finally {
			// Runs on every path, including unchecked exceptions; there the returned status is
			// discarded and the exception propagates.
			status = postExecute(status);
		}

		return status;

	}

	/**
	 * Subclasses may override this method to do any pre-execution processing.
	 */
	protected void preExecute() {

	}

	protected abstract int doExecute() throws ToolException;

	/**
	 * Subclasses may override this to adjust or replace the final status; by default it is
	 * returned unchanged.
	 */
	protected int postExecute(int status) {
		return status;
	}

	/**
	 * Subclasses must override this method to return the command to be used in
	 * the usage message. The functionality of this method must be provided by
	 * the subclass.
	 * 
	 * @return the command (must not be <tt>null</tt> or empty)
	 * @throws IllegalArgumentException
	 *             if the command is <tt>null</tt> or empty
	 */
	protected abstract String getCommand();

	/**
	 * Subclasses must override this method to return the options used by this
	 * tool. The functionality of this method must be provided by the subclass.
	 * 
	 * @return the options <tt>Option[]</tt> (must not be <tt>null</tt> but may
	 *         be empty)
	 * @throws IllegalArgumentException
	 *             if the options are <tt>null</tt>
	 */
	protected abstract Option[] getOptions();

	/**
	 * Subclasses must override this method to return the minimum number of
	 * files required by this tool. The functionality of this method must be
	 * provided by the subclass.
	 * 
	 * @return the minimum number of files required
	 * @throws IllegalArgumentException
	 *             if the number of files is negative
	 */
	protected abstract int getMinimumFileCount();

	/**
	 * Subclasses must override this method to return the maximum number of
	 * files required by this tool. The functionality of this method must be
	 * provided by the subclass.
	 * 
	 * @return the maximum number of files required
	 * @throws IllegalArgumentException
	 *             if the number of files is less than the minimum number of
	 *             files
	 */
	protected abstract int getMaximumFileCount();

	/**
	 * Returns null until execute() has been called.
	 */
	protected CommandLine getCommandLine() {
		return commandLine;
	}

}
