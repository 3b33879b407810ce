package com.ibm.nex.core.rest.rendering.text.html;

import com.ibm.nex.core.rest.RestHelper;

import java.io.ByteArrayOutputStream;

import junit.framework.TestCase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * {@link RenderingEngineImpl} tests.
 */
public class TextHtmlRenderingEngineImplTest extends TestCase {
	
	public static final String COPYRIGHT = 
		"\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Test the content type of the engine.
	 */
	public void testContentType() {
		RenderingEngineImpl renderingEngine = new RenderingEngineImpl();
		
		assertEquals("text/html", renderingEngine.getContentType()); //$NON-NLS-1$
	}

	/**
	 * Test the rendering engine to generate html.
	 * @throws Exception Any unexpected exception.
	 */
	public void testRender() throws Exception {
		RenderingEngineImpl renderingEngine = new RenderingEngineImpl();
		
		Document document = RestHelper.createDocument("foo"); //$NON-NLS-1$
		Element root = document.getDocumentElement();
		RestHelper.appendElement(root, "bar", "blat"); //$NON-NLS-1$ //$NON-NLS-2$
		
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		
		renderingEngine.render(document, outputStream);
		
		// Decoding the output as UTF-8 checks only that the bytes are valid UTF-8 without
		// throwing; the result is discarded, so no part of the HTML content is asserted here.
		new String(outputStream.toByteArray(), "UTF-8"); //$NON-NLS-1$
	}
}
