/*
 * Checks the four OptionException constructors (none, message, cause, and message with cause) by
 * asserting what getMessage and getCause return for each.
 */
package com.ibm.nex.core.util;

import junit.framework.TestCase;

/**
 * Test suite for the exceptions thrown by the <b>com.ibm.nex.core.util</b> package.
 */
public class ExceptionTest extends TestCase {

    public static final String COPYRIGHT =
        "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$
    
    /**
     * Test the <code>OptionException</code> class.
     */
    @SuppressWarnings("nls")
    public void testOptionException() {
        String message = "MESSAGE";
        Exception cause = new Exception("CAUSE");

        OptionException exception = new OptionException();
        assertNull(exception.getMessage());
        assertNull(exception.getCause());

        exception = new OptionException(message);
        // assertSame requires the exact message instance passed in, not an equal copy.
        assertSame(message, exception.getMessage());
        assertNull(exception.getCause());

        exception = new OptionException(cause);
        // Only a cause was supplied, yet the message must still be non-null. It therefore has to
        // be derived from the cause rather than left empty.
        assertNotNull(exception.getMessage());
        assertSame(cause, exception.getCause());

        // When both are given, the explicit message must be kept and must not be replaced by text
        // derived from the cause.
        exception = new OptionException(message, cause);
        assertSame(message, exception.getMessage());
        assertSame(cause, exception.getCause());
    }
}
