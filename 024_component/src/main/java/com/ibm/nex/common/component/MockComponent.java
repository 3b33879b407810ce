package com.ibm.nex.common.component;

/**
 *
 * This is a simple mock component for testing
 * <code>AbstractProviderComponent</code>.
 */
public class MockComponent extends
        AbstractProviderComponent<MockProvider> implements
        MockComponentBean {

    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2007, 2008, 2009";

    /**
     * Public access for testing.
     */
    @Override
    public void addProvider(MockProvider provider) {
        // Widens the inherited addProvider to public so ProviderComponentTest can add providers
        // one at a time.
        super.addProvider(provider);
    }
}
