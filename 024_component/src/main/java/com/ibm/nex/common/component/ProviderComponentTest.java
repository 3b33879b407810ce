package com.ibm.nex.common.component;

import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

/**
 *
 * AbstractProviderComponent test
 *
 */
public class ProviderComponentTest extends TestCase {

    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2007, 2008, 2009";

    /**
     * Tests the validation of method arguments.
     */
    public void testArgumentValidation() {

        MockComponent component = new MockComponent();

        // Try set list
        try {
            // A null list is an argument error, unlike a second call to setProviders, which is a
            // state error.
            component.setProviders(null);
            fail("AbstractProviderComponent failed to reject null provider list");
        } catch (IllegalArgumentException e) {
            // Expected
        }

        List<MockProvider> providers = new ArrayList<MockProvider>();
        providers.add(null);

        // Try set list with null object
        try {
            component.setProviders(providers);
            fail("AbstractProviderComponent failed to reject provider list with null value");
        } catch (IllegalArgumentException e) {
            // Expected
        }

        // provider1 has no name while provider2 is named foo, so the list is rejected for its
        // missing name.
        providers.clear();
        MockProvider provider1 = new MockProvider();
        providers.add(provider1);
        MockProvider provider2 = new MockProvider();
        provider2.setName("foo");
        providers.add(provider2);

        // Try set list with null name
        try {
            component.setProviders(providers);
            fail("AbstractComponentProvider failed to reject provider with null name");
        } catch (IllegalArgumentException e) {
            // Expected
        }

        // Now both providers are named foo, so the same list is rejected for the duplicate name.
        provider1.setName("foo");
        // Try set list with duplicate name
        try {
            component.setProviders(providers);
            fail("AbstractComponentProvider failed to reject duplicate provider");
        } catch (IllegalArgumentException e) {
            // Expected
        }

        // Test null provider name
        try {
            component.getProvider(null);
            fail("AbstractComponentProvider failed to reject null name");
        } catch (IllegalArgumentException e) {
            // Expected
        }

        // Try add null provider
        try {
            component.addProvider(null);
            fail("AbstractComponentProvider failed to reject null provider");
        } catch (IllegalArgumentException e) {
            // Expected
        }

        // Try add provider with null name
        try {
            // A provider with no name cannot be registered, since lookup is by name.
            component.addProvider(new MockProvider());
            fail("AbstractComponentProvider failed to reject null name");
        } catch (IllegalArgumentException e) {
            // Expected
        }

        // Add provider
        MockProvider mockProvider = new MockProvider();
        mockProvider.setName("foo");
        component.addProvider(mockProvider);
        // After the rejected calls above, the component still accepts a valid named provider.
        assertNotNull(component.getProvider("foo"));

        // Try add provider with duplicate name
        try {
            // Adding the same instance again collides on its name and must be rejected.
            component.addProvider(mockProvider);
            fail("AbstractComponentProvider failed to reject duplicate name");
        } catch (IllegalArgumentException e) {
            // Expected
        }
    }

    /**
     * Test the validation of method state.
     */
    public void testStateValidation() {

        MockComponent component = new MockComponent();

        // Init without providers
        try {
            // Init requires providers to have been set first and throws IllegalStateException
            // otherwise.
            component.init();
            fail("AbstractProviderComponent failed to reject init with no providers set");
        } catch (IllegalStateException e) {
            // Expected
        }

        // Set the providers
        List<MockProvider> providers = new ArrayList<MockProvider>();
        MockProvider provider = new MockProvider();
        provider.setName("foo");
        providers.add(provider);
        component.setProviders(providers);

        // Try to set the providers a second time
        try {
            // The provider list can be set only once; the second call fails whatever the list
            // contains.
            component.setProviders(providers);
            fail("AbstractProviderComponent failed to reject resetting of providers");
        } catch (IllegalStateException e) {
            // Expected
        }
    }

}
