/*
 * An Operation that exposes sub-operations, their count and a stop-on-error flag.
 */
package com.ibm.nex.executor.component;

public interface OperationChain extends Operation
{
    public boolean willStopOnError();

    public int getCount();

    public Operation[] getOperations();
}
