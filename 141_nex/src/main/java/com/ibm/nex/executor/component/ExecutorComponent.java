package com.ibm.nex.executor.component;

/**
 * The component that manages executor providers, which execute operations.
 * 
 *
 */
public interface ExecutorComponent {

    /**
     * Returns the executor provider with the given name.
     * 
     * @param name
     *            the name of provider
     * @return the provider
     */
    public ExecutorProvider getProvider(String name);

    /**
     * Returns the executor provider that supports the given process model.
     * 
     * @param processModel
     *            the operation plan process model
     * @return the provider
     */
    public ExecutorProvider getProviderForProcessModel(String processModel);

}
