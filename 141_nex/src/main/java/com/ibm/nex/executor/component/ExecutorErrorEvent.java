package com.ibm.nex.executor.component;

/**
 * The structure for data passed as part of the event.
 * 
 *
 */
public class ExecutorErrorEvent extends ErrorEvent
{

    /**
     * Carries the exception that caused an executor error to listeners, along with its source.
     */
    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor Inc. 2007, 2008, 2009"; //$NON-NLS-1$
    

    private static final long serialVersionUID = 2963108612219460631L;

    /**
     * @param source
     * @param exception
     */
    public ExecutorErrorEvent(Object source, Exception exception)
    {
        super(source, exception);
    }

}
