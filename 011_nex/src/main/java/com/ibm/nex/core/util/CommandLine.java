package com.ibm.nex.core.util;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The <code>CommandLine</code> CLASS is used by tools to parse the arguments
 * specified on the command line.
 * 
 */
public class CommandLine
{

    public static final String COPYRIGHT = "\u00a9 Copyright Example Software 2007, 2008, 2009";

    private String command;

    private ArrayList<Option> options = new ArrayList<Option>();

    private int minimumFileCount;

    private int maximumFileCount;

    private ArrayList<File> files = new ArrayList<File>();

    /**
     * Maps each option's long name to the values supplied for it; having a key means the option
     * was given, even with no values.
     */
    private HashMap<String, ArrayList<String>> map = new HashMap<String, ArrayList<String>>();

    /**
     * Creates an instance of <code>CommandLine</code>.
     * 
     * @param command The name of the command being invoked. Cannot be
     * <code>null</code> and cannot be empty. Whitespace is trimmed from the
     * specified value.
     * @param options The command's options. Cannot be <code>null</code> and
     * cannot contain <code>null</code> elements.
     * @param minimumFileCount The minimum number of file names that must be on
     * the command line. Must be a non-negative number.
     * @param maximumFileCount The maximum number of file names that may be on
     * the command line. Must be greater than or equal to the minimum file count
     * argument.
     */
    public CommandLine(String command,
                       Option[] options,
                       int minimumFileCount,
                       int maximumFileCount) {

        super();

        if (command == null) {
            throw new IllegalArgumentException("The argument 'command' is null");
        }

        // The command is trimmed before the emptiness check, so an all-whitespace command is
        // rejected.
        command = command.trim();

        if (command.length() == 0) {
            throw new IllegalArgumentException("The argument 'command' is empty");
        }

        if (options == null) {
            throw new IllegalArgumentException("The argument 'options' is null");
        }

        for (int i = 0; i < options.length; i++) {

            if (options[i] == null) {
                throw new IllegalArgumentException("The argument 'options' at index " + i + " is null");
            }

        }

        if (minimumFileCount < 0) {
            throw new IllegalArgumentException("The argument 'minimumFileCount' is negative");
        }

        if (maximumFileCount < minimumFileCount) {
            throw new IllegalArgumentException("The argument 'maximumFileCount' is less" + " than 'minimumFileCount'");
        }

        this.command = command;

        // Options are checked one at a time against those already accepted, so a duplicate long or
        // short name is reported with both indices.
        for (int i = 0; i < options.length; i++) {

            String longName = options[i].getLongName();
            char shortName = options[i].getShortName();

            for (int j = 0; j < this.options.size(); j++) {

                Option option = this.options.get(j);

                // Long names are compared case-sensitively and must not be null, because equals is
                // called on them.
                if (longName.equals(option.getLongName())) {
                    throw new IllegalArgumentException("The argument 'options' at index " + i
                            + " has same 'longName' as 'options' at index " + j);
                }

                if (shortName == option.getShortName()) {
                    throw new IllegalArgumentException("The argument 'options' at index " + i
                            + " has same 'shortName' as 'options' at index " + j);
                }

            }

            this.options.add(options[i]);

        }

        this.minimumFileCount = minimumFileCount;
        this.maximumFileCount = maximumFileCount;

    }

    /**
     * Creates an instance of <code>CommandLine</code>.
     * 
     * @param command The name of the command being invoked. Cannot be
     * <code>null</code> and cannot be empty. Whitespace is trimmed from the
     * specified value.
     * @param options The command's options. Cannot be <code>null</code> and
     * cannot contain <code>null</code> elements.
     * @param minimumFileCount The minimum number of file names that must be on
     * the command line. Must be a non-negative number.
     * @param maximumFileCount The maximum number of file names that may be on
     * the command line. Must be greater than or equal to the minimum file count
     * argument.
     */
    public CommandLine(String command,
                       List<Option> options,
                       int minimumFileCount,
                       int maximumFileCount) {
        // A null list fails here with a NullPointerException rather than the
        // IllegalArgumentException the array constructor would throw.
        this(command, options.toArray(new Option[options.size()]), minimumFileCount, maximumFileCount );
    }

