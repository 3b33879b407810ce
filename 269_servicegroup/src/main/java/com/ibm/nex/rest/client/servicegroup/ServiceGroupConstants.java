package com.ibm.nex.rest.client.servicegroup;

/**
 * Constants relating to the Service Group client
 * 
 * 
 */
public interface ServiceGroupConstants {

	/**
	 * Passed with NAMESPACE_URI to AbstractHttpClient; both must match what the server expects.
	 */
	public static final String PREFIX = "servicegroup";
	public static final String NAMESPACE_URI = "http://www.ibm.com/nex/ws/serviceGroup";

}
