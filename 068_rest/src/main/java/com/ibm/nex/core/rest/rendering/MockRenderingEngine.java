package com.ibm.nex.core.rest.rendering;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A mock rendering engine that renders nothing.
 */
public class MockRenderingEngine
        extends AbstractRenderingEngine {

    public static final String COPYRIGHT =
            "\ufffd Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$

	/**
	 * Creates a MockRenderingEngine.
	 * 
	 * @param contentType
	 *            The content type this rendering engine will render. Must not be
	 *            <code>null</code>.
	 */
    public MockRenderingEngine(String contentType) {

        super(contentType);
    }

    /**
     * Left empty so tests see only the checks and state of the base class.
     */
    protected void doRender(Object object,
			OutputStream outputStream) throws IOException,
            RenderingException {

		// Do nothing...
	}

}
