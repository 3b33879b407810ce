/*
 * Checks AbstractRenderingEngine's argument rules through MockRenderingEngine, a subclass whose
 * doRender does nothing, so only the base class's own logic is exercised. The constructor must
 * reject a null content type, render must reject a null document and a null output stream with
 * IllegalArgumentException, and getContentType must return the string given to the constructor.
 */
package com.ibm.nex.core.rest.rendering;

import com.ibm.nex.core.rest.RestHelper;

import java.io.ByteArrayOutputStream;

import junit.framework.TestCase;

public class AbstractRenderingEngineTest
        extends TestCase {

    public static final String COPYRIGHT =
            "\ufffd Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$

    public void testArgumentValidation()
            throws Exception {

        try {
            new MockRenderingEngine(null);
            fail("AbstractRenderingEngine failed to reject null content type"); //$NON-NLS-1$
        } catch (IllegalArgumentException e) {
            // Expected
        }

        MockRenderingEngine engine = new MockRenderingEngine("application/mock"); //$NON-NLS-1$
        try {
            engine.render(null, new ByteArrayOutputStream());
            fail("AbstractRenderingEngine failed to reject null document"); //$NON-NLS-1$
        } catch (IllegalArgumentException e) {
            // Expected
        }
        try {
            // A real document from RestHelper is passed so that only the null stream can trigger
            // the exception.
            engine.render(RestHelper.createDocument(), null);
            fail("AbstractRenderingEngine failed to reject null document"); //$NON-NLS-1$
        } catch (IllegalArgumentException e) {
            // Expected
        }
    }

    public void testContentType() {

        MockRenderingEngine engine = new MockRenderingEngine("application/mock"); //$NON-NLS-1$
        assertEquals("application/mock", engine.getContentType()); //$NON-NLS-1$
    }
}
