package com.ibm.nex.core.rest;

/**
 * <p>
 * Defines codes for errors thrown from the REST engine and classes.
 *
 */
public interface RESTErrorCodes {

	
	
	/**   
	 * Error code if a resource is not supported
	 */
	public static final int ERROR_CODE_UNSUPPORTED_RESOURCE_TYPE = 3000;
	
	/**
	 * Error code if an unknown error happened while constructing the response
	 */
	static final int ERROR_CODE_UNKNOWN_ERROR_FROM_CONSTRUCTING_RESPONSE = 3001;

	/**
	 * Error code if an unknown error happened with the requested resource
	 */
	static final int ERROR_CODE_UNKNOWN_RESOURCE_ERROR = 3002;
	
	/**
	 * Error code if malformed or illegal resources are requested
	 */
	static final int ERROR_CODE_BAD_REQUEST = 3003;
	
	/**
	 * Error code if no resource path is specified
	 */
	static final int ERROR_CODE_NO_RESOURCE_PATH = 3009;
	
	/**
	 * Error code if no Content-Type header is specified
	 */
	static final int ERROR_CODE_NO_CONTENT_TYPE_HEADER = 3010;
	
	/**
	 * Error code if invalid Content-Type header is specified
	 */
	static final int ERROR_CODE_INVALID_CONTENT_TYPE = 3011;
	
	/**
	 * Error code if duplicate content is specified
	 */
	static final int ERROR_CODE_DUPLICATE_CONTENT = 3012;
	
	/**
	 * Error code to use when an invalid version is specified
	 */
	static final int ERROR_CODE_INVALID_VERSION_CODE = 3669;
}
