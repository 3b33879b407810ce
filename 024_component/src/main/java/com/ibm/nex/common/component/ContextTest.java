/*
 * Checks that a context keeps string properties by key and lists their keys, using MockContext as
 * a concrete AbstractContext. Three distinct properties are set, each is read back, and then the
 * key iterator is walked.
 */
package com.ibm.nex.common.component;

import java.util.Iterator;

import junit.framework.TestCase;

/**
 *
 * Context test
 * 
 */
public class ContextTest extends TestCase {

    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2007, 2008, 2009";

    /**
     * Tests getting/setting properties.
     */
    public void testProperties() {

        // A fresh context per test, so the only keys present are the three set below.
        MockContext context = new MockContext();
        context.setProperty("foo", "FOO");
        context.setProperty("bar", "BAR");
        context.setProperty("baz", "BAZ");

        assertEquals("AbstractContext failed to capture 'foo' property",
                "FOO",
                context.getProperty("foo"));
        assertEquals("AbstractContext failed to capture 'bar' property",
                "BAR",
                context.getProperty("bar"));
        assertEquals("AbstractContext failed to capture 'baz' property",
                "BAZ",
                context.getProperty("baz"));

        // Only the number of keys is checked, not their order or names: three next() calls must
        // succeed and a fourth hasNext() must be false, so a missing or extra key fails the test.
        Iterator<String> propertyKeys = context.getPropertyKeys();
        assertTrue("AbstractContext returned bad property keys iterator",
                propertyKeys.hasNext());
        propertyKeys.next();
        assertTrue("AbstractContext returned bad property keys iterator",
                propertyKeys.hasNext());
        propertyKeys.next();
        assertTrue("AbstractContext returned bad property keys iterator",
                propertyKeys.hasNext());
        propertyKeys.next();
        assertFalse("AbstractContext returned bad property keys iterator",
                propertyKeys.hasNext());
    }

}
