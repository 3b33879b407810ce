package com.ibm.nex.core.rest.rendering.text.xml;

import com.ibm.nex.core.rest.RestException;
import com.ibm.nex.core.rest.RestHelper;
import com.ibm.nex.core.rest.rendering.AbstractRenderingEngine;
import com.ibm.nex.core.rest.rendering.RenderingException;

import java.io.IOException;
import java.io.OutputStream;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

/**
 * The <tt>RenderingEngine</tt> implementation to render the object graph to an
 * externalized form for the MIME type "text/xml".
 */
public class RenderingEngineImpl extends AbstractRenderingEngine {

	/** The copyright statement */
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2008, 2009, 2011";

	/**
	 * Constructor. Creates a <tt>RenderingEngineImpl</tt> instance for the
	 * content type "text/xml".
	 */
	public RenderingEngineImpl() {
		// The no-argument form fixes the content type to "text/xml"; the other constructor lets
		// the same rendering serve another XML type.
		super("text/xml");
	}

	/**
	 * Constructor. Creates a <tt>RenderingEngineImpl</tt> instance for the
	 * specified content type.
	 */
	public RenderingEngineImpl(String contentType) {
		super(contentType);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.rest.rendering.AbstractRenderingEngine#doRender(java.lang.Object, java.io.OutputStream)
	 */
	protected void doRender(Object object, OutputStream outputStream)
			throws IOException, RenderingException {

		// A DOM tree is serialized directly with a transformer; any other object goes through the
		// shared marshalling helper.
		if (object instanceof Document) {
			doRender((Document) object, outputStream);
		} else {
			try {
				RestHelper.marshal(object, outputStream);
			} catch (RestException e) {
				// Marshalling failures are wrapped so callers see only RenderingException, under
				// code 3042.
				throw new RenderingException(3042, e);
			}
		}
	}

	/**
	 * Renders the given <tt>Document</tt> instance as a text/xml object.
	 * 
	 * @param document
	 *            The <tt>Document</tt> to externalize
	 * @param outputStream
	 *            The <tt>OutputStream</tt> to render to
	 * @throws IOException
	 *             if an IO exception occurs
	 * @throws RenderingException
	 *             if the rendering can not occur
	 */
	private void doRender(Document document, OutputStream outputStream)
			throws IOException, RenderingException {
		TransformerFactory factory = getTransformerFactory();
		try {
			// A fresh transformer is made on each call, so no transformer state is shared between
			// renderings.
			Transformer transformer = factory.newTransformer();
			// These properties fix the output as indented XML in UTF-8, whatever the factory
			// defaults are.
			transformer.setOutputProperty(OutputKeys.ENCODING, "utf-8");
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.METHOD, "xml");

			Source source = new DOMSource(document);
			Result result = new StreamResult(outputStream);

			try {
				transformer.transform(source, result);
			} catch (TransformerException e) {
				// Code 3040 marks a failure during serialization; code 3041 below marks a failure
				// to create the transformer.
				throw new RenderingException(3040, e);
			}
		} catch (TransformerConfigurationException e) {
			throw new RenderingException(3041, e);
		}
	}

}
