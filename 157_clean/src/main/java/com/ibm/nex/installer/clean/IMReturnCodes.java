package com.ibm.nex.installer.clean;

/**
 * IA return codes returned by the IA tools.
 */
public enum IMReturnCodes {

	/**
	 * Access denied.
	 */
	RC_ACCESS_DENIED, 
	
	/**
	 * Failure.
	 */
	RC_FAILED,
	
	/**
	 * Invalid argument value.
	 */
	RC_INVALID_VALUE,
	
	/**
	 * Invalid Action.
	 */
	RC_INVALID_ACTION,
	
	/**
	 * Invalid Component.
	 */
	RC_INVALID_COMPONENT,
	
	/**
	 * A generic job type.
	 */
	RC_JOB_TYPE,
	
	/**
	 * Not found.
	 */
	RC_NOT_FOUND,
	
	/**
	 * Input value is not numeric.
	 */
	RC_NOT_NUMERIC,
	
	/**
	 * An unexpected error.
	 */
	RC_UNEXPECTED_ERROR,
	
	/**
	 * A required property was not provided.
	 */
	RC_REQUIRED, 
	
	/**
	 * Success.
	 */
	RC_SUCCESS,
	
	/**
	 * Proxy Conflict.
	 */
	RC_PROXY_CONFLICT
}
