package com.ibm.nex.core.rest.rendering;

import com.ibm.nex.core.rest.RestException;

/**
 * The <code>RenderingException</code> class is a base class for all exceptions
 * that occur while rendering data.
 * 
 */
public class RenderingException
    extends RestException
{

    public static final String COPYRIGHT = "\u00a9 Copyright Example Software 2008, 2009";

    /**
     * This is fixed for serialization compatibility of the exception.
     */
    private static final long serialVersionUID = 2928309455153774667L;

    /**
     * Creates an instance of <code>RenderingException</code>.
     * 
     * @param messageIdPrefix The message ID prefix for this exception.
     * @param messageIdNumber The message ID number for this exception.
     * @param cause Another exception that was the cause of this exception. May
     * be <code>null</code>.
     */
    public RenderingException(String messageIdPrefix,
                              int messageIdNumber,
                              Throwable cause) {

        // The prefix and number together form the message ID, for example IOQRT with 3039.
        super(messageIdPrefix, messageIdNumber, cause);

    }

}
