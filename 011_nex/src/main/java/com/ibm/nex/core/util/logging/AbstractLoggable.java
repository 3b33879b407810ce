package com.ibm.nex.core.util.logging;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.error.ErrorCodeRuntimeException;
import com.ibm.nex.core.error.dita.DefaultMessageManager;

import java.sql.SQLException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Base for classes that log through a commons-logging Log. Each level has a plain form that
 * formats a message, a form that looks up a DITA message by prefix and number and falls back to
 * given text, and a form that logs an exception.
 */
public class AbstractLoggable {
    /**
     * The copyright notice
     */
    public static final String COPYRIGHT = "© Copyright IBM Corp. 2007, 2008, 2009, 2012";

    /**
     * Number of the message that reports an unknown id. getDitaMessage looks it up under the fixed
     * "IOQCO" prefix. When the missing number is this one, that lookup is skipped and a fixed
     * English text is used.
     */
    private static final int ERROR_CODE_NOT_FOUND = 1004;

    /**
     * the Log class instance.
     */
    private Log log;


    /**
     * Create a new Loggable member with default log class name.
     */
    public AbstractLoggable () {
        super();
        // initialize log using classname
        log = LogFactory.getLog(getClass());
    }

    /**
     * Creates a new Loggable object with specified class to use for the log
     * name.
     * 
     * @param classToLog the class to use for the log name
     */
    protected AbstractLoggable (Class<?> classToLog) {
        super();
        // initialize log using classToLog parameter for classname
        log = LogFactory.getLog(classToLog);
    }

    /**
     * Creates a new Loggable object with specified log name.
     * 
     * @param logger the log name
     */
    protected AbstractLoggable (String logger) {
        super();
        // initialize log using logger parameter
        log = LogFactory.getLog(logger);
    }

    /**
     * Gets the Log class instance.
     * 
     * @return the log class instance
     */
    protected Log getLog () {
        return log;
    }

    /**
     * Gets an indication of whether trace events will be logged.
     * 
     * @return an indication of whether trace events will be logged
     */
    protected boolean isTraceEnabled () {
        return log.isTraceEnabled();
    }

    /**
     * Gets an indication of whether debug events will be logged.
     * 
     * @return an indication of whether debug events will be logged
     */
    protected boolean isDebugEnabled () {
        return log.isDebugEnabled();
    }

    /**
     * Gets an indication of whether info events will be logged.
     * 
     * @return an indication of whether info events will be logged
     */
    protected boolean isInfoEnabled () {
        return log.isInfoEnabled();
    }

    /**
     * Gets an indication of whether warn events will be logged.
     * 
     * @return an indication of whether warn events will be logged
     */
    protected boolean isWarnEnabled () {
        return log.isWarnEnabled();
    }


    /**
     * Gets an indication of whether error events will be logged.
     * 
     * @return an indication of whether error events will be logged
     */
    protected boolean isErrorEnabled () {
        return log.isErrorEnabled();
    }


    /**
     * Gets an indication of whether fatal events will be logged.
     * 
     * @return an indication of whether fatal events will be logged
     */
    protected boolean isFatalEnabled () {
        return log.isFatalEnabled();
    }


    //
    // TRACE METHODS
    //

    /**
     * Logs a trace message to the log. If the message contains substitution
     * indicators then the arguments are inserted into the message (via
     * {@link #format(String, Object...)}). The message is not logged if the
     * indicator for trace log events is false.
     * 
     * @param message the trace message to log
     * @param arguments the arguments
     */
    protected void trace (String message, Object... arguments) {
        // Checked first so that nothing is formatted when the level is off.
        if (!isTraceEnabled()) {
            return;
        }

        // When the only argument is a Throwable, it goes to the log as the cause. Its stack trace
        // is written and the message is not formatted. Among several arguments, a Throwable is
        // only substituted as text.
        if (arguments != null &&
                arguments.length == 1 &&
                arguments[0] instanceof Throwable) {
            log.trace(message, (Throwable) arguments[0]);
        } else {
            log.trace(format(message, arguments));
        }
    }


