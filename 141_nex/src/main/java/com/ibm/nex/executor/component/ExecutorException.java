package com.ibm.nex.executor.component;

import com.ibm.nex.core.error.ErrorCodeException;

/**
 * A checked exception that defines an error condition in the executor.
 * 
 * 
 */
public class ExecutorException extends ErrorCodeException
{

    /**
     * Error code, arguments and message go to ErrorCodeException; severity is always passed as
     * null here.
     */
    private static final long serialVersionUID = 1356818163009539976L;

    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor Inc. 2007, 2008, 2009, 2010, 2011";
    
    /**
     * A new instance with no explicit severity.
     * @param errorCode
     * @param arguments
     * @param message
     * @param cause
     */
    public ExecutorException(int errorCode, String[] arguments, String message, Throwable cause)
    {
        // A null severity is passed, so ErrorCodeException decides how to treat it.
        super(errorCode, null, arguments, message, cause);
    }
    
    /**
     * A new instance with no explicit severity.
     * @param errorCode
     * @param arguments
     * @param message
     */
    public ExecutorException(int errorCode, String[] arguments, String message)
    {
        super(errorCode, null, arguments, message);
    }
}
