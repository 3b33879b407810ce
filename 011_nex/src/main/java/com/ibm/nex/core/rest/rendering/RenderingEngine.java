package com.ibm.nex.core.rest.rendering;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Renders an object as content of one MIME type.
 */
public interface RenderingEngine
{

    /**
     * @return the content type of the rendered output
     */
    public String getContentType();

    /**
     * Renders the object to the stream.
     * 
     * @param object the object to render
     * @param outputStream the stream to write to
     * @throws IOException if the stream cannot be written
     * @throws RenderingException if the object cannot be rendered
     */
    public void render(Object object,
                       OutputStream outputStream)
        throws IOException,
            RenderingException;
}