    //
    // DEBUG METHODS
    //

    /**
     * Logs a debug message to the log. If the message contains substitution
     * indicators then the arguments are inserted into the message (via
     * {@link #format(String, Object...)}). The message is not logged if the
     * indicator for debug log events is false.
     * 
     * @param message the debug message to log
     * @param arguments the arguments
     */
    protected void debug (String message, Object... arguments) {
        // Same level guard and Throwable rule as trace.
        if (!isDebugEnabled()) {
            return;
        }

        if (arguments != null &&
                arguments.length == 1 &&
                arguments[0] instanceof Throwable) {
            log.debug(message, (Throwable) arguments[0]);
        } else {
            log.debug(format(message, arguments));
        }
    }


    //
    // INFO METHODS
    //

    /**
     * Logs an informational message to the log. If the message contains
     * substitution indicators then the arguments are inserted into the message
     * (via {@link #format(String, Object...)}). The message is not logged if
     * the indicator for information log events is false.
     * 
     * @param message the informational message to log
     * @param arguments the arguments
     */
    protected void info (String message, Object... arguments) {
        if (!isInfoEnabled()) {
            return;
        }

        if (arguments != null &&
                arguments.length == 1 &&
                arguments[0] instanceof Throwable) {
            log.info(message, (Throwable) arguments[0]);
        } else {
            log.info(format(message, arguments));
        }
    }


    /**
     * Logs an informational message to the log from a DITA message file. If
     * the message is not in the DITA or there is a parsing error then the base
     * message is formatted and logged.
     * 
     * @param messageIdPrefix the message id prefix
     * @param errorCode the error code
     * @param message the informational message to log
     */
    protected void info (String messageIdPrefix, int errorCode, String message) {
        info(messageIdPrefix, errorCode, message, new String[1]);
    }

    /**
     * Logs an informational message to the log. If the message is not in the
     * DITA or there is a parsing error then the base message is formatted and
     * logged.
     * 
     * @param messageIdPrefix the message id prefix
     * @param errorCode the error code
     * @param message the informational message to log
     * @param argument the substitution argument
     */
    protected void info (String messageIdPrefix, int errorCode, String message, String argument) {
        // A single argument is wrapped in a one-element array; a null argument becomes a null
        // element.
        info(messageIdPrefix, errorCode, message, new String[] { argument });
    }

    /**
     * Logs an informational message to the log. If the message is not in the
     * DITA or there is a parsing error then the base message is formatted and
     * logged. Nothing is logged if the indicator for fatal log events is false.
     * 
     * @param messageIdPrefix the message id prefix
     * @param errorCode the error code
     * @param message the informational message to log
     * @param arguments string array representing the substitution parameters in the message variable
     */
    protected void info (String messageIdPrefix, int errorCode, String message, String[] arguments) {
        if (!isFatalEnabled()) {
            return;
        }

        String ditaMessage = "";

        try {
            ditaMessage = getDitaMessage(messageIdPrefix, errorCode, arguments);
        } catch (DitaMessageNotFoundException ex) {
            // On a miss, two entries are logged: first the not-found text, then the base message
            // with the arguments substituted by format.
            info(ex.getMessage());
            info(message, arguments);
            return;
        }

        // The manager has already substituted the arguments. The text is logged with no arguments,
        // so format returns it unchanged and its braces or percent signs are not read again.
        info(ditaMessage);
    }

    //
    // WARN METHODS
    //

    /**
     * Logs a warning message to the log. If the message contains substitution
     * indicators then the arguments are inserted into the message (via
     * {@link #format(String, Object...)}). The message is not logged if the
     * indicator for warn log events is false.
     * 
     * @param message the warning message to log
     * @param arguments the arguments
     */
    protected void warn (String message, Object... arguments) {
        if (!isWarnEnabled()) {
            return;
        }

        if (arguments != null &&
                arguments.length == 1 &&
                arguments[0] instanceof Throwable) {
            log.warn(message, (Throwable) arguments[0]);
        } else {
            log.warn(format(message, arguments));
        }
    }