    /**
     * The <code>getCommand</code> method returns the command name specified
     * when the instance was created.
     * 
     * @return The command name.
     * @see #CommandLine(String, Option[], int, int)
     */
    public String getCommand() {

        return command;

    }

    /**
     * The <code>getOptions</code> method returns the option list specified
     * when the instance was created.
     * 
     * @return The array of options. Will not be <code>null</code> or contain
     * <code>null</code> elements. The array may be modified.
     * @see #CommandLine(String, Option[], int, int)
     */
    public Option[] getOptions() {

        return options.toArray(new Option[options.size()]);

    }

    /**
     * The <code>getMinimumFiles</code> method returns the minimum number of
     * file names specified when the instance was created.
     * 
     * @return The minimum number of file names.
     * @see #CommandLine(String, Option[], int, int)
     */
    public int getMinimumFiles() {

        return minimumFileCount;

    }

    /**
     * The <code>getMaximumFiles</code> method returns the maximum number of
     * file names specified when the instance was created.
     * 
     * @return The maximum number of file names.
     * @see #CommandLine(String, Option[], int, int)
     */
    public int getMaximumFiles() {

        return maximumFileCount;

    }

    /**
     * The <code>processArguments</code> method processes the arguments
     * supplied by the user, as well as the definitions that were previously
     * specified in the constructor.
     * 
     * @param args The arguments. Cannot be <code>null</code> and cannot
     * contain <code>null</code> elements.
     * @throws OptionException An error occurred while processing the options.
     */
    public void processArguments(String[] args)
        throws OptionException {

        if (args == null) {
            throw new IllegalArgumentException("The argument 'args' is null");
        }

        for (int i = 0; i < args.length; i++) {

            if (args[i] == null) {
                throw new IllegalArgumentException("The argument 'args' at index " + i + " is null");
            }

            if (args[i].length() == 0) {
                throw new IllegalArgumentException("The argument 'args' at index " + i + " is empty");
            }

        }

        // Option values are reset on each call, but previously parsed files are not, so a second
        // call adds to the same file list.
        map.clear();

        for (int i = 0; i < args.length; i++) {
            // Any argument starting with '-' is treated as an option, so an option value or file
            // name cannot begin with a dash.
            if (args[i].charAt(0) == '-') {
                // Skip over the values consumed by the option
                i += processOption(args, i);
            } else {
                processFile(args, i);
            }
        }

        // Validate the specified arguments against the option definitions

        for (Option option : options) {
            // Required options are checked by long name, whether they were given in long or short
            // form.
            if (option.isRequired() && !map.containsKey(option.getLongName())) {
                throw new OptionException("The required option '" + option.getLongName()
                        + "' was not specified");
            }
        }

        // Only the minimum file count is checked here; processFile enforces the maximum while
        // parsing.
        if (files.size() < minimumFileCount) {
            throw new OptionException("The required number of files were not specified");
        }
    }

    /**
     * The <code>getUsage</code> method returns a command line usage string
     * that describes the options and files. This string is in the form of
     * '&lt;command&gt [option...] [file...]' where [option...] is a series of
     * options and [file...] is a file list.
     * 
     * @return The usage string.
     */
    public String getUsage() {

        StringBuffer buffer = new StringBuffer(256);

        appendCommand(buffer);

        for (Option option : options) {
            // Options whose short name is 'j' are left out of the usage text but are still
            // accepted by the parser.
            if (option.getShortName() != 'j')
                appendOption(buffer, option);
        }

        appendFiles(buffer);

        return buffer.toString();

    }

    /**
     * The <code>getFileCount</code> method returns the number of files
     * specified on the command line.
     * 
     * @return The nunber of files.
     * @see #processArguments(String[])
     */
    public int getFileCount() {

        return files.size();

    }

    /**
     * The <code>getFiles</code> method returns the list of files specified on
     * the command line. These files are derived from the argument list passed
     * to the <code>processArguments</code> method.
     * 
     * @return The file array. The array itself can be updated.
     * @see #processArguments(String[])
     * @see #getFileCount()
     */
    public File[] getFiles() {

        return files.toArray(new File[files.size()]);

    }

