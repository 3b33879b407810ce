package com.ibm.nex.core.util;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This class is a command line parser. It uses the command's <tt>Option</tt>
 * array to process the command line arguments, producing the values and files
 * specified as arguments, or diagnostic information.
 */
public class CommandLine {

	/** The copyright statement */
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	private String command;

	/**
	 * Kept in declaration order; both long and short names are unique, as the constructor
	 * enforces.
	 */
	private ArrayList<Option> options = new ArrayList<Option>();

	private int minimumFileCount;

	private int maximumFileCount;

	/**
	 * Files are not cleared when arguments are processed again, so repeated calls add to earlier
	 * files.
	 */
	private ArrayList<File> files = new ArrayList<File>();

	private HashMap<String, ArrayList<String>> map = new HashMap<String, ArrayList<String>>();

	/**
	 * Constructor. Creates a <tt>CommandLine</tt> instance for the given
	 * arguments.
	 * 
	 * @param command
	 *            the command to be used in the usage message
	 * @param options
	 *            the options to be processed
	 * @param minimumFileCount
	 *            the minimum number of files that may be specified
	 * @param maximumFileCount
	 *            the maximum number of files that may be specified
	 * @throws IllegalArgumentException
	 *             if the command is <tt>null</tt> or empty, the options are
	 *             <tt>null</tt>, any option is <tt>null</tt>, two or more
	 *             options have the same long name, two or more options have the
	 *             same short name, the minimumFileCount is negative or the
	 *             maximumFileCount is less than the minimumFileCount
	 */
	public CommandLine(String command, Option[] options, int minimumFileCount,
			int maximumFileCount) {
		if (command == null) {
			throw new IllegalArgumentException(
					"The argument 'command' is null"); //$NON-NLS-N$
		}

		command = command.trim();
		if (command.length() == 0) {
			throw new IllegalArgumentException(
					"The argument 'command' is empty"); //$NON-NLS-N$
		}

		if (options == null) {
			throw new IllegalArgumentException(
					"The argument 'options' is null"); //$NON-NLS-N$
		}

		for (int i = 0; i < options.length; i++) {
			if (options[i] == null) {
				throw new IllegalArgumentException(
						"The argument 'options' at index " + i + " is null"); //$NON-NLS-N$
			}
		}

		if (minimumFileCount < 0) {
			throw new IllegalArgumentException(
					"The argument 'minimumFileCount' is negative"); //$NON-NLS-N$
		}

		if (maximumFileCount < minimumFileCount) {
			throw new IllegalArgumentException(
					"The argument 'maximumFileCount' is less than 'minimumFileCount'"); //$NON-NLS-N$
		}

		this.command = command;

		// Each option is compared only with those already accepted, so index j is always lower
		// than i in the error message.
		for (int i = 0; i < options.length; i++) {
			String longName = options[i].getLongName();
			char shortName = options[i].getShortName();
			for (int j = 0; j < this.options.size(); j++) {
				Option option = this.options.get(j);
				if (longName.equals(option.getLongName())) {
					throw new IllegalArgumentException(
							"The argument 'options' at index " + i //$NON-NLS-N$
									+ " has same 'longName' as 'options' at index " + j); //$NON-NLS-N$
				}
				if (shortName == option.getShortName()) {
					throw new IllegalArgumentException(
							"The argument 'options' at index " + i //$NON-NLS-N$
									+ " has same 'shortName' as 'options' at index " + j); //$NON-NLS-N$
				}
			}
			this.options.add(options[i]);
		}

		this.minimumFileCount = minimumFileCount;
		this.maximumFileCount = maximumFileCount;

	}

	/**
	 * Returns the command.
	 * 
	 * @return the command
	 */
	public String getCommand() {
		return command;
	}

	/**
	 * Returns the command options.
	 * 
	 * @return the command options
	 */
	public Option[] getOptions() {
		// Returns a new array, so changing it does not affect the parser.
		return options.toArray(new Option[options.size()]);
	}

	/**
	 * Returns the minimum number of files required by this command.
	 * 
	 * @return the minimum number of files required by this command
	 */
	public int getMinimumFiles() {
		return minimumFileCount;
	}

	/**
	 * Returns the maximum number of files required by this command.
	 * 
	 * @return the maximum number of files required by this command
	 */
	public int getMaximumFiles() {
		return maximumFileCount;
	}

