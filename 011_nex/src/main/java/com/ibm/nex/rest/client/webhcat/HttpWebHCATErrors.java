package com.ibm.nex.rest.client.webhcat;

/**
 * This interface contains common error codes for HTTP based WebHCAT clients
 * 
 * 
 */
public interface HttpWebHCATErrors {

	/**
	 * The WebHCAT request failed to process
	 * 
	 * code = {@value}
	 */
	int ERROR_CODE_WEB_HCAT_FAILED_TO_PROCESS = 1775;

	/**
	 * The request failed because it was malformed
	 * 
	 * code = {@value}
	 */
	int ERROR_CODE_BAD_REQUEST = 1776;

	/**
	 * The request failed because the user is invalid
	 * 
	 * code = {@value}
	 */
	int ERROR_CODE_UNAUTHORIZED = 1777;

	/**
	 * The request failed because the user is not able to perform the action
	 * 
	 * code = {@value}
	 */
	int ERROR_CODE_FORBIDDEN = 1778;
}