    /**
     * The <code>hasOption</code> method determines if the specified option is
     * present.
     * 
     * @param longName The long name of the option. Cannot be <code>null</code>
     * and cannot be empty.
     * @return <code>true</code> if the option was specified by the end user;
     * <code>false</code> otherwise.
     */
    public boolean hasOption(String longName) {

        return map.containsKey(longName);

    }

    /**
     * The <code>getOptionValues</code> method returns one of more of the
     * specified option's values.
     * 
     * @param longName The long name of the option. Cannot be <code>null</code>
     * and cannot be empty.
     * @param defaultValues The default values to return if the option was not
     * specified by the end user.
     * @return The options value or the default values if the option was not
     * specified by the end user.
     */
    public String[] getOptionValues(String longName,
                                    String[] defaultValues) {

        List<String> values = map.get(longName);

        if (values != null) {
            return values.toArray(new String[values.size()]);
        }

        return defaultValues;

    }

    /**
     * The <code>getOptionValues</code> method returns one of more of the
     * specified option's values.
     * 
     * @param longName The long name of the option. Cannot be <code>null</code>
     * and cannot be empty.
     * @return The options value or <code>null</code> if the option was not
     * specified by the end user.
     */
    public String[] getOptionValues(String longName) {

        return getOptionValues(longName, null);

    }

    /**
     * The <code>getOptionValue</code> method returns the specified option's
     * value.
     * 
     * @param longName The long name of the option. Cannot be <code>null</code>
     * and cannot be empty.
     * @param defaultValue The default value to return if the option was not
     * specified by the end user.
     * @return The options value or the default value if the option was not
     * specified by the end user.
     */
    public String getOptionValue(String longName,
                                 String defaultValue) {

        List<String> values = map.get(longName);

        if (values != null) {
            // Only the first value is returned; an option given with no values would make get(0)
            // throw.
            return values.get(0);
        }

        return defaultValue;

    }

    /**
     * The <code>getOptionValue</code> method returns the specified option's
     * value.
     * 
     * @param longName The long name of the option. Cannot be <code>null</code>
     * and cannot be empty.
     * @return The options value or <code>null</code> if the option was not
     * specified by the end user.
     */
    public String getOptionValue(String longName) {

        return getOptionValue(longName, null);

    }

    /**
     * The <code>processOption</code> method is responsible for processing a
     * single option, including any values associated with the option.
     * 
     * @param args The array of command line arguments.
     * @param index The index into the arguments that points to the current
     * option. This index is guaranteed to be leading by a dash.
     * @return The number of values processed. The values are not further
     * processed after this method completes.
     * @throws OptionException An error occurred while processing the option or
     * its values.
     */
    private int processOption(String[] args,
                              int index)
        throws OptionException {

        int count = 0;

        // A lone "-" is rejected.
        if (args[index].length() == 1) {
            throw new OptionException("The option '-' is invalid");
        }

        Option option = null;

        // "--name" is a long option and needs at least one character after the dashes. "-x" is a
        // short option and must be exactly two characters, so bundled flags such as "-ab" are
        // rejected.
        if (args[index].charAt(1) == '-') {

            if (args[index].length() < 3) {
                throw new OptionException("The option '" + args[index] + "' is invalid");
            }

            // Long option
            String longName = args[index].substring(2);
            option = getOption(longName);

        } else {

            if (args[index].length() > 2) {
                throw new OptionException("The option '" + args[index] + "' is invalid");
            }

            char shortName = args[index].charAt(1);
            option = getOption(shortName);

        }

        if (option == null) {
            throw new OptionException("The option '" + args[index] + "' is unknown");
        }

        // An option may appear only once, whether it is given by its long or short name.
        if (map.containsKey(option.getLongName())) {
            throw new OptionException("The option '" + args[index] + "' has already been specified");
        }

        ArrayList<String> values = new ArrayList<String>();

        // The key is registered before any values are read, so an option given with no values
        // still counts as present.
        map.put(option.getLongName(), values);

        // Values are consumed until the next dash argument, the end of the arguments, or the
        // option's maximum value count; surplus arguments are then parsed as files.
        do {

            index += 1;

            if (index < args.length) {

                if (args[index].charAt(0) == '-') {
                    break;
                }

                if (count == option.getMaximumValueCount()) {
                    break;
                }

                values.add(args[index]);

                count += 1;

            }

        } while (index < args.length);

        // For example, with a minimum of 2, "-o a -p" fails because only 1 value was supplied.
        if (count < option.getMinimumValueCount()) {
            throw new OptionException("The option '" + option.getLongName() + "' requires at least "
                    + option.getMinimumValueCount() + " values but only " + count + " were supplied");
        }

        return count;

    }