    /**
     * Logs a warning message to the log from a DITA message file. If the
     * message is not in the DITA or there is a parsing error then the base
     * message is formatted and logged.
     * 
     * @param messageIdPrefix the message id prefix
     * @param errorCode the error code
     * @param message the warning message to log
     */
    protected void warn (String messageIdPrefix, int errorCode, String message) {
        warn(messageIdPrefix, errorCode, message, new String[1]);
    }

    /**
     * Logs a warning message to the log. If the message is not in the DITA or
     * there is a parsing error then the base message is formatted and logged.
     * 
     * @param messageIdPrefix the message id prefix
     * @param errorCode the error code
     * @param message the warning message to log
     * @param argument the substitution argument
     */
    protected void warn (String messageIdPrefix, int errorCode, String message, String argument) {
        warn(messageIdPrefix, errorCode, message, new String[] { argument });
    }

    /**
     * Logs a warning message to the log. If the message is not in the DITA or
     * there is a parsing error then the base message is formatted and logged.
     * 
     * @param messageIdPrefix the message id prefix
     * @param errorCode the error code
     * @param message the warning message to log
     * @param arguments string array representing the substitution parameters in the message variable
     */
    protected void warn (String messageIdPrefix, int errorCode, String message, String[] arguments) {
        if (!isWarnEnabled()) {
            return;
        }

        String ditaMessage = "";

        try {
            // Same lookup and fallback as the info form, at warn level.
            ditaMessage = getDitaMessage(messageIdPrefix, errorCode, arguments);
        } catch (DitaMessageNotFoundException ex) {
            warn(ex.getMessage());
            warn(message, arguments);
            return;
        }

        warn(ditaMessage);
    }

    /**
     * Logs a warning message for an error code of the older int-code form, its
     * prefix found by the message manager; a code that is no message number
     * logs the base message.
     * 
     * @param errorCode the error code
     * @param message the warning message to log
     * @param arguments the substitution parameters in the message variable
     */
    protected void warn (int errorCode, String message, String... arguments) {
        // The prefix comes from the number alone. When the manager gives none, the base message is
        // formatted with the arguments and no DITA lookup is made.
        String messageIdPrefix = DefaultMessageManager.getDefault().getMessageIDPrefix(errorCode);
        if (messageIdPrefix != null) {
            warn(messageIdPrefix, errorCode, message, arguments);
        } else {
            // The cast passes the strings as the argument list itself, so format sees each one as
            // a separate argument.
            warn(message, (Object[]) arguments);
        }
    }

    //
    // WARN EXCEPTION METHOD
    //

    /**
     * Logs the message of the specified exception as a warning. The message is
     * not logged if the indicator for warn log events is false.
     * 
     * @param exception the exception to log
     */
    protected void warn (Exception exception) {
        // Error-code exceptions with a prefix go through the DITA lookup, with their own message
        // as the fallback. Without a prefix, their message is formatted with their arguments. A
        // null exception reaches the last branch and throws NullPointerException.
        if (exception instanceof ErrorCodeException) {
            ErrorCodeException errorCodeException =
                    (ErrorCodeException) exception;
            if (errorCodeException.getMessageIdPrefix() != null) {
                warn(errorCodeException.getMessageIdPrefix(),
                    errorCodeException.getMessageIdNumber(),
                    errorCodeException.getMessage(),
                    errorCodeException.getArguments());
            } else {
                warn(errorCodeException.getMessage(),
                    errorCodeException.getArguments());
            }
        } else if (exception instanceof ErrorCodeRuntimeException) {
            ErrorCodeRuntimeException errorCodeException =
                    (ErrorCodeRuntimeException) exception;
            if (errorCodeException.getMessageIdPrefix() != null) {
                warn(errorCodeException.getMessageIdPrefix(),
                    errorCodeException.getMessageIdNumber(),
                    errorCodeException.getMessage(),
                    errorCodeException.getArguments());
            } else {
                warn(errorCodeException.getMessage(),
                    errorCodeException.getArguments());
            }
        } else if (exception instanceof SQLException) {
            // SQL failures log the vendor error code in front, as "code: localized message".
            warn(getSqlExceptionMessage((SQLException) exception));
        } else {
            // Only the message is logged, without a stack trace. A null message logs as "null"
            // through format.
            warn(exception.getMessage());
        }
    }

