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
 * The <code>RenderingEngineImpl</code> CLASS is an implementation of
 * the <code>RenderingEngine</code> interface that is responsible for rendering
 * XML content.
 * 
 */
public class RenderingEngineImpl
    extends AbstractRenderingEngine
{

    public static final String COPYRIGHT = "\u00a9 Copyright Example Software 2008, 2009, 2011";

    /**
     * Creates an instance of <code>RenderingEngineImpl</code>. This constructor
     * tells the base class to associate the content type 'text/xml' with this
     * class.
     */
    public RenderingEngineImpl() {

        // Defaults the content type to "text/xml"; the other constructor lets subclasses or
        // callers use a different XML type.
        super("text/xml");

    }

    /**
     * Creates an instance of <code>RenderingEngineImpl</code>. This
     * constructor tells the base class to associate the specified content type
     * with this class.
     */
    public RenderingEngineImpl(String contentType) {

        super(contentType);

    }

    /**
     * @see com.ibm.nex.core.rest.rendering.AbstractRenderingEngine#doRender(java.lang.Object,
     *      java.io.OutputStream)
     */
    protected void doRender(Object object,
                            OutputStream outputStream)
        throws IOException,
            RenderingException {

        // DOM documents are serialized directly, while any other object goes through JAXB
        // marshalling.
        if (object instanceof Document) {

            doRender((Document) object, outputStream);

        } else {

            try {

                RestHelper.marshal(object, outputStream);

            } catch (RestException e) {

                // Marshalling failures are wrapped as IOQRT 3042.
                throw new RenderingException("IOQRT", 3042, e);

            }

        }

    }

    /**
     * The <code>doRender</code> method renders the DOM document onto the
     * output stream.
     * 
     * @param document The document to render. Cannot be <code>null</code>.
     * @param outputStream The output stream on which the rendered content is to
     * be set. Cannot be <code>null</code>.
     * @throws RenderingException A rendering error occurred while rendering the
     * object.
     */
    private void doRender(Document document,
                          OutputStream outputStream)
        throws IOException,
            RenderingException {

        TransformerFactory factory = getTransformerFactory();

        try {

            // Creating a transformer with no stylesheet gives an identity transform that copies
            // the DOM to the stream.
            Transformer transformer = factory.newTransformer();

            // The output is UTF-8, indented, XML-method serialization, whatever the content type
            // configured for this engine.
            transformer.setOutputProperty(OutputKeys.ENCODING, "utf-8");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty(OutputKeys.METHOD, "xml");

            Source source = new DOMSource(document);
            Result result = new StreamResult(outputStream);

            try {

                transformer.transform(source, result);

            } catch (TransformerException e) {

                // Transform failures are IOQRT 3040, which keeps them distinct from configuration
                // failures, IOQRT 3041.
                throw new RenderingException("IOQRT", 3040, e);

            }

        } catch (TransformerConfigurationException e) {

            throw new RenderingException("IOQRT", 3041, e);

        }

    }

}
