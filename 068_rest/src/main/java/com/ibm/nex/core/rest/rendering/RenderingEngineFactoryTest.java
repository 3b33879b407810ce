/*
 * Checks how the shared RenderingEngineFactory maps a content type to an engine. Null or blank
 * input throws IllegalArgumentException, while a malformed type missing one half, or a well-formed
 * but unsupported one, gives null rather than an exception. text/html, text/xml and
 * application/xml each get an engine reporting that same type, and wildcards fall back to the
 * text/xml engine.
 */
package com.ibm.nex.core.rest.rendering;

import junit.framework.TestCase;

public class RenderingEngineFactoryTest
        extends TestCase {

    public static final String COPYRIGHT =
            "\ufffd Copyright Example Vendor 2008, 2009, 2011"; //$NON-NLS-1$

    public void testArgumentValidation() {

        try {
            RenderingEngineFactory.getSharedInstance().getEngine(null);
            fail("RenderingEngineFactory failed to reject null content type"); //$NON-NLS-1$
        } catch (IllegalArgumentException e) {
            // Expected
        }

        try {
            RenderingEngineFactory.getSharedInstance().getEngine("   "); //$NON-NLS-1$
            fail("RenderingEngineFactory failed to reject empty content type"); //$NON-NLS-1$
        } catch (IllegalArgumentException e) {
            // Expected
        }
    }

    public void testBadContentType() {

        // Each string lacks the type or the subtype side of the pair, so it counts as malformed
        // and yields null.
        assertNull(RenderingEngineFactory.getSharedInstance().getEngine("text")); //$NON-NLS-1$
        assertNull(RenderingEngineFactory.getSharedInstance().getEngine("text/")); //$NON-NLS-1$
        assertNull(RenderingEngineFactory.getSharedInstance().getEngine("/xml")); //$NON-NLS-1$
    }

    public void testUnknownContentType() {

        assertNull(RenderingEngineFactory.getSharedInstance().getEngine("application/foo")); //$NON-NLS-1$
        assertNull(RenderingEngineFactory.getSharedInstance().getEngine("text/blat")); //$NON-NLS-1$
    }

    public void testKnownContentTypes() {

        for (String contentType : new String[] {
        	"text/html",  //$NON-NLS-1$
        	"text/xml",  //$NON-NLS-1$
        	"application/xml",  //$NON-NLS-1$
        }) {
            RenderingEngine engine = RenderingEngineFactory.getSharedInstance().getEngine(contentType);
            assertNotNull(engine);
            assertEquals(contentType, engine.getContentType());
        }
    }

    public void testDefaultContentType() {

        for (String contentType : new String[] {
        	"*", //$NON-NLS-1$
        	"text/*", //$NON-NLS-1$
        	"*/xml",  //$NON-NLS-1$
        	"*/*", //$NON-NLS-1$
        }) {
            RenderingEngine engine = RenderingEngineFactory.getSharedInstance().getEngine(contentType);
            assertNotNull(engine);
            assertEquals("text/xml", engine.getContentType()); //$NON-NLS-1$
        }
    }
}