    //
    // ERROR METHODS
    //

    /**
     * Logs an error message to the log. If the message contains substitution
     * indicators then the arguments are inserted into the message (via
     * {@link #format(String, Object...)}). The message is not logged if the
     * indicator for error log events is false.
     * 
     * @param message the error message to log
     * @param arguments the arguments
     */
    protected void error (String message, Object... arguments) {
        // Same level guard and Throwable rule as trace.
        if (!isErrorEnabled()) {
            return;
        }

        if (arguments != null &&
                arguments.length == 1 &&
                arguments[0] instanceof Throwable) {
            log.error(message, (Throwable) arguments[0]);
        } else {
            log.error(format(message, arguments));
        }
    }

    /**
     * Logs an error message to the log. If the message is not in the DITA or
     * there is a parsing error then the base message is formatted and logged.
     * 
     * @param messageIdPrefix the message id prefix
     * @param errorCode the error code
     * @param message the error message to log
     */
    protected void error (String messageIdPrefix, int errorCode, String message) {
        error(messageIdPrefix, errorCode, message, new String[1]);
    }

    /**
     * Logs an error message to the log. If the message is not in the DITA or
     * there is a parsing error then the base message is formatted and logged.
     * 
     * @param messageIdPrefix the message id prefix
     * @param errorCode the error code
     * @param message the error message to log
     * @param argument the substitution argument
     */
    protected void error (String messageIdPrefix, int errorCode, String message, String argument) {
        error(messageIdPrefix, errorCode, message, new String[] { argument });
    }

    /**
     * Logs an error message to the log. If the message is not in the DITA or
     * there is a parsing error then the base message is formatted and logged.
     * 
     * @param messageIdPrefix the message id prefix
     * @param errorCode the error code
     * @param message the error message to log
     * @param arguments string array representing the substitution parameters in the message variable
     */
    protected void error (String messageIdPrefix, int errorCode, String message, String[] arguments) {
        if (!isErrorEnabled()) {
            return;
        }

        String ditaMessage = "";

        try {
            // Same lookup and fallback as the info form, at error level.
            ditaMessage = getDitaMessage(messageIdPrefix, errorCode, arguments);
        } catch (DitaMessageNotFoundException ex) {
            error(ex.getMessage());
            error(message, arguments);
            return;
        }

        error(ditaMessage);
    }

    /**
     * Logs an error message for an error code of the older int-code form, its
     * prefix found by the message manager; a code that is no message number
     * logs the base message.
     * 
     * @param errorCode the error code
     * @param message the error message to log
     * @param arguments the substitution parameters in the message variable
     */
    protected void error (int errorCode, String message, String... arguments) {
        // Same prefix lookup and fallback as warn(int, ...), at error level.
        String messageIdPrefix = DefaultMessageManager.getDefault().getMessageIDPrefix(errorCode);
        if (messageIdPrefix != null) {
            error(messageIdPrefix, errorCode, message, arguments);
        } else {
            error(message, (Object[]) arguments);
        }
    }

    //
    // THROWABLE WRAPPING METHODS
    //

