/*
 * A checked exception that carries a numeric code, a severity that defaults to ERROR, and string
 * arguments that default to an empty array. Constructors that take an argument array plus a
 * message format the message with MessageFormat at construction time. Constructors that take a
 * single argument keep the message text unformatted. Every constructor funnels into initialize.
 * When the superclass holds no message, getMessage asks the Activator's MessageManager for the
 * text of the code and arguments.
 */
package com.ibm.nex.core.error;

import java.text.MessageFormat;
import java.util.Locale;

public class ErrorCodeException extends Exception {

    private static final long serialVersionUID = 8800420870726452744L;
    public static final String COPYRIGHT = "© Copyright Example Vendor 2010, 2011";

    private int code;
    
    private Severity severity;
    
    private String[] arguments;
    
    /**
     * @param code
     * @param severity
     * @param arguments
     * @param message
     * @param cause
     */
    public ErrorCodeException(int code, Severity severity, String[] arguments, String message, Throwable cause) {
        // Example: the message "File {0} not found" with arguments {"a.txt"} is stored as "File
        // a.txt not found". A null message stays null, so getMessage later looks the text up by
        // code.
        super(message != null ? MessageFormat.format(message, (Object[])arguments) : null, cause);
        initialize(code, severity, arguments, message, cause);
    }

    /**
     * @param code
     * @param arguments
     * @param message
     * @param cause
     */
    public ErrorCodeException(int code, String[] arguments, String message, Throwable cause) {
        super(message != null ? MessageFormat.format(message, (Object[])arguments) : null, cause);
        initialize(code, null, arguments, message, cause);
    }

    /**
     * @param code
     * @param severity
     * @param argument
     * @param message
     * @param cause
     */
    public ErrorCodeException(int code, Severity severity, String argument, String message, Throwable cause) {
        // The message is stored unformatted here, so a placeholder such as {0} remains in
        // getMessage even though the argument is kept.
        super(message, cause);
        // A null argument yields a null array, which initialize replaces with an empty array
        // rather than a one-element array holding null.
        initialize(code, severity, argument != null ? new String[] { argument } : null, message, cause);
    }

    /**
     * @param code
     * @param argument
     * @param message
     * @param cause
     */
    public ErrorCodeException(int code, String argument, String message, Throwable cause) {
        super(message, cause);
        initialize(code, null, argument != null ? new String[] { argument } : null, message, cause);
    }

    /**
     * @param code
     * @param arguments
     * @param cause
     */
    public ErrorCodeException(int code, String[] arguments, Throwable cause) {
        // When cause is non-null, Throwable uses cause.toString() as the detail message, so
        // getMessage returns that text instead of the looked-up one. Only a null cause leads to
        // the lookup.
        super(cause);
        initialize(code, null, arguments, null, cause);
    }

    /**
     * @param code
     * @param argument
     * @param cause
     */
    public ErrorCodeException(int code, String argument, Throwable cause) {
        super(cause);
        initialize(code, null, argument != null ? new String[] { argument } : null, null, cause);
    }

    /**
     * @param code
     * @param severity
     * @param arguments
     * @param message
     */
    public ErrorCodeException(int code, Severity severity, String[] arguments, String message) {
        super(message != null ? MessageFormat.format(message, (Object[])arguments) : null);
        initialize(code, severity, arguments, message, null);
    }

    /**
     * @param code
     * @param severity
     * @param argument
     * @param message
     */
    public ErrorCodeException(int code, Severity severity, String argument, String message) {
        super(message);
        initialize(code, severity, argument != null ? new String[] { argument } : null, message, null);
    }

    /**
     * @param code
     * @param arguments
     */
    public ErrorCodeException(int code, String[] arguments) {
        super();
        initialize(code, null, arguments, null, null);
    }

    /**
     * @param code
     * @param argument
     */
    public ErrorCodeException(int code, String argument) {
        super();
        initialize(code, null, argument != null ? new String[] { argument } : null, null, null);
    }

    /**
     * @param code
     * @param cause
     */
    public ErrorCodeException(int code, Throwable cause) {
        super(cause);
        initialize(code, null, null, null, cause);
    }

    /**
     * @param code
     */
    public ErrorCodeException(int code) {
        super();
        initialize(code, null, null, null, null);
    }
    
    /**
     * Copies the code, severity, cause and the same arguments array, not a clone of it.
     */
    public ErrorCodeException(ErrorCodeException copy) {
        // getMessage on the copy is already formatted, so it is used as is.
        super(copy.getMessage(), copy.getCause());
        // The message passed on is the copy's getMessage result, which may already be looked-up
        // text rather than the copy's stored message.
        initialize(copy.getCode(), copy.getSeverity(), copy.getArguments(), copy.getMessage(), copy.getCause());
    }
    
    /**
     * The message and cause parameters are not used here; the superclass constructor has already
     * received them.
     */
    private void initialize(int code, Severity severity, String[] arguments, String message, Throwable cause) {
        this.code = code;
        if (severity != null) {
            this.severity = severity;
        } else {
            this.severity = Severity.ERROR;
        }
        if (arguments != null) {
            this.arguments = arguments;
        } else {
            // An empty array means getArguments never returns null and a lookup receives zero
            // variables.
            this.arguments = new String[0];
        }        
    }
    
    public int getCode() {
        return code;
    }
    
    public Severity getSeverity() {
        return severity;
    }
    
    public String[] getArguments() {
        return arguments;
    }

    public String getLocalizedMessage(Locale locale) {
        // Requires the Activator to be started; before start, or after stop, getDefault returns
        // null.
        MessageManager messageManager = Activator.getDefault().getMessageManager();
        // A null locale, as passed by the no-argument getLocalizedMessage, is handed straight to
        // the manager.
        return messageManager.getMessage(code, locale, arguments);
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Throwable#getMessage()
     */
    @Override
    public String getMessage() {
        String message = super.getMessage();
        // A message stored at construction always takes precedence over the lookup.
        if (message != null) {
            return message;
        }
        return getLocalizedMessage();
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Throwable#getLocalizedMessage()
     */
    @Override
    public String getLocalizedMessage() {
        return getLocalizedMessage(null);
    }
}
