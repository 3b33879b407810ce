package com.ibm.nex.common.component;

/**
 * Simple custom component interface for testing purposes.
 *
 */
public interface MockComponentBean {

    /**
     * Lets MockComponent expose provider lookup by name through this interface.
     */
    public MockProvider getProvider(String name);

}