    /**
     * Logs an exception message to the log. The message is not logged if the
     * indicator for error log events is false.
     * 
     * @param exception the exception to log
     */
    protected void error (Exception exception) {
        // Same dispatch as warn(Exception), at error level.
        if (exception instanceof ErrorCodeException) {
            ErrorCodeException errorCodeException =
                    (ErrorCodeException) exception;
            if (errorCodeException.getMessageIdPrefix() != null) {
                error(errorCodeException.getMessageIdPrefix(),
                    errorCodeException.getMessageIdNumber(),
                    errorCodeException.getMessage(),
                    errorCodeException.getArguments());
            } else {
                error(errorCodeException.getMessage(),
                    errorCodeException.getArguments());
            }
        } else if (exception instanceof ErrorCodeRuntimeException) {
            ErrorCodeRuntimeException errorCodeException =
                    (ErrorCodeRuntimeException) exception;
            if (errorCodeException.getMessageIdPrefix() != null) {
                error(errorCodeException.getMessageIdPrefix(),
                    errorCodeException.getMessageIdNumber(),
                    errorCodeException.getMessage(),
                    errorCodeException.getArguments());
            } else {
                error(errorCodeException.getMessage(),
                    errorCodeException.getArguments());
            }
        }  else if (exception instanceof SQLException) {
            error(getSqlExceptionMessage((SQLException) exception));
        } else {
            error(exception.getMessage());
        }
    }
    
    private String getSqlExceptionMessage(SQLException sqlException) {
        // Example: error code 17 with message "Timeout" gives "17: Timeout". The code is an int
        // formatted by MessageFormat, so a large code gets locale grouping, such as "1,205" in an
        // English locale.
        return MessageFormat.format("{0}: {1}", sqlException.getErrorCode(), sqlException.getLocalizedMessage());
    }

    //
    // FATAL METHODS
    //

    /**
     * Logs a fatal message to the log. If the message contains substitution
     * indicators then the arguments are inserted into the message (via
     * {@link #format(String, Object...)}). The message is not logged if the
     * indicator for the level is false.
     * 
     * @param message the fatal message to log
     * @param arguments the arguments
     */
    protected void fatal (String message, Object... arguments) {
        // Same level guard and Throwable rule as trace.
        if (!isFatalEnabled()) {
            return;
        }

        if (arguments != null &&
                arguments.length == 1 &&
                arguments[0] instanceof Throwable) {
            log.fatal(message, (Throwable) arguments[0]);
        } else {
            log.fatal(format(message, arguments));
        }
    }

    /**
     * Logs a fatal message to the log. If the message is not in the DITA or
     * there is a parsing error then the base message is formatted and logged.
     * The message is not logged if the indicator for the level is false.
     * 
     * @param messageIdPrefix the message id prefix
     * @param errorCode the error code
     * @param message the fatal message to log
     */
    protected void fatal (String messageIdPrefix, int errorCode, String message) {
        fatal(messageIdPrefix, errorCode, message, new String[1]);
    }

    /**
     * Logs a fatal message to the log. If the message is not in the DITA or
     * there is a parsing error then the base message is formatted and logged.
     * The message is not logged if the indicator for the level is false.
     *
     * @param messageIdPrefix the message id prefix
     * @param errorCode the error code
     * @param message the fatal message to log
     * @param argument the substitution argument
     */
    protected void fatal (String messageIdPrefix, int errorCode, String message, String argument) {
        fatal(messageIdPrefix, errorCode, message, new String[] { argument });
    }

    /**
     * Logs a fatal message to the log. If the message is not in the DITA or
     * there is a parsing error then the base message is formatted and logged.
     * The message is not logged if the indicator for the level is false.
     *
     * @param messageIdPrefix the message id prefix
     * @param errorCode the error code
     * @param message the fatal message to log
     * @param arguments string array representing the substitution parameters in the message variable
     */
    protected void fatal (String messageIdPrefix, int errorCode, String message, String[] arguments) {
        if (!isFatalEnabled()) {
            return;
        }

        String ditaMessage = "";

        try {
            // Same lookup and fallback as the info form, at fatal level.
            ditaMessage = getDitaMessage(messageIdPrefix, errorCode, arguments);
        } catch (DitaMessageNotFoundException ex) {
            fatal(ex.getMessage());
            fatal(message, arguments);
            return;
        }

        fatal(ditaMessage);
    }

