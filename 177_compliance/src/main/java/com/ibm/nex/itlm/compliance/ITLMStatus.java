package com.ibm.nex.itlm.compliance;

/**
 * 
 * This enumeration reflects the status that can be returned from a request for a Tivoli compliance license.
 * 
 */
public enum ITLMStatus {
	/**
	 * Only a listed approving status code gives this.
	 */
	ITLM_APPROVED, 	//If the license can be obtained and the status is determined to be acceptable.
	/**
	 * Also returned for unlisted status codes.
	 */
	ITLM_UNKNOWN,   //If the license could not be determined due to exception or other error being thrown.
	ITLM_NOT_APPROVED; //If the license can be obtained and the status is determined to not be acceptable. 
}
