package com.ibm.nex.core.rest.client;

/**
 * Error codes used by the REST client.
 */
public interface RESTClientErrorCodes {

	/**
	 * Codes are numbered from 1000 and each constant name ends in its own value, so a new constant
	 * must keep the name and the value in step.
	 */
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2010, 2011"; //$NON-NLS-1$

    /**
     * This error code indicates that a generic error occurred during a REST call.
     */
    public static final int ERROR_CODE_UNKNOWN_REMOTE_ERROR_1000 = 1000;

    /**
     * This error code indicates that a REST error occurred on the client side. 
     */
    public static final int ERROR_CODE_REST_CLIENT_ERROR_1001 = 1001;
    
    /**
     * This error code indicates that an internal REST error occurred. 
     */
    public static final int ERROR_CODE_REST_INTERNAL_ERROR_1002 = 1002;

	/**
	 * This error code indicates that an attempt to serialize a set of parameter
	 * values failed.
	 */
    public static final int ERROR_CODE_FAILURE_TO_SERIALIZE_PARAMETERS_1003 = 1003;
    
    /**
     * This error code indicates that an attempt to serialize a model object to an
     * XML document failed.
     */
    public static final int ERROR_CODE_FAILURE_TO_SERIALIZE_MODEL_1006 = 1006;

    /**
     * This error code indicates that an attempt to create an XML document for a
     * request object failed.
     */
    public static final int ERROR_CODE_FAILURE_TO_CREATE_REQUEST_DOCUMENT_1007 = 1007;

	/**
	 * This error code indicates that an attempt to create a request failed.
	 */
    public static final int ERROR_CODE_FAILURE_TO_CREATE_REQUEST_1008 = 1008;

	/**
	 * This error code indicates that an attempt to deserialize a request 
	 * failed.
	 */
    public static final int ERROR_CODE_FAILURE_TO_DESERIALIZE_REQUEST_1009 = 1009;
}