    /**
     * The <code>processFile</code> method adds the next element in the array
     * to the list of files.
     * 
     * @param args The array of command line arguments.
     * @param index The index into the arguments that points to the current file
     * name.
     * @throws OptionException An error occurred while processing the file
     * name.
     */
    private void processFile(String[] args,
                             int index)
        throws OptionException {

        // This checks the limit before adding, so the first file beyond the maximum triggers the
        // error.
        if (files.size() == maximumFileCount) {
            throw new OptionException("Maximum number of allowed files exceeded");
        }

        File file = new File(args[index]);

        files.add(file);

    }

    /**
     * The <code>getOption</code> method returns an option by long name.
     * 
     * @param longName The long name to search for.
     * @return The option. Returns <code>null</code> if an option was not found
     * with the specified long name.
     */
    private Option getOption(String longName) {

        for (Option option : options) {
            if (option.getLongName().equals(longName)) {
                return option;
            }
        }

        return null;

    }

    /**
     * The <code>getOption</code> method returns an option by short name.
     * 
     * @param shortName The short name to search for.
     * @return The option. Returns <code>null</code> if an option was not found
     * with the specified short name.
     */
    private Option getOption(char shortName) {

        for (Option option : options) {
            if (option.getShortName() == shortName) {
                return option;
            }
        }

        return null;

    }

    /**
     * The <code>appendCommand</code> method appends the command name to the
     * specified usage string buffer.
     * 
     * @param buffer The usage buffer. May be empty or actually already contain
     * text.
     */
    private void appendCommand(StringBuffer buffer) {

        buffer.append(command);

    }

    /**
     * The <code>appendOption</code> method appends a single option to the
     * buffer.
     * 
     * @param buffer The string buffer. May be empty or actually already contain
     * text.
     * @param option The option to append.
     */
    private void appendOption(StringBuffer buffer,
                              Option option) {

        buffer.append(" ");

        boolean required = option.isRequired();

        if (!required) {
            buffer.append("[");
        }

        buffer.append("{--");
        buffer.append(option.getLongName());
        buffer.append("|-");
        buffer.append(option.getShortName());
        buffer.append("}");

        int minimumValueCount = option.getMinimumValueCount();
        int maximumValueCount = option.getMaximumValueCount();

        // value ends at minimumValueCount + 1, which numbers the first optional value. For
        // example, with min 1 and max 3 the output is " <kind1> [<kind2> [...]]".
        int value;

        for (value = 1; value <= minimumValueCount; value += 1) {

            buffer.append(" <");
            buffer.append(option.getKind());

            // The numeric suffix is shown only when more than one value is allowed.
            if (maximumValueCount > 1) {
                buffer.append(value);
            }

            buffer.append(">");

        }

        if (maximumValueCount > minimumValueCount) {

            buffer.append(" [<");
            buffer.append(option.getKind());
            buffer.append(value);
            buffer.append(">");

            if ((maximumValueCount - minimumValueCount) > 1) {
                buffer.append(" [...]");
            }

            buffer.append("]");

        }

        if (!required) {
            buffer.append("]");
        }

    }

    /**
     * The <code>appendFiles</code> method appends the files to the buffer.
     * 
     * @param buffer The string buffer. May be empty or actually already contain
     * text.
     */
    private void appendFiles(StringBuffer buffer) {

        // file ends at minimumFileCount + 1. For example, with min 1 and max 4 the output is "
        // <file1> [<file2> [...]]".
        int file;

        for (file = 1; file <= minimumFileCount; file += 1) {

            buffer.append(" <file");
            buffer.append(file);
            buffer.append(">");

        }

        if (maximumFileCount > minimumFileCount) {

            buffer.append(" [<file");
            buffer.append(file);
            buffer.append('>');

            // A trailing [...] marks that more than one optional file is allowed.
            if ((maximumFileCount - minimumFileCount) > 1) {
                buffer.append(" [...]");
            }

            buffer.append("]");

        }

    }

}
