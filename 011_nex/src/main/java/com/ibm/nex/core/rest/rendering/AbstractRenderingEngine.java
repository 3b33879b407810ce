package com.ibm.nex.core.rest.rendering;

import com.ibm.nex.core.rest.RestHelper;
import com.ibm.nex.core.util.logging.AbstractLoggable;

import java.io.IOException;
import java.io.OutputStream;

import javax.xml.transform.TransformerFactory;

/**
 * The <code>AbstractRenderingEngine</code> CLASS is a base class implementation of
 * the <code>RenderingEngine</code> interface.
 * 
 */
public abstract class AbstractRenderingEngine
    extends AbstractLoggable
    implements RenderingEngine
{

    public static final String COPYRIGHT = "\u00a9 Copyright Example Software 2008, 2009";

    /**
     * Never null, because the constructor rejects null.
     */
    private String contentType;

    /**
     * Creates an instance of <code>AbstractRenderingEngine</code>.
     * 
     * @param contentType The content type for the generated MIME type.
     */
    public AbstractRenderingEngine(String contentType) {

        super();

        if (contentType == null) {
            throw new IllegalArgumentException("The argument 'contentType' is null");
        }

        this.contentType = contentType;

    }

    /**
     * @see com.ibm.nex.core.rest.rendering.RenderingEngine#getContentType()
     */
    public String getContentType() {

        return contentType;

    }

    /**
     * @see com.ibm.nex.core.rest.rendering.RenderingEngine#render(java.lang.Object,
     *      java.io.OutputStream)
     */
    public final void render(Object object,
                             OutputStream outputStream)
        throws IOException,
            RenderingException {

        if (object == null) {
            throw new IllegalArgumentException("The argument 'object' is null");
        }

        if (outputStream == null) {
            throw new IllegalArgumentException("The argument 'outputStream' is null");
        }

        boolean success = false;

        // The success flag becomes true only if both preRender and doRender return normally.
        try {

            preRender(object, outputStream);

            doRender(object, outputStream);

            success = true;

        } catch (IOException e) {

            // IOException and RenderingException are rethrown unchanged so callers see their
            // original type.
            throw e;

        } catch (RenderingException e) {

            throw e;

        } catch (Throwable t) {

            // Any other throwable, including runtime exceptions and errors, is wrapped as IOQRT
            // 3039.
            throw new RenderingException("IOQRT", 3039, t);

        } finally {

            // postRender always runs, even on failure; an exception it throws replaces any
            // exception already in flight.
            postRender(object, outputStream, success);

        }

    }

    /**
     * The <code>preRender</code> method is invoked before the
     * <code>doRender</code> method is invoked.
     * 
     * @param object The object to render. Cannot be <code>null</code>.
     * @param outputStream The output stream on which the rendered content is to
     * be set. Cannot be <code>null</code>.
     * @throws IOException An I/O error occurred while rendering the object.
     * @throws RenderingException A rendering error occurred while rendering the
     * object.
     * @see #render(Object, OutputStream)
     * @see #doRender(Object, OutputStream)
     * @see #postRender(Object, OutputStream, boolean)
     */
    protected void preRender(Object object,
                             OutputStream outputStream)
        throws IOException,
            RenderingException {

        // Do nothing

    }

    /**
     * The <code>doRender</code> method renders the object onto the output
     * stream.
     * 
     * @param object The object to render. Cannot be <code>null</code>.
     * @param outputStream The output stream on which the rendered content is to
     * be set. Cannot be <code>null</code>.
     * @throws IOException An I/O error occurred while rendering the object.
     * @throws RenderingException A rendering error occurred while rendering the
     * object.
     * @see #render(Object, OutputStream)
     * @see #preRender(Object, OutputStream)
     * @see #postRender(Object, OutputStream, boolean)
     */
    protected abstract void doRender(Object object,
                                     OutputStream outputStream)
        throws IOException,
            RenderingException;

    /**
     * The <code>postRender</code> method is invoked after the
     * <code>doRender</code> method is invoked.
     * 
     * @param object The object to render. Cannot be <code>null</code>.
     * @param outputStream The output stream on which the rendered content is
     * written. Cannot be <code>null</code>.
     * @param success <code>true</code> if <code>preRender</code> and
     * <code>doRender</code> returned normally. <code>false</code> if either
     * threw an exception.
     * @throws IOException An I/O error occurred while rendering the object.
     * @throws RenderingException A rendering error occurred while rendering the
     * object.
     * @see #render(Object, OutputStream)
     * @see #preRender(Object, OutputStream)
     * @see #doRender(Object, OutputStream)
     */
    protected void postRender(Object object,
                              OutputStream outputStream,
                              boolean success)
        throws IOException,
            RenderingException {

        // Do nothing

    }

    /**
     * Returns the transformer factory for rendering DOM trees into streams.
     * 
     * @return The transformer factory.
     */
    protected TransformerFactory getTransformerFactory() {

        return RestHelper.getTransformerFactory();

    }

}
