package com.ibm.nex.executor.component;

/**
 * An error raised by an operation, with the name and type of that operation.
 */
public class OperationErrorEvent extends ErrorEvent
{

    private static final long serialVersionUID = 1L;

    /**
     * Both names are set once at construction and are never checked, so either may be null.
     */
    private final String operationName;
    private final String operationType;

    public OperationErrorEvent(Object source, Exception exception, String operationName, String operationType)
    {
        super(source, exception);
        this.operationName = operationName;
        this.operationType = operationType;
    }

}