    /**
     * Logs Exception message to the log. The exception is not logged if the
     * indicator for the level is false.
     * 
     * @param exception the exception message to log
     */
    protected void fatal (Exception exception) {
        // Same dispatch as warn(Exception), at fatal level.
        if (exception instanceof ErrorCodeException) {
            ErrorCodeException errorCodeException =
                    (ErrorCodeException) exception;
            if (errorCodeException.getMessageIdPrefix() != null) {
                fatal(errorCodeException.getMessageIdPrefix(),
                    errorCodeException.getMessageIdNumber(),
                    errorCodeException.getMessage(),
                    errorCodeException.getArguments());
            } else {
                fatal(errorCodeException.getMessage(),
                    errorCodeException.getArguments());
            }
        } else if (exception instanceof ErrorCodeRuntimeException) {
            ErrorCodeRuntimeException errorCodeException =
                    (ErrorCodeRuntimeException) exception;
            if (errorCodeException.getMessageIdPrefix() != null) {
                fatal(errorCodeException.getMessageIdPrefix(),
                    errorCodeException.getMessageIdNumber(),
                    errorCodeException.getMessage(),
                    errorCodeException.getArguments());
            } else {
                fatal(errorCodeException.getMessage(),
                    errorCodeException.getArguments());
            }
        }  else if (exception instanceof SQLException) {
            fatal(getSqlExceptionMessage((SQLException) exception));
        } else {
            fatal(exception.getMessage());
        }
    }


    //
    // ENTERING AND EXITING
    //

    /**
     * Writes a method entry log message to the trace log.
     * 
     * @param clazz the class within which the method being entered is defined
     * @param methodName the name of the method being entered
     * @param arguments the arguments of the method being entered
     */
    protected void entering (Class<?> clazz, String methodName,
            Object... arguments) {
        // clazz must not be null; only its name is used.
        entering(clazz.getName(), methodName, arguments);
    }

    /**
     * Writes a method entry log message to the trace log.
     * 
     * @param className the class within which the method being entered is defined
     * @param methodName the name of the method being entered
     * @param arguments the arguments of the method being entered
     */
    protected void entering (String className, String methodName, Object... arguments) {
        // Guard before building the string, since entry tracing may run on every call.
        if (!isTraceEnabled()) {
            return;
        }

        StringBuilder builder = new StringBuilder();
        builder.append("Entering ");
        builder.append(className);
        builder.append('#');
        builder.append(methodName);

        // Parentheses appear only when arguments are given. ("Job", "run", 1, "x") logs "Entering
        // Job#run(1,x)" and ("Job", "run") logs "Entering Job#run". Null elements print as "null".
        if (arguments != null && arguments.length > 0) {
            builder.append('(');
            for (int i = 0; i < arguments.length; i++) {
                if (i > 0) {
                    builder.append(',');
                }
                builder.append(arguments[i]);
            }
            builder.append(')');
        }

        log.trace(builder.toString());
    }

    /**
     * Writes a method exit log message to the trace log.
     * 
     * @param clazz the class within which the method being exited is defined
     * @param methodName the name of the method being exited
     * @param arguments the arguments of the method being exited
     */
    protected void exiting (Class<?> clazz, String methodName, Object... arguments) {
        exiting(clazz.getName(), methodName, arguments);
    }