	/**
	 * Processes the command line arguments.
	 * 
	 * @param args
	 *            the command line arguments
	 * @throws IllegalArgumentException
	 *             if the arguments are <tt>null</tt> or if any argument is
	 *             <tt>null</tt> or empty
	 * @throws OptionException
	 *             if the arguments cannot be processed
	 */
	public void processArguments(String[] args) throws OptionException {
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

		// Values from an earlier call are discarded; files are not.
		map.clear();

		for (int i = 0; i < args.length; i++) {
			if (args[i].charAt(0) == '-') {
				// Skip the values the option consumed; the loop's own increment then moves past
				// the option itself.
				i += processOption(args, i);
			} else {
				processFile(args, i);
			}
		}

		for (Option option : options) {
			if (option.isRequired() && !map.containsKey(option.getLongName())) {
				throw new OptionException("The required option '" //$NON-NLS-N$
						+ option.getLongName() + "' was not specified"); //$NON-NLS-N$
			}
		}

		// The maximum file count is enforced while files are read, and the minimum only after all
		// arguments are read.
		if (files.size() < minimumFileCount) {
			throw new OptionException(
					"The required number of files were not specified"); //$NON-NLS-N$
		}
	}

	/**
	 * Returns the usage message for the command.
	 * 
	 * @return the usage message for the command
	 */
	public String getUsage() {
		StringBuffer buffer = new StringBuffer(256);
		appendCommand(buffer);
		for (Option option : options) {
			appendOption(buffer, option);
		}
		appendFiles(buffer);
		return buffer.toString();
	}

	/**
	 * Returns the number of file arguments on the command line.
	 * 
	 * @return the number of file arguments on the command line
	 */
	public int getFileCount() {
		return files.size();
	}

	/**
	 * Returns the file arguments on the command line.
	 * 
	 * @return the file arguments on the command line
	 */
	public File[] getFiles() {
		return files.toArray(new File[files.size()]);
	}

	/**
	 * Returns an indication of whether or not a given option was specified on
	 * the command line.
	 * 
	 * @param longName
	 *            the long name of the option to be checked
	 * @return <tt>true</tt> if the option was specified on the command line
	 */
	public boolean hasOption(String longName) {
		return map.containsKey(longName);
	}

	/**
	 * Returns the values associated with the given option.
	 * 
	 * @param longName
	 *            the long name of the option to be checked
	 * @param defaultValues
	 *            the values to be returned if the option was not specified
	 * @return the values associated with the given option or the default values
	 *         if the option was not specified on the command line
	 */
	public String[] getOptionValues(String longName, String[] defaultValues) {
		List<String> values = map.get(longName);
		if (values != null) {
			return values.toArray(new String[values.size()]);
		}
		return defaultValues;
	}

	/**
	 * Returns the values associated with the given option.
	 * 
	 * @param longName
	 *            the long name of the option to be checked
	 * @return the values associated with the given option or <tt>null</tt> if
	 *         the option was not specified on the command line
	 */
	public String[] getOptionValues(String longName) {
		return getOptionValues(longName, null);
	}

	/**
	 * Returns the single value associated with the given option.
	 * 
	 * @param longName
	 *            the long name of the option to be checked
	 * @param defaultValue
	 *            the value to be used if the option was not specified
	 * @return the first value associated with the given option or the default
	 *         value if the option was not specified
	 */
	public String getOptionValue(String longName, String defaultValue) {
		List<String> values = map.get(longName);
		if (values != null) {
			// Only the first value is returned. An option given with no values maps to an empty
			// list, which makes this throw.
			return values.get(0);
		}
		return defaultValue;
	}

	/**
	 * Returns the single value associated with the given option.
	 * 
	 * @param longName
	 *            the long name of the option to be checked
	 * @return the value associated with the given option or <tt>null</tt> if
	 *         the option was not specified
	 */
	public String getOptionValue(String longName) {
		return getOptionValue(longName, null);
	}

