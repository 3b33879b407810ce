package com.ibm.nex.core.util;

import com.ibm.nex.core.util.logging.AbstractLoggable;

/**
 * The <code>AbstractTool</code> CLASS provides a base class implementation
 * for a tool that is executed from the command line.
 * 
 */
public abstract class AbstractTool
    extends AbstractLoggable
{

    public static final String COPYRIGHT = "\u00a9 Copyright Example Software 2007, 2008, 2009";

    private String[] args;

    private CommandLine commandLine;

    /**
     * Creates an instance of <code>AbstractTool</code>.
     * 
     * @param args The command line arguments. Cannot be <code>null</code>.
     */
    public AbstractTool(String[] args) {

        super();

        // This validates the arguments up front, using the same rules that
        // CommandLine.processArguments applies later.
        if (args == null) {
            throw new IllegalArgumentException("The argument 'args' is null");
        }

        for (int i = 0; i < args.length; i++) {

            if (args[i] == null) {
                throw new IllegalArgumentException("The argument 'args' at index " + i + " is null");
            }

            // An empty argument is rejected because the parser reads the first character of each
            // argument.
            if (args[i].length() == 0) {
                throw new IllegalArgumentException("The argument 'args' at index " + i + " is empty");
            }

        }

        this.args = args;

    }

    /**
     * The <code>execute</code> method is responsible for obtaining arguments
     * specified on the command line, executing the tool, and returning the
     * status code upon completion.
     * 
     * @return The tool end status.
     */
    public int execute() {

        int status = 0;

        // The CommandLine is created before preExecute, so subclasses can call getCommandLine
        // there, although no options have been parsed yet.
        commandLine = new CommandLine(getCommand(), getOptions(), getMinimumFileCount(), getMaximumFileCount());

        try {

            // Let subclasses prepare before the arguments are parsed.
            preExecute();

            // Parse the command line arguments
            commandLine.processArguments(args);

            // OK, we have everything about which we care, let's do something
            // with the information.
            status = doExecute();

        } catch (OptionException e) {

            error(Messages.getString("AbstractTool.errorMessage"), e.getMessage());
            info(Messages.getString("AbstractTool.usageMessage"), commandLine.getUsage());

            // Status -1 means the options were invalid, and the usage string is logged alongside
            // the error.
            status = -1;

        } catch (ToolException e) {

            error(Messages.getString("AbstractTool.errorMessage"), e.getMessage());

            Throwable cause = e.getCause();

            // The whole cause chain is logged, one message per nested cause.
            while (cause != null) {

                error(Messages.getString("AbstractTool.causedByMessage"), cause.getMessage());

                cause = cause.getCause();

            }

            // Status -2 means a tool error. Runtime exceptions are not caught here; they propagate
            // after postExecute runs.
            status = -2;

        } finally {

            // postExecute may replace the status, including the -1 and -2 error codes.
            status = postExecute(status);

        }

        return status;

    }

    /**
     * The <code>preExecute</code> method is invoked after the command line
     * instance has been created and before the <code>doExecute</code> method
     * is invoked.
     * <p>
     * This method need not be overridden unless you need to gather input from
     * the user.
     * 
     * @see #execute()
     * @see #doExecute()
     */
    protected void preExecute() {

        // Default implementation does nothing

    }

    /**
     * The <code>doExecute</code> method is invoked to perform the work of the
     * tool. It is invoked after the arguments supplied on the command line have
     * been parsed and validated.
     * 
     * @return The tool end status.
     * @throws ToolException An error occurred while attempting to execute the
     * tool.
     */
    protected abstract int doExecute()
        throws ToolException;

    /**
     * The <code>postExecute</code> method is invoked after the <code>doExecute</code>
     * method has been executed. It is invoked regardless of whether the
     * <code>doExecute</code> method ran successfully.
     * <p>
     * This default implementation returns the given status unchanged.
     * 
     * @param status The current status. This is either the status returned by
     * the <code>doExecute</code> method, -1 for an option error or -2 for a
     * tool error.
     * @return The tool end status.
     * @see #execute()
     */
    protected int postExecute(int status) {

        return status;

    }

    /**
     * The <code>getCommand</code> method returns the command name.
     * 
     * @return The command name.
     */
    protected abstract String getCommand();

    /**
     * The <code>getOptions</code> method returns the valid options for the
     * command.
     * 
     * @return The valid options.
     */
    protected abstract Option[] getOptions();

    /**
     * The <code>getMinimumFileCount</code> method returns the minimum number
     * of files that can be specified on the command line. A minimum of zero
     * means that files are optional. A value greater than zero means that at
     * least the specified number of files must be present on the command line.
     * 
     * @return The minimum number of files.
     */
    protected abstract int getMinimumFileCount();

    /**
     * The <code>getMaximumFileCount</code> method returns the maximum number
     * of files that can be specified on the command line.
     * 
     * @return The maximum number of files.
     */
    protected abstract int getMaximumFileCount();

    /**
     * Returns the command line that was created by the <code>execute</code>
     * method.
     * 
     * @return The command line.
     */
    protected CommandLine getCommandLine() {

        return commandLine;

    }

}
