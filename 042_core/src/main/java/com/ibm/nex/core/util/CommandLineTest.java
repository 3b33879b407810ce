/*
 * Exercises CommandLine, which is built from a command name, an array of Option definitions, and a
 * minimum and maximum count of file arguments, and which then parses argument arrays with
 * processArguments. The constructor reports bad definitions with IllegalArgumentException, and
 * processArguments reports bad input with OptionException. After a successful parse, hasOption and
 * getOptionValues expose the result, and getUsage renders the syntax string. Each test builds its
 * own Option and CommandLine objects, so nothing carries over between tests.
 */
package com.ibm.nex.core.util;

import junit.framework.TestCase;

/**
 * Test suite for <code>CommandLine</code>.
 */
public class CommandLineTest extends TestCase {

    public static final String COPYRIGHT =
        "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

    /**
     * Test the argument validation of the command line.
     */
    @SuppressWarnings("nls")
    public void testArgumentValidation() {
        // As testUsage shows, the last two Option arguments give the fewest and most values the
        // option takes, here 1 and 2. The cases below reuse this valid Option and vary only
        // CommandLine's own arguments.
        Option option = new Option("foo", 'f', "flag", false, 1, 2);

        try {
            // A null command name must be rejected.
            new CommandLine(null, new Option[] { option }, 0, 1);
            fail("CommandLine failed to reject invalid argument");
        }
        catch (IllegalArgumentException e) { }

        try {
            // An empty command name is rejected too, so being non-null is not enough.
            new CommandLine("", new Option[] { option }, 0, 1);
            fail("CommandLine failed to reject invalid argument");
        }
        catch (IllegalArgumentException e) { }

        try {
            new CommandLine("java", (Option[]) null, 0, 1);
            fail("CommandLine failed to reject invalid argument");
        }
        catch (IllegalArgumentException e) { }

        try {
            // Only the first of two slots is filled. Every element must be non-null, not just the
            // array itself.
            Option[] options = new Option[2];
            options[0] = option;
            new CommandLine("java", options, 0, 1);
            fail("CommandLine failed to reject invalid argument");
        }
        catch (IllegalArgumentException e) { }

        try {
            // Listing the same Option twice counts as a duplicate and must be rejected.
            new CommandLine("java", new Option[] { option, option }, 0, 1);
            fail("CommandLine failed to reject invalid argument");
        }
        catch (IllegalArgumentException e) { }

        try {
            // A negative minimum file count is rejected.
            new CommandLine("java", new Option[] { option }, -1, 1);
            fail("CommandLine failed to reject invalid argument");
        }
        catch (IllegalArgumentException e) { }

        try {
            // A minimum of 2 above a maximum of 1 is rejected, while the 0 to 1 range used above
            // is accepted.
            new CommandLine("java", new Option[] { option }, 2, 1);
            fail("CommandLine failed to reject invalid argument");
        }
        catch (IllegalArgumentException e) { }
    }

    /**
     * Test the basic functionality of the command line.
     */
    public void testBasicFunctionality() {
        Option[] options = {
                new Option("foo", 'f', "flag", false, 0, 1),
                new Option("bar", 'r', "flag", false, 0, 1),
                new Option("baz", 'z', "flag", false, 0, 1)
        };
        // Here at least 1 and at most 42 file arguments are allowed; the getters below must return
        // these bounds unchanged.
        CommandLine commandLine = new CommandLine("command", options, 1, 42);

        assertEquals("command", commandLine.getCommand()); //$NON-NLS-1$
        // All three options passed in must be reported, none dropped or merged.
        assertEquals(3, commandLine.getOptions().length);
        assertEquals(1, commandLine.getMinimumFiles());
        assertEquals(42, commandLine.getMaximumFiles());
    }

    /**
     * Test a command line with an optional option and no arguments.
     */
    public void testOptionalOptionNoFiles() {
        // The fourth argument false makes this option optional. The value range 0 to 0 makes it a
        // bare flag.
        Option option = new Option("foo", 'f', "flag", false, 0, 0);
        CommandLine commandLine = new CommandLine("test", new Option[] { option }, 0, 0);  //$NON-NLS-1$

        try {
            // This same CommandLine parses three arrays in turn, so an earlier call must not make
            // a later one fail. The empty array passes because the option is not required.
            commandLine.processArguments(new String[0]);
        }
        catch (OptionException e) {
            fail("The CommandLine failed to accept arguments without an optional option"); //$NON-NLS-1$
        }

        try {
            // A long name is written with a "--" prefix.
            commandLine.processArguments(new String[] { "--foo" });
        }
        catch (OptionException e) {
            fail("The CommandLine failed to accept arguments with an optional option specified as a long name"); //$NON-NLS-1$
        }

        try {
            // A short name is written as "-" plus the option's character.
            commandLine.processArguments(new String[] { "-f" });
        }
        catch (OptionException e) {
            fail("The CommandLine failed to accept arguments with an optional option specified as a short name"); //$NON-NLS-1$
        }
    }

