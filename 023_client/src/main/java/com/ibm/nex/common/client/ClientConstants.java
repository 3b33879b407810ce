package com.ibm.nex.common.client;

import com.ibm.nex.core.soap.SOAPConstants;

/**
 * Defines common SOAP client constants.
 */
public interface ClientConstants extends SOAPConstants {
    /**
     * Specifies the "HTTP" protocol.
     */
    public static final String PROTOCOL_HTTP = "http";

    /**
     * Specifies the "HTTPS" protocol.
     */
    public static final String PROTOCOL_HTTPS = "https";
}
