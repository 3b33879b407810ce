package com.ibm.nex.executor.component;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.error.Severity;

/**
 * Represents the error condition thrown by an operation using the processing component.
 * 
 *
 */
public class OperationException extends ErrorCodeException
{

    /**
     * Unlike ExecutorException, one constructor here lets callers give an explicit severity.
     */
    private static final long serialVersionUID = 795153358474703925L;

    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor Inc. 2007, 2008, 2009, 2010, 2011"; //$NON-NLS-1$
    
    
    /**
     * A new instance with no explicit severity.
     * @param errorCode The unique error code associated with this exception.
     * @param arguments The arguments required to localize the message
     * @param message The message for the exception.  This should be identical to the
     * message found in the associated properties file associated with the unique
     * error code.
     * @param cause The cause exception type
     */
    public OperationException(int errorCode, String[] arguments, String message, Throwable cause)
    {
        // Passing null delegates to the severity-taking constructor, so both routes reach
        // ErrorCodeException the same way.
        this(errorCode, null, arguments, message, cause);
    }

    /**
     * A new instance with the given severity.
     * @param errorCode
     * @param severity
     * @param arguments
     * @param message
     * @param cause
     */
    public OperationException(int errorCode, Severity severity, String[] arguments, String message, Throwable cause)
    {
        super(errorCode, severity, arguments, message, cause);
    }

    /**
     * A new instance with no explicit severity.
     * @param errorCode
     * @param arguments
     * @param message
     */
    public OperationException(int errorCode, String[] arguments, String message)
    {
        // Has no cause; used when the error did not come from another exception.
        super(errorCode, null, arguments, message);
    }
}
