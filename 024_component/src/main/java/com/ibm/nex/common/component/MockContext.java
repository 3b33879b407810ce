package com.ibm.nex.common.component;

/**
 *
 * This is a simple mock context for testing <code>AbstractContext</code>.
 * 
 */
public class MockContext extends AbstractContext {

    /**
     * Adds nothing to AbstractContext, so the tests exercise only the inherited property handling.
     */
    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2007, 2008, 2009";
}
