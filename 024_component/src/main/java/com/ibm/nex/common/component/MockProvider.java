package com.ibm.nex.common.component;

/**
 *
 * This is a simple mock provider implementation for testing
 * <code>AbstractProvider</code>.
 * 
 */
public class MockProvider extends AbstractProvider {

    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2007, 2008, 2009";

    /**
     * Null implementation for testing.
     */
    @Override
    protected void doInit() {
        // Do nothing
    }

    /**
     * Null implementation for testing.
     */
    @Override
    protected void doDestroy() {
        // Do nothing
    }

}
