package com.ibm.nex.executor.component;

import java.util.EventObject;

/**
 * An error passed to the error listeners: its source and the exception that caused it.
 */
public class ErrorEvent extends EventObject
{

    private static final long serialVersionUID = 1L;

    /**
     * The exception is fixed when the event is made. The constructor does not check it, so it may
     * be null.
     */
    private final Exception exception;

    public ErrorEvent(Object source, Exception exception)
    {
        super(source);
        this.exception = exception;
    }

    public Exception getException()
    {
        return exception;
    }

}