    /**
     * Writes a method exit log message to the trace log.
     * 
     * @param className the class within which the method being exited is
     *        defined
     * @param methodName the name of the method being exited
     * @param arguments the arguments of the method being exited
     */
    protected void exiting (String className, String methodName, Object... arguments) {
        if (!isTraceEnabled()) {
            return;
        }

        // Same layout as entering, with "Exiting", so entry and exit lines pair up in the trace.
        StringBuilder builder = new StringBuilder();
        builder.append("Exiting ");
        builder.append(className);
        builder.append('#');
        builder.append(methodName);

        if (arguments != null && arguments.length > 0) {
            builder.append('(');
            for (int i = 0; i < arguments.length; i++) {
                if (i > 0) {
                    builder.append(',');
                }
                builder.append(arguments[i]);
            }
            builder.append(')');
        }

        log.trace(builder.toString());
    }


    //
    // static FORMATTING
    //

    /**
     * Formats and returns the specified message. Messages containing a
     * <code>{0}</code> to <code>{9}</code> placeholder are formatted with
     * <code>MessageFormat</code>; others with <code>String.format</code>.
     * 
     * @param message the message to format
     * @param arguments the arguments to the message
     * 
     * @return the formatted message
     */
    public static String format (String message, Object... arguments) {
        // A null message yields the text "null" rather than throwing.
        if (message == null) {
            return "null";
        }

        // With no arguments the message is returned as it is, so a literal '%' or '{' needs no
        // escaping.
        if (arguments != null && arguments.length != 0) {
            boolean messageFormatting = false;

            // Looks for "{0" to "{9". Matching only the opening means "{0,number}" and "{12}" also
            // select MessageFormat. Example: ("Loaded {0} rows", 5) and ("Loaded %d rows", 5) both
            // give "Loaded 5 rows".
            for (int i = 0; i < 10 && !messageFormatting; i++) {
                String placeHolder = String.format("{%d", i);
                if (message.indexOf(placeHolder) != -1) {
                    messageFormatting = true;
                }
            }

            if (messageFormatting) {
                // In this branch a '%' stays literal.
                return MessageFormat.format(message, (Object[]) arguments);
            } else {
                // String.format throws IllegalFormatException when a specifier does not fit its
                // argument, such as %d with a String.
                return String.format(message, arguments);
            }


        }

        return message;
    }


    /**
     * Gets the display text associated with the specified message id.
     * 
     * @param messageIdPrefix the message id prefix
     * @param messageIdNumber the message id number
     * @param messageArguments the message arguments
     * 
     * @return the message to display
     * 
     * @throws DitaMessageNotFoundException if the DITA message is not found
     */
    protected String getDitaMessage (String messageIdPrefix, int messageIdNumber,
            String... messageArguments) throws DitaMessageNotFoundException {
        // Get the message from the message id prefix and message id number.
        String message =
                DefaultMessageManager.getDefault().getMessage(messageIdPrefix,
                        messageIdNumber, messageArguments);


        // If the message is found, return it.
        if (message != null) {
            // This is the only normal return; every other path ends in
            // DitaMessageNotFoundException.
            return message;
        }

        // Otherwise, get the error code not found message in DITA.
        if (messageIdNumber != ERROR_CODE_NOT_FOUND) {
            // Looked up under the fixed prefix, not the caller's, with the missing number as its
            // one argument. The number goes in as a String, so 12345 prints as "12345", not
            // "12,345".
            message =
                    DefaultMessageManager.getDefault().getMessage("IOQCO",
                            ERROR_CODE_NOT_FOUND,
                            new String[] { String.valueOf(messageIdNumber) });
        }

        // If the error code is not found message is not found, create a 
        // shell error message.
        if (message == null) {
            // Reached when both lookups fail, or when the missing number is ERROR_CODE_NOT_FOUND
            // itself. Number 42 gives "Error Code 42 not known.  Unknown error."
            message =
                    MessageFormat.format("Error Code {0} not known.  Unknown error.",
                            new Object[] { String.valueOf(messageIdNumber) });
        }

        // The exception carries text ready to log; callers log it before their base message.
        throw new DitaMessageNotFoundException(message);

    }
}