    /**
     * Test a command line with a required option and no arguments.
     */
    public void testRequiredOptionNoFiles() {
        // The fourth argument true makes the option required.
        Option option = new Option("foo", 'f', "flag", true, 0, 0);
        CommandLine commandLine = new CommandLine("test", new Option[] { option }, 0, 0); //$NON-NLS-1$

        try {
            commandLine.processArguments(new String[] { "--foo" });
        }
        catch (OptionException e) {
            fail("The CommandLine failed to accept arguments with a required option specified as a long name"); //$NON-NLS-1$
        }

        try {
            commandLine.processArguments(new String[] { "-f" });
        }
        catch (OptionException e) {
            fail("The CommandLine failed to accept arguments with a required option specified as a short name"); //$NON-NLS-1$
        }

        try {
            // This runs after two successful parses on the same object. If processArguments kept
            // options seen in earlier calls, the missing required option would go unnoticed and
            // this call would wrongly pass.
            commandLine.processArguments(new String[0]);
            fail("The CommandLine failed to reject arguments without a required option"); //$NON-NLS-1$
        }
        catch (OptionException e) { }
    }
    
    /**
     * Test a command line with an unknown option and no arguments.
     */
    public void testUnknownOptionNoFiles() {
        Option option = new Option("foo", 'f', "flag", true, 0, 0);
        CommandLine commandLine = new CommandLine("test", new Option[] { option }, 0, 0); //$NON-NLS-1$

        try {
            // No option is named "bar", so the long form must be rejected.
            commandLine.processArguments(new String[] { "--bar" });
            fail("The CommandLine failed to reject arguments with an unknown option specified as a long name"); //$NON-NLS-1$
        }
        catch (OptionException e) { }

        try {
            // The only short name defined is 'f', so "-b" must be rejected.
            commandLine.processArguments(new String[] { "-b" });
            fail("The CommandLine failed to reject arguments with an unknown option specified as a short name"); //$NON-NLS-1$
        }
        catch (OptionException e) { }
    }
    
    /**
     * Test a command line with an option with too few values.
     */
    public void testOptionWithTooFewValues() {
        // Exactly one value is required, since the minimum and maximum are both 1.
        Option option = new Option("foo", 'f', "flag", true, 1, 1);
        CommandLine commandLine = new CommandLine("test", new Option[] { option }, 0, 0); //$NON-NLS-1$

        try {
            // The option ends the array with no value after it, one short of the minimum of 1.
            commandLine.processArguments(new String[] { "--foo" });
            fail("The CommandLine failed to reject arguments with an option with too few values"); //$NON-NLS-1$
        }
        catch (OptionException e) { }
    }
    
    /**
     * Test a command line with an option with too many values.
     */
    public void testOptionWithTooManyValues() {
        Option option = new Option("foo", 'f', "flag", true, 1, 1);
        CommandLine commandLine = new CommandLine("test", new Option[] { option }, 0, 0); //$NON-NLS-1$

        try {
            // "bar" fills the single value slot and "baz" is left over. The option allows at most
            // 1 value and the command line allows 0 files, so the extra token has nowhere to go
            // and must raise OptionException.
            commandLine.processArguments(new String[] { "--foo", "bar", "baz" });
            fail("The CommandLine failed to reject arguments with an option with too many values"); //$NON-NLS-1$
        }
        catch (OptionException e) { }
    }

    /**
     * Test a command line with multiple options with values.
     */
    @SuppressWarnings("nls")
    public void testMultipleOptionsWithValues() {
        Option option1 = new Option("foo", 'f', "flag", true, 1, 2);
        Option option2 = new Option("bar", 'r', "flag", true, 1, 2);
        Option option3 = new Option("baz", 'z', "flag", true, 1, 2);
        // All three options take 1 to 2 values, and no file arguments are allowed.
        CommandLine commandLine = new CommandLine("test", new Option[] { option1, option2, option3 }, 0, 0);

        try {
            // Each value run ends at the next option token. Traced through: foo gets f1 and f2,
            // reaching its maximum of 2; bar gets r1; baz gets z1. Each count stays within 1 to 2.
            commandLine.processArguments(new String[] { "--foo", "f1", "f2", "--bar", "r1", "--baz", "z1" });
        }
        catch (OptionException e) {
            fail("The CommandLine failed to accept arguments with multiple options and values"); //$NON-NLS-1$
        }

        assertTrue(commandLine.hasOption("foo"));
        assertTrue(commandLine.hasOption("bar"));
        assertTrue(commandLine.hasOption("baz"));

        // Values come back in command-line order, one array entry per value.
        String[] values = commandLine.getOptionValues("foo");
        assertNotNull(values); 
        assertEquals(2, values.length);
        assertEquals("f1", values[0]);
        assertEquals("f2", values[1]);

        values = commandLine.getOptionValues("bar");
        assertNotNull(values); 
        assertEquals(1, values.length);
        assertEquals("r1", values[0]);

        values = commandLine.getOptionValues("baz");
        assertNotNull(values); 
        assertEquals(1, values.length);
        assertEquals("z1", values[0]);
    }

    /**
     * Test the <code>getUsage</code> method.
     */
    public void testUsage() {
        // Each option renders as {--long|-short} followed by its value label numbered from 1.
        // Values beyond the minimum appear in square brackets: a minimum of 1 and maximum of 2
        // gives <flag1> [<flag2>]. Files follow the same rule, and options appear in the order
        // they were passed.
        String usage = "test {--foo|-f} <flag1> [<flag2>] {--bar|-r} <hint1> [<hint2>] {--baz|-z} <option1> [<option2>] <file1> [<file2>]"; 

        Option option1 = new Option("foo", 'f', "flag", true, 1, 2);
        Option option2 = new Option("bar", 'r', "hint", true, 1, 2);
        Option option3 = new Option("baz", 'z', "option", true, 1, 2);
        CommandLine commandLine = new CommandLine("test", new Option[] { option1, option2, option3 }, 1, 2);

        assertEquals(usage, commandLine.getUsage());
    }
}
