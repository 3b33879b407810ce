package com.ibm.nex.core.rest.rendering.text.html;

import com.ibm.nex.core.rest.rendering.AbstractRenderingEngine;
import com.ibm.nex.core.rest.rendering.RenderingException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * The <code>text/html</code> rendering engine: the object is rendered as XML
 * by the <code>text/xml</code> engine and shown, escaped, in the preformatted
 * body of an HTML page.
 */
public class RenderingEngineImpl extends AbstractRenderingEngine {

	public RenderingEngineImpl() {
		super("text/html"); //$NON-NLS-1$
	}

	protected void doRender(Object object, OutputStream outputStream) throws IOException, RenderingException {
		// The XML is rendered whole into memory first, so a failure in the XML engine leaves the
		// output stream untouched.
		ByteArrayOutputStream xml = new ByteArrayOutputStream();
		new com.ibm.nex.core.rest.rendering.text.xml.RenderingEngineImpl().render(object, xml);
		// The buffer is decoded as UTF-8, so the XML engine's output must be UTF-8 for the text to
		// come through intact.
		String text = new String(xml.toByteArray(), "UTF-8"); //$NON-NLS-1$

		Writer writer = new OutputStreamWriter(outputStream, "UTF-8"); //$NON-NLS-1$
		writer.write("<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"></head><body><pre>"); //$NON-NLS-1$
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// Inside the pre element only <, > and & need escaping; quotes matter only in
			// attribute values.
			switch (c) {
			case '<':
				writer.write("&lt;"); //$NON-NLS-1$
				break;
			case '>':
				writer.write("&gt;"); //$NON-NLS-1$
				break;
			case '&':
				writer.write("&amp;"); //$NON-NLS-1$
				break;
			default:
				writer.write(c);
			}
		}
		writer.write("</pre></body></html>"); //$NON-NLS-1$
		// The writer is flushed but not closed, so the caller's stream stays open.
		writer.flush();
	}
}
