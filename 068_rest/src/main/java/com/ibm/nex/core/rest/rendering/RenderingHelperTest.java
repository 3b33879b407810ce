/*
 * Checks how the shared RenderingHelper picks an engine from an Accept header value. Null or blank
 * input throws IllegalArgumentException, and null comes back when no listed type has an engine.
 */
package com.ibm.nex.core.rest.rendering;

import junit.framework.TestCase;

public class RenderingHelperTest
        extends TestCase {

    public static final String COPYRIGHT =
            "\ufffd Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$

    public void testArgumentValidation() {

        try {
            RenderingHelper.getSharedInstance().getEngine(null);
            fail("RenderingHelper failed to reject null accept"); //$NON-NLS-1$
        } catch (IllegalArgumentException e) {
            // Expected
        }

        try {
            RenderingHelper.getSharedInstance().getEngine("    "); //$NON-NLS-1$
            fail("RenderingHelper failed to reject empty accept"); //$NON-NLS-1$
        } catch (IllegalArgumentException e) {
            // Expected
        }
    }

    public void testSingleValueAccept() {

        RenderingEngine engine = RenderingHelper.getSharedInstance().getEngine("text/xml"); //$NON-NLS-1$
        assertNotNull(engine);
        assertEquals("text/xml", engine.getContentType()); //$NON-NLS-1$

        engine = RenderingHelper.getSharedInstance().getEngine("application/blat"); //$NON-NLS-1$
        assertNull(engine);
    }

    public void testMultiValueAccept() {

        // With several supported types listed, the first one, text/xml, wins over text/html.
        RenderingEngine engine = RenderingHelper.getSharedInstance().getEngine("text/xml, text/html, text/plain"); //$NON-NLS-1$
        assertNotNull(engine);
        assertEquals("text/xml", engine.getContentType()); //$NON-NLS-1$

        // Unsupported entries before text/xml are passed over rather than causing a null result.
        engine = RenderingHelper.getSharedInstance().getEngine("text/foo, text/bar, text/xml"); //$NON-NLS-1$
        assertNotNull(engine);
        assertEquals("text/xml", engine.getContentType()); //$NON-NLS-1$

        engine = RenderingHelper.getSharedInstance().getEngine("text/foo, text/bar, application/blat"); //$NON-NLS-1$
        assertNull(engine);
    }

    public void testMultiValueWithQAccept() {

        // text/html and text/plain carry q=0.5 while text/xml has the default weight of 1, so
        // text/xml is chosen even though text/html comes first.
        RenderingEngine engine = RenderingHelper.getSharedInstance().getEngine("text/html; q=0.5, text/xml, text/plain; q=0.5"); //$NON-NLS-1$
        assertNotNull(engine);
        assertEquals("text/xml", engine.getContentType()); //$NON-NLS-1$

    }

}
