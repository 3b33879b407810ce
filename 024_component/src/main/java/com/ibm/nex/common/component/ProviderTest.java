package com.ibm.nex.common.component;

import junit.framework.TestCase;

/**
 *          
 * This is the Provider test
 */
public class ProviderTest extends TestCase {

    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2007, 2008, 2009";

    /**
     * Tests the validation of method arguments.
     */
    public void testArgumentValidation() {

        MockProvider provider = new MockProvider();
        try {
            // Null is an argument error, while renaming an already named provider is a state
            // error.
            provider.setName(null);
            fail("AbstractProvider failed to reject null name");
        } catch (IllegalArgumentException e) {
            // Expected
        }
    }

    /**
     * Test the validation of method state.
     */
    public void testStateValidation() {

        MockProvider provider = new MockProvider();
        // Set name
        provider.setName("foo");
        // Try to set name again
        try {
            // A name once set is fixed, so the second setName must throw IllegalStateException.
            provider.setName("bar");
            fail("AbstractProvider failed to reject resetting of the name");
        } catch (IllegalStateException e) {
            // Expected
        }
    }
}
