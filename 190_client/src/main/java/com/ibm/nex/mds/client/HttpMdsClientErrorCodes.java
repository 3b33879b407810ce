package com.ibm.nex.mds.client;

/**
 * Numeric codes carried by the exceptions MdsClient throws. Codes 3204 to 3211 are each tied to
 * one request kind failing at the HTTP level, while 3203 covers any request whose XML reply
 * reports a status other than success.
 */
public interface HttpMdsClientErrorCodes {
    /**
     * Error code : 3203, the MDS response reports a non-success status
     */
    public static final int ERROR_CODE_MDS_REQUEST = 3203;
    /**
     * Error code : 3204, the GET MDS DIRECTORY request returned
     * an unexpected HTTP status
     */
    public static final int ERROR_CODE_GET_DIRECTORY = 3204;
    /**
     * Error code : 3205, the request for OMDS paths returned an
     * unexpected HTTP status
     */
    public static final int ERROR_CODE_OMDS_PATHS = 3205;
    /**
     * Error code : 3206, the request for OMDS contents returned an
     * unexpected HTTP status
     */
    public static final int ERROR_CODE_OMDS_CONTENTS = 3206;
    /**
     * Error code : 3207, the required attachment was not returned
     * by the service
     */
    public static final int ERROR_CODE_NO_ATTACHMENT = 3207;
    /**
     * Error code : 3208, the CREATE MDS request returned an
     * unexpected HTTP status
     */
    public static final int ERROR_CODE_MDS_CREATE = 3208;
    /**
     * Error code : 3209, the REMOVE MDS request returned an
     * unexpected HTTP status
     */
    public static final int ERROR_CODE_MDS_REMOVE = 3209;
    /**
     * Error code : 3210, an MDS service request returned an
     * unexpected HTTP status
     */
    public static final int ERROR_CODE_MDS_GENERIC = 3210;
    /**
     * Error code : 3211, the REMOVE OMDS SERVICE request returned
     * an unexpected HTTP status
     */
    public static final int ERROR_CODE_MDS_REMOVE_SERVICE = 3211;
}
