package com.ibm.nex.core.util.logging;

/**
 * Checked exception thrown by getDitaMessage when no message exists for an id. Its detail message
 * is already the text to log, and callers log it as it is before logging their base message.
 */
public class DitaMessageNotFoundException extends Exception {
    /**
     * The serial version identifier
     */
    private static final long serialVersionUID = -8778183377877209005L;
    /**
     * The copyright notice
     */
    public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";

    /**
     * Constructs a new exception with <code>null</code> as its detail message.
     * The cause is not initialized, and may subsequently be initialized by a
     * call to {@link #initCause}.
     */
    public DitaMessageNotFoundException() {
    }

    /**
     * Constructs a new exception with the specified detail message. The cause
     * is not initialized, and may subsequently be initialized by a call to
     * {@link #initCause}.
     * 
     * @param message the detail message. The detail message is saved for later
     *        retrieval by the {@link #getMessage()} method
     * 
     */
    public DitaMessageNotFoundException(String message) {
        super(message);
    }

}
