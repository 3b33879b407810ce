package com.ibm.nex.rest.client.license;

/**
 * Contains common constants for the license service.
 * 
 */
public interface HttpLicenseClientConstants {

    /**
     * The namespace prefix.
     */
    public static final String PREFIX = "license";

    /**
     * The namespace URI for the license service.
     */
    public static final String NAMESPACE_URI = "http://www.ibm.com/nex/ws/license";
}
