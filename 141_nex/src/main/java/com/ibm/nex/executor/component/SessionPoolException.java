package com.ibm.nex.executor.component;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.error.Severity;

/**
 * 
 * <pre>
 * SessionPoolException
 * 
 * This exception class is thrown by the <tt>SessionPool</tt> class for 
 * errors acquiring/releasing sessions.
 * 
 * 
 * </pre>
 * 
 */
public class SessionPoolException extends ErrorCodeException {

    /**
     * The default serial version UID.
     * 
     */
    private static final long serialVersionUID = 6902592139530926311L;

    /**
     * The standard copyright string.
     * 
     */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009, 2010, 2011"; //$NON-NLS-1$

    /**
     * Creates a <code>SessionPoolException</code>.
     * 
     * @param errorCode
     *            the error code
     * @param severity
     *            the severity
     * @param arguments
     *            the arguments
     * @param message
     *            the message
     * @param cause
     *            the cause
     */
    public SessionPoolException(int errorCode,
            Severity severity, String[] arguments,
            String message, Throwable cause) {
        // All constructors pass the numeric error code through, and SessionPool uses codes 4701 to
        // 4706 and 4911 with this class.
        super(errorCode, severity, arguments, message, cause);
    }

    /**
     * Creates a <code>SessionPoolException</code>.
     * 
     * @param errorCode
     *            the error code
     * @param arguments
     *            the arguments
     * @param message
     *            the message
     * @param cause
     *            the cause
     */
    public SessionPoolException(int errorCode,
            String[] arguments,
            String message,
            Throwable cause) {
        // A null severity is passed here, leaving the choice of severity to ErrorCodeException.
        this(errorCode, null, arguments, message, cause);
    }

    /**
     * Creates a <code>SessionPoolException</code>.
     * 
     * @param errorCode
     *            the error code
     * @param arguments
     *            the arguments
     * @param message
     *            the message
     */
    public SessionPoolException(int errorCode, String[] arguments, String message) {
        // This form has no cause, so any underlying exception is lost. SessionPool uses it for
        // configuration errors and, in one place, for a failed session creation.
        super(errorCode, null, arguments, message);
    }

}