	private int processOption(String[] args, int index) throws OptionException {

		int count = 0;
		Option option;
		// A lone "-" is rejected, so it cannot be read as a file name.
		if (args[index].length() == 1) {
			throw new OptionException("The option '-' is invalid"); //$NON-NLS-N$
		}

		// "--name" looks up a long name; "-x" must be exactly two characters and looks up a short
		// name, so "-xy" is an error.
		if (args[index].charAt(1) == '-') {
			if (args[index].length() < 3) {
				throw new OptionException("The option '" + args[index] //$NON-NLS-N$
						+ "' is invalid"); //$NON-NLS-N$
			}
			String longName = args[index].substring(2);
			option = getOption(longName);
		} else {
			if (args[index].length() > 2) {
				throw new OptionException("The option '" + args[index] //$NON-NLS-N$
						+ "' is invalid"); //$NON-NLS-N$
			}
			char shortName = args[index].charAt(1);
			option = getOption(shortName);
		}

		if (option == null) {
			throw new OptionException("The option '" + args[index] //$NON-NLS-N$
					+ "' is unknown"); //$NON-NLS-N$
		}

		// Options are keyed by long name, so "-x" and its long form "--name" count as the same
		// option and cannot both appear.
		if (map.containsKey(option.getLongName())) {
			throw new OptionException("The option '" + args[index] //$NON-NLS-N$
					+ "' has already been specified"); //$NON-NLS-N$
		}

		ArrayList<String> values = new ArrayList<String>();
		map.put(option.getLongName(), values);

		// Takes values until the next argument starting with '-', the end of the arguments, or the
		// maximum count. For example, with maximum 2, "-o a b c" gives values a and b, and c
		// becomes a file.
		do {
			index++;
			if (index < args.length) {
				// a following option ends the value list
				if (args[index].charAt(0) == '-') {
					break;
				}
				// Checked before adding, so a maximum of 0 accepts no values at all.
				if (count == option.getMaximumValueCount()) {
					break;
				}
				values.add(args[index]);
				count++;
			}
		} while (index < args.length);

		if (count < option.getMinimumValueCount()) {
			throw new OptionException("The option '" + option.getLongName() //$NON-NLS-N$
					+ "' requires at least " + option.getMinimumValueCount() //$NON-NLS-N$
					+ " values but only " + count + " were supplied"); //$NON-NLS-N$
		}

		// Returns the number of values consumed so the caller can skip past them.
		return count;
	}

	private void processFile(String[] args, int index) throws OptionException {
		// Only the maximum is checked here; the minimum is checked after parsing.
		if (files.size() == maximumFileCount) {
			throw new OptionException(
					"Maximum number of allowed files exceeded"); //$NON-NLS-N$
		}

		File file = new File(args[index]);
		files.add(file);
	}

	private Option getOption(String longName) {
		for (Option option : options) {
			if (option.getLongName().equals(longName)) {
				return option;
			}
		}
		return null;
	}

	private Option getOption(char shortName) {
		for (Option option : options) {
			if (option.getShortName() == shortName) {
				return option;
			}
		}
		return null;
	}

	private void appendCommand(StringBuffer buffer) {
		buffer.append(command);
	}

	private void appendOption(StringBuffer buffer, Option option) {

		buffer.append(" "); //$NON-NLS-N$
		boolean required = option.isRequired();
		if (!required) {
			buffer.append("["); //$NON-NLS-N$
		}
		buffer.append("{--"); //$NON-NLS-N$
		buffer.append(option.getLongName());
		buffer.append("|-"); //$NON-NLS-N$
		buffer.append(option.getShortName());
		buffer.append("}"); //$NON-NLS-N$
		int minimumValueCount = option.getMinimumValueCount();
		int maximumValueCount = option.getMaximumValueCount();
		int i;
		// For minimum 1 and maximum 3 this gives " <option1> [<option2> [...]]"; i is left one
		// past the minimum for the optional part.
		for (i = 1; i <= minimumValueCount; i++) {
			buffer.append(" <option"); //$NON-NLS-N$
			buffer.append(i);
			buffer.append(">"); //$NON-NLS-N$
		}

		if (maximumValueCount > minimumValueCount) {
			buffer.append(" [<option"); //$NON-NLS-N$
			buffer.append(i);
			buffer.append(">"); //$NON-NLS-N$
			if (maximumValueCount - minimumValueCount > 1) {
				buffer.append(" [...]"); //$NON-NLS-N$
			}
			buffer.append("]"); //$NON-NLS-N$
		}

		if (!required) {
			buffer.append("]"); //$NON-NLS-N$
		}

	}

	private void appendFiles(StringBuffer buffer) {
		int i;
		// For minimum 0 and maximum 1 this gives " [<file1>]"; the "[...]" appears only when more
		// than one optional file is allowed.
		for (i = 1; i <= minimumFileCount; i++) {
			buffer.append(" <file"); //$NON-NLS-N$
			buffer.append(i);
			buffer.append(">"); //$NON-NLS-N$
		}

		if (maximumFileCount > minimumFileCount) {
			buffer.append(" [<file"); //$NON-NLS-N$
			buffer.append(i);
			buffer.append(">"); //$NON-NLS-N$
			if (maximumFileCount - minimumFileCount > 1) {
				buffer.append(" [...]"); //$NON-NLS-N$
			}
			buffer.append("]"); //$NON-NLS-N$
		}

	}

}
