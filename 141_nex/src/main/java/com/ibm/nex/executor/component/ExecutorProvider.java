package com.ibm.nex.executor.component;

import com.ibm.nex.common.component.Provider;

/**
 * Processing components must conform to this Java interface. 
 * 
 */
public interface ExecutorProvider extends Provider
{
    
    /**
     * Reports whether this provider can handle the named process model.
     */
    boolean supportsProcessModel(String processModel);
    
    /**
     * Executes the component using the given context.
     * 
     * 
     */
    void execute(ExecutorContext context) throws ExecutorException;
}
